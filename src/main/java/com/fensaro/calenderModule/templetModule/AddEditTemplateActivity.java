/*
 * Screen for writing an SMS template with a title and a description, either as a new template or
 * as an edit of an existing one. initViews switches to edit mode and prefills the fields when a
 * template id arrives with the intent. The two text watchers show the combined character count and
 * page count in the counter view and store the page count in smsCount. The submit button runs
 * validateInput, which also stores the entered text, and then posts either a create request or an
 * update request through the app's Volley queue.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class AddEditTemplateActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = AddEditTemplateActivity.class.getSimpleName();
    Context context;
    /**
     * Page count from the last watcher update; it starts at 1, which matches calculateSmsPages for
     * empty text.
     */
    int smsCount = 1;
    private Activity activity;
    private Button submitButton;
    EditText titleEditText;
    EditText descriptionEditText;
    TextView descriptionCountView;
    private Toolbar toolbar;
    /**
     * Empty means create mode; a value from the intent switches the screen to edit mode.
     */
    private String templateId = "";
    private TextView toolbarTitleView;
    /**
     * Set by the title watcher and read by both watchers to form the combined count.
     */
    int titleLength = 0;
    int descriptionLength = 0;
    private String title;
    private String description;

    /**
     * initViews must run first, because setListeners attaches to the views that initViews finds.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_edit_templet);
        initViews();
        setListeners();
    }

    private void setListeners() {
        this.submitButton.setOnClickListener(this);
        this.descriptionEditText.addTextChangedListener(new DescriptionWatcher(this));
        this.titleEditText.addTextChangedListener(new TitleWatcher(this));
    }

    // One SMS page per 140 characters
    public int calculateSmsPages(int length) {
        // Rounds up with at least 1 page: 0 and 140 give 1 page, 141 gives 2, 280 gives 2.
        return Math.max(1, (length + 139) / 140);
    }

    /**
     * A non-null "templateId" extra turns on edit mode: the button and toolbar read "Edit
     * Template", and the fields take the "title" and "description" extras.
     */
    private void initViews() {
        this.context = this;
        this.activity = this;
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.titleEditText = (EditText) findViewById(R.id.etAddEventTitle);
        this.descriptionEditText = (EditText) findViewById(R.id.etAddEventDescription);
        this.submitButton = (Button) findViewById(R.id.btnAddTemplate);
        this.descriptionCountView = (TextView) findViewById(R.id.tvAddEventDescriptionCount);
        this.toolbarTitleView = (TextView) findViewById(R.id.txtToolbarTitle);
        if (getIntent().getStringExtra("templateId") != null) {
            this.templateId = getIntent().getStringExtra("templateId");
            this.submitButton.setText("Edit Template");
            this.descriptionEditText.setText(getIntent().getStringExtra("description"));
            this.titleEditText.setText(getIntent().getStringExtra("title"));
            this.toolbarTitleView.setText("Edit Template");
        }
    }

    /**
     * Copies both fields into title and description, which the request builders read, so it must
     * run before them. The title is checked first, so only one message shows. Text made only of
     * spaces counts as entered, since nothing is trimmed.
     */
    private boolean validateInput() {
        this.title = this.titleEditText.getEditableText().toString();
        this.description = this.descriptionEditText.getEditableText().toString();
        if (this.title.isEmpty()) {
            Toast.makeText(this.context, "Please enter title", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!this.description.isEmpty()) {
            return true;
        } else {
            Toast.makeText(this.context, "Please enter description", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Only the item with that id finishes the screen; all other items go to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Acts only for the submit button and only after validation passes; templateId then chooses
     * between create and update.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btnAddTemplate && validateInput()) {
            if (this.templateId.isEmpty()) {
                createTemplate();
            } else {
                updateTemplate();
            }
        }
    }

    /**
     * Sends the institute, user and year ids with the title and description. The user id is read
     * from stored preferences with the session's id given as the default. The year id is sent as
     * text and defaults to 0.
     */
    public void createTemplate() {
        Map hashMap = new HashMap();
        hashMap.put("institute_id", PrefsHelper.get("institute_id", ""));
        hashMap.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        hashMap.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        hashMap.put("title", this.title);
        hashMap.put("description", this.description);
        Log.i(TAG, "callWebServiceAddTemplate: URL https://api.example/api/calendar/create_event_template ||| params >> " + hashMap);
        CommonUtils.showCancelableProgressDialog(this, "Creating template...");
        com.android.volley.Request<JSONObject> jsonObjectRequest = new DebugJsonRequest(Request.Method.POST, "https://api.example/api/calendar/create_event_template", hashMap, new AddEditSuccessListener(this), new AddEditErrorListener(this));
        // A 40000 ms timeout with zero retries means a single attempt, so a timeout goes to the
        // error listener without a repeat.
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(40000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceAddTemplate");
    }

    /**
     * Sends the same fields as createTemplate plus template_id, posted to the update endpoint with
     * its own success and error handlers.
     */
    public void updateTemplate() {
        Map hashMap = new HashMap();
        hashMap.put("institute_id", PrefsHelper.get("institute_id", ""));
        hashMap.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        hashMap.put("year_id", String.valueOf(PrefsHelper.get("selected_year_id", 0)));
        hashMap.put("title", this.title);
        hashMap.put("description", this.description);
        hashMap.put("template_id", this.templateId);
        Log.i(TAG, "callWebServiceEditTemplate: URL https://api.example/api/calendar/update_event_template ||| params >> " + hashMap);
        CommonUtils.showCancelableProgressDialog(this, "Creating template...");
        com.android.volley.Request<JSONObject> jsonObjectRequest = new DebugJsonRequest(Request.Method.POST, "https://api.example/api/calendar/update_event_template", hashMap, new AddEditSuccessHandler(this), new AddEditErrorHandler(this));
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(40000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceEditTemplate");
    }
}
