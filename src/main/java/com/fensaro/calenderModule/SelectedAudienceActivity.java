/*
 * Shows the people an event was sent to, loaded page by page from the server. onCreate reuses the
 * customize-audience layout and hides its check boxes and select-all text. It titles the screen
 * with the selected count from the intent and requests the first page when a network is available.
 * loadAudience posts the class ids, the offset, a page size of 40, the event id and a stored user
 * id. The response and error listeners, the search watcher and the scroll listener are each handed
 * this activity, whose package-visible fields hold the list and paging state.
 */
package com.fensaro.calenderModule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class SelectedAudienceActivity extends BaseActivity {
    SelectedAudienceAdapter adapter;
    ListView audienceListView;
    private CheckBox childCheckBox;
    private TextView titleText;
    int offset = 0;
    private CheckBox parent2CheckBox;
    private CheckBox parentCheckBox;
    boolean requesting = false;
    int totalCount;
    boolean endReached;
    private LinearLayout selectAllLayout;
    EditText searchBox;
    private TextView selectAllText;
    private TextView memberText;
    JSONArray selectedItems = new JSONArray();

    @Override
    public void onBackPressed() {
        // The navigation helper runs before finish and the superclass back handling.
        AppUtils.onBackNavigation();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);
        this.audienceListView = (ListView) findViewById(R.id.lvCustomizeAudience);
        this.selectAllLayout = (LinearLayout) findViewById(R.id.llSelectAll);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        this.titleText = (TextView) findViewById(R.id.tvTitleDeliveryReport);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.searchBox = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        this.childCheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceChild);
        this.parentCheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent);
        this.childCheckBox.setVisibility(View.GONE);
        this.parent2CheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent2);
        this.parent2CheckBox.setVisibility(View.GONE);
        this.parentCheckBox.setVisibility(View.GONE);
        this.memberText = (TextView) findViewById(R.id.tvMember);
        this.memberText.setText(R.string.aud_student);
        this.selectAllText = (TextView) findViewById(R.id.tvSelectAllText);
        this.selectAllText.setVisibility(View.GONE);
        this.searchBox.addTextChangedListener(new AudienceSearchWatcher(this));
        // A missing selectedAudience extra is concatenated as the text "null".
        this.titleText.setText(getIntent().getStringExtra("selectedAudience") + " " + getString(R.string.people_selected));
        // Without a network no request is made and the list stays empty, although the scroll
        // listener is still attached below.
        if (CommonUtil.isNetworkAvailable(this)) {
            loadAudience(getIntent().getStringExtra("classIds"), this.offset);
        }
        this.audienceListView.setOnScrollListener(new AudienceScrollListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed so it follows the same exit steps as the back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * classArray is sent unchanged as class_ids. The offset is sent as its decimal string, and the
     * page size is fixed at 40.
     */
    final void loadAudience(String classArray, int offset) {
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("class_ids", classArray);
        mapParams.put("offset", offset + "");
        mapParams.put("limit", "40");
        mapParams.put("event_id", getIntent().getStringExtra("event_id"));
        // The user_id is read from preferences and falls back to "0" when nothing is stored.
        mapParams.put("user_id", PrefsHelper.get("user112", "0"));
        // requesting is set before the request is queued. Nothing in this class clears it.
        this.requesting = true;
        AppUtils.logRequest("selected_audience", "https://backend.example/api/delivery_report_audience2", mapParams);
        com.android.volley.Request<JSONObject> jsObjRequest = new DebugJsonRequest(Request.Method.POST, "https://backend.example/api/delivery_report_audience2", mapParams, new AudienceResponseListener(this), new AudienceErrorListener(this));
        // The timeout is 600000 ms, which is ten minutes, with 0 retries and a backoff multiplier
        // of 1.0, so a slow request is not resent.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, "selected_audience");
    }
}
