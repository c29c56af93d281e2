/*
 * Shows inquiry follow-ups in a RecyclerView with search, call and mark-complete actions. Rows are
 * bound from filteredFollowups. FollowupFilter rebuilds that list from allFollowups and writes
 * into the same list object. Tapping the status area runs a chain: MarkCompleteClickListener, then
 * showConfirmDialog, then ConfirmClickListener, then markFollowupComplete, which posts a request.
 * FollowupCompleteListener then updates the bean's flag and redraws its row. The context must be
 * an Activity, because markFollowupComplete casts it.
 */
package com.fensaro.inquiryModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.RowColorHelper;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.InquiryFollowList;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FollowupListAdapter extends RecyclerView.Adapter<FollowupListAdapter.FollowupViewHolder> implements Filterable {


    /**
     * Holds the full set that every filter run searches. It is never changed by filtering.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> allFollowups = new ArrayList<>();
    /**
     * Holds the rows currently shown. The caller's list is used by reference, and publishResults
     * clears and refills this same object, so the caller's list reflects each filter result.
     * Package-private so that the click and response listeners can read rows directly.
     */
    ArrayList<InquiryFollowList.FollowupListBean> filteredFollowups = new ArrayList<>();
    static final String tag = "k";
    /**
     * Created once in the constructor and returned by every getFilter call.
     */
    private FollowupFilter filter;
    Context context;
    private RowColorHelper rowColorHelper = new RowColorHelper();

    public FollowupListAdapter(Context context, ArrayList<InquiryFollowList.FollowupListBean> followupListBeansAll, ArrayList<InquiryFollowList.FollowupListBean> followupListBeansFiltered) {
        this.context = context;
        this.allFollowups = followupListBeansAll;
        this.filteredFollowups = followupListBeansFiltered;
        filter = new FollowupFilter(this);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(final FollowupViewHolder rowViewHolder,
                                 final int position) {

        rowViewHolder.notesText.setText(filteredFollowups.get(position).getNotes());
        // Splits the timestamp on single spaces and needs at least six tokens. Tokens 0 to 2
        // become the date text and tokens 4 and 5 become the time text; token 3 is not shown. For
        // "a b c d e f", the date is "a b c" and the time is "e f". Fewer tokens throws
        // ArrayIndexOutOfBoundsException.
        String []strings = filteredFollowups.get(position).getFollowup_date_time().split(" ");
        rowViewHolder.dateText.setText(strings[0]+" "+strings[1] +" "+strings[2]);
        rowViewHolder.timeText.setText(strings[4]+" "+strings[5]);
        rowViewHolder.studentNameText.setText(filteredFollowups.get(position).getStudent_name());
        rowViewHolder.statusText.setText(filteredFollowups.get(position).getStatus());
        // An empty number shows "NA" and clears the click listener. The clear is needed because
        // recycled rows could otherwise keep a dialer listener from an earlier row.
        if (!filteredFollowups.get(position).getStudent_mobile_no().isEmpty()) {
            rowViewHolder.phoneText.setText(filteredFollowups.get(position).getStudent_mobile_no());
            rowViewHolder.phoneContainer.setOnClickListener(new CallPhoneClickListener(this,position));
        } else {
            rowViewHolder.phoneText.setText("NA");
            rowViewHolder.phoneContainer.setOnClickListener(null);
        }

        // The count is 1-based and follows the filtered order, so the first visible row shows "1"
        // even when it is not first in allFollowups.
        rowViewHolder.countText.setText(String.valueOf((position + 1)));
        // A flag of 1 shows the complete label and its color. Any other value shows the pending
        // label.
        if (filteredFollowups.get(position).getFollowup_flag() == 1) {
            rowViewHolder.markCompleteText.setText(MyApplication.getAppContext().getString(R.string.followup_complete));
            rowViewHolder.markCompleteText.setTextColor(Color.parseColor("#ff639116"));
        } else {
            rowViewHolder.markCompleteText.setText(MyApplication.getAppContext().getString(R.string.followup_pending));
            rowViewHolder.markCompleteText.setTextColor(Color.parseColor("#db4336"));
        }
        // Set on every bind, whatever the flag, because the same tap toggles between the two
        // states.
        rowViewHolder.markCompleteContainer.setOnClickListener(new MarkCompleteClickListener(this,position));
        // The icon tint and the background line use the same color that RowColorHelper picks for
        // this position.
        rowViewHolder.statusIcon.setColorFilter(rowColorHelper.getRowColor(context, position, true));
        rowViewHolder.backgroundLine.setBackgroundColor(rowColorHelper.getRowColor(context, position, true));
    }

    @Override
    public FollowupViewHolder onCreateViewHolder(ViewGroup viewGroup, int deviceType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_list_followupsinquiry, viewGroup, false);
        return new FollowupViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Treats a null filtered list as empty rather than failing.
        return (null != filteredFollowups ? filteredFollowups.size() : 0);
    }

    public class FollowupViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private TextView timeText;
        private TextView notesText;
        private TextView studentNameText;
        private TextView statusText;
        private TextView countText;
        private TextView phoneText;
        private LinearLayout markCompleteContainer;
        private ImageView statusIcon;
        private View backgroundLine;
        private TextView markCompleteText;
        private LinearLayout phoneContainer;

        public FollowupViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.txtFollowupDate);
            timeText = view.findViewById(R.id.txtFollowupTime);
            notesText = view.findViewById(R.id.txtFollowupNotes);
            studentNameText = view.findViewById(R.id.txtStudentname);
            statusText = view.findViewById(R.id.txtWebInquirtyStatus);
            countText = view.findViewById(R.id.txtInquiryCount);
            phoneText = view.findViewById(R.id.txtStudentNumber);
            markCompleteContainer = view.findViewById(R.id.lytMarkasComplete);
            statusIcon = view.findViewById(R.id.imgStatus);
            backgroundLine = view.findViewById(R.id.lyBgLine);
            markCompleteText = view.findViewById(R.id.txtMarkasComplete);
            phoneContainer = view.findViewById(R.id.lytStudentNumber);


        }
    }
    /**
     * Builds the matches from allFollowups into a new list. publishResults copies them into
     * filteredFollowups in place and notifies.
     */
    public class FollowupFilter extends Filter {
        private FollowupListAdapter adapter;

        /**
         * Private, so it is only created in the adapter's constructor. It keeps a reference back
         * to the adapter to notify it after publishing.
         */
        private FollowupFilter(FollowupListAdapter adapter) {
            super();
            this.adapter = adapter;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final ArrayList<InquiryFollowList.FollowupListBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // Needs a non-null constraint. An empty one copies every follow-up into the result.
            if (constraint.length() == 0) {
                matches.addAll(allFollowups);
            } else {
                // Lowercased and trimmed only after the length check. A constraint of only spaces
                // therefore becomes "", which every value starts with, so all rows match.
                final String filterPattern = constraint.toString().toLowerCase().trim();

                // prefix match on student name, status or mobile number
                for (final InquiryFollowList.FollowupListBean source : allFollowups) {
                    // Each field must be non-null. The match is a prefix match: "ra" matches a
                    // name "Ravi" but not "Kiran", and "98" matches a number beginning with 98.
                    if (source.getStudent_name().toLowerCase().startsWith(filterPattern)
                            || source.getStatus().toLowerCase().startsWith(filterPattern) || source.getStudent_mobile_no().toLowerCase().startsWith(filterPattern)) {
                        matches.add(source);
                    }
                }
            }
            System.out.println("Count Number " + matches.size());
            // A new list is returned, so allFollowups is never shared with the displayed list.
            results.values = matches;
            results.count = matches.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Writes into the existing list object instead of replacing it, so the reference
            // shared with the caller and the listeners stays valid.
            filteredFollowups.clear();
            filteredFollowups.addAll((ArrayList<InquiryFollowList.FollowupListBean>) results.values);
            // A full refresh, because the number and order of rows can change in any way.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the new follow-up status to the server. The progress dialog shown here is closed by
     * FollowupCompleteListener or FollowupErrorListener. The context must be an Activity for the
     * cast.
     */
    final void markFollowupComplete(final int position, int followupId, final int status) {
        CommonUtils.showCancelableProgressDialog((Activity) context, context.getString(R.string.loading));
        Map<String, String> params = new HashMap<>();
        // The user, institute, department and year come from the current session. The follow-up id
        // and the status are added as strings.
        params.put("user_id", AppUtils.UserSession.getUserId());
        params.put("institute_id", AppUtils.UserSession.getInstituteId());
        params.put("department_id", AppUtils.UserSession.getDepartmentId());
        params.put("year_id", AppUtils.UserSession.getYearId());
        params.put("notes_followup_id", String.valueOf(followupId));
        params.put("status", String.valueOf(status));
        AppUtils.logRequest(tag, "https://portal.example/api/inquiry/followup_complete_action", params);

        // The first argument, 1, is the value of Volley's Request.Method.POST. The response
        // listener is built here, so it captures the follow-up at this position before the request
        // is sent. Volley grows the timeout by timeout times the multiplier on each retry, so the
        // three attempts allow 300 s, 600 s and then 1200 s.
        com.android.volley.Request<JSONObject> sr = new
                DebugJsonRequest(1, "https://portal.example/api/inquiry/followup_complete_action",
                params, new FollowupCompleteListener(this,position, status), new FollowupErrorListener(this));
        // retry policy: 300 s timeout, 2 retries, backoff multiplier 1
        sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(sr, "FollowuplistComplete");

    }
    /**
     * Asks the user to confirm a status change. Status 1 uses the complete message and any other
     * value uses the incomplete one. OK forwards the same position, id and status to
     * markFollowupComplete.
     */
    void showConfirmDialog(int position, int followupId, int status) {
        String msg = "";
        if (status == 1)
            msg = MyApplication.getAppContext().getString(R.string.Followup_complete_msg);
        else
            msg = MyApplication.getAppContext().getString(R.string.Followup_incomplete_msg);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok, new ConfirmClickListener(this, position, followupId, status));
        builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
        // The dialog cannot be dismissed by back or by an outside tap, so the user has to choose
        // OK or Cancel.
        builder.setCancelable(false);
        builder.show();
    }
}
