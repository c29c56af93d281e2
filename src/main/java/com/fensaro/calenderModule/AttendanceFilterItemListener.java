/*
 * Handles a tap in the attendance sort dialog. The tapped label is compared, ignoring case, with
 * four localized strings, and each maps to a numeric sort key. On a match the activity's sort
 * field shows the label and is tagged with the key, and the activity's list adapter re-sorts if it
 * exists. The shared static sort dialog is then dismissed.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.AdapterView;

import com.school365.csi.R;

class AttendanceFilterItemListener implements AdapterView.OnItemClickListener {
    final AttendanceActivity activity;

    AttendanceFilterItemListener(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list's adapter supplies Strings; any other item type throws
        // ClassCastException here.
        String selectedItem = (String)parent.getItemAtPosition(position);
        if(selectedItem.equalsIgnoreCase(this.activity.getString(R.string.name))) {
            this.activity.sortField.setText(this.activity.getString(R.string.name));
            // The tag keeps the numeric key next to the visible label: 0 name, 1 roll number, 2
            // absent, 3 present.
            this.activity.sortField.setTag(Integer.valueOf(0));
            // The adapter can be null before the list is loaded; the sort field still records the
            // choice.
            if(this.activity.listAdapter != null) {
                this.activity.listAdapter.sortBy(0);
            }
        } else if(selectedItem.equalsIgnoreCase(this.activity.getString(R.string.roll_no))) {
            this.activity.sortField.setText(this.activity.getString(R.string.roll_no));
            this.activity.sortField.setTag(Integer.valueOf(1));
            if(this.activity.listAdapter != null) {
                this.activity.listAdapter.sortBy(1);
            }
        } else if(selectedItem.equalsIgnoreCase(this.activity.getString(R.string.Absent))) {
            this.activity.sortField.setText(this.activity.getString(R.string.Absent));
            this.activity.sortField.setTag(Integer.valueOf(2));
            if(this.activity.listAdapter != null) {
                this.activity.listAdapter.sortBy(2);
            }
        } else if(selectedItem.equalsIgnoreCase(this.activity.getString(R.string.Present))) {
            this.activity.sortField.setText(this.activity.getString(R.string.Present));
            this.activity.sortField.setTag(Integer.valueOf(3));
            if(this.activity.listAdapter != null) {
                this.activity.listAdapter.sortBy(3);
            }
        }

        // Dismissal runs even when no label matched, so an unrecognized item closes the dialog
        // without changing the sort.
        AttendanceActivity.sortDialog.dismiss();
    }
}
