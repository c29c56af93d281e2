/*
 * On a long press of a member row, shows a small popup anchored below the row that offers to make
 * that member an admin. Tapping its text hands the member's user id to PopupItemClickListener,
 * which forwards it to the hosting MemberDetailActivity and closes the popup. The member is read
 * from the adapter's list at the position captured when the listener was made.
 */
package com.fensaro.classroom.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.school365.csi.R;

class AdminLongClickListener implements View.OnLongClickListener {
    final MemberListAdapter adapter;
    final LinearLayout layout;
    final int position;

    AdminLongClickListener(MemberListAdapter adapter, int position, LinearLayout layout) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is the one captured at bind time, so the list must still hold a member
        // there when the press happens.
        String userId = this.adapter.members.get(this.position).getUserId();
        String name = this.adapter.members.get(this.position).getName();
        View popupView = ((LayoutInflater) this.adapter.context.getSystemService("layout_inflater")).inflate(R.layout.popup_textview_make_admin, null);
        PopupWindow popup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setFocusable(true);
        // A background drawable is set so that, with outside touch enabled, a tap outside the
        // popup dismisses it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        TextView makeAdmin = (TextView) popupView.findViewById(R.id.tv_make_admin);
        makeAdmin.setText(this.adapter.context.getString(R.string.memberListMake) + " " + name + " " + this.adapter.context.getString(R.string.memberListMakeAdmin));
        makeAdmin.setOnClickListener(new PopupItemClickListener(this, userId, popup));
        // The offsets are in pixels from the row's bottom-left corner: 90 to the right and 80
        // upward.
        popup.showAsDropDown(this.layout, 90, -80);
        return true;
    }
}
