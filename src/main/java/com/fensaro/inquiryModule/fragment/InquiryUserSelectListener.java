/*
 * Confirm handler for the assign dialog: passes the spinner's chosen user to the fragment's
 * assignInquiry for the row at selectedPosition, then closes assignDialog.
 */
package com.fensaro.inquiryModule.fragment;

import android.view.View;
import android.widget.Spinner;

import com.fensaro.model.InquiryUserList;

class InquiryUserSelectListener implements View.OnClickListener {

    final InquiryListFragment fragment;
    final Spinner spinner;

    InquiryUserSelectListener(InquiryListFragment fragment, Spinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public void onClick(View v) {
        // Spinner items must be InquiryUsersBean. With no selection this is null and nothing is
        // assigned.
        InquiryUserList.InquiryUsersBean selectedUser =
                (InquiryUserList.InquiryUsersBean) spinner.getSelectedItem();
        if (selectedUser == null) {
            return;
        }
        // Reads inquiryList, the unfiltered list, at selectedPosition, whereas the row actions
        // take their ids from the filtered list.
        fragment.assignInquiry(
                fragment.inquiryList.get(fragment.selectedPosition).getInquiry_id(),
                selectedUser.getUser_id(),
                selectedUser.getUser_name()
        );
        fragment.assignDialog.dismiss();
    }
}
