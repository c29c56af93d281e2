/*
 * Sends the tapped category back as this activity's result and closes the activity. The row
 * position indexes activity.categories directly, so the adapter must list categories in the same
 * order as that list.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategorySelectActivity activity;

    CategoryItemClickListener(CategorySelectActivity categorySelectActivity) {
        activity = categorySelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("cat_name", activity.categories.get(position).getCatName());
        intent.putExtra("cat_id", activity.categories.get(position).getCatId());
        // The caller reads "cat_name" and "cat_id" from this intent.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


}
