/*
 * Dialog button handler: asks the presenter's fragment to join the class as premium, then
 * dismisses the dialog.
 */
package com.fensaro.discussionModule;

import android.app.Dialog;
import android.view.View;

class DialogClickListener implements View.OnClickListener {

    final JoinClassroomClickListener presenter;
    final Dialog dialog;

    DialogClickListener(JoinClassroomClickListener presenter,Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View v)
    {
        presenter.fragment.joinClassAsPremium();
        dialog.dismiss();
    }
}
