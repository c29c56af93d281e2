/*
 * Click listener that keeps a reference to the activity but does nothing when clicked.
 */
package com.fensaro.discussionModule;

import android.view.View;

class MemberListNoOpClickListener implements View.OnClickListener {
    final MemberListActivity activity;

    MemberListNoOpClickListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
