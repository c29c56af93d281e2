/*
 * Volley success callback for the audience load. It closes the progress dialog, then, when the
 * response holds a data.audience array, parses that array into the activity's list and sorts it by
 * name. The first load creates the AudienceAdapter with a linear layout manager and attaches it to
 * the RecyclerView, and later loads hand the sorted list to the existing adapter. A response
 * without that array leaves the screen as it was.
 */
package com.fensaro.calenderModule.target;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.fensaro.common.utils.CommonUtils;

import org.json.JSONObject;

class AudienceLoadSuccessListener implements Response.Listener<JSONObject> {

    final TargetAudienceActivity activity;

    AudienceLoadSuccessListener(TargetAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        CommonUtils.dismissProgressDialog();

        if (response != null && response.optJSONObject("data") != null && response.optJSONObject("data").optJSONArray("audience") != null) {


            (activity).audience = activity.parseAudience(response.optJSONObject("data").optJSONArray("audience"));

            (activity).audience = activity.sortAudience(true);

            if ((activity).adapter != null) {
                ((activity).adapter).updateItems((activity).audience);
            } else {

                (activity).adapter = new AudienceAdapter(this, (activity).audience, activity);

                ((activity).recyclerView).setAdapter(activity.adapter);

                ((activity).recyclerView).setLayoutManager(new LinearLayoutManager(activity));
            }
        }
    }
}
