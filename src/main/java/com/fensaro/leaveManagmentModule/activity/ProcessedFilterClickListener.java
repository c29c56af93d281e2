/*
 * Handles a choice in the processed-leave filter dialog. Each of the three options sets a
 * listFlag, restarts paging at page 0, remembers the chosen index, empties the current list and
 * reloads with loadMode 1. The dialog is closed afterwards.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.content.DialogInterface;

class ProcessedFilterClickListener implements DialogInterface.OnClickListener {
    final LeaveManagementProcessedFragment fragment;

    ProcessedFilterClickListener(LeaveManagementProcessedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Options map to flags as follows: 0 gives 3, 1 gives 1 and 2 gives 2. Any other index
        // only dismisses the dialog.
        switch (which) {
            case 0:
                fragment.listFlag = 3;
                fragment.pageIndex = 0;
                fragment.selectedFilterIndex = which;
                fragment.leaveList.clear();
                fragment.loadMode = 1;
                fragment.loadLeaves();
                break;
            case 1:
                fragment.listFlag = 1;
                fragment.pageIndex = 0;
                fragment.selectedFilterIndex = which;
                fragment.leaveList.clear();
                fragment.loadMode = 1;
                fragment.loadLeaves();
                break;
            case 2:
                fragment.listFlag = 2;
                fragment.pageIndex = 0;
                fragment.selectedFilterIndex = which;
                fragment.leaveList.clear();
                fragment.loadMode = 1;
                fragment.loadLeaves();
                break;
        }
        fragment.filterDialog.dismiss();
    }
}
