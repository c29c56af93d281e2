/*
 * Lists the viewers of one event page by page, fetched with a POST to the delivery-report
 * endpoint. onCreate wires the toolbar, the list, the search watcher and the scroll listener. Only
 * when a network is available does it fire the first load at offset 0. loadViews hands the reply
 * to the response and error listeners, which are given this activity and can reach its
 * package-private fields. ViewsAdapter keeps the full rows in allItems and the rows on screen in
 * items, and its filter rebuilds items from allItems on each search.
 */
package com.fensaro.calenderModule;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Who saw an event in the app, from DeliveryReport's app-views card ("ScheduleType", "event_id"):
 * the "app_data" rows of the delivery report, 40 a page, searchable by name or mobile.
 */
public class TotalViewsStatus extends BaseActivity {
    /**
     * Set to true just before the first request; it stays false when there is no network.
     */
    boolean loading = false;
    /**
     * The offset of the first load, 0, sent to the server as the start row.
     */
    int offset = 0;
    int pageCount = 0;
    EditText searchField;
    JSONArray views = new JSONArray();
    ViewsAdapter adapter;
    String scheduleType;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    boolean allLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the sent-SMS layout, so the toolbar, title, list and search ids below all come
        // from it.
        setContentView(R.layout.activity_sent_sms);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDeliveryReport);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so the up arrow appears on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tvTitleDeliveryReport)).setText(R.string.views);
        scheduleType = getIntent().getStringExtra("ScheduleType");
        recyclerView = (RecyclerView) findViewById(R.id.rv_sent_sms_list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        searchField = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        searchField.addTextChangedListener(new TotalViewsSearchTextWatcher(this));
        recyclerView.addOnScrollListener(new TotalViewsScrollListener(this));
        // Without a network nothing is requested and the list stays empty.
        if (CommonUtil.isNetworkAvailable(this)) {
            loading = true;
            loadViews(offset);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; it closes the screen with finish rather
        // than navigating to a parent.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Requests up to 40 viewers starting at offset; the listeners close the progress.
     */
    void loadViews(int offset) {
        // A dialog is shown on every call, so each page load shows it again.
        CommonUtil.showProgressDialog(this, getString(R.string.loading));
        Map<String, String> params = new HashMap<>();
        // The event id is read from the intent on each call, not kept in a field.
        params.put("event_id", getIntent().getStringExtra("event_id"));
        // Sent as decimal text; with the fixed limit of 40, the second page asks for offset 40 and
        // the third for 80.
        params.put("offset", offset + "");
        params.put("limit", "40");
        com.android.volley.Request<JSONObject> request = new DebugJsonRequest(Request.Method.POST, "https://app.example/api/delivery_report2", params, new TotalViewsResponseListener(this), new TotalViewsErrorListener(this));
        // 600000 ms is a ten-minute timeout; 0 retries means a single attempt, so the 1.0 backoff
        // multiplier never applies.
        request.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(request, "total_views");
    }

    /**
     * One row per viewer (name, role_name, mobile, pic, view_time), filterable by name or mobile.
     */
    class ViewsAdapter extends RecyclerView.Adapter<ViewsAdapter.ViewHolder> implements Filterable {
        /**
         * The rows shown now; the filter replaces this with a new array of matches.
         */
        JSONArray items;
        /**
         * The rows the filter searches; this is the same array as items until a filter result
         * replaces items.
         */
        JSONArray allItems;
        private final Activity activity;
        /** The event's type ("Event", "Note", ...), as DeliveryReport passed it. */
        final String scheduleType;
        private Filter filter;

        ViewsAdapter(JSONArray items, Activity activity, String scheduleType) {
            this.items = items;
            this.allItems = items;
            this.activity = activity;
            this.scheduleType = scheduleType;
        }

        /**
         * Resets both arrays, which drops any filtered view until the next search.
         */
        void setData(JSONArray items) {
            this.items = items;
            this.allItems = items;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.element_sent_sms, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            JSONObject view = items.optJSONObject(position);
            holder.userName.setText(view.optString("name"));
            holder.userRole.setText(view.optString("role_name"));
            holder.userMobile.setText(view.optString("mobile"));
            // The description label is always the view-time text in dark green, whatever the row.
            holder.deliveryDesc.setText(activity.getString(R.string.view_time));
            holder.deliveryDesc.setTextColor(ContextCompat.getColor(activity, R.color.green_dark));
            holder.deliveryTime.setText(view.optString("view_time"));
            // optString gives an empty string for a missing key, so rows without a pic also get
            // the default icon. The pending Picasso load is cancelled first so that a recycled row
            // does not later receive an earlier row's image.
            if (view.optString("pic").isEmpty()) {
                Picasso.with(activity).cancelRequest(holder.userPic);
                holder.userPic.setImageResource(R.drawable.ic_user_class);
            } else {
                Picasso.with(activity).load(view.optString("pic")).placeholder(R.drawable.ic_user_class).into(holder.userPic);
            }
        }

        @Override
        public int getItemCount() {
            // Counts items, so after a search this is the number of matches.
            return items.length();
        }

        @Override
        public Filter getFilter() {
            if (filter == null) {
                filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        // Runs on a worker thread, as Filter does, and reads allItems so each
                        // search starts from the full set.
                        JSONArray matches = new JSONArray();
                        // Only the name is compared case-insensitively; the mobile is matched as
                        // typed. An empty query matches every row because every string contains
                        // "", which restores the full list.
                        String text = constraint.toString().toLowerCase();
                        for (int i = 0; i < allItems.length(); i++) {
                            JSONObject view = allItems.optJSONObject(i);
                            // For example, the query "98" keeps a row whose mobile is "9876543210"
                            // even if the name lacks it.
                            if (view.optString("name").toLowerCase().contains(text) || view.optString("mobile").contains(text)) {
                                matches.put(view);
                            }
                        }
                        FilterResults results = new FilterResults();
                        results.values = matches;
                        results.count = matches.length();
                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        // publishResults runs on the main thread, where items is swapped and the
                        // list redrawn.
                        items = (JSONArray) results.values;
                        notifyDataSetChanged();
                    }
                };
            }
            return filter;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CircleImageView userPic;
            TextView userRole, userName, deliveryDesc, deliveryTime, userMobile;

            ViewHolder(View itemView) {
                super(itemView);
                userPic = (CircleImageView) itemView.findViewById(R.id.civUSerPic);
                userRole = (TextView) itemView.findViewById(R.id.tvUserRole);
                userName = (TextView) itemView.findViewById(R.id.tvUserName);
                deliveryDesc = (TextView) itemView.findViewById(R.id.tvDelivertDesc);
                deliveryTime = (TextView) itemView.findViewById(R.id.tvDeliverTime);
                userMobile = (TextView) itemView.findViewById(R.id.tvUserMobileNumber);
            }
        }
    }
}
