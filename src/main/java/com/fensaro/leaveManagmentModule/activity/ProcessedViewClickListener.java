/*
 * Butter Knife click glue for the processed-leave fragment. The debouncing base class filters
 * rapid repeat clicks before doClick, which calls the fragment's onViewClicked. The binding is
 * kept but not used here.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProcessedViewClickListener extends DebouncingOnClickListener {
    final LeaveManagementProcessedFragment_ViewBinding binding;
    final LeaveManagementProcessedFragment fragment;

    ProcessedViewClickListener(LeaveManagementProcessedFragment_ViewBinding binding, LeaveManagementProcessedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
