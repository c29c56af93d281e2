/*
 * Builds an ACTION_SEND intent whose text embeds the activity's current className and starts it
 * through a chooser.
 */
package com.fensaro.classroom;

import android.content.Intent;
import android.view.View;

/**
 * "Add members": shares a plain-text invitation to join this class.
 */
class MemberAddClickListener implements View.OnClickListener {
    final MemberDetailActivity activity;

    MemberAddClickListener(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "hi! I am inviting you to Join My ClassRoom " + activity.className + " On My Edunet App.");
        // The chooser asks for an app on every tap instead of using a default; a null className is
        // written as "null".
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
