/*
 * Drives the sequential audience download. Each Retrofit reply or failure removes the head of the
 * service's standardIds list and asks the service to fetch again, and only a non-null body is
 * saved first. The list shrinks by one per reply, and when it is already empty the callback starts
 * no further fetch.
 */
package com.fensaro.services;

import android.util.Log;

import app.attendance.model.Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadAudienceCallback implements Callback<Member> {
    final DownloadAudienceService service;

    DownloadAudienceCallback(DownloadAudienceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<Member> call, Throwable t) {
        t.printStackTrace();
        if (service.standardIds.size() > 0) {
            service.standardIds.remove(0);
            service.fetchAudienceOfflineData();
        }
    }

    @Override
    public void onResponse(Call<Member> call, Response<Member> response) {
        Log.i(DownloadAudienceService.TAG, "onResponse: response : " + (response.body()));

        // A null response or body skips the save, but the head is still removed and the next fetch starts.
        Member audienceResponse = response == null ? null : response.body();

        if (audienceResponse != null) {
            service.saveAudienceToRealm(audienceResponse);
        }
        if (service.standardIds.size() > 0) {
            service.standardIds.remove(0);
            service.fetchAudienceOfflineData();
        }
    }
}
