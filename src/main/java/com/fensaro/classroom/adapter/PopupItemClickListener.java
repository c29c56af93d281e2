/*
 * Handles a tap on the make-admin text in the long-press popup. It sends the member's user id,
 * captured when the popup was built, to the hosting MemberDetailActivity and then closes the
 * popup.
 */
package com.fensaro.classroom.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.fensaro.classroom.MemberDetailActivity;

class PopupItemClickListener implements View.OnClickListener {
    final AdminLongClickListener holder;
    final String userId;
    final PopupWindow popup;

    PopupItemClickListener(AdminLongClickListener holder, String userId, PopupWindow popup) {
        this.holder = holder;
        this.userId = userId;
        this.popup = popup;
    }

    /**
     * The adapter's context must be a MemberDetailActivity, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((MemberDetailActivity) this.holder.adapter.context).requestMemberAction(this.userId);
        this.popup.dismiss();
    }
}
