/*
 * Shows an admin view of a test's results. onCreateView binds the views, titles the action bar
 * from the stored test name and calls loadInsights with the stored test id. Online, loadInsights
 * posts a Volley request whose success listener caches the JSON in prefs and calls renderInsights.
 * Offline, loadInsights renders the cached copy instead. renderInsights keeps the in_time and
 * out_time arrays in fields, fills the list from in_time and builds the top-five row. The two tab
 * buttons then swap the list between those stored arrays in onClick, without sending another
 * request.
 */
package com.fensaro.classroom.Test;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.leaderboard.StudentResultAdapter;
import com.fensaro.common.utils.CircleImageView;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.JsonObjectRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class AdminLeaderboardFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    private TextView noDataText;
    private ListView listView;
    View indicator1;
    View indicator2;
    LinearLayout button1, button2, topFiveLayout;
    TextView attendeesText;
    private TextView messageText;
    /**
     * Only renderInsights sets these arrays. They stay null until the first render, which is why
     * onClick checks for null before reading the length.
     */
    JSONArray inTimeArray, outTimeArray;
    StudentResultAdapter adapter;
    Bundle args;
    /**
     * Taken from the application's cache manager when the fragment is created, and used to load
     * the top-five profile photos.
     */
    com.android.volley.toolbox.ImageLoader imageLoader = MyApplication.getInstance().getCacheManager();
    /**
     * Fades a tapped tab from full opacity to 80%.
     */
    private AlphaAnimation clickAnimation = new AlphaAnimation(1.0f, 0.8f);
    /**
     * Also read by InsightsResponseListener when it logs the reply.
     */
    String logTag = AdminLeaderboardFragment.class.getSimpleName();

    /**
     * The host activity must be an androidx.appcompat.app.AppCompatActivity, otherwise this cast throws
     * ClassCastException.
     */
    private androidx.appcompat.app.ActionBar getActionBarCompat() {
        // Used by onCreateView for the title, so the title can only be set once the fragment is
        // attached to such an activity.
        return ((androidx.appcompat.app.AppCompatActivity)this.getActivity()).getSupportActionBar();
    }

    public void loadInsights(String testId) {
        // The progress dialog opened on the online path is closed by the response listener and by
        // the error listener alike.
        if (CommonUtils.checkNetworkConnectivity(this.getActivity())) {
            String url = "https://school-portal.example/api/admin_insights";
            Map map = new HashMap();
            map.put("test_id", testId);
            AppUtils.logRequest(this.logTag, url, map);
            CommonUtils.showCancelableProgressDialog(this.getActivity(), "get data...");
            // Method code 1 is Volley's POST. Replies go to InsightsResponseListener, which caches
            // and then renders; failures go to InsightsErrorListener.
            com.android.volley.Request<JSONObject> request = new JsonObjectRequest(1, url, map, new InsightsResponseListener(this), new InsightsErrorListener(this));
            // A 20 000 ms timeout with zero retries, so a single failed attempt goes straight to
            // the error listener.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 0, 1.0F));
            MyApplication.getInstance().addToRequestQueue(request, "insights");
        } else {
            // Offline: fall back to the last cached insights for this test
            try {
                // InsightsResponseListener writes this same key, but it builds the key from the
                // stored test_id, not from this argument. The two keys match when the id comes
                // from prefs, as it does in onCreateView. If the key is absent, nothing is
                // rendered.
                if (PrefsHelper.contains("test_inside" + testId)) {
                    this.renderInsights(new JSONObject(PrefsHelper.get("test_inside" + testId, "")));
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment take part in the host's options-menu callbacks.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(this.clickAnimation);
        switch(view.getId()) {
            // First tab shows the in_time entries and appends their count to the attendees label.
            // For example, 12 entries give the label text followed by " 12". The list adapter is
            // rebuilt on each tap.
            case R.id.llbutton1:
                if (this.inTimeArray != null && this.inTimeArray.length() > 0) {
                    this.listView.setVisibility(View.VISIBLE);
                    this.noDataText.setVisibility(View.GONE);
                    this.adapter = new StudentResultAdapter(this.getActivity(), this.inTimeArray, true);
                    this.listView.setAdapter(this.adapter);
                    this.attendeesText.setText(this.getString(R.string.leaderBoardAttendees) + " " + this.inTimeArray.length());
                    this.listView.setVisibility(View.VISIBLE);
                } else {
                    // Covers both "not loaded yet" and "empty". The list is hidden, the
                    // zero-attendees label is shown and the no-data text appears.
                    this.listView.setVisibility(View.INVISIBLE);
                    this.attendeesText.setText(this.getString(R.string.leaderBoardAttendees0));
                    this.listView.setVisibility(View.GONE);
                    this.noDataText.setVisibility(View.VISIBLE);
                }

                // Moves the selection indicator under the first tab.
                this.indicator2.setVisibility(View.INVISIBLE);
                this.indicator1.setVisibility(View.VISIBLE);
                break;
            // Second tab: the same logic as the first tab, but driven by the out_time array.
            case R.id.llbutton2:
                if (this.outTimeArray != null && this.outTimeArray.length() > 0) {
                    this.listView.setVisibility(View.VISIBLE);
                    this.noDataText.setVisibility(View.GONE);
                    this.adapter = new StudentResultAdapter(this.getActivity(), this.outTimeArray, true);
                    this.listView.setAdapter(this.adapter);
                    this.attendeesText.setText(this.getString(R.string.leaderBoardAttendees) + " " + this.outTimeArray.length());
                    this.listView.setVisibility(View.VISIBLE);
                } else {
                    this.listView.setVisibility(View.INVISIBLE);
                    this.attendeesText.setText(this.getString(R.string.leaderBoardAttendees0));
                    this.listView.setVisibility(View.GONE);
                    this.noDataText.setVisibility(View.VISIBLE);
                }

                this.indicator2.setVisibility(View.VISIBLE);
                this.indicator1.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.admin_leader_board_fragment, container, false);
        // The title falls back to "Name" when no test name is stored. This needs the AppCompat
        // host described in getActionBarCompat.
        this.getActionBarCompat().setTitle(PrefsHelper.get("test_name", "Name"));
        this.topFiveLayout = (LinearLayout)rootView.findViewById(R.id.llTopFiveAdmin);
        this.attendeesText = (TextView)rootView.findViewById(R.id.tvAttAdmin);
        this.indicator1 = rootView.findViewById(R.id.View01);
        this.indicator2 = rootView.findViewById(R.id.View02);
        // Only the first indicator starts visible, matching renderInsights, which fills the list
        // from in_time.
        this.indicator2.setVisibility(View.INVISIBLE);
        this.button1 = (LinearLayout)rootView.findViewById(R.id.llbutton1);
        this.button2 = (LinearLayout)rootView.findViewById(R.id.llbutton2);
        this.messageText = (TextView)rootView.findViewById(R.id.tvTestAppearMessage);
        this.button2.setOnClickListener(this);
        this.button1.setOnClickListener(this);
        this.listView = (ListView)rootView.findViewById(R.id.lvLeaderboard);
        this.noDataText = (TextView)rootView.findViewById(R.id.tvNoData);
        this.listView.setOnItemClickListener(new EmptyItemClickListener(AdminLeaderboardFragment.this));
        this.args = this.getArguments();

        // Every view field must be assigned before this call, because the offline path calls
        // renderInsights synchronously.
        try {
            this.loadInsights(PrefsHelper.get("test_id", "1"));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return rootView;
    }

    /**
     * Everything runs inside one try block. If in_time or top5_rank is missing, optJSONArray
     * returns null and the length call throws. The catch logs the exception and skips all
     * remaining steps, so the screen can be left partly filled.
     */
    public void renderInsights(JSONObject result) {
        try {
            // Clears the previous top-five entries so that rendering again does not stack
            // duplicates.
            this.topFiveLayout.removeAllViews();
            this.inTimeArray = result.optJSONArray("in_time");
            this.outTimeArray = result.optJSONArray("out_time");
            // The adapter is replaced only when in_time has entries, but the attendees count below
            // is set either way.
            if (this.inTimeArray.length() > 0) {
                this.adapter = new StudentResultAdapter(this.getActivity(), this.inTimeArray, true);
                this.listView.setAdapter(this.adapter);
            }

            this.attendeesText.setText(this.getString(R.string.leaderBoardAttendees) + " " + this.inTimeArray.length());
            JSONArray topFives = result.optJSONArray("top5_rank");
            if (topFives.length() > 0) {
                this.messageText.setVisibility(View.GONE);

                for(int i = 0; i < topFives.length(); ++i) {
                    // Inflated without a parent, so the layout params built below are the only
                    // ones this entry gets.
                    LinearLayout layout = (LinearLayout)LayoutInflater.from(this.getActivity()).inflate(R.layout.result_photo_element, (ViewGroup)null);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // These margins are always overwritten by one of the two branches below. A
                    // weight of 1 gives each entry an equal share of the row.
                    params.setMargins(3, 300, 3, 3);
                    params.weight = 1.0F;
                    // Alternate entries are staggered top and bottom
                    if (i % 2 != 0) {
                        params.gravity = Gravity.BOTTOM;
                        params.setMargins(0, 0, 0, 10);
                    } else {
                        params.setMargins(0, 10, 0, 0);
                        params.gravity = Gravity.TOP;
                    }

                    layout.setLayoutParams(params);
                    CircleImageView circularImg = (CircleImageView)layout.findViewById(R.id.ivUserImgLeader);
                    circularImg.setImageUrl(topFives.optJSONObject(i).optString("profile_pic"), this.imageLoader);
                    ImageView rank = (ImageView)layout.findViewById(R.id.ivImgLeader);
                    // Ranks 1 to 5 each pick a medal drawable. Any other rank value leaves the
                    // badge without a background.
                    switch(topFives.optJSONObject(i).optInt("rank")) {
                        case 1:
                            rank.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.first));
                            break;
                        case 2:
                            rank.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.second));
                            break;
                        case 3:
                            rank.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.third));
                            break;
                        case 4:
                            rank.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.forth));
                            break;
                        case 5:
                            rank.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.fifth));
                    }

                    TextView name = (TextView)layout.findViewById(R.id.tvNameLeader);
                    name.setText(topFives.optJSONObject(i).optString("user_name"));
                    TextView percent = (TextView)layout.findViewById(R.id.tvPerLeader);
                    // The percentage string is shown as-is with "%" appended, so "87.5" becomes
                    // "87.5%".
                    percent.setText(topFives.optJSONObject(i).optString("percentage") + "%");
                    TextView time = (TextView)layout.findViewById(R.id.tvLeaderTime);
                    // A zero duration hides the time view instead of showing a zero time.
                    if (topFives.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00")) {
                        time.setVisibility(View.GONE);
                    } else {
                        time.setVisibility(View.VISIBLE);
                        time.setText(topFives.optJSONObject(i).optString("test_duration"));
                    }

                    this.topFiveLayout.addView(layout);
                }
            } else {
                // With no ranked users, the message view is placed into the cleared top-five
                // container.
                this.messageText.setText(this.getString(R.string.leaderBoardNoRankFound));
                this.messageText.setVisibility(View.VISIBLE);
                this.topFiveLayout.addView(this.messageText);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
