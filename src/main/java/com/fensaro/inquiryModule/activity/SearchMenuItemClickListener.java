/*
 * Switches the search category from a popup menu: each of the four items hides the result list,
 * empties the search box, sets the keyboard type, stores a numeric searchType in the activity,
 * shows the item's title as the category label and asks for the soft keyboard to stay visible.
 */
package com.fensaro.inquiryModule.activity;

import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;

import com.school365.csi.R;

class SearchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final SearchInquiryListActivity activity;

    SearchMenuItemClickListener(SearchInquiryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // searchType values are student name 1, student mobile 2, inquiry number 3 and parent
        // number 4; only the name search keeps a text keyboard, and the other three use a number
        // keyboard.
        switch (menuItem.getItemId()) {
            case R.id.inquiry_no:
                activity.mRecyclerViewInquiry.setVisibility(View.GONE);
                // Setting empty text notifies any TextWatcher on the box, such as
                // SearchTextWatcher, which clears the results when the text is empty.
                activity.edtSearch.setText("");
                activity.edtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                activity.searchType = 3;
                activity.txtCategory.setText(menuItem.getTitle());
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            case R.id.parent_number:
                activity.mRecyclerViewInquiry.setVisibility(View.GONE);
                activity.edtSearch.setText("");
                activity.edtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                activity.searchType = 4;
                activity.txtCategory.setText(menuItem.getTitle());
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            case R.id.student_mobile:
                activity.mRecyclerViewInquiry.setVisibility(View.GONE);
                activity.edtSearch.setText("");
                activity.edtSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                activity.searchType = 2;
                activity.txtCategory.setText(menuItem.getTitle());
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            case R.id.student_name:
                activity.mRecyclerViewInquiry.setVisibility(View.GONE);
                activity.edtSearch.setText("");
                activity.edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                activity.searchType = 1;
                activity.txtCategory.setText(menuItem.getTitle());
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
            // An unknown item changes nothing but is still reported as handled.
            default:
                return true;
        }

        return true;

    }
}
