/*
 * Handles a successful class-list response for the fragment. It dismisses progress first, then
 * parses the body as JSON and, when status is 0, lets Gson fill the fragment's listing. A
 * non-empty created-class list updates the first dashboard tab count, replaces the adapter's list
 * and shows the list view. An empty list shows the no-data text instead. Malformed JSON or a null
 * body shows a short toast.
 */
package com.fensaro.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.model.MyClassroomListing;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class ClassRoomsListSuccessListener implements com.android.volley.Response.Listener<String> {

  final ClassListingFragment fragment;

  ClassRoomsListSuccessListener(ClassListingFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onResponse(String response) {
    fragment.dismissProgress();
    Log.e(ClassListingFragment.TAG, "ClassRoomsList Response: " + response);
    if (response != null) {
      try {
        JSONObject jsonObject = new JSONObject(response);
        // optInt returns 0 when status is missing, so a body without that key is treated as
        // success; any other status leaves the views unchanged.
        if (jsonObject.optInt("status") == 0) {
          Gson jsonParser = new Gson();
          fragment.classroomListing =
              jsonParser.fromJson(response.toString(), MyClassroomListing.class);

          if (fragment.classroomListing.getCreated_class().size() > 0) {
            GuestDashboardFragment.updateTabCount(0,
                fragment.classroomListing.getCreated_class().size());
            new DatabaseUtils().clearUserData(response);
            // Clearing before addAll keeps repeated loads from duplicating rows.
            fragment.classes.clear();
            fragment.classes.addAll(fragment.classroomListing.getCreated_class());
            fragment.adapter.notifyDataSetChanged();
            fragment.noDataText.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
          } else {
            fragment.noDataText.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        Toast.makeText(fragment.context, "No Data Found", Toast.LENGTH_SHORT).show();
      }
    } else {
      Log.e(ClassListingFragment.TAG, "onResponse: NULL");
      Toast.makeText(fragment.context, "No Data Found", Toast.LENGTH_SHORT).show();
    }
  }
}
