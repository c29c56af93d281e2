/*
 * Lets the user choose which members make up an audience, and for each member whether the student,
 * the parent or both are included, then returns that choice to the caller as a JSON string.
 * onCreate wires the views and listeners. It starts the selection either empty or from a JSON
 * array passed in, then calls loadAudience. loadAudience either fetches the members over the
 * network or filters a cached copy when offline, and both paths end in showAudience, which binds
 * AudienceAdapter to the list. On every row bind the adapter reads the static selectedAudience to
 * restore check marks, and its filter swaps the visible rows while keeping the full list for later
 * searches.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.AppConfig;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomizeAudience extends BaseActivity implements com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener {

    /**
     * Static, so these header check boxes are reachable without a reference to the activity; each
     * onCreate reassigns them to the current layout's views.
     */
    static CheckBox childCheckBox, parentCheckBox;
    JSONArray audienceInfo;
    ListView audienceList;
    /**
     * Current selection as JSON objects keyed by user_id, with student_send_status and
     * parent_send_status flags; static and reset in onCreate, so each launch starts empty unless
     * checkJson supplies an earlier selection. The Done action returns it.
     */
    public static JSONArray selectedAudience;

    private EditText searchBox;
    AudienceAdapter adapter;
    String searchText;
    /**
     * When true, parent selection is turned off: the header parent box is disabled in onCreate and
     * each row's parent box in getView, and loadAudience sends a different api_key.
     */
    private Boolean checkFlag;
    String classNameValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checkFlag=getIntent().getBooleanExtra("checkFlag",false);
        // Reset before the optional restore below, so a failed parse still leaves an empty, usable
        // array rather than the previous launch's selection.
        selectedAudience = new JSONArray();
        searchBox = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        audienceList = (ListView) findViewById(R.id.lvCustomizeAudience);
        childCheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceChild);
        parentCheckBox = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent);
        if(checkFlag)
        {
            parentCheckBox.setEnabled(false);
        }
        searchBox.addTextChangedListener(new CustomizeAudienceSearchWatcher(this));

        // Sets the hidden sHasPermanentMenuKey flag of this ViewConfiguration to false through
        // reflection, so the action bar treats the device as having no hardware menu key; any
        // exception, such as the field being absent, is swallowed and the menu keeps its default
        // behaviour.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }
        childCheckBox.setOnClickListener(new CustomizeAudienceSaveListener(this));
        parentCheckBox.setOnClickListener(new AudienceSelectAllListener(this));
        try {
            // Restores a selection handed in by the caller; on a malformed string the exception is
            // printed and selectedAudience stays the empty array set above.
            if (getIntent().getBooleanExtra("checkJson", false) == true) {
                String jsonString = getIntent().getStringExtra("jsonArrayAudience");
                JSONArray json = new JSONArray(jsonString);
                selectedAudience = json;
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The offline path splits this className extra on ", " to get the class ids it matches
        // against the cache.
        loadAudience(getIntent().getStringExtra("className"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.customize_audience, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up returns RESULT_CANCELED with an empty Intent, so no selection goes back.
                setResult(RESULT_CANCELED, new Intent());
                finish();
                break;
            case R.id.action_done:
                // Done closes only when something is selected, sending the selection as a JSON
                // string under "array"; with an empty array a toast appears and the screen stays
                // open.
                if (selectedAudience.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("array", selectedAudience.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(CustomizeAudience.this, getString(R.string.please_select_audience), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Online, posts the user and class ids to class_member_info.php and the reply arrives in
     * onResponse or onErrorResponse. Offline, rebuilds the member list from the JSON cached per
     * institute, keeping only members of the requested classes and one entry per user_id.
     */
    public void loadAudience(String classNames) {
        if (CommonUtils.checkNetworkConnectivity(CustomizeAudience.this)) {
               final String url = AppConfig.CALENDAR_PATH + "class_member_info.php";
            Map<String, String> params = new HashMap<String, String>();
            params.put("user_id", PrefsHelper.getString("user_id", new UserSession(this).getUserId()));
            // The api_key value depends only on checkFlag; unique_member is always 1.
            params.put("api_key",checkFlag?"124":"1");
            params.put("unique_member", "1");
            params.put("class_ids", classNames);

            CommonUtils.showCancelableProgressDialog(this, "get data...");
            DebugJsonRequest request = new DebugJsonRequest(Request.Method.POST, url, params, this, this);
            // 20 s timeout, zero retries and a backoff multiplier of 1, so a slow server ends in
            // onErrorResponse after a single attempt.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20 * 1000, 0, 1f));
            MyApplication.getInstance().addToRequestQueue(request, "viewAttendance");
        } else {
            // The cache key is the fixed prefix joined to the stored institute_id, so each
            // institute has its own cached list; when nothing is cached the list is left as it
            // was.
            String classData = PrefsHelper.getString("class_member_offline1" + PrefsHelper.getString("institute_id", ""), "");
            if (!classData.equalsIgnoreCase("")) {
                try {
                    JSONArray array = new JSONArray(), arrayJsonOut = new JSONArray();
                    // Ids must be separated by exactly ", ": "5, 8" yields ["5", "8"], while "5,8"
                    // stays a single id.
                    String[] classNameArray = classNames.split(", ");
                    array = new JSONArray(classData);
                    for (int i = 0; i < array.length(); i++) {
                        for (int j = 0; j < classNameArray.length; j++) {
                            if (array.optJSONObject(i).optString("class_id").equalsIgnoreCase(classNameArray[j])) {
                                // Dedupes by user_id with a linear scan of the output: a user
                                // cached under both class 5 and class 8 appears twice in the cache
                                // but is kept once, from the first matching record.
                                if (arrayJsonOut.length() > 0) {
                                    Boolean flag = false;
                                    for (int k = 0; k < arrayJsonOut.length(); k++) {
                                        if (array.optJSONObject(i).optString("user_id").equalsIgnoreCase(arrayJsonOut.optJSONObject(k).optString("user_id"))) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (!flag) {
                                        arrayJsonOut.put(array.optJSONObject(i));
                                    }
                                } else {
                                    arrayJsonOut.put(array.optJSONObject(i));
                                }
                                // Once a record matches any requested class, the remaining ids are
                                // skipped so the same record is never added twice.
                                break;
                            }
                        }
                    }
                    // Stored so that audienceInfo matches what the list shows, as on the online
                    // path.
                    audienceInfo=arrayJsonOut;
                    showAudience(arrayJsonOut);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        CommonUtils.dismissProgressDialog();
        CommonUtils.showNoInternetToast(CustomizeAudience.this);
    }

    @Override
    public void onResponse(JSONObject json) {
        CommonUtils.dismissProgressDialog();
        // Status 0 marks success, and the info array becomes both audienceInfo and the list
        // contents; any other status shows a no-data toast and leaves the list unchanged.
        if (json.optInt("status") == 0) {
            audienceInfo = json.optJSONArray("info");
            showAudience(audienceInfo);
        } else {
            CommonUtils.showNoDataToast(CustomizeAudience.this);
        }
    }

    public void showAudience(JSONArray jsonArray) {
        try {
            // An empty array leaves the previous adapter in place rather than clearing the list; a
            // null array throws inside the try and is only printed.
            if (jsonArray.length() > 0) {
                adapter = new AudienceAdapter(CustomizeAudience.this, jsonArray);
                audienceList.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Rows are member JSON objects. data is what is shown, and originalData is the full set the
     * filter always searches, so narrowing and then widening a search never loses members.
     */
    class AudienceAdapter extends BaseAdapter implements Filterable {
        private LayoutInflater inflater = null;
        JSONArray data;
        Activity context;
        private AudienceFilter filter;
        private JSONArray originalData;
        String studentStatus = "0", parentStatus = "0";

        public AudienceAdapter(Activity activity, JSONArray parseResponseJson) {
            data = parseResponseJson;
            context = activity;
            originalData = parseResponseJson;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.length();
        }

        @Override
        public Object getItem(int i) {
            return data.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Row views are recycled, so every bind below sets enablement and check state
            // explicitly instead of relying on what an earlier row left.
            if (view == null) {
                view = inflater.inflate(R.layout.element_customize_audience, null);
            }
            TextView name = (TextView) view.findViewById(R.id.etElementCustomizeAudienceName);
            TextView className = (TextView) view.findViewById(R.id.etElementCustomizeAudienceCityName);
            CheckBox studentBox = (CheckBox) view.findViewById(R.id.cbElementCustomizeAudienceChild);
            CheckBox parentBox = (CheckBox) view.findViewById(R.id.cbElementCustomizeAudienceParent);
            if(checkFlag)
            {
                parentBox.setEnabled(false);
            }
            // Cleared first; the loop below re-checks only the boxes that the selection marks.
            studentBox.setChecked(false);
            parentBox.setChecked(false);
            JSONObject json = data.optJSONObject(i);
            name.setText(json.optString("user_name"));
            // A student box is enabled only when mobile is non-empty. A parent box is enabled only
            // when parent_mobile is non-empty and checkFlag is false. For example, an empty mobile
            // with parent_mobile set and checkFlag false gives a disabled student box and an
            // enabled parent box.
            if (json.optString("mobile") != null && !json.optString("mobile").equalsIgnoreCase("")) {
                studentBox.setEnabled(true);
            } else {
                studentBox.setEnabled(false);
            }
            if (json.optString("parent_mobile") != null && !json.optString("parent_mobile").equalsIgnoreCase("")) {
                parentBox.setEnabled(!checkFlag);
            } else {
                parentBox.setEnabled(false);
            }
            // Restores checks from selectedAudience by user_id; a box is checked only if it is
            // enabled and the matching entry's status is "1", so a member without a mobile never
            // shows as selected.
            for (int j = 0; j < selectedAudience.length(); j++) {
                if (selectedAudience.optJSONObject(j).optString("user_id").equalsIgnoreCase(json.optString("user_id"))) {
                    if (studentBox.isEnabled() && selectedAudience.optJSONObject(j).optString("student_send_status").equalsIgnoreCase("1")) {
                        studentBox.setChecked(true);
                    }
                    if (parentBox.isEnabled() && selectedAudience.optJSONObject(j).optString("parent_send_status").equalsIgnoreCase("1")) {
                        parentBox.setChecked(true);
                    }
                }
            }
            className.setText(json.optString("city"));
            // Listeners are rebuilt on each bind so they carry this row's JSON object and box
            // pair, not those of the recycled view's earlier row.
            parentBox.setOnClickListener(new AudienceCheckListener(this, parentBox, studentBox, json));
            studentBox.setOnClickListener(new AudienceChildCheckListener(this, studentBox, parentBox, json));
            return view;
        }

        private class AudienceFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                JSONArray redata = new JSONArray();
                if (constraint != null && constraint.length() > 0) {
                    for (int i = 0; i < originalData.length(); i++) {
                        try {
                            JSONObject json = originalData.optJSONObject(i);
                            if (json.optString("user_name").toLowerCase().contains(constraint.toString().toLowerCase())) {
                                redata.put(originalData.optJSONObject(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    results.values = redata;
                    results.count = redata.length();

                } else {
                    results.values = originalData;
                    results.count = originalData.length();
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping data and notifying makes getCount and getView serve the filtered rows.
                data = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }

        @Override
        public Filter getFilter() {
            // Created lazily and then reused, so repeated filter calls share one Filter instance.
            if (filter == null) {
                filter = new AudienceFilter();
            }
            return filter;
        }
    }
}
