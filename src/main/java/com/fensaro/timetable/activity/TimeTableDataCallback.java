/*
 * Retrofit callback for the timetable request. On status 0 it replaces the activity's timetable
 * list and shows either the list or the no-data text, depending on whether any entries came back;
 * any other status clears the list, shows the no-data text and toasts the server message.
 */
package com.fensaro.timetable.activity;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.TimeTableData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TimeTableDataCallback implements Callback<TimeTableData> {

    final TimeTableActivity activity;

    TimeTableDataCallback(TimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<TimeTableData> call, Throwable t) {
        activity.dismissProgress();
        AppUtils.handleError(t);
    }

    @Override
    public void onResponse(Call<TimeTableData> call, Response<TimeTableData> response) {
        activity.dismissProgress();
        // A null body returns after dismissing progress and leaves the current list and views
        // unchanged.
        if (response.body() == null) {
            return;
        }
        TimeTableData timeTableResponse = response.body();
        if (timeTableResponse.getStatus() == 0) {
            if (timeTableResponse.getData().size() > 0) {
                activity.timeTableList.clear();
                activity.timeTableList.addAll(timeTableResponse.getData());

                activity.txtNoDataFound.setVisibility(View.GONE);
                activity.recylerViewTimeTableListing.setVisibility(View.VISIBLE);

            } else {
                activity.timeTableList.clear();
                activity.txtNoDataFound.setVisibility(View.VISIBLE);
                activity.recylerViewTimeTableListing.setVisibility(View.GONE);
            }
            // The adapter is notified once after either branch so that the visible rows match the
            // replaced list.
            activity.timeTableAdapter.notifyDataSetChanged();

        } else {
            activity.txtNoDataFound.setVisibility(View.VISIBLE);
            activity.recylerViewTimeTableListing.setVisibility(View.GONE);
            // On a failed status the old timetable is also cleared, so entries from a previous
            // selection do not stay on screen.
            activity.timeTableList.clear();
            activity.timeTableAdapter.notifyDataSetChanged();
            Toast.makeText(activity.activity, timeTableResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
