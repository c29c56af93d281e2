/*
 * Retrofit callback for the apply-leave screen's sandwich-rule check. Both outcomes first dismiss
 * the activity's progress. A failure is only logged, and a missing body goes to
 * AppUtils.handleEmptyResponse. A status-0 body sets the total days text and stores the data as
 * JSON in sandwichDetails. When sandwitch_applied is 1, it also fills and shows the before and
 * after breakup rows.
 */
package com.fensaro.leaveManagmentModule.activity;

import android.view.View;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.SandwichRuleAPI;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SandwichRuleCallback implements Callback<SandwichRuleAPI> {
  final FacultyApplyLeaveActivity activity;

  SandwichRuleCallback(FacultyApplyLeaveActivity facultyApplyLeaveActivity) {
    this.activity = facultyApplyLeaveActivity;
  }

  @Override
  public void onFailure(Call<SandwichRuleAPI> call, Throwable t) {
    activity.dismissProgress();
    AppUtils.logError(t);
  }

  @Override
  public void onResponse(Call<SandwichRuleAPI> call, Response<SandwichRuleAPI> response) {
    activity.dismissProgress();

    if (response == null) return;

    SandwichRuleAPI sandwichRuleModel = response.body();
    if (sandwichRuleModel == null) {
      AppUtils.handleEmptyResponse();
      return;
    }
    // Any status other than 0 leaves every view and sandwichDetails as they were.
    if (sandwichRuleModel.getStatus() == 0) {

      activity.txtTotaldaysCount.setText("" + sandwichRuleModel.getData().getTotal_applied_days_after_filter());

      // sandwichDetails keeps the whole data object serialized, not just the parts that are
      // displayed.
      activity.sandwichDetails = new Gson().toJson(sandwichRuleModel.getData());
      if (sandwichRuleModel.getData().getSandwitch_applied() == 1) {
        // Each list is joined with commas and no spaces, so entries A, B and C give "Before :
        // A,B,C". An empty list hides its row instead.
        if (sandwichRuleModel.getData().getSandwitch_breakups().getApplied_before().size() > 0) {
          StringBuilder beforeBuilder = new StringBuilder();
          for (int i = 0; i < sandwichRuleModel.getData().getSandwitch_breakups().getApplied_before().size(); i++) {
            beforeBuilder.append(sandwichRuleModel.getData().getSandwitch_breakups().getApplied_before().get(i));
            // The comma is skipped after the last index, so the text has no trailing separator.
            if (i != sandwichRuleModel.getData().getSandwitch_breakups().getApplied_before().size() - 1) {
              beforeBuilder.append(",");
            }
          }
          activity.txtSandwichBreakUpBefore.setText("Before : " + beforeBuilder.toString());
          activity.txtSandwichBreakUpBefore.setVisibility(View.VISIBLE);
        } else activity.txtSandwichBreakUpBefore.setVisibility(View.GONE);

        if (sandwichRuleModel.getData().getSandwitch_breakups().getApplied_after().size() > 0) {
          StringBuilder afterBuilder = new StringBuilder();
          for (int i = 0; i < sandwichRuleModel.getData().getSandwitch_breakups().getApplied_after().size(); i++) {
            afterBuilder.append(sandwichRuleModel.getData().getSandwitch_breakups().getApplied_after().get(i));
            if (i != sandwichRuleModel.getData().getSandwitch_breakups().getApplied_after().size() - 1) {
              afterBuilder.append(",");
            }
          }
          activity.txtSandwichBreakUpAfter.setText("After : " + afterBuilder.toString());
          activity.txtSandwichBreakUpAfter.setVisibility(View.VISIBLE);
        } else activity.txtSandwichBreakUpAfter.setVisibility(View.GONE);

        activity.linearSandwichContainer.setVisibility(View.VISIBLE);


      } else {
        // When the rule was not applied, the whole container is hidden, whatever the breakup rows
        // showed before.
        activity.linearSandwichContainer.setVisibility(View.GONE);
      }
    }

  }
}
