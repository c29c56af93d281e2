/*
 * Lists templates from the server in pages of 40, with pull-to-refresh, a search header, a button
 * that opens the editor, and a delete request. fetchTemplates posts a request whose offset is 0 on
 * a refresh and the adapter's current row count when paging. Listener objects that hold the
 * progress dialog receive the reply. The recycler and empty-state views sit in static fields so
 * that the static toggleEmptyView can switch between them. A result from the editor clears both
 * template lists and reloads from offset 0.
 */
package com.fensaro.calenderModule.templetModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.TemplateList;
import com.fensaro.webserviceConstant.MyApplication;
import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class TemplateListingActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = TemplateListingActivity.class.getSimpleName();
    Context context;
    /**
     * Static so that toggleEmptyView can reach them. They hold the views of the most recently
     * created instance until it is destroyed; toggleEmptyView does nothing while they are null.
     */
    static RecyclerView recyclerView;
    static TextView noDataView;
    /**
     * Read only when setupAdapter builds the adapter, so a later change does not reach an adapter
     * that already exists.
     */
    public static boolean hasLoadMoreFooter;
    FloatingActionButton createButton;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    private Toolbar toolbar;
    /**
     * This list and filteredTemplates are handed to the adapter at construction and cleared here
     * before a full reload.
     */
    ArrayList<TemplateList.EventsBean> templates = new ArrayList<>();
    ArrayList<TemplateList.EventsBean> filteredTemplates = new ArrayList<>();
    /**
     * loadNextPage fetches only while this is true and the search text is empty.
     */
    boolean isLoading = false;
    TemplateAdapter templateAdapter;
    Activity activity;
    private EditText searchEditText;
    private ImageView searchIcon;
    private ImageView closeIcon;
    private LinearLayout headerLayout;
    private LinearLayout searchHeaderLayout;
    /**
     * Incremented for each next-page load, but the request offset comes from the adapter's row
     * count, not from this number.
     */
    private int pageNumber = 0;
    /**
     * Any non-empty query stops paging in loadNextPage.
     */
    String searchQuery = "";
    /**
     * Set to true when a fetch starts.
     */
    boolean isRequesting = false;
    boolean needsRefresh = false;

    /**
     * Without a network connection the first fetch is skipped and only a message shows.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_templet_list);
        initViews();
        setListeners();
        if (CommonUtils.checkNetworkConnectivity((Context) this.activity)) {
            fetchTemplates(true);
        } else {
            Toast.makeText(this.context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the static views only when they belong to this instance, so destroying an older
     * screen leaves a newer screen's views in place.
     */
    protected void onDestroy() {
        if (recyclerView != null && recyclerView.getContext() == this) {
            recyclerView = null;
            noDataView = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        this.context = this;
        this.activity = this;
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        noDataView = (TextView) findViewById(R.id.txtNoDataFound);
        this.searchEditText = (EditText) findViewById(R.id.etTempletSearch);
        this.searchIcon = (ImageView) findViewById(R.id.imgSearch);
        this.closeIcon = (ImageView) findViewById(R.id.imgClose);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        this.createButton = (FloatingActionButton) findViewById(R.id.floatingCreateTemplate);
        // Assigned before setupAdapter and the scroll listener, because both of them use it.
        recyclerView = (RecyclerView) findViewById(R.id.recylerView);
        this.layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(this.layoutManager);
        setupAdapter();
        this.createButton.attachToRecyclerView(recyclerView);
        this.headerLayout = (LinearLayout) findViewById(R.id.linearHeader);
        this.searchHeaderLayout = (LinearLayout) findViewById(R.id.linearHeaderSearch);
        recyclerView.addOnScrollListener(new TemplateScrollListener(this));
    }

    /**
     * Runs only while isLoading is true and no search is active; it then requests the rows after
     * those already shown.
     */
    final void loadNextPage() {
        if (this.isLoading && this.searchQuery.isEmpty()) {
            if (CommonUtils.checkNetworkConnectivity((Context) this.activity)) {
                this.pageNumber++;
                fetchTemplates(false);
            } else {
                Toast.makeText(this.context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setupAdapter() {
        // Receives the current hasLoadMoreFooter value and an action listener built around this
        // screen.
        this.templateAdapter = new TemplateAdapter(this.templates, this.filteredTemplates, hasLoadMoreFooter, this.context, new TemplateListingActionListener(this));
        recyclerView.setAdapter(this.templateAdapter);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001 matches the request code used at launch. Only RESULT_OK reloads. Both lists
        // are cleared first so the offset-0 fetch does not append duplicates.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (CommonUtils.checkNetworkConnectivity((Context) this.activity)) {
                this.needsRefresh = false;
                this.templates.clear();
                this.filteredTemplates.clear();
                fetchTemplates(true);
                return;
            }
            // Without a connection the lists are left as they were and only a message shows.
            Toast.makeText(this.context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The search field's watcher and the refresh handler are helper objects built around this
     * screen.
     */
    private void setListeners() {
        this.createButton.setOnClickListener(this);
        this.closeIcon.setOnClickListener(this);
        this.searchIcon.setOnClickListener(this);
        this.searchEditText.addTextChangedListener(new SearchWatcher(this));
        this.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * The create button opens the editor with request code 1001, which onActivityResult matches.
     * The close icon first clears any search text and, once the text is empty, hides the search
     * header. The search icon shows the header, focuses the field and clears it.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.floatingCreateTemplate) {
            if (id != R.id.imgClose) {
                if (id == R.id.imgSearch) {
                    AppUtils.showKeyboard();
                    this.searchEditText.requestFocus();
                    this.searchHeaderLayout.setVisibility(View.VISIBLE);
                    this.headerLayout.setVisibility(View.GONE);
                    this.searchEditText.setText((CharSequence) null);
                }
            } else if (this.searchEditText.getEditableText().toString().length() > 0) {
                this.searchEditText.setText((CharSequence) null);
            } else {
                AppUtils.hideKeyboard();
                this.searchHeaderLayout.setVisibility(View.GONE);
                this.headerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            startActivityForResult(new Intent(this.activity, AddEditTemplateActivity.class), 1001);
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * A count of 0 shows the empty message in place of the list; any other count shows the list.
     */
    public static void toggleEmptyView(int count) {
        if (noDataView == null || recyclerView == null) {
            return;
        }
        if (count == 0) {
            noDataView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        noDataView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Example: with 40 rows shown, a paging call sends offset "40" and limit "40", while a refresh
     * always sends offset "0". The progress dialog shown here is passed to both listeners.
     */
    void fetchTemplates(boolean refresh) {
        this.isRequesting = true;
        ProgressDialog dialog = AppUtils.createProgressDialog(this.activity, "Fetching list...");
        dialog.show();
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        hashMap.put("institute_id", PrefsHelper.get("institute_id", ""));
        if (refresh) {
            hashMap.put("offset", "0");
        } else {
            hashMap.put("offset", "" + this.templateAdapter.getItemCount());
        }
        hashMap.put("limit", "40");
        Log.i(TAG, "callWebserviceTemplateListing: https://api.example/api/calendar/list_event_template || params >> " + hashMap.toString());
        com.android.volley.Request<JSONObject> jsonObjectRequest = new DebugJsonRequest(Request.Method.POST, "https://api.example/api/calendar/list_event_template", hashMap, new ListSuccessListener(this, dialog), new ListErrorListener(this, dialog));
        // A 300000 ms timeout with 2 retries allows up to three attempts before the error listener
        // runs.
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebserviceTemplateListing");
    }

    /**
     * Sends only the user id and the template's id; the reply goes to the reload listeners
     * together with the progress dialog shown here.
     */
    void deleteTemplate(TemplateList.EventsBean eventsBean) {
        ProgressDialog dialog = AppUtils.createProgressDialog(this.activity, "Deleting...");
        dialog.show();
        Map hashMap = new HashMap();
        hashMap.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        hashMap.put("template_id", "" + eventsBean.getId());
        AppUtils.logRequest(TAG, "https://api.example/api/calendar/remove_event_template", hashMap);
        com.android.volley.Request<JSONObject> jsonObjectRequest = new DebugJsonRequest(Request.Method.POST, "https://api.example/api/calendar/remove_event_template", hashMap, new ReloadSuccessListener(this, dialog), new ReloadErrorListener(this, dialog));
        jsonObjectRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceDeleteTemplate");
    }
}
