/*
 * Lists students with a marks field, writes every text change back into the bean shown in that
 * row, and supports filtering and sorting of the shown rows. Two lists are kept: students is what
 * the filter searches, and filteredStudents is what rows display, count and edit. A filter run
 * replaces filteredStudents' contents with matches from students, and sortStudents reorders only
 * filteredStudents. Each holder owns one MarksTextWatcher, attached once at creation and pointed
 * at the row's position on every bind.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.calenderModule.utill.CircleImageView1;
import com.fensaro.model.ExamSchedulerFillMarks;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ExamScheduleFillMarksAdapter extends RecyclerView.Adapter<ExamScheduleFillMarksAdapter.FillMarkViewHolder> implements Filterable {
    private Context context;
    /**
     * The source list searched by the filter and returned by getStudents; the adapter never
     * changes its membership or order.
     */
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> students;
    /**
     * The displayed list. After a filter run it holds the same bean objects as students, so marks
     * typed into rows are also visible through getStudents.
     */
    private ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> filteredStudents;
    /**
     * When false, every marks field stays disabled.
     */
    private boolean editable;
    /**
     * One filter per adapter, returned by getFilter each time.
     */
    private final StudentFilter filter;

    public ExamScheduleFillMarksAdapter(Context context, ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> students, ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> filteredStudents, boolean editable) {
        this.context = context;
        this.students = students;
        this.filteredStudents = filteredStudents;
        this.editable = editable;
        filter = new StudentFilter(this);
    }

    public ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> getStudents() {
        return students;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public void onBindViewHolder(FillMarkViewHolder holder, final int position) {
        // The position must be set before any setText below. setText fires the watcher's
        // onTextChanged, which writes the text into the bean at that position, and a stale
        // position from the holder's last row would write into another student's bean.
        holder.marksWatcher.setPosition(position);
        holder.tvExamElementRollNo.setText(filteredStudents.get(position).getRoll_no());
        holder.tvExamElementName.setText(filteredStudents.get(position).getName());
        holder.tvExamElementCity.setText(filteredStudents.get(position).getClassroom_name());
        // The watcher stores this text back into the same bean, which leaves its marks value
        // unchanged.
        holder.etExamElementMarks.setText(filteredStudents.get(position).getMarks().toString());
        // An empty profile_pic loads the default user drawable. Otherwise the URL is loaded with
        // that drawable as both placeholder and error image.
        if (!filteredStudents.get(position).getProfile_pic().isEmpty()) {
            RequestCreator picassoObject = Picasso.with(context).load(filteredStudents.get(position).getProfile_pic());
            picassoObject.error(R.drawable.user);
            picassoObject.placeholder(R.drawable.user);
            picassoObject.into(holder.cvExamElement);
        } else {
            Picasso.with(context).load(R.drawable.user).into(holder.cvExamElement);
        }

        if (!editable) {
            holder.etExamElementMarks.setEnabled(false);
        }
        // Marks of "na" or "n/a", in any case, disable the field and show "N/A", which the watcher
        // also writes back as the marks. Any other value leaves the field enabled only when
        // editable is true.
        if (filteredStudents.get(position).getMarks().equalsIgnoreCase("na") ||
                filteredStudents.get(position).getMarks().equalsIgnoreCase("n/a")) {
            holder.etExamElementMarks.setEnabled(false);
            holder.etExamElementMarks.setText("N/A");
        } else {
            holder.etExamElementMarks.setEnabled(editable);
        }

    }

    /**
     * sortType 0 sorts the shown rows by name, ignoring case, and any other value sorts them by
     * numeric roll number. The source list keeps its order, so a later filter run returns matches
     * in source order.
     */
    public void sortStudents(int sortType) {
        if (sortType == 0) {
            Collections.sort(filteredStudents, new NameComparator());
            notifyDataSetChanged();
        } else {
            Collections.sort(filteredStudents, new RollNoComparator());
            notifyDataSetChanged();
        }
    }

    @Override
    public FillMarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.element_take_exam_list, parent, false);
        // Each holder gets its own watcher, so each row's field writes only to the position last
        // bound to that holder.
        return new FillMarkViewHolder(v, new MarksTextWatcher());
    }

    @Override
    public int getItemCount() {
        return filteredStudents.size();
    }

    public class FillMarkViewHolder extends RecyclerView.ViewHolder {
        TextView tvExamElementRollNo;
        CircleImageView1 cvExamElement;
        TextView tvExamElementName;
        TextView tvExamElementCity;
        EditText etExamElementMarks;

        /**
         * Public so that onBindViewHolder can repoint it when a holder is reused.
         */
        public MarksTextWatcher marksWatcher;

        public FillMarkViewHolder(View itemView, MarksTextWatcher marksWatcher) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.marksWatcher = marksWatcher;
            // Added after ButterKnife.bind so the field is already found; the watcher stays
            // attached for the holder's whole life.
            etExamElementMarks.addTextChangedListener(marksWatcher);
        }

    }

    /**
     * As an inner class it reads the adapter's current filteredStudents on each change, never a
     * list captured earlier.
     */
    private class MarksTextWatcher implements TextWatcher {

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs for user typing and also for the setText calls in onBindViewHolder.
            filteredStudents.get(position).setMarks(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * the displayed list changes only on the main thread.
     */
    public class StudentFilter extends Filter {
        private ExamScheduleFillMarksAdapter adapter;

        private StudentFilter(ExamScheduleFillMarksAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches are collected into a new list here, and publishResults copies them into the
            // list the adapter reads before notifying.
            final ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> matched = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query restores every source student in source order.
            if (constraint.length() == 0) {
                matched.addAll(students);
            } else {
                // The query is lowercased and trimmed, and a student matches when their lowercased
                // name or classroom name contains it. For example, " IX " becomes "ix" and matches
                // classroom "IX-A", and an all-space query becomes "", which every name contains.
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (final ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean student : students) {
                    if (student.getName().toLowerCase().contains(filterPattern)
                            || student.getClassroom_name().toString().toLowerCase().contains(filterPattern)) {
                        matched.add(student);
                    }
                }

            }
            System.out.println("Count Number " + matched.size());
            results.values = matched;
            results.count = matched.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // The displayed list is cleared and refilled in place, not replaced, so the list
            // object passed in as filteredStudents sees the change.
            filteredStudents.clear();
            filteredStudents.addAll((ArrayList<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }

    public class NameComparator implements Comparator<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> {
        @Override
        public int compare(ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean lhs, ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean rhs) {
            // Compares names ignoring case, so lowercase and uppercase names sort together.
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }

    public class RollNoComparator implements Comparator<ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean> {
        @Override
        public int compare(ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean lhs, ExamSchedulerFillMarks.DataBean.ClassDetailsBean.StudentsBean rhs) {
            // Empty or non-numeric roll numbers compare as 0. Each side is parsed on its own. For
            // example, "12" against "x" gives 12 - 0 = 12.
            int roll1 = 0;
            int roll2 = 0;
            try {
                if (lhs.getRoll_no().length() > 0)
                    roll1 = Integer.parseInt(lhs.getRoll_no());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                if (rhs.getRoll_no().length() > 0)
                    roll2 = Integer.parseInt(rhs.getRoll_no());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return roll1 - roll2;
        }
    }
}
