/*
 * Handles the class-list reply: hides progress, parses the JSON and acts only on status 0,
 * refilling the owner's list or showing the empty text. Any other status leaves the screen
 * unchanged; invalid JSON or a null body shows a "No Data Found" toast.
 */
package com.fensaro.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.model.OtherClassListing;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ClassListingResponseListener implements com.android.volley.Response.Listener<String> {

    final ClassListingFragment2 owner;

    ClassListingResponseListener(ClassListingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        Log.e(ClassListingFragment2.TAG, "onResponse: " + response);
        owner.dismissProgress();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                // optInt returns 0 when status is absent, so a reply without status is handled as
                // success.
                int status = json.optInt("status");
                switch (status) {
                    case 0:

                        Gson parser = new Gson();
                        // Gson parses the same text a second time, into the OtherClassListing
                        // model.
                        owner.listing = parser.fromJson(response.toString(), OtherClassListing.class);
                        if (owner.listing.getInfo().getData().size() > 0) {

                            // Only a non-empty result updates the dashboard count, calling the
                            // static updateTabCount with 1 and the size; an empty result leaves
                            // the count as it was.
                            GuestDashboardFragment.updateTabCount(1, owner.listing.getInfo().getData().size());
                            // Clear then addAll keeps the list instance the adapter holds, and
                            // refresh then redraws it.
                            owner.classes.clear();
                            owner.classes.addAll(owner.listing.getInfo().getData());
                            owner.adapter.refresh();

                            owner.emptyText.setVisibility(View.GONE);
                            owner.classRecycler.setVisibility(View.VISIBLE);
                        } else {
                            owner.emptyText.setVisibility(View.VISIBLE);
                            owner.classRecycler.setVisibility(View.GONE);
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(owner.context, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(ClassListingFragment2.TAG, "onResponse: NULL");
            Toast.makeText(owner.context, "No Data Found", Toast.LENGTH_SHORT).show();


        }
    }
}
