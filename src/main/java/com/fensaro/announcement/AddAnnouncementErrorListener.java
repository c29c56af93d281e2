package com.fensaro.announcement;

import android.widget.Toast;

import com.school365.csi.R;

class AddAnnouncementErrorListener implements e.a.a.s.a_2 {
    final AddAnnouncementActivity activity;

    AddAnnouncementErrorListener(AddAnnouncementActivity addAnnouncementActivity) {
        this.activity = addAnnouncementActivity ;
    }

    @Override // e.a.a.s.a_2
    public void a(e.a.a.x error) {
        this.activity.dismissProgress();
        // Duration 1 is the long toast length.
        Toast.makeText(this.activity.activity, R.string.internet_error, 1).show();
    }
}
