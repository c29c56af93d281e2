/*
 * Shows per-class or per-subject attendance summaries from a JSON array in a RecyclerView and
 * narrows them by search text. Two references hold the rows: allData is the full set that the
 * filter searches, and displayedData is what binding and the item count read. Both start as the
 * same array, and updateData resets both. The filter builds a new array of matches from allData,
 * and publishing it swaps that array into displayedData and redraws. Each row's detail button gets
 * a DetailClickListener built with this adapter and that row's JSON object.
 */
package com.fensaro.calenderModule.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendanceAnalysisAdapter extends RecyclerView.Adapter<AttendanceAnalysisAdapter.AnalysisViewHolder> implements Filterable {

    Context context;
    String instituteId;
    String instituteUserId;
    /**
     * Rows currently shown; the filter replaces this with its result array, so it may be a subset
     * of allData.
     */
    private JSONArray displayedData;
    /**
     * Full unfiltered set that every search starts from, so widening the search text brings hidden
     * entries back.
     */
    private JSONArray allData;
    private AnalysisFilter filter;

    public AttendanceAnalysisAdapter(JSONArray data, Context context, String instituteId, String instituteUserId) {
        this.displayedData = data;
        this.context = context;
        this.instituteId = instituteId;
        this.instituteUserId = instituteUserId;
        this.allData = data;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so every getFilter call returns one filter bound to
        // this adapter.
        if (filter == null) {
            filter = new AnalysisFilter(this);
        }

        return filter;
    }

    @Override
    public void onBindViewHolder(AnalysisViewHolder holder, int pos) {
        // optJSONObject gives null for an index whose element is not an object, and then nothing
        // is bound for that row.
        JSONObject data = displayedData.optJSONObject(pos);

        if (data != null) {

            // optInt yields 0 when a count key is missing or not numeric, so such a row shows 0.
            holder.absentView.setText("" + data.optInt("absent"));
            holder.leaveView.setText("" + data.optInt("leave"));
            holder.presentView.setText("" + data.optInt("present"));
            holder.percentageView.setText(data.optString("percentage"));
            // optString returns an empty string for a missing key, so a missing or blank subject
            // marks a class-wide record; for example subjectName "Maths" shows "Maths / ", while "
            // " shows "Class-wise / ".
            if (data.optString("subjectName") != null && !data.optString("subjectName").trim().equalsIgnoreCase(""))
                holder.subjectView.setText(data.optString("subjectName") + " / ");
            else
                holder.subjectView.setText("Class-wise / ");

            holder.classNameView.setText(data.optString("className"));
            holder.attendanceTakenView.setText("" + data.optInt("total"));
            // A new listener is made on each bind, so the button carries the object bound at this
            // position and not one from the holder's earlier use.
            holder.viewDetailButton.setOnClickListener(new DetailClickListener(this, data));
        }
    }

    @Override
    public AnalysisViewHolder onCreateViewHolder(ViewGroup parentView, int viewT) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_attendance_analysis, parentView, false);
        AnalysisViewHolder holder = new AnalysisViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list.
        return displayedData == null ? 0 : displayedData.length();
    }

    /**
     * Replaces the rows and both ids; because displayedData and allData become the same array, any
     * search currently applied is dropped until the filter runs again.
     */
    public void updateData(JSONArray newData, String instituteId1, String instituteUserId1) {
        this.displayedData = newData;
        this.allData = newData;
        this.instituteId = instituteId1;
        this.instituteUserId = instituteUserId1;
        notifyDataSetChanged();
    }

    public class AnalysisViewHolder extends RecyclerView.ViewHolder {
        private TextView classNameView;
        private TextView subjectView;
        private TextView attendanceTakenView;
        private TextView presentView;
        private TextView absentView;
        private TextView leaveView;
        private TextView viewDetailButton;
        private TextView percentageView;

        public AnalysisViewHolder(View view) {
            super(view);
            viewDetailButton = view.findViewById(R.id.tvAttendanceAnalysisFullDetail);
            absentView = view.findViewById(R.id.tvAttendanceAnalysisAbsent);
            percentageView = view.findViewById(R.id.tvAttendanceAnalysisPercentage);
            subjectView = view.findViewById(R.id.tvAttendanceAnalysisSubjectName);
            leaveView = view.findViewById(R.id.tvAttendanceAnalysisLeave);
            presentView = view.findViewById(R.id.tvAttendanceAnalysisPresent);
            attendanceTakenView = view.findViewById(R.id.tvAttendanceAnalysisAttendanceTaken);
            classNameView = view.findViewById(R.id.tvAttendanceAnalysisClassName);
        }
    }

    /**
     * performFiltering runs on the background thread that Filter uses and only reads allData;
     * publishResults runs on the UI thread and swaps the result into displayedData.
     */
    public class AnalysisFilter extends Filter {

        private AttendanceAnalysisAdapter adapter;

        public AnalysisFilter(AttendanceAnalysisAdapter adapter) {

            super();

            this.adapter = adapter;

        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults result = new FilterResults();

            JSONArray filteredArray = new JSONArray();

            // keep entries whose class or subject name contains the search text
            for (int i = 0; i < allData.length(); i++) {

                // The match is a case-insensitive substring test on either field, so an empty
                // search text keeps every entry, since any string contains the empty string.
                if (allData.optJSONObject(i).optString("className").toLowerCase().contains(constraint.toString().toLowerCase())
                        || allData.optJSONObject(i).optString("subjectName").toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filteredArray.put(allData.optJSONObject(i));
                }
            }

            // The result array holds the same JSONObject instances as allData, so filtering never
            // alters or removes anything from allData.
            result.values = filteredArray;

            result.count = filteredArray.length();

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            if (results != null) {

                // Assigns through the adapter reference captured at construction, and
                // notifyDataSetChanged then redraws from the new array.
                this.adapter.displayedData = (JSONArray) results.values;

                notifyDataSetChanged();

            }
        }
    }
}
