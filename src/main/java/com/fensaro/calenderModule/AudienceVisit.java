/*
 * Lists the people linked to an event or a discussion. onCreate chooses one of three loads from
 * intent extras: discussion viewers, liked users, or the event's going list. Each load shows a
 * cancelable progress dialog and posts through Volley with a 20-second timeout and no retries. The
 * liked-users request reports back to this activity, which fills the list through AudienceAdapter.
 * The other two report to separate listener classes.
 */
package com.fensaro.calenderModule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.fensaro.activity.BaseActivity;
import com.fensaro.calenderModule.adapter.AudienceAdapter;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudienceVisit extends BaseActivity implements Response.Listener<JSONObject>, Response.ErrorListener {


    ListView listView;
    AudienceAdapter viewerAdapter;
    JSONArray viewers;

    /**
     * Posts event_id for the going list; the result is handled by AudienceListResponseListener and
     * failures by AudienceVisitErrorListener.
     */
    public void loadGoingList(String event_id) {
        String url = "https://school-portal.example/api/calendar/event_going_list";
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id);
        CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, url,
                params, new AudienceListResponseListener(this),
                new AudienceVisitErrorListener(this));
        DefaultRetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
        request.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(request, "getEventList");
    }

    /**
     * Posts the discussion id as d_id and uses the same queue tag as loadGoingList.
     */
    public void loadDiscussionViewers(String discussionId) {
        String url = "https://school-portal.example/api/get_discussion_view";
        Map<String, String> params = new HashMap<>();
        params.put("d_id", discussionId);
        CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, url,
                params, new ViewersResponseListener(this),
                new AudienceVisitErrorListener2(this));
        DefaultRetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
        request.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(request, "getEventList");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience_visit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.lvAudienceVisit);

        // "OpenForComment" is checked first and wins if "check" is also set; the going-list branch
        // leaves the action bar title unchanged.
        if (getIntent().getBooleanExtra("OpenForComment", false)) {
            loadDiscussionViewers(getIntent().getStringExtra("eventId"));
            getSupportActionBar().setTitle(R.string.viewers);
        } else if (getIntent().getBooleanExtra("check", false)) {
            getSupportActionBar().setTitle(R.string.likes);
            loadLikedUsers(getIntent().getStringExtra("eventId"), getIntent().getBooleanExtra("comment", false));
        } else {
            loadGoingList(getIntent().getStringExtra("eventId"));
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When isComment is true, the id is sent as "did" with type "0"; otherwise it is sent as
     * "comment_id" with type "1".
     */
    public void loadLikedUsers(String id, Boolean isComment) {
        String url = "https://school-portal.example/api/view_liked_user";
        Map<String, String> params = new HashMap<>();
        params.put("api_key", "128");
        if (isComment) {
            params.put("did", id);
            params.put("type", "0");
        } else {
            params.put("comment_id", id);
            params.put("type", "1");

        }
        CommonUtils.showCancelableProgressDialog(this, getString(R.string.get_data));
        DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, url,
                params, this, this);
        DefaultRetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
        request.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(request, "thanksby_list");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure, of any kind, dismisses the dialog and shows the no-internet toast.
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(this);
    }

    @Override
    public void onResponse(JSONObject response) {

        CommonUtils.dismissProgressDialog();
        // Only status 0 with API_key 128 fills the list from "info". Status 0 with any other key
        // shows nothing, and a non-zero status shows the no-data toast.
        if (response.optInt("status") == 0) {
            int key = response.optInt("API_key");
            if (key == 128) {
                viewers = response.optJSONArray("info");
                viewerAdapter = new AudienceAdapter(this, viewers, true);
                listView.setAdapter(viewerAdapter);

            }
        } else {
            CommonUtils.showNoDataToast(this);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the bar shows no option items.
        return true;
    }
}
