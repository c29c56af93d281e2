/*
 * Click handler that opens the phone dialer with the number stored as the tag of the holder's
 * parentMobileText, after a short fade on the clicked view. ACTION_DIAL only fills in the number,
 * and any exception thrown while starting it is printed rather than passed on.
 */
package com.fensaro.calenderModule.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class DialSecondaryListener implements View.OnClickListener {
    final AttendanceListAdapter outer;
    final AttendanceListAdapter.AttendanceViewHolder holder;

    DialSecondaryListener(AttendanceListAdapter adapter, AttendanceListAdapter.AttendanceViewHolder viewHolder) {
        outer = adapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        try {
            Animation anim ;
            anim = new AlphaAnimation(0.5f, 1.2f);
            anim.setDuration(2500);
            v.startAnimation(anim);
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // Same flow as DialPrimaryListener, but it reads the parentMobileText tag.
            callIntent.setData(Uri.parse("tel:" + holder.parentMobileText.getTag()));
            outer.context.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
