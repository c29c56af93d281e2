/*
 * Handles a click on a test's appear control: members get the appear popup for that test id, and
 * non-members get a long toast.
 */
package com.fensaro.classroom.Test;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

class AppearClickListener implements View.OnClickListener {
    final TestDashboardFragment.TestAdapter owner;
    final String testId;

    AppearClickListener(TestDashboardFragment.TestAdapter owner, String testId) {
        this.owner = owner;
        this.testId = testId;
    }

    @Override
    public void onClick(View v) {
        // Membership is read at each click, so later changes to isMember apply.
        if (owner.fragment.isMember==true) {
            owner.fragment.showAppearPopup(owner.activity, testId);
        }
        else
        {
            Toast.makeText(owner.activity, R.string.you_cant_appear_for_test, Toast.LENGTH_LONG).show();
        }
    }
}
