/*
 * Runs on the UI thread after the load transaction succeeds and shows its results. With records it
 * resets the search field and creates or refreshes the list adapter; otherwise it clears an
 * existing adapter and shows a toast. In every case it then posts DelayedCloseRunnable to finish
 * the load.
 */
package com.fensaro.calenderModule;

import android.view.View;
import android.widget.Toast;

import com.fensaro.calenderModule.adapter.AttendanceListAdapter;
import com.school365.csi.R;

class AttendanceUiUpdater implements Runnable {
    final TransactionSuccessListener parent;

    AttendanceUiUpdater(TransactionSuccessListener attendanceSuccessListener) {
        parent = attendanceSuccessListener;
    }

    @Override
    public void run() {
        if (parent.activity.recordCount > 0) {
            parent.activity.searchField.setText(parent.activity.getString(R.string.name));
            parent.activity.searchField.setTag(0);
            if (parent.activity.listAdapter == null) {
                parent.activity.emptyView.setVisibility(View.VISIBLE);
                // The first load builds the adapter with the current sort from sortView's tag,
                // which must be an Integer.
                parent.activity.listAdapter = new AttendanceListAdapter(parent.activity.attendanceRecords,
                        parent.activity, parent.activity.classSubjects, (Integer) parent.activity.sortView.getTag());
                parent.activity.recyclerView.setAdapter(parent.activity.listAdapter);
            } else {
                parent.activity.emptyView.setVisibility(View.VISIBLE);
                parent.activity.listAdapter.setDefaultStatus(1);
                parent.activity.listAdapter.setItems(parent.activity.attendanceRecords,
                        (Integer) parent.activity.sortView.getTag());
            }
        } else if (parent.activity.listAdapter != null) {
            parent.activity.emptyView.setVisibility(View.GONE);
            parent.activity.listAdapter.clearItems();
            Toast.makeText(parent.activity, R.string.no_student_found_subject, Toast.LENGTH_SHORT).show();
        }
        parent.activity.recyclerView.post(new DelayedCloseRunnable(this));
    }
}
