/*
 * Lets the user post a message to the server's contact_us endpoint, either to the current
 * institute (type 1, the default) or to the developer (type 4). For an institute that is online,
 * onCreate fetches roles from get_roles. RolesResponseListener handles the answer, and a returned
 * web_url shows a website line whose taps InstituteNameClickListener handles. sendMessage checks
 * the text, then sends ids from the preferences, the type and, for institutes, the role ids of the
 * spinner entry picked.
 */
package com.fensaro.activityViews;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes to the institute (extra "type" 1, the drawer's institute item and the institute profile's contact button:
 * to the members of the role picked) or to the app's developer (type 4): the text goes to the server, which answers
 * with a message. The institute's roles come from the server, with its website when it has one.
 */
public class InstituteName extends BaseActivity {
    EditText descriptionField;
    Spinner roleSpinner;
    LinearLayout roleSpinnerLayout;
    LinearLayout refreshContainer;
    TextView websiteView;
    /**
     * Maps each role label in the spinner to its ids: index 0 is the role ID and index 1 the
     * subrole ID, as sendMessage reads them.
     */
    HashMap<String, int[]> roleSubroleMap = new HashMap<>();
    CustomTabsClient customTabsClient;
    CustomTabsSession customTabsSession;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_name);
        // Any value other than 4 is treated as an institute message.
        type = getIntent().getIntExtra("type", 1);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(type == 4 ? R.string.query_developer : R.string.contact_us);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.txtInstituteName)).setText(type == 4 ? getString(R.string.app_name) : PrefsHelper.get("institute_name", ""));
        descriptionField = findViewById(R.id.edtContactDescription);
        roleSpinner = findViewById(R.id.spinnerContactRole);
        roleSpinnerLayout = findViewById(R.id.llContactRoleLayout);
        refreshContainer = findViewById(R.id.llContactRoleContainer);
        websiteView = findViewById(R.id.txtInstituteWebsite);
        Button sendButton = findViewById(R.id.btnContactSend);
        sendButton.setOnClickListener(v -> sendMessage());
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", new CustomTabsConnection(this));
        // Developer messages need no role, so the spinner is hidden and no roles are fetched;
        // offline, only a toast is shown and no roles are loaded.
        if (type == 4) {
            roleSpinnerLayout.setVisibility(View.GONE);
        } else if (CommonUtils.checkNetworkConnectivity(this)) {
            loadRoles();
        } else {
            CommonUtils.showNoInternetToast(this);
        }
    }

    /** The institute's roles for the spinner, and its website. */
    private void loadRoles() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, "https://school-portal.example/api/get_roles", params,
                response -> {
                    new RolesResponseListener(this).onResponse(response);
                    // optString gives "" for a missing key, so without a web_url the website line
                    // stays as the layout left it.
                    if (response != null && !response.optString("web_url").isEmpty()) {
                        websiteView.setText(response.optString("web_url"));
                        websiteView.setVisibility(View.VISIBLE);
                        websiteView.setOnClickListener(new InstituteNameClickListener(this, response));
                    }
                }, new InstituteNameResponseListener(this));
        // 20 s timeout and zero retries: the request is sent once and fails if no answer comes
        // within 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "instituteRoles");
    }

    private void sendMessage() {
        String description = descriptionField.getText().toString().trim();
        // Text made only of spaces trims to empty, so it shows an error on the field and nothing
        // is sent.
        if (description.isEmpty()) {
            descriptionField.setError(getString(R.string.please_enter_description));
            return;
        }
        if (!CommonUtils.checkNetworkConnectivity(this)) {
            CommonUtils.showNoInternetToast(this);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("institute_id", PrefsHelper.get("institute_id", ""));
        params.put("user_id", PrefsHelper.get("user112", ""));
        params.put("institute_user_id", PrefsHelper.get("institute_user_id", ""));
        params.put("type", String.valueOf(type));
        params.put("description", description);
        // Role ids are sent only for institute messages with a spinner entry selected; the label
        // must be a key of roleSubroleMap.
        if (type != 4 && roleSpinner.getSelectedItem() != null) {
            int[] role = roleSubroleMap.get(roleSpinner.getSelectedItem().toString());
            params.put("role_id", String.valueOf(role[0]));
            params.put("subrole_id", String.valueOf(role[1]));
        }
        // The dialog opens before the request; ContactSuccessListener and ContactErrorListener
        // receive the answer or the failure.
        CommonUtils.showProgressDialog(this, getString(R.string.please_wait));
        Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, "https://school-portal.example/api/contact_us", params,
                new ContactSuccessListener(this), new ContactErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, "contactUs");
    }

    /** Opens a page in a Chrome custom tab (in the session of the bound service when there is one). */
    void openChromeTab(String url) {
        // customTabsSession can still be null before the service connects; the builder then opens
        // a tab without a session.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(customTabsSession).build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
