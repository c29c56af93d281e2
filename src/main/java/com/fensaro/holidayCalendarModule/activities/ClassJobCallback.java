/*
 * Receives the classroom and job-title lists for the week-off create screen and fills the section
 * that screen is loading. A submitCount of 1 selects the classroom branch; any other value selects
 * the job-title branch. Each branch replaces the activity's full list, attaches and shows the
 * adapter, and then pre-selects entries. Pre-selection happens only when a week-off is being
 * edited: its stored comma-separated ids are matched against the list. The progress indicator is
 * dismissed first on both success and failure.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HolidayClassJobListModel;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClassJobCallback implements Callback<HolidayClassJobListModel> {
    final HolidayCalenderCreateWeekOffActivity activity;

    ClassJobCallback(HolidayCalenderCreateWeekOffActivity holidayCalenderCreateWeekOffActivity) {
        this.activity = holidayCalenderCreateWeekOffActivity;
    }

    @Override
    public void onFailure(Call<HolidayClassJobListModel> call, Throwable t) {
        // The progress indicator is closed before failure handling, so it does not stay visible
        // after a network error.
        activity.dismissProgress();
        AppUtils.handleFailure(t);
    }

    @Override
    public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
        activity.dismissProgress();
        // A null response or null body does nothing beyond the progress dismissal above.
        if (response != null && response.body() != null) {
            HolidayClassJobListModel classJobListAPiResp = response.body();
            // Status 0 is treated as success; any other status shows the server's message as a
            // toast.
            if (classJobListAPiResp.getStatus() == 0) {
                if (activity.submitCount == 1) {
                    // Clearing before addAll keeps a repeated load from duplicating rows in
                    // allClassrooms.
                    activity.allClassrooms.clear();
                    activity.allClassrooms.addAll(classJobListAPiResp.getData().getClassrooms());
                    activity.rvSelectClass.setAdapter(activity.classListAdapter);
                    activity.classListAdapter.notifyDataSetChanged();
                    activity.cardSelectStudent.setVisibility(View.VISIBLE);
                    // Sections start collapsed and are expanded below only when a saved selection
                    // is restored.
                    activity.classListAdapter.collapseAllSections();
                    // pre-select the classrooms of the week-off being edited
                    if (activity.holidayData != null && !activity.holidayData.getApplied_classrooms_ids().equals("")) {
                        // Ids are split on commas, and whitespace around each comma is dropped.
                        // For example, "3, 7 ,12" gives 3, 7 and 12. Each piece must parse as an
                        // integer, or Integer.valueOf throws.
                        List<String> roleIds = Arrays.asList(activity.holidayData.getApplied_classrooms_ids().split("\\s*,\\s*"));
                        for (HolidayClassJobListModel.DataBean.ClassroomsBean classroomsBean : activity.allClassrooms) {
                            for (String roleId : roleIds) {
                                if (classroomsBean.getId() == Integer.valueOf(roleId)) {
                                    // The contains check keeps selectedClassrooms free of
                                    // duplicates when the id string repeats an id or a classroom
                                    // was already selected.
                                    if (!activity.selectedClassrooms.contains(classroomsBean)) {
                                        activity.selectedClassrooms.add(classroomsBean);
                                    }
                                }
                            }
                        }
                        // The flag is set to 0 before the checkbox changes. This makes
                        // ClassSelectAllListener skip its clear branch, so unchecking here keeps
                        // the restored partial selection.
                        if (activity.selectedClassrooms.size() == activity.allClassrooms.size()) {
                            activity.selectAllClassFlag = 0;
                            activity.cbSelectAllClass.setChecked(true);
                        } else {
                            activity.selectAllClassFlag = 0;
                            activity.cbSelectAllClass.setChecked(false);
                        }
                        activity.classListAdapter.notifyDataSetChanged();
                        activity.classListAdapter.expandAllSections();
                        activity.expandSection(activity.nestedScrollView, activity.lytExpandTextClass);
                    }
                } else {
                    // This branch mirrors the classroom branch for job titles. It uses
                    // pendingLoadCount as the select-all flag that
                    // JobTitleWeekOffSelectAllListener reads.
                    activity.allJobTitles.clear();
                    activity.allJobTitles.addAll(classJobListAPiResp.getData().getJobtitles());
                    activity.rvSelectStaff.setAdapter(activity.staffListAdapter);
                    activity.staffListAdapter.notifyDataSetChanged();
                    activity.cardSelectStaff.setVisibility(View.VISIBLE);
                    // pre-select the job titles of the week-off being edited
                    if (activity.holidayData != null && !activity.holidayData.getJob_title_ids().equals("")) {
                        List<String> roleIds = Arrays.asList(activity.holidayData.getJob_title_ids().split("\\s*,\\s*"));
                        for (HolidayClassJobListModel.DataBean.JobtitlesBean jobtitlesBean : activity.allJobTitles) {
                            for (String roleId : roleIds) {
                                if (jobtitlesBean.getId() == Integer.valueOf(roleId)) {
                                    if (!activity.selectedJobTitles.contains(jobtitlesBean)) {
                                        activity.selectedJobTitles.add(jobtitlesBean);
                                    }
                                }
                            }
                        }
                        activity.staffListAdapter.notifyDataSetChanged();
                        activity.expandSection(activity.nestedScrollView, activity.lytExpandTextStaff);
                        // pendingLoadCount is zeroed before setChecked, so the select-all listener
                        // does not empty selectedJobTitles when the box is unchecked here.
                        if (activity.selectedJobTitles.size() == activity.allJobTitles.size()) {
                            activity.pendingLoadCount = 0;
                            activity.cbSelectAllStaff.setChecked(true);
                        } else {
                            activity.pendingLoadCount = 0;
                            activity.cbSelectAllStaff.setChecked(false);
                        }
                    }
                }
            } else {
                Toast.makeText(activity.context, classJobListAPiResp.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
