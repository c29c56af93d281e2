/*
 * Forwards a debounced click on a view in the processed-leaves fragment to
 * FacultyLeaveManagementProcessedFragment.onViewClicked.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProcessedFragmentClickAction extends DebouncingOnClickListener {
    /** Handle OnClick. */
    ProcessedFragmentClickAction(FacultyLeaveManagementProcessedFragment_ViewBinding facultyLeaveManagementProcessedFragment_viewBinding, FacultyLeaveManagementProcessedFragment facultyLeaveManagementProcessedFragment) {
        this.binding = facultyLeaveManagementProcessedFragment_viewBinding;
        this.fragment = facultyLeaveManagementProcessedFragment;

    }

    /** Fragment view binding object. */
    final FacultyLeaveManagementProcessedFragment_ViewBinding binding;
    /** Fragment object. */
    final FacultyLeaveManagementProcessedFragment fragment;

    /**
     * The view is not passed on, so every view bound to this action runs the same fragment
     * handler; the ButterKnife base class drops repeat clicks until the previous one has been
     * dispatched.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
