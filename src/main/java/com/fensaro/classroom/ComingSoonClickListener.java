/*
 * Click handler that answers every tap with a short toast from the coming_soon string and does
 * nothing else.
 */
package com.fensaro.classroom;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class ComingSoonClickListener implements View.OnClickListener {
    final MemberDetailActivity activity;

    ComingSoonClickListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.activity, R.string.coming_soon, Toast.LENGTH_SHORT).show();
    }
}
