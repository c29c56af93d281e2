/*
 * Handles a tap on a leaderboard row's first parent number. The tapped view fades in over 2.5
 * seconds, and then the phone dialer opens through the adapter's context. The dialer is prefilled
 * with the number stored as the tag of the holder's parent1Text.
 */
package com.fensaro.classroom.leaderboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class Parent1DialListener implements View.OnClickListener {
        final StudentResultAdapter adapter;
        final StudentResultAdapter.ViewHolder holder;

        Parent1DialListener(StudentResultAdapter adapter, StudentResultAdapter.ViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            try {
                Animation anim = new AlphaAnimation(0.50f, 1.20f);
                anim.setDuration(2500);
                v.startAnimation(anim);

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number comes from the view's tag, which StudentResultAdapter.getView sets to
                // parent1_number, and not from the displayed text.
                intent.setData(Uri.parse("tel:" + holder.parent1Text.getTag()));
                adapter.context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
