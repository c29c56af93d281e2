/*
 * Click handler that cycles a row's attendance mark, reading the mark from the holder's status
 * text. P becomes A (period 2), L becomes P (period 1), and any other text becomes L (period 3).
 * Each change updates the status text and background, the clicked view's border, the item's
 * period, and outer.statusMap. The statusMap key is the item's start minute as a string.
 */
package com.fensaro.calenderModule.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.school365.csi.R;

class AttendanceToggleListener implements View.OnClickListener {
    /**
     * Accesses items and statusMap directly, so it relies on package-private access to
     * AttendanceListAdapter.
     */
    final AttendanceListAdapter outer;
    final AttendanceListAdapter.AttendanceViewHolder holder;
    /**
     * The index into outer.items, fixed when the listener is created, so it must still point at
     * the same item when clicked.
     */
    final int position;

    AttendanceToggleListener(AttendanceListAdapter adapter, AttendanceListAdapter.AttendanceViewHolder viewHolder, int i) {
        outer = adapter;
        holder = viewHolder;
        position = i;
    }

    @Override
    public void onClick(View v) {
        Animation anim ;
        // Fades the clicked view for 1.2 seconds as click feedback.
        anim = new AlphaAnimation(0.5f, 1.2f);
        anim.setDuration(1200);
        v.startAnimation(anim);

        // cycles the status: P -> A, L -> P, otherwise -> L
        if (holder.statusView.getText().toString().trim().equals("P")) {
            holder.statusView.setText("A");
            outer.items.get(position).setPeriod(2);
            // The key is built by concatenating with "", so start minute 540 is stored as "540"; a
            // later click on the same row overwrites that entry.
            outer.statusMap.put("" + outer.items.get(position).getStartMinute(), "2");
            holder.statusView.setBackgroundResource(R.drawable.round_bg_red_x);
            v.setBackgroundResource(R.drawable.border_red);
        } else if (holder.statusView.getText().toString().trim().equals("L"))  {
            holder.statusView.setText("P");
            outer.items.get(position).setPeriod(1);
            holder.statusView.setBackgroundResource(R.drawable.round_green_dark);
            v.setBackgroundResource(R.drawable.border_green);
            outer.statusMap.put("" + outer.items.get(position).getStartMinute(), "1");
        }else {
            // Text that is neither "P" nor "L" falls through here, which includes "A", so A turns
            // into L.
            outer.statusMap.put("" + outer.items.get(position).getStartMinute(), "3");
            holder.statusView.setText("L");
            outer.items.get(position).setPeriod(3);
            holder.statusView.setBackgroundResource(R.drawable.round_bg_yellow);
            v.setBackgroundResource(R.drawable.border_yello);
        }
    }
}
