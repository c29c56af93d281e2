/*
 * RecyclerView adapter that shows a JSON array of exam results, one card per object with title,
 * date and subject, marks, percentage and highest marks, and lets a search query narrow the list.
 * originalList keeps the array given to the constructor while examList holds what is shown.
 * ExamFilter builds a new array from originalList and publishResults swaps it into examList, so
 * filtering never loses rows. getItemCount and onBindViewHolder both read examList, so positions
 * refer to the current filtered array.
 */
package com.fensaro.calenderModule.Exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class ExamAnalysisAdapter extends RecyclerView.Adapter<ExamAnalysisAdapter.ExamViewHolder> implements Filterable {
    JSONArray examList;
    private JSONArray originalList;
    private ExamFilter filter;
    Context context;
    /**
     * Parses exam_date in year-month-day form; appFormat then renders it as a two-digit day, the
     * English short month name, a comma and the year.
     */
    private SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat appFormat = new SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH);

    public ExamAnalysisAdapter(JSONArray examList, Context context) {
        this.examList = examList;
        this.originalList = examList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, final int i) {
        holder.tvName.setText(examList.optJSONObject(i).optString("title"));
        // Stays empty when exam_date is missing or cannot be parsed, so the row then shows no
        // date, or just " | " followed by the subject.
        String displayDate = "";

        try {
            Date date = apiFormat.parse(examList.optJSONObject(i).optString("exam_date"));
            displayDate = appFormat.format(date);
        } catch (ParseException e) {
            e.getErrorOffset();
        }

        // The subject follows a bar only when it is non-empty; optString yields an empty string
        // for a missing key, which takes the date-only branch.
        if ((examList.optJSONObject(i).optString("subject_name") != null)
                && (!examList.optJSONObject(i).optString("subject_name").equalsIgnoreCase(""))) {
            holder.tvExamDate.setText(displayDate + " | " + examList.optJSONObject(i).optString("subject_name"));
        } else holder.tvExamDate.setText(displayDate);

        // An "Absent" mark in any letter case gets a red border and the short "Ab"; other values
        // show obtained over total, e.g. 45 and 50 give "45/50".
        if (examList.optJSONObject(i).optString("obtain_marks").equalsIgnoreCase("Absent")) {
            holder.llExamAnalysis.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_red));
            holder.tvMarks.setText("Ab");
        } else {
            holder.llExamAnalysis.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.white_border));
            holder.tvMarks.setText(examList.optJSONObject(i).optString("obtain_marks") + "/"
                    + examList.optJSONObject(i).optString("total_marks"));
        }
        holder.tvPercentage.setText(examList.optJSONObject(i).optString("percentage"));
        holder.tvHighest.setText(examList.optJSONObject(i).optString("highest_marks"));

        // The listener gets this adapter and the position at bind time, so it refers to the row as
        // placed in the current examList.
        holder.getItemView().setOnClickListener(new ExamDetailClickListener(this, i));
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.element_student_exam_analysis, viewGroup, false);
        ExamViewHolder examViewHolder = new ExamViewHolder(itemView);
        return examViewHolder;
    }

    @Override
    public int getItemCount() {
        return examList.length();
    }

    public class ExamViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvExamDate;
        private TextView tvHighest;
        private TextView tvMarks, tvPercentage;
        private LinearLayout llExamAnalysis;
        private View itemView;

        public ExamViewHolder(View view) {
            super(view);
            itemView = view;
            tvExamDate = (TextView) view.findViewById(R.id.tvExamDate);
            tvName = (TextView) view.findViewById(R.id.tvExamName);
            tvMarks = (TextView) view.findViewById(R.id.tvMarks);
            tvHighest = (TextView) view.findViewById(R.id.tvHighest);
            tvPercentage = (TextView) view.findViewById(R.id.tvPercentage);
            llExamAnalysis = (LinearLayout) view.findViewById(R.id.llExamAnalysis);
        }

        public View getItemView() {
            return itemView;
        }
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every query goes through the same ExamFilter bound to this
        // adapter.
        if (filter == null)
            filter = new ExamFilter(this);
        return filter;
    }

    public class ExamFilter extends Filter {
        private ExamAnalysisAdapter examAdapter;

        public ExamFilter(ExamAnalysisAdapter examAdapter) {
            this.examAdapter = examAdapter;
        }

        // Matches the query against the exam title or the subject name
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            JSONArray filterList = new JSONArray();
            // Scans originalList, not examList, so each query starts from the full data; the test
            // is a case-insensitive substring match, and an empty query keeps every row because
            // any string contains the empty string.
            for (int i = 0; i < originalList.length(); i++) {
                if (originalList.optJSONObject(i).optString("title").toLowerCase().contains(charSequence.toString().toLowerCase())
                        || (originalList.optJSONObject(i).optString("subject_name").toLowerCase().contains(charSequence.toString().toLowerCase()))) {
                    filterList.put(originalList.optJSONObject(i));
                }
            }
            results.values = filterList;
            results.count = filterList.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // Runs on the UI thread: the filtered array replaces examList, and
            // notifyDataSetChanged resolves to the enclosing adapter, the same one held in
            // examAdapter.
            if (results.values != null) {
                examAdapter.examList = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
