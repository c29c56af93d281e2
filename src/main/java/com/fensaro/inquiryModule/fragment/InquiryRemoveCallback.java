/*
 * Result callback that, on status 1, drops the entry at selectedPosition from both
 * InquiryListFragment lists and refreshes the adapter. Any other status shows the message instead;
 * selectedPosition must point at the same entry in both lists.
 */
package com.fensaro.inquiryModule.fragment;

import com.fensaro.Utils.AppUtils;

class InquiryRemoveCallback implements InquiryActionFragment.ResultCallback {
    final InquiryListFragment owner;

    InquiryRemoveCallback(InquiryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int status, String message) {
        if (status == 1) {
            this.owner.inquiryList.remove(this.owner.selectedPosition);
            this.owner.filteredInquiries.remove(this.owner.selectedPosition);
            this.owner.inquiryAdapter.notifyDataSetChanged();
            return;
        }
        AppUtils.showMessage(message);
    }
}
