/*
 * Runs the inquiry search when the keyboard's search action fires. An empty box resets the query
 * state, clears the results and hides the cancel icon and the list. Any text marks a query as
 * active, stores it in the activity and calls searchInquiries with it.
 */
package com.fensaro.inquiryModule.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchInquiryListActivity activity;

    SearchEditorActionListener(SearchInquiryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Other actions than search return false, so the platform
     * handles them.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // queryState is 0 for an empty box and 1 once there is text; the same length check is
        // repeated below, so both blocks take the same branch within one call.
        if (activity.edtSearch.getText().length() == 0) {
            activity.queryState = 0;
            activity.inquiries.clear();
            activity.adapter.notifyDataSetChanged();
            activity.imgCancle.setVisibility(View.GONE);
        } else {
            activity.queryState = 1;
            activity.imgCancle.setVisibility(View.VISIBLE);
        }
        if (activity.edtSearch.getText().length() == 0) {
            activity.inquiries.clear();
            activity.adapter.notifyDataSetChanged();
            activity.mRecyclerViewInquiry.setVisibility(View.GONE);
        } else {
            // query is stored before the progress shows and is then passed to searchInquiries.
            // Returning true consumes the action.
            activity.query = activity.edtSearch.getText().toString();
            activity.setProgressVisible(true);
            activity.mRecyclerViewInquiry.setVisibility(View.VISIBLE);
            activity.searchInquiries(activity.query);
        }
        return true;
    }
}
