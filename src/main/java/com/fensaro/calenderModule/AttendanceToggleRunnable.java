/*
 * Advances the activity's status button by one step based on its current trimmed text. P becomes A
 * (red background, absent label, adapter default 2). L becomes P (green, present, default 1). Any
 * other text becomes L (yellow, leave, default 3). The adapter default is skipped when no adapter
 * exists yet. DelayedRefreshTask is then posted to the activity's handler.
 */
package com.fensaro.calenderModule;

import com.school365.csi.R;

class AttendanceToggleRunnable implements Runnable {
    final AttendanceLoadRunnable owner;

    AttendanceToggleRunnable(AttendanceLoadRunnable loadRunnable) {
        this.owner = loadRunnable;
    }

    @Override
    public void run() {
        if(this.owner.activity.statusButton.getText().toString().trim().equals(this.owner.activity.getString(R.string.p))) {
            this.owner.activity.statusButton.setText(R.string.a);
            this.owner.activity.statusButton.setBackgroundResource(R.drawable.round_bg_red_x);
            this.owner.activity.statusLabel.setText(R.string.absent);
            if(this.owner.activity.listAdapter != null) {
                this.owner.activity.listAdapter.setDefaultStatus(2);
            }
        } else if(this.owner.activity.statusButton.getText().toString().trim().equals("L")) {
            this.owner.activity.statusButton.setText(this.owner.activity.getString(R.string.p));
            this.owner.activity.statusButton.setBackgroundResource(R.drawable.round_green_dark);
            this.owner.activity.statusLabel.setText(R.string.present);
            if(this.owner.activity.listAdapter != null) {
                this.owner.activity.listAdapter.setDefaultStatus(1);
            }
        } else {
            this.owner.activity.statusButton.setText(R.string.l);
            this.owner.activity.statusButton.setBackgroundResource(R.drawable.round_bg_yellow);
            this.owner.activity.statusLabel.setText(R.string.leave);
            if(this.owner.activity.listAdapter != null) {
                this.owner.activity.listAdapter.setDefaultStatus(3);
            }
        }

        // Posting runs only after all of the button, label and adapter updates above have
        // finished.
        this.owner.activity.handler.post(new DelayedRefreshTask(this));
    }
}
