package com.fensaro.instituteProfile.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Calls the number of the tapped row (the profile screen asks for the call permission before it
 * shows the list).
 */
class CallClickListener implements View.OnClickListener {
    final InstituteCallListAdapter adapter;
    final int position;

    CallClickListener(InstituteCallListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.phoneNumbers.get(position).trim()));
        adapter.context.startActivity(intent);
    }
}
