/*
 * Applies the search category picked from a popup menu. Each known item stores a numeric
 * searchType on the activity, shows the item's title in txtCategory and asks for the soft keyboard
 * to stay visible. SearchUserProfileTextWatcher later reads searchType to pick the minimum query
 * length.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.PopupMenu;

import com.school365.csi.R;

class SearchCategoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    final SearchUserProfileActivity activity;

    SearchCategoryMenuListener(SearchUserProfileActivity searchUserProfileActivity) {
        this.activity = searchUserProfileActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Mapping: name is 1, mobile is 2, grNumber is 3, uniqueId is 4. A new category needs a
        // code here and a matching length rule in the text watcher.
        switch (item.getItemId()) {
            case R.id.grNumber:
                this.activity.searchType = 3;
                this.activity.txtCategory.setText(item.getTitle());
                this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return true;
            case R.id.mobile:
                this.activity.searchType = 2;
                this.activity.txtCategory.setText(item.getTitle());
                this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return true;
            case R.id.name:
                this.activity.searchType = 1;
                this.activity.txtCategory.setText(item.getTitle());
                this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return true;
            case R.id.uniqueId:
                this.activity.searchType = 4;
                this.activity.txtCategory.setText(item.getTitle());
                this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                return true;
            // Unknown items are still reported as handled, but searchType and the label stay
            // unchanged.
            default:
                return true;
        }
    }
}
