/*
 * Handles the holiday-list response for one month, year and filter request, filling the calendar
 * screen's lists, adapters and calendar decorators from it. An empty month and year mark the
 * overall request, which fills allHolidays and weekOffs. A month request fills holidayEvents and
 * the per-date markers, and then queues MarkerTask. A month request that returns no data at all
 * starts a follow-up overall request with the same filter. needsRefresh also starts one after a
 * successful load. A non-zero status shows the server message, and a network failure shows the
 * connection-error panel instead of the content.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.util.Log;
import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.HolidayDataModel;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.school365.csi.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HolidayDataCallback implements Callback<HolidayDataModel> {

    /**
     * Static, so all callback instances share one worker thread, and queued MarkerTask runs
     * execute one at a time in the order they were submitted.
     */
    private static final Executor MARKER_EXECUTOR = Executors.newSingleThreadExecutor();

    final HolidayCalenderActivity activity;
    final String month;
    final String year;
    final String filter;

    /**
     * month and year must not be null because they are tested with isEmpty. filter is passed on
     * unchanged to any follow-up load.
     */
    HolidayDataCallback(HolidayCalenderActivity act, String month, String year, String filter) {
        activity = act;
        this.month = month;
        this.year = year;
        this.filter = filter;
    }

    @Override
    public void onResponse(Call<HolidayDataModel> call, Response<HolidayDataModel> response) {
        // The progress dialog is dismissed before the null check, so a missing body still clears
        // it but leaves the rest of the screen as it was.
        activity.dismissProgress();
        if (response == null || response.body() == null) {
            return;
        }
        HolidayDataModel holidayDataModel = response.body();
        activity.holidayData = holidayDataModel;
        if (activity.holidayData.getStatus() == 0) {
            // The role selector is shown when the user has all-class rights or the user type is
            // "1"; otherwise selectedRole is reset to 0 and the selector is hidden.
            if (activity.holidayData.isAll_class_rights() || AppUtils.UserSession.getUserType().equalsIgnoreCase("1")) {
                activity.llSelectRoleJobContainer.setVisibility(View.VISIBLE);
            } else {
                activity.selectedRole = 0;
                activity.llSelectRoleJobContainer.setVisibility(View.GONE);
            }
            // With both lists empty, all three screen lists and their adapters are cleared, and
            // the create button follows holiday_create_rights.
            if (activity.holidayData.getData().isEmpty() && activity.holidayData.getWeekoff_data().isEmpty()) {
                activity.progressBarHorizontal.setVisibility(View.GONE);
                activity.progressbar.setVisibility(View.GONE);
                activity.holidayEvents.clear();
                activity.holidayAdapter.notifyDataSetChanged();

                activity.allHolidays.clear();
                activity.allHolidayAdapter.notifyDataChanged();

                activity.weekOffs.clear();
                activity.weekOffAdapter.notifyDataSetChanged();
                if (activity.holidayData != null) {
                    if (activity.holidayData.isHoliday_create_rights()) {
                        activity.fabCreateHoliday.setVisibility(View.VISIBLE);
                    }else {
                        activity.fabCreateHoliday.setVisibility(View.GONE);
                    }

                }
                // Only a month request switches to the no-data message and asks for the overall
                // list again; an overall request that comes back empty just clears the screen.
                if (!month.isEmpty() && !year.isEmpty()) {
                    activity.rvEvents.setVisibility(View.GONE);
                    activity.txtNoDataAvailable.setVisibility(View.VISIBLE);
                }
                // Removing every decorator and then adding holidayDecorator leaves it as the only
                // decorator, dropping any that were added before.
                activity.widget.removeDecorators();
                DayViewDecorator decorator = activity.holidayDecorator;

                activity.widget.addDecorators(new DayViewDecorator[]{decorator});
                AppUtils.showToast(activity.getResources().getString(R.string.holiday_data_not_available));
                if (!month.isEmpty() && !year.isEmpty()) {
                    activity.loadHolidayList("", "", filter);
                }

                return;
            }

            // Overall request: allHolidays and weekOffs are replaced and all sections start
            // collapsed, while holidayEvents is left as it was.
            if (month.isEmpty() && year.isEmpty()) {
                if (activity.holidayData.getData().size() > 0 || activity.holidayData.getWeekoff_data().size() > 0) {
                    activity.allHolidays.clear();
                    activity.allHolidays.addAll(activity.holidayData.getData());
                    activity.allHolidayAdapter.notifyDataChanged();
                    activity.allHolidayAdapter.collapseAllSections();
                    if (activity.holidayData != null) {
                        if (activity.holidayData.isHoliday_create_rights()) {
                            activity.fabCreateHoliday.setVisibility(View.VISIBLE);
                        }else {
                            activity.fabCreateHoliday.setVisibility(View.GONE);
                        }

                    }
                    activity.weekOffs.clear();
                    activity.weekOffs.addAll(activity.holidayData.getWeekoff_data());
                    activity.weekOffAdapter.notifyDataSetChanged();
                }
            } else if (activity.holidayData.getData().size() > 0) {
                activity.rvEvents.setVisibility(View.VISIBLE);
                activity.txtNoDataAvailable.setVisibility(View.GONE);
                activity.holidayEvents.clear();
                activity.holidayEvents.addAll(activity.holidayData.getData());
                activity.holidayAdapter.notifyDataSetChanged();
                AppUtils.animateView(activity.rvEvents, 500L);
                activity.holidayDates.clear();
                activity.dayMarkers.clear();

                // Collect every date each holiday spans, with its type, for the calendar markers
                for (int i = 0; i < activity.holidayEvents.size(); ++i) {
                    // Index i runs over holidayEvents but reads getData(); the two line up because
                    // holidayEvents was just filled from getData(). If getDatesBetween returns
                    // three dates for a holiday, three dates and three markers of that holiday's
                    // type are added.
                    List<String> dates = AppUtils.getDatesBetween(activity.holidayData.getData().get(i).getStart(), activity.holidayData.getData().get(i).getEnd());
                    Iterator<String> dateIterator = dates.iterator();

                    while (dateIterator.hasNext()) {
                        String date = dateIterator.next();
                        Log.i("Value of element ", date);
                        activity.holidayDates.add(date);
                        HolidayCalenderActivity calendar = activity;
                        // DayMarker is an inner class of the activity, so it is created through
                        // the activity instance.
                        HolidayCalenderActivity.DayMarker marker = calendar.new DayMarker(date, activity.holidayData.getData().get(i).getType());
                        calendar.dayMarkers.add(marker);
                    }
                }
                // MarkerTask runs on a shared single-thread executor, only after holidayDates and
                // dayMarkers are complete.
                activity.new MarkerTask().executeOnExecutor(MARKER_EXECUTOR);
            } else {
                // Reached when month and year are not both empty and getData() is empty, which
                // means the week-off data is the non-empty list. The event list is emptied and a
                // toast is shown.
                activity.rvEvents.setVisibility(View.VISIBLE);
                activity.txtNoDataAvailable.setVisibility(View.GONE);
                // The lists are cleared before MarkerTask runs, so that run sees no dates for
                // this month.
                activity.holidayDates.clear();
                activity.dayMarkers.clear();
                (activity.new MarkerTask()).executeOnExecutor(
                        MARKER_EXECUTOR);
                activity.holidayEvents.clear();
                activity.holidayAdapter.notifyDataSetChanged();
                AppUtils.showToast(activity.getResources().getString(R.string.holiday_data_not_available));
            }

            // Shared by both data branches: shows the content and hides both progress bars.
            activity.mainContainer.setVisibility(View.VISIBLE);
            activity.progressbar.setVisibility(View.GONE);
            activity.progressBarHorizontal.setVisibility(View.GONE);
            // The flag is reset before loadHolidayList so that the follow-up response, which runs
            // this method again, does not request once more.
            if (activity.needsRefresh) {
                activity.needsRefresh = false;
                activity.loadHolidayList("", "", filter);
            }

        } else {
            // Non-zero status: the content stays visible and the server's message is shown as a
            // toast.
            activity.mainContainer.setVisibility(View.VISIBLE);
            activity.progressbar.setVisibility(View.GONE);
            activity.progressBarHorizontal.setVisibility(View.GONE);
            AppUtils.showToast(activity.holidayData.getMsg());
        }

    }

    @Override
    public void onFailure(Call<HolidayDataModel> call, Throwable error) {
        // A network failure hides the content and shows lytNoConnection with an error icon and a
        // "Network Error" title.
        activity.mainContainer.setVisibility(View.GONE);
        activity.progressbar.setVisibility(View.GONE);
        activity.progressBarHorizontal.setVisibility(View.GONE);
        activity.lytNoConnection.setVisibility(View.VISIBLE);
        activity.imgConnection.setImageDrawable(activity.getResources().getDrawable(R.drawable.error_triangle));
        activity.txtConnectionTitle.setText("Network Error");
        activity.dismissProgress();
        AppUtils.logError(error);
    }
}
