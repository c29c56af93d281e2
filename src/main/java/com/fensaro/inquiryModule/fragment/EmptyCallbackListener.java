/*
 * Result callback for InquiryActionFragment that takes no action for any result code or message.
 */
package com.fensaro.inquiryModule.fragment;

class EmptyCallbackListener implements InquiryActionFragment.ResultCallback {

    final InquiryDetailsFragment fragment;

    EmptyCallbackListener(InquiryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int resultCode, String actionMsg) {
        // empty block
    }
}
