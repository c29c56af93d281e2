/*
 * Opens the dialer prefilled with the member's parent number, taken from the tag that
 * ClassroomMembersAdapter sets on the row's parent phone text as "+" followed by the number.
 */
package com.fensaro.classroom.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;

class CallSecondNumberListener implements View.OnClickListener {
    final FullImageClickListener holder;

    CallSecondNumberListener(FullImageClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // Fades the tapped view in from half opacity over 2500 ms as tap feedback.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.2f);
            alphaAnimation.setDuration(2500);
            view.startAnimation(alphaAnimation);
            Intent callIntent = new Intent("android.intent.action.DIAL");
            callIntent.setData(Uri.parse("tel:" + this.holder.viewHolder.parentPhoneText.getTag().toString()));
            this.holder.adapter.context.startActivity(callIntent);
        } catch (Exception ex) {
            // Any failure is only logged, such as a missing tag making toString throw or no app
            // handling the dial intent.
            ex.printStackTrace();
        }
    }
}
