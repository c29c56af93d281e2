/*
 * Retrofit callback for the week-off submit request that brings back the submit button and hides
 * its progress bar when the call ends, and shows the server's message. A status of 0 also closes
 * the activity. Any other status keeps it open, so the user can change the entry and submit again.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.GenericAPIResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    class WeekOffSubmitCallback implements Callback<GenericAPIResponse> {
        final HolidayCalenderCreateWeekOffActivity activity;

        WeekOffSubmitCallback(HolidayCalenderCreateWeekOffActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<GenericAPIResponse> call, Throwable error) {
            // A network or conversion failure only restores the button and logs the error; no
            // message is shown to the user.
            this.activity.btnSubmit.setVisibility(View.VISIBLE);
            this.activity.progressbarSubmit.setVisibility(View.GONE);
            AppUtils.logError(error);
        }

        @Override
        public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
            this.activity.dismissProgress();
            if (response != null) {
                GenericAPIResponse body = response.body();
                // error responses carry no body
                if (body != null) {
                    if (body.getStatus() == 0) {
                        // On success the message is shown and the screen closes.
                        Toast.makeText(this.activity.context, body.getMsg(), Toast.LENGTH_SHORT).show();
                        this.activity.finish();
                    } else {
                        Toast.makeText(this.activity.context, body.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs after both status outcomes and after an empty body, so the button is
                // restored even when finish has just been called.
                this.activity.btnSubmit.setVisibility(View.VISIBLE);
                this.activity.progressbarSubmit.setVisibility(View.GONE);
            }

        }
    }
