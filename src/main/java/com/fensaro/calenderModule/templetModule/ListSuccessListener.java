/*
 * Handles one page of the template list. On status 0 it parses the reply with Gson into
 * TemplateList, sets the create button's visibility and the static hasLoadMoreFooter flag from the
 * two permission fields, and appends the returned events to templates. Status 1 sets isLoading to
 * false. isRequesting is cleared before anything else, and the spinner and dialog are stopped
 * after every reply.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.fensaro.model.TemplateList;

import org.json.JSONObject;

class ListSuccessListener implements com.android.volley.Response.Listener<JSONObject> {
    final ProgressDialog dialog;
    final TemplateListingActivity activity;

    ListSuccessListener(TemplateListingActivity templateListingActivity, ProgressDialog progressDialog) {
        this.activity = templateListingActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i(TemplateListingActivity.TAG, "onResponse: >> " + response.toString());
        activity.isRequesting = false;

        if (response.optInt("status") == 0) {
            activity.isLoading = true;
            // The whole reply is parsed a second time into the model, so gson.getStatus() repeats
            // the optInt check.
            TemplateList gson = new com.google.gson.Gson().fromJson(response.toString(), TemplateList.class);

            if (gson.getStatus() == 0) {
                // A value of 1 shows the create button. Any other value, including 0, hides it.
                if (gson.getIs_create_template() == 1) {
                    activity.createButton.setVisibility(View.VISIBLE);
                } else {
                    activity.createButton.setVisibility(View.GONE);
                }

                if (gson.getIs_update_template() == 1) {
                    TemplateListingActivity.hasLoadMoreFooter = true;
                } else {
                    TemplateListingActivity.hasLoadMoreFooter = false;
                }

                // An empty page changes neither list nor the adapter, and toggleEmptyView is not
                // called. For example, 3 new events on top of 10 already loaded give 13 in
                // templates, and filteredTemplates is refilled with all 13.
                if (gson.getEvents().size() > 0) {
                    activity.templates.addAll(gson.getEvents());
                    // filteredTemplates is emptied and rebuilt from the whole of templates rather
                    // than appended to, so no event appears twice.
                    activity.filteredTemplates.clear();
                    activity.filteredTemplates.addAll(activity.templates);
                    activity.templateAdapter.notifyDataSetChanged();

                    TemplateListingActivity.toggleEmptyView(activity.filteredTemplates.size());

                }
            }

        } else if (response.optInt("status") == 1) {
            // Status 1 sets isLoading false. Statuses other than 0 and 1 leave it unchanged.
            activity.isLoading = false;
        }
        activity.swipeRefreshLayout.setRefreshing(false);

        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }
}
