/*
 * Lists a class's practice tests, fetched from the server and cached in PrefsHelper under
 * "all_test" plus the class id. onCreateView reads the user and class ids and calls
 * fetchPracticeTests; onResponse caches the "data" array when status is 0, and showCachedTests
 * rebuilds PracticeAdapter from that cache, as onResume and onErrorResponse also do. The adapter,
 * list view, ids and scroll position are static fields shared with the static helpers, so
 * showCachedTests needs practiceList set by onCreateView first. Row status depends on per-test
 * counts in PrefsHelper and downloaded folders under ZipDownloadTask.calendarDir; openPracticeTest
 * starts PracticeDrawerActivity.
 */
package com.fensaro.classroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.fensaro.classroom.utill.AppConfig;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.classroom.utill.ZipDownloadTask;
import com.fensaro.common.UserSession;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class PracticeTestFragment extends androidx.fragment.app.Fragment implements com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener, ClassroomPagerAdapter.KeywordListener {
    private TextView tempLabel;
    public static String memberId;
    public static String classId;
    public static Boolean dataLoaded = false;
    static PracticeAdapter adapter;
    public static ListView practiceList;
    EditText searchBox;
    /**
     * Passed to setSelectionFromTop each time the adapter is rebuilt, so the list reopens at this
     * row index and pixel offset from the top; being static, they outlive the fragment's view.
     */
    static int savedPosition = 0;
    static int savedOffset = 0;

    /**
     * Posts user_id and class_id to get_practice_test_list.php; the result comes back to this
     * fragment's onResponse or onErrorResponse, because it is passed as both listeners.
     */
    public void fetchPracticeTests() {
        firstLoad = false;
        final String URL = AppConfig.BASE_URL + "get_practice_test_list.php";

        Map<String, String> params = new HashMap<>();

        // The ids are written and committed to preferences before the request parameters below
        // read them back, with the current field values as defaults.
        PrefsHelper.put("user_id", memberId);
        PrefsHelper.put("class_id", classId);
        PrefsHelper.commit();

        params.put("user_id", PrefsHelper.get("user_id", memberId));
        params.put("class_id", PrefsHelper.get("class_id", classId));
        com.android.volley.Request<JSONObject> jr = new DebugJsonRequest(1, URL, params,this, this);
        // 20-second timeout and no retries, so a failed fetch reaches onErrorResponse after a
        // single attempt.
        jr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0f));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(jr, "practiceList");
    }

    private Bundle arguments;
    Boolean firstLoad = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.test_desh_board_fragment2, container, false);

        CommonUtil.trackScreen("Practice page tab");

        tempLabel = (TextView) v.findViewById(R.id.lblTemp);

        arguments = getArguments();
        if (arguments != null) {
            tempLabel.setText(getString(R.string.click_on) + " " + arguments.getString("class_name")  + " " + getString(R.string.to_view_members));
        }

        searchBox = (EditText) v.findViewById(R.id.et_search);
        FilterTextWatcher filterTextWatcher = new FilterTextWatcher(this);
        searchBox.addTextChangedListener(filterTextWatcher);

        practiceList = (ListView) v.findViewById(R.id.lvtestdeshboard);
        PracticeTestItemClickListener practiceTestItemClickListener = new PracticeTestItemClickListener(this);
        practiceList.setOnItemClickListener(practiceTestItemClickListener);

        UserSession userSession = new UserSession(getActivity());
        // memberId has to be set before fetchPracticeTests runs, since it is sent as user_id.
        memberId = userSession.getUserId();

        arguments = getArguments();
        if (arguments != null) {
            // Without arguments classId keeps whatever the static field already held, which may
            // come from an earlier fragment instance.
            classId = arguments.getString("class_id");
        }

        // The list itself is filled only once onResume or the response calls showCachedTests.
        fetchPracticeTests();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume redraws from the cache, so progress counts and download folders changed on
        // other screens are shown again.
        showCachedTests(getActivity());
    }

    /**
     * Reads details.json from the test's downloaded folder, e.g. calendarDir + "12/details.json"
     * for practice_test_id 12; an unreadable file stores an empty string as test_questions. The
     * right, wrong and SEC entries are removed before PracticeDrawerActivity starts, so none from
     * an earlier test remain.
     */
    public static void openPracticeTest(Activity activity, JSONObject practice) {
        String val = readFile(activity, ZipDownloadTask.calendarDir + practice.optString("practice_test_id") + "/details.json");

        PrefsHelper.put("test_questions", val);
        PrefsHelper.put("test_id", practice.optString("practice_test_id"));
        PrefsHelper.put("test_name", practice.optString("practice_test_name"));
        PrefsHelper.remove("right");
        PrefsHelper.remove("wrong");
        PrefsHelper.remove("SEC");
        PrefsHelper.commit();

        //Start PracticeActivety activity
        Intent p = new Intent(activity, PracticeDrawerActivity.class);
        activity.startActivity(p);
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // A failed fetch falls back to the last cached list; getActivity is null once the fragment
        // is detached, and then nothing is drawn.
        if (getActivity() != null) {
            showCachedTests(getActivity());
        }
    }

    public static void showCachedTests(Activity activity) {
        // With no cache entry for this class nothing changes, and the current adapter, if any,
        // stays on the list.
        if (PrefsHelper.contains("all_test" + classId)) {
            try {
                // A new adapter is made on every call, so any search filter in effect on the old
                // adapter is dropped.
                adapter = new PracticeAdapter(activity, new JSONArray(PrefsHelper.get("all_test" + classId, "[]")));
                practiceList.setAdapter(adapter);

                practiceList.setSelectionFromTop(savedPosition, savedOffset);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.hideProgress();

        int status = response.optInt("status");
        // Only status 0 replaces the cache; any other status leaves both the cached array and the
        // shown list unchanged.
        if(status == 0) {
            PrefsHelper.put("all_test" + classId, response.optJSONArray("data").toString());
            PrefsHelper.commit();

            if (getActivity() != null) {
                showCachedTests(getActivity());
            }
        }
    }

    /**
     * Reads the file as UTF-8 line by line and appends '\n' after each line, so "a\r\nb" comes
     * back as "a\nb\n". A missing or unreadable file yields "".
     */
    public static String readFile(Activity activity, String filePath) {
        String result = "";

        File file = new File(filePath);

        try (FileInputStream fis = new FileInputStream(file)) {
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(isr);
            String line = "";
            StringBuilder text = new StringBuilder();

            while ((line = bufferedReader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }

            result = text.toString();
        } catch (IOException e) {
            // Unreadable file: an empty result is returned
        }

        return result;
    }

    @Override
    public void onKeywordChanged(String keyword)
    {
        if (adapter != null) {
            // Filtering runs asynchronously; PracticeFilter.publishResults later swaps the
            // adapter's items and refreshes the list.
            adapter.getFilter().filter(keyword.toString());
        }
    }

    public static class PracticeAdapter extends BaseAdapter implements Filterable {

        /**
         * items is the array currently shown and may be a filtered subset; allItems keeps the full
         * array, which every search scans.
         */
        JSONArray items;
        Activity activity;
        private LayoutInflater inflater;
        JSONArray allItems;
        private PracticeFilter testFilter =new PracticeFilter();
        private AlphaAnimation fadeAnimation=new AlphaAnimation(1.0f, 0.8f);

        class PracticeViewHolder {
            TextView testNo;
            TextView testName;
            TextView lastModified;
            TextView solvedLabel;
            TextView statusIcon;
            RoundCornerProgressBar progressBar;
            TextView premiumLabel;
            TextView totalQuestions;
        }

        public PracticeAdapter(Activity act, JSONArray array) {
            // getView and openPracticeTest build test folder paths from this static directory, so
            // it is refreshed whenever an adapter is created.
            ZipDownloadTask.calendarDir = CommonUtil.getCalendarDir(act);

            items = array;
            allItems = array;
            activity = act;
            inflater = LayoutInflater.from(act);
        }

        @Override
        public Filter getFilter(){
            return testFilter;
        }
        @Override
        public int getCount() {
            return items.length();
        }

        @Override
        public Object getItem(int position) {
            return items.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            PracticeViewHolder holder;
            View currentView = convertView;

            if (convertView == null) {
                holder=new PracticeViewHolder();
                currentView = inflater.inflate(R.layout.element_practice_list, parent, false);

                holder.testNo = (TextView) currentView.findViewById(R.id.tvPracticeTestNo);
                holder.testName = (TextView) currentView.findViewById(R.id.tvPracticeTestName);
                holder.lastModified = (TextView) currentView.findViewById(R.id.tvPracticeLastModifiedDate);
                holder.statusIcon = (TextView) currentView.findViewById(R.id.tvPracticeICON);
                holder.solvedLabel = (TextView) currentView.findViewById(R.id.tvPracticeSolved);
                holder.premiumLabel = (TextView) currentView.findViewById(R.id.tvPracticePremium);
                holder.progressBar = (RoundCornerProgressBar) currentView.findViewById(R.id.pbPracticeOver);
                holder.totalQuestions = (TextView) currentView.findViewById(R.id.tvPracticeTotalQuestion);

                currentView.setTag(holder);

            } else {
                holder = (PracticeViewHolder) currentView.getTag();
            }

            JSONObject currentObject = items.optJSONObject(position);

            // Numbers follow the shown rows, so after filtering the first match is numbered 1
            // whatever its place in the full list.
            holder.testNo.setText(position + 1 + "");
            holder.testName.setText(currentObject.optString("practice_test_name"));

            // An all-zero timestamp is treated as having no date, and the line is hidden.
            if (currentObject.optString("last_update").equalsIgnoreCase("0000-00-00 00:00:00")) {
                holder.lastModified.setVisibility(View.GONE);
            } else {
                holder.lastModified.setVisibility(View.VISIBLE);
                holder.lastModified.setText(activity.getString(R.string.last_modified_) + " " + currentObject.optString("last_update"));
            }

            float percentageOver = 0;
            // The preference keyed by the test id holds a count of questions; e.g. 15 with
            // total_questions 20 gives 15 * 100 / 20 = 75.
            if (PrefsHelper.contains(currentObject.optString("practice_test_id"))) {
                int count = PrefsHelper.get(currentObject.optString("practice_test_id"), 0);

                percentageOver = (count * 100f / currentObject.optInt("total_questions"));
            }

            holder.totalQuestions.setText(currentObject.optString("total_questions") + " " + activity.getString(R.string.questions));

            try
            {
                // A count above the total gives more than 100, which shows the hundred_solved
                // text, while the progress bar below still receives the raw value.
                if (percentageOver> 100) {
                    holder.solvedLabel.setText(activity.getString(R.string.hundred_solved));
                } else {
                    // "##.##" keeps at most two decimals and drops trailing zeros, so 66.666 shows
                    // as "66.67" and 50.0 as "50".
                    holder.solvedLabel.setText(new DecimalFormat("##.##").format(percentageOver) + " " + activity.getString(R.string._solved));
                }

            }
            catch (Exception e){
                e.printStackTrace();
            }
            holder.progressBar.setProgress(percentageOver);

            if (currentObject.optString("is_premium").equalsIgnoreCase("0")) {
                holder.premiumLabel.setVisibility(View.GONE);
            } else {
                holder.premiumLabel.setVisibility(View.VISIBLE);
            }

            // Handles taps on the status icon
            holder.statusIcon.setOnClickListener(new PracticeTestClickListener(this, currentObject, holder));

            // No folder for the test means DOWNLOAD in green; a folder without a subfolder named
            // after test_version means UPDATE in red; with both present it reads REVIEW at exactly
            // 100 percent and START otherwise, in blue.
            File currentDir = new File(ZipDownloadTask.calendarDir + currentObject.optString("practice_test_id"));
            if (currentDir.isDirectory()) {
                holder.statusIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.right2, 0, 0);

                if (percentageOver == 100) {
                    holder.statusIcon.setText(activity.getString(R.string.review_upper));
                } else {
                    holder.statusIcon.setText(activity.getString(R.string.start_upper));
                }

                holder.statusIcon.setTextColor(ContextCompat.getColor(activity, R.color.blue1));

                File currentVersion = new File(ZipDownloadTask.calendarDir + currentObject.optString("practice_test_id") + "/" + currentObject.optString("test_version"));
                if (!currentVersion.isDirectory()) {
                    holder.statusIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.refresh, 0, 0);
                    holder.statusIcon.setText(activity.getString(R.string.update_upper));
                    holder.statusIcon.setTextColor(ContextCompat.getColor(activity, R.color.red1));
                }

            } else {
                holder.statusIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.download, 0, 0);
                holder.statusIcon.setText(activity.getString(R.string.download_upper));
                holder.statusIcon.setTextColor(ContextCompat.getColor(activity, R.color.green1));

                holder.solvedLabel.setText(0 + " " + activity.getString(R.string._solved));

                holder.progressBar.setProgress(0.0f);

                // Clearing the stored count means a test whose folder is gone starts again from
                // zero once it is downloaded anew.
                PrefsHelper.remove(currentObject.optString("practice_test_id"));
            }

            return currentView;
        }




        private class PracticeFilter extends Filter{
            @Override
            protected FilterResults performFiltering(CharSequence constraint){
                String query=constraint.toString().toLowerCase();
                FilterResults filterResults=new FilterResults();
                JSONArray oArray=allItems;
                int count=oArray.length();
                JSONArray nArraylist=new JSONArray();

                // An empty query returns allItems itself, which restores the full list.
                if (query.toString().length() > 0)
                {
                    for (int i=0; i < count; i++){
                        JSONObject product=oArray.optJSONObject(i);
                        String matchValue="";

                        matchValue=product.optString("practice_test_name").toLowerCase();
                        // A case-insensitive substring match, so "alg" finds a test named "Linear
                        // Algebra".
                        if (matchValue.contains(query)){
                            nArraylist.put(product);
                        }
                    }
                    oArray = nArraylist;
                }
                filterResults.values=oArray;
                filterResults.count=oArray.length();
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results){
                // After this swap getCount, getItem and getView all read the filtered array.
                items= (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
