/*
 * Volley success callback for FacultyMyLeaveActivity's leave history request. On status 0 it
 * parses the whole response with Gson into leaveModel and merges the leave list and counts into
 * the lists behind the activity's two adapters. It also updates visibility, runs the entrance
 * animation once and, at offset 0, resets the scroll listener. On any other status it toasts msg.
 * Either way it stops the swipe-refresh indicator and hides the load-more spinner.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import com.fensaro.model.FacultyMyLeaveModel;
import com.school365.csi.R;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;

import org.json.JSONObject;

class MyLeaveResponseListener implements Listener<JSONObject> {
  final FacultyMyLeaveActivity activity;

  MyLeaveResponseListener(FacultyMyLeaveActivity facultyMyLeaveActivity) {
    this.activity = facultyMyLeaveActivity;
  }

  @Override
  public void onResponse(JSONObject response) {
    Log.d("MyLeaveActivity", "callWebServiceInquiryDetails : onResponse: >> " + response.toString());
    if (response.optInt("status") == 0) {
      Gson parser = new Gson();
      activity.leaveModel = parser.fromJson(response.toString(), FacultyMyLeaveModel.class);

      // Page 0 clears before adding, so it replaces the list, even when empty, while later
      // non-empty pages append.
      if (activity.page == 0 || activity.leaveModel.getData().getAll_leave().size() > 0) {
        if (activity.page == 0)
          activity.allLeaves.clear();
        activity.allLeaves.addAll(activity.leaveModel.getData().getAll_leave());
        activity.historyDetailAdapter.notifyDataSetChanged();
      }
      // Counts replace the old list only when the server sends at least one. A null list shows a
      // toast, and an empty list keeps the previous counts.
      if (activity.leaveModel.getData().getCounts() == null)
        Toast.makeText(activity.activity, "Count list is null", Toast.LENGTH_SHORT).show();
      else if (activity.leaveModel.getData().getCounts().size() > 0) {
        activity.leaveCounts.clear();
        activity.leaveCounts.addAll(activity.leaveModel.getData().getCounts());
        activity.listAdapter.notifyDataSetChanged();
      }
      if (activity.page == 0) {
        activity.leaveContainer.setVisibility(View.VISIBLE);
        activity.progressbar.setVisibility(View.GONE);
        // firstLoad makes the entrance and fall-down layout animations run only on the first
        // page-0 response.
        if (activity.firstLoad) {
          activity.firstLoad = false;
          activity.animateEntrance();
          @SuppressLint("ResourceType") LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity.activity, R.anim.layout_animation_fall_down);
          activity.rvLeaveHistoryList.setLayoutAnimation(controller);
        }
      } else {
        activity.leaveContainer.setVisibility(View.VISIBLE);
        activity.progressbar.setVisibility(View.GONE);
      }
      if (activity.offset == 0) {
        activity.scrollListener.setCurrentPage(0);
        activity.scrollListener.setPreviousItemCount(0);
        activity.scrollListener.setStartingPageIndex(0);
        activity.scrollListener.setLoading(true);
      }

    } else {
      activity.leaveContainer.setVisibility(View.VISIBLE);
      activity.progressbar.setVisibility(View.GONE);
      Toast.makeText(activity.activity, response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
    // This runs after both branches, so a non-zero status still clears the spinners that the
    // request showed.
    if (activity.swipeRefresh.isRefreshing()) {
      activity.swipeRefresh.setRefreshing(false);
    }
    activity.loadMoreProgressbar.setVisibility(View.GONE);
  }
}
