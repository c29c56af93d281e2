/*
 * Works on InquiryListFragment's shared state: it removes at selectedPosition from inquiryList and
 * filteredInquiries, then tells inquiryAdapter that its data changed.
 */
package com.fensaro.inquiryModule.fragment;

class InquiryRemovedCallback implements InquiryActionFragment.ResultCallback {
    final InquiryListFragment owner;

    InquiryRemovedCallback(InquiryListFragment owner) {
        this.owner = owner;
    }

    // removes the selected inquiry whatever status comes back
    @Override
    public void onResult(int status, String message) {
        this.owner.inquiryList.remove(this.owner.selectedPosition);
        this.owner.filteredInquiries.remove(this.owner.selectedPosition);
        this.owner.inquiryAdapter.notifyDataSetChanged();
    }
}
