/*
 * Handles the server's list of classrooms and job titles for the create-holiday screen. A
 * selectedCount of 1 chooses the classroom list, and any other value chooses job titles. Each
 * branch refills its list, binds its adapter and shows its card. When holiday is set, it then
 * pre-selects the items whose ids appear in the holiday's comma-separated id string, and expands
 * and scrolls to that section.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HolidayClassJobListModel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** 取資料回應後動作 */
class ClassJobResponseCallback implements Callback<HolidayClassJobListModel> {
    ClassJobResponseCallback(HolidayCalenderCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * On a network or conversion failure, the progress indicator is dismissed before the error is
     * handed to AppUtils.handleError.
     */
    public void onFailure(Call<HolidayClassJobListModel> call, Throwable error) {
        this.activity.dismissProgress();
        AppUtils.handleError(error);
    }

//選取清單內已選項目
    public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
        this.activity.dismissProgress();
        // A null response or null body only dismisses progress, and nothing else changes.
        if (response != null && response.body() != null) {
            HolidayClassJobListModel ob = response.body();
            // Status 0 means success; any other status shows the server's message as a short
            // toast.
            if (ob.getStatus() == 0) {
                if (this.activity.selectedCount == 1) {
                    // The list is cleared before it is refilled, so a repeated response replaces
                    // the earlier classes instead of appending to them.
                    this.activity.allClasses.clear();
                    this.activity.allClasses.addAll(ob.getData().getClassrooms());
                    this.activity.rvSelectClass.setAdapter(this.activity.classAdapter);
                    this.activity.classAdapter.notifyDataSetChanged();
                    this.activity.cardSelectStudent.setVisibility(View.VISIBLE);
                    // Sections start collapsed and are expanded again only when there are classes
                    // to pre-select.
                    this.activity.classAdapter.collapseAllSections();
                    if (this.activity.holiday != null && !this.activity.holiday.getApplied_classrooms_ids().equals("")) {
                        // The regex allows spaces around commas, so "3 , 7,9" becomes ["3", "7",
                        // "9"]. A non-numeric id makes Integer.valueOf throw
                        // NumberFormatException.
                        List<String> assignedClass = Arrays.asList(this.activity.holiday.getApplied_classrooms_ids().split("\\s*,\\s*"));
                        Iterator classIterator = this.activity.allClasses.iterator();

                        while(classIterator.hasNext()) {
                            HolidayClassJobListModel.DataBean.ClassroomsBean classModel = (HolidayClassJobListModel.DataBean.ClassroomsBean)classIterator.next();
                            Iterator idIterator = assignedClass.iterator();

                            while(idIterator.hasNext()) {
                                String id = (String)idIterator.next();
                                // Each class is checked against every assigned id. With classes 3,
                                // 5 and 7 and ids "3, 7", classes 3 and 7 are added, and the
                                // contains check stops duplicates.
                                if (classModel.getId() == Integer.valueOf(id) && !this.activity.selectedClasses.contains(classModel)) {
                                    this.activity.selectedClasses.add(classModel);
                                }
                            }
                        }

                        // The adapter is refreshed again so the pre-selected rows show as checked,
                        // and then the section is opened and scrolled into view.
                        this.activity.classAdapter.notifyDataSetChanged();
                        this.activity.classAdapter.expandAllSections();
                        this.activity.expandSectionAndScroll(this.activity.nestedScrollView, this.activity.lytExpandTextClass);
                    }
                } else {
                    this.activity.allRoles.clear();
                    this.activity.allRoles.addAll(ob.getData().getJobtitles());
                    this.activity.rvSelectStaff.setAdapter(this.activity.staffAdapter);
                    this.activity.staffAdapter.notifyDataSetChanged();
                    this.activity.cardSelectStaff.setVisibility(View.VISIBLE);
                    // With no holiday or an empty id string, the roles are shown with nothing
                    // pre-selected.
                    if (this.activity.holiday == null || this.activity.holiday.getJob_title_ids().equals("")) {
                        return;
                    }

                    List<String> assignedStaff = Arrays.asList(this.activity.holiday.getJob_title_ids().split("\\s*,\\s*"));
                    Iterator roleIterator = this.activity.allRoles.iterator();

                    while(roleIterator.hasNext()) {
                        HolidayClassJobListModel.DataBean.JobtitlesBean jobTitleModel = (HolidayClassJobListModel.DataBean.JobtitlesBean) roleIterator.next();
                        Iterator idIterator = assignedStaff.iterator();

                        while (idIterator.hasNext()) {
                            String id = (String) idIterator.next();
                            if (jobTitleModel.getId() == Integer.valueOf(id) && !this.activity.selectedRoles.contains(jobTitleModel)) {
                                this.activity.selectedRoles.add(jobTitleModel);
                            }
                        }
                    }

                    this.activity.staffAdapter.notifyDataSetChanged();
                    this.activity.expandSectionAndScroll(this.activity.nestedScrollView, this.activity.lytExpandTextStaff);
                    // The select-all staff box reflects whether every role ended up selected;
                    // staffSelectIndex is reset to 0 before the box changes.
                    if (this.activity.selectedRoles.size() == this.activity.allRoles.size()) {
                        this.activity.staffSelectIndex = 0;
                        this.activity.cbSelectAllStaff.setChecked(true);
                    } else {
                        this.activity.staffSelectIndex = 0;
                        this.activity.cbSelectAllStaff.setChecked(false);
                    }
                }
            } else {
                Toast.makeText(this.activity.context, ob.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    final HolidayCalenderCreateActivity activity;
}
