/*
 * Drives the live user search on each edit of the query field. It toggles the QR card, the summary
 * section and the clear icon between the empty and typing states, and hides results while the
 * query is shorter than the minimum for the current searchType. Once the query is long enough, it
 * stores it in searchText and calls searchUsers.
 */
package com.fensaro.userDirectoryModule.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchUserProfileTextWatcher implements TextWatcher {
    final SearchUserProfileActivity activity;

    SearchUserProfileTextWatcher(SearchUserProfileActivity searchUserProfileActivity) {
        this.activity = searchUserProfileActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Minimum length per type: 3 for name and mobile, 5 for type 4 and 0 for type 3. For
        // example, with type 4, "abcd" is too short and "abcde" searches.
        int minLength = 3;
        if (this.activity.searchType == 3) {
            minLength = 0;
        } else if (this.activity.searchType == 4) {
            minLength = 5;
        }
        this.activity.txtNoDataAvailable.setVisibility(View.GONE);
        // Empty text resets to the idle screen and clears both the results and the recycled row
        // views.
        if (s.length() == 0) {
            this.activity.searchActive = 0;
            this.activity.searchResults.clear();
            this.activity.searchItemListAdapter.notifyDataSetChanged();
            this.activity.imgCancle.setVisibility(View.GONE);
            this.activity.imgQRCode.setVisibility(View.GONE);
            this.activity.qrCard.setVisibility(View.VISIBLE);
            this.activity.txtOr.setVisibility(View.VISIBLE);
            this.activity.ll_viewUsersSummery.setVisibility(View.VISIBLE);
            this.activity.rvSearchResult.getRecycledViewPool().clear();
        } else {
            this.activity.searchActive = 1;
            this.activity.imgCancle.setVisibility(View.VISIBLE);
            this.activity.imgQRCode.setVisibility(View.GONE);
            this.activity.qrCard.setVisibility(View.GONE);
            this.activity.txtOr.setVisibility(View.GONE);
            this.activity.ll_viewUsersSummery.setVisibility(View.GONE);
        }
        // With a minimum of 0 no length stops here, so for type 3 even empty text goes on to
        // searchUsers.
        if (s.length() < minLength) {
            this.activity.searchResults.clear();
            this.activity.rvSearchResult.setVisibility(View.GONE);
            this.activity.linearRecyclerView.setVisibility(View.GONE);
            this.activity.searchItemListAdapter.notifyDataSetChanged();
            this.activity.rvSearchResult.getRecycledViewPool().clear();
            return;
        }
        this.activity.searchText = s.toString();
        this.activity.linearRecyclerView.setVisibility(View.VISIBLE);
        this.activity.rvSearchResult.setVisibility(View.VISIBLE);
        // Recycled rows are dropped before each new search so old row views are not reused for the
        // new results.
        this.activity.rvSearchResult.getRecycledViewPool().clear();
        this.activity.searchUsers(this.activity.searchText);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Refreshes the list after every edit, including edits where nothing was searched.
        this.activity.searchItemListAdapter.notifyDataSetChanged();
    }
}
