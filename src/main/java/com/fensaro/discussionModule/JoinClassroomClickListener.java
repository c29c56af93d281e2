/*
 * Click handler for the fragment's redeem button. When the button shows the become-premium text,
 * it only shows a coming-soon toast. Otherwise it opens a title-less join-classroom dialog whose
 * join button goes to DialogClickListener and whose premium button goes to
 * ComingSoonClickListener.
 */
package com.fensaro.discussionModule;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.school365.csi.R;

class JoinClassroomClickListener implements View.OnClickListener {
    final DiscussionFragment fragment;

    JoinClassroomClickListener(final DiscussionFragment DiscussionFragment) {
        fragment = DiscussionFragment;
    }


    @Override
    public void onClick(View view) {
        // The branch depends on the button's current label compared with the same string resource,
        // so it follows whatever text was last set on the button.
        if (fragment.btnRedeemCoupan.getText().toString().equals(fragment.getString(R.string.become_premium_member))) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        } else {
            Dialog dialog = new Dialog(fragment.context);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // requestWindowFeature must come before setContentView, because the framework throws
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_join_classroom);
            ((Button) dialog.findViewById(R.id.btnJoin)).setOnClickListener(new DialogClickListener(this, dialog));
            ((Button) dialog.findViewById(R.id.btnPremium)).setOnClickListener(new ComingSoonClickListener(this));
            dialog.show();
        }
    }
}
