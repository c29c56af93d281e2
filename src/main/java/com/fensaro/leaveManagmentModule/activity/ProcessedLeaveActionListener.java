/*
 * Receives the SMS choice and the action picked for one processed leave and passes them to
 * FacultyLeaveManagementProcessedFragment. The listener is built with that leave's DataBean and
 * list position. On callback it records sendSms and the mapped actionType on the fragment, hides
 * the keyboard, then calls updateLeaveStatus for the same bean and position.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.util.Log;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.FacultyLeaveManagementModel;

import com.fensaro.leave.listener.FacultyLeaveSmsSendActionClickListener;

class ProcessedLeaveActionListener implements FacultyLeaveSmsSendActionClickListener {
    /**
     * Handle listener action.
     */
    ProcessedLeaveActionListener(FacultyLeaveManagementProcessedFragment facultyLeaveManagementProcessedFragment, FacultyLeaveManagementModel.DataBean dataBean, int position) {
        this.fragment = facultyLeaveManagementProcessedFragment;
        this.bean = dataBean;
        this.position = position;
    }

    /** Fragment object. */
    final FacultyLeaveManagementProcessedFragment fragment;
    /** Selected data bean. */
    final FacultyLeaveManagementModel.DataBean bean;
    /** Selected leave position. */
    final int position;
    @Override
    public void onFacultyLeaveSmsSendActionClickListner(int sendSms, int actionType) {
        AppUtils.hideKeyboard(fragment.getActivity());
        // sendSms is stored before the switch, so it changes on the fragment even when actionType
        // is out of range and no update is sent.
        fragment.sendSms = sendSms;

        // Selections 3 to 5 map to the same action types as 0 to 2.
        switch (actionType) {
            case 0:
                // actionType is assigned before updateLeaveStatus is called, so the fragment field
                // already holds the new value during that call.
                fragment.actionType = 0;
                AppUtils.hideKeyboard(fragment.getActivity());
                fragment.updateLeaveStatus(bean, position);
                break;
            case 1:
                fragment.actionType = 1;
                AppUtils.hideKeyboard(fragment.getActivity());
                fragment.updateLeaveStatus(bean, position);
                break;
            case 2:
                fragment.actionType = 2;
                AppUtils.hideKeyboard(fragment.getActivity());
                fragment.updateLeaveStatus(bean, position);
                break;
            case 3:
                fragment.actionType = 0;
                AppUtils.hideKeyboard(fragment.getActivity());
                fragment.updateLeaveStatus(bean, position);
                break;
            // For example, a selection of 4 sets actionType 1 and updates the same bean and
            // position as selection 1 would.
            case 4:
                fragment.actionType = 1;
                AppUtils.hideKeyboard(fragment.getActivity());
                fragment.updateLeaveStatus(bean, position);
                break;
            case 5:
                fragment.actionType = 2;
                AppUtils.hideKeyboard(fragment.getActivity());
                fragment.updateLeaveStatus(bean, position);
                break;
            // Values outside 0 to 5 are only logged, and no status request is made.
            default:
                Log.d(FacultyLeaveManagementProcessedFragment.TAG,"onFacultyLeaveSmsSendActionClickListner: No Selection");
                break;
        }
    }
}
