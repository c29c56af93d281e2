/*
 * Handles the exam-schedule list response for one month, or for all months when month is empty,
 * and fills the activity's lists and adapters from it. A successful reply then rebuilds examDates
 * from examSchedules, starts the activity's ExamDatesTask and closes the filter sheet. Every reply
 * and every failure first dismisses the progress indicator.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.ExamScheduleListCalendarDataModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExamScheduleCalendarCallback implements Callback<ExamScheduleListCalendarDataModel> {
    final ExamScheduleDateWiseListActivity activity;
    final String month;

    /**
     * month is the value given to loadExamList, and an empty string selects the branch that fills
     * allExams.
     */
    ExamScheduleCalendarCallback(ExamScheduleDateWiseListActivity activity, String month) {
        this.activity = activity;
        this.month = month;
    }

    @Override
    public void onResponse(Call<ExamScheduleListCalendarDataModel> call, Response<ExamScheduleListCalendarDataModel> response) {
        // This runs before the null checks so the progress indicator goes away even when there is
        // no body.
        this.activity.dismissProgress();
        if (response == null) {
            return;
        }
        ExamScheduleListCalendarDataModel body = response.body();
        if (body == null) {
            return;
        }
        // Any status other than 0 only shows the server's message, and the lists stay as they
        // were.
        if (body.getStatus() == 0) {
            if (body.getData().size() >= 0) {
                // The empty-month load fills the sectioned all-exams adapter and expands every
                // section. It leaves examSchedules and the no-data views untouched.
                if (this.month.isEmpty()) {
                    activity.allExams.clear();
                    activity.allExams.addAll(body.getData());
                    activity.allExamsAdapter.notifyDataChanged();
                    activity.allExamsAdapter.expandAllSections();
                } else if (body.getData().size() == 0) {
                    // A month with no exams keeps the old examSchedules but hides the list behind
                    // the no-data text.
                    activity.txtNoDataAvailable.setVisibility(View.VISIBLE);
                    activity.rvExamSchedule.setVisibility(View.GONE);
                    Toast.makeText(activity.context, activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                } else {
                    activity.txtNoDataAvailable.setVisibility(View.GONE);
                    activity.rvExamSchedule.setVisibility(View.VISIBLE);
                    activity.examSchedules.clear();
                    activity.examSchedules.addAll(body.getData());
                    activity.dateWiseAdapter.notifyDataSetChanged();
                }
                // Built from examSchedules, so after an empty-month load or an empty month it
                // reflects the earlier month's entries.
                activity.examDates.clear();
                for (ExamScheduleListCalendarDataModel.DataBean dataBean : activity.examSchedules) {
                    // exam_date holds only day and month, so the current year is appended and "05
                    // Mar" becomes "05-03-" plus that year. Month names are parsed in the default
                    // locale, and an entry that fails to parse is skipped.
                    String examDateText = dataBean.getExam_date() + " " + Calendar.getInstance().get(Calendar.YEAR);
                    try {
                        Date examDate = new SimpleDateFormat("dd MMM yyyy").parse(examDateText);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Log.d(ExamScheduleDateWiseListActivity.logTag, "onResponse: " + outputFormat.format(examDate));
                        String format = outputFormat.format(examDate);
                        activity.examDates.add(format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The task gets its own single-thread executor. Calling shutdown right after
                // submission still lets the task run and lets the thread end afterward.
                ExecutorService examDatesExecutor = Executors.newSingleThreadExecutor();
                this.activity.new ExamDatesTask().executeOnExecutor(examDatesExecutor);
                examDatesExecutor.shutdown();
                // Only a filter sheet that is showing is hidden, and the main background is reset
                // along with it.
                if (activity.filterSheet.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    activity.filterSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    activity.coordinatorLayoutMain.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                }
            } else {
                activity.txtNoDataAvailable.setVisibility(View.VISIBLE);
                Toast.makeText(activity.context, activity.getResources().getString(R.string.no_exam_found), Toast.LENGTH_SHORT).show();
            }
            activity.dateWiseAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity.activity, body.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ExamScheduleListCalendarDataModel> call, Throwable t) {
        // Failures are reported and progress is dismissed.
        this.activity.dismissProgress();
        AppUtils.reportError(t);
    }
}
