package com.fensaro.activityViews;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.school365.csi.R;

/**
 * Routes a drawer tap to the activity by the row's visible title text, not by position or id.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final DrawerActivity activity;

    DrawerItemClickListener(DrawerActivity DrawerActivity) {
        this.activity = DrawerActivity;
    }

    /**
     * On selecting a drawer item via tap, the adapter invokes this method
     *
     * @param parent The AdapterView where the click happened.
     * @param view The view within the AdapterView that was clicked (this
     *            will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        TextView title = view.findViewById(R.id.title);
        // Trimmed so whitespace around the label does not change which view is shown.
        String value = title.getText().toString().trim();
        activity.displayView(value);

        // Runs after the view switch so no drawer row stays marked as checked.
        activity.drawerList.clearChoices();
    }
}
