/*
 * Shows students' exam results and lets the screen narrow or reorder them. Two lists are kept:
 * allStudents is the full source, and visibleStudents is what the RecyclerView shows. Filtering
 * and sorting both refill visibleStudents in place from allStudents and then call
 * notifyDataSetChanged. Each row shows rank, roll number, name, percentage, marks, a pass or fail
 * colour and one chip per classroom; tapping a row creates a StudentItemClickListener around this
 * adapter and the row's position.
 */
package com.fensaro.examSchedulerRevised.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.ExamResultAdmin.DataBean.MarksDataBean.StudentsBean;
import com.school365.csi.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class StudentResultAdapter extends RecyclerView.Adapter<StudentResultAdapter.StudentViewHolder> implements Filterable {

    //Student Based Result Format Adapter
    private Context context;
    /**
     * The full source list; this class only reads it, when filtering or sorting.
     */
    private ArrayList<StudentsBean> allStudents;
    /**
     * The constructor stores the caller's list object itself, and filter and sort clear and refill
     * it in place, so the caller's reference sees the same contents.
     */
    ArrayList<StudentsBean> visibleStudents;
    /**
     * A single instance is made in the constructor, and getFilter returns it on every call.
     */
    private final StudentFilter filter;
    StudentClickListener listener;


    public StudentResultAdapter(Context context, ArrayList<StudentsBean> allStudents, final ArrayList<StudentsBean> visibleStudents, StudentClickListener listener) {
        this.context = context;
        this.allStudents = allStudents;
        this.visibleStudents = visibleStudents;
        this.listener = listener;
        filter = new StudentFilter();
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_exam_result_student_item, parent, false);
        return new StudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StudentViewHolder holder, final int position) {
        // A rank of "0" shows as "-", while "3" shows as "3". getRank must not return null here,
        // because equalsIgnoreCase is called on it.
        if (visibleStudents.get(position).getRank().equalsIgnoreCase("0")) {
            holder.rankView.setText("-");
        } else {
            holder.rankView.setText("" + visibleStudents.get(position).getRank());
        }
        // The label comes from the roll_no string resource and is followed by " : " and the value.
        holder.rollNumberView.setText(context.getResources().getString(R.string.roll_no) + " : " + visibleStudents.get(position).getRoll_no());
        holder.nameView.setText("" + visibleStudents.get(position).getName());
        holder.percentageView.setText(visibleStudents.get(position).getPercentage() + "%");
        // Shown as "obtained/total", for example "420/500"; the percentage above just gets "%"
        // appended.
        holder.marksView.setText(visibleStudents.get(position).getObtained_marks() + "/" + visibleStudents.get(position).getTotal_marks());
        // Chips from an earlier binding of this recycled row are removed first; without this, they
        // would pile up on each rebind.
        holder.classContainer.removeAllViews();
        if (visibleStudents.get(position).isPass()) {
            holder.resultView.setBackgroundColor(ContextCompat.getColor(context, R.color.green1));
        } else {
            holder.resultView.setBackgroundColor(ContextCompat.getColor(context, R.color.red1));
        }
        for (int i = 0; i < visibleStudents.get(position).getClassroom().size(); i++) {
            // Each chip is inflated with no parent. The wrap_content params with a 5 px right
            // margin are set on its inner text view, and the root is added with the container's
            // default params.
            View view = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 5, 0);
            TextView name = (TextView) view.findViewById(R.id.txtTypes);
            name.setText(visibleStudents.get(position).getClassroom().get(i));
            name.setLayoutParams(layoutParams);
            holder.classContainer.addView(view);
        }

        // The position is fixed at bind time, and a new listener is set on every bind.
        holder.parentLayout.setOnClickListener(new StudentItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return visibleStudents.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    static class StudentViewHolder extends RecyclerView.ViewHolder {

        LinearLayout classContainer;
        LinearLayout rankContainer;
        TextView rankView;
        TextView rollNumberView;
        TextView nameView;
        TextView percentageView;
        TextView marksView;
        LinearLayout parentLayout;
        View resultView;

        private StudentViewHolder(View itemView) {
            super(itemView);
            rollNumberView = (TextView) itemView.findViewById(R.id.txtRollNumber);
            rankView = (TextView) itemView.findViewById(R.id.txtRankNumber);
            nameView = (TextView) itemView.findViewById(R.id.txtStudentNameR);
            percentageView = (TextView) itemView.findViewById(R.id.txtPercentage);
            marksView = (TextView) itemView.findViewById(R.id.txtMarks);
            classContainer = (LinearLayout) itemView.findViewById(R.id.linearClassContainer);
            rankContainer = (LinearLayout) itemView.findViewById(R.id.linearRankContainer);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.linearParent);
            resultView = itemView.findViewById(R.id.viewResult);
        }
    }

    public interface StudentClickListener {
        void onStudentSelected(StudentsBean bean);
    }

    public class StudentFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<StudentsBean> filtered = new ArrayList<>();

            FilterResults results = new FilterResults();

            // An empty constraint restores the whole list. A null constraint would throw on
            // length().
            if (constraint.length() == 0) {
                filtered.addAll(allStudents);
            } else {
                // Matching is a case-insensitive substring test against the name or the roll
                // number, with the pattern lower-cased and trimmed. For example, "an" matches
                // "Anita" and "Dan", and "12" matches roll "112".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (StudentsBean item : allStudents) {
                    if (item.getName().toLowerCase().contains(filterPattern) || item.getRoll_no().toString().toLowerCase().contains(filterPattern))
                        filtered.add(item);
                }
            }
            System.out.println("Count Number " + filtered.size());
            // The results hold a new list; publishResults copies it into visibleStudents and
            // refreshes the view.
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        private StudentFilter() {
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Filter delivers results on the UI thread. The shown list is refilled in place, so
            // the adapter and caller keep the same list object.
            visibleStudents.clear();
            visibleStudents.addAll((ArrayList<StudentsBean>) filterResults.values);
            notifyDataSetChanged();
        }
    }

    /**
     * Sorting starts again from allStudents, which drops any active filter. An order of 0 sorts by
     * name, 1 by roll number, and any other value by percentage, highest first.
     */
    public void sortStudents(int order) {
        visibleStudents.clear();
        visibleStudents.addAll(allStudents);
        if (order == 0) {
            Collections.sort(visibleStudents, new NameComparator());
            notifyDataSetChanged();
        } else if (order == 1) {
            Collections.sort(visibleStudents, new RollNumberComparator());
            notifyDataSetChanged();
        } else {
            final DecimalFormat df = new DecimalFormat("000.##");
            // Percentages are compared as strings after DecimalFormat "000.##" pads the integer
            // part to three digits. For example, "7.5" becomes "007.5" and "85" becomes "085", so
            // string order follows numeric order below 1000. An empty percentage counts as
            // "000.00", and a non-numeric one throws NumberFormatException. Comparing o2 against
            // o1 puts the higher percentage first.
            Collections.sort(visibleStudents, (o1, o2) -> String.valueOf(o2.getPercentage().isEmpty() ? "000.00" : df.format(Double.valueOf(o2.getPercentage())))
                    .compareTo(String.valueOf(o1.getPercentage().isEmpty() ? "000.00" : df.format(Double.valueOf(o1.getPercentage())))));
            notifyDataSetChanged();
            for (int i = 0; i < visibleStudents.size(); i++) {
                Log.d("", "sort: ===========" + visibleStudents.get(i).getRank().toString());
            }
            Log.d("", "sort: ======== " + visibleStudents.toString());
        }
    }

    /**
     * Orders by name ignoring case, so "anil" comes before "Bina"; a null name throws.
     */
    public class NameComparator implements Comparator<StudentsBean> {
        @Override
        public int compare(StudentsBean s1, StudentsBean s2) {
            //Return positive or negative value. Negative if the current object less than argument
            // and positive if the current object is greater than argument
            return s1.getName().compareToIgnoreCase(s2.getName());
        }
    }

    /**
     * Orders numerically, so roll "9" comes before "10", unlike plain string order.
     */
    public class RollNumberComparator implements Comparator<StudentsBean> {
        @Override
        public int compare(StudentsBean s1, StudentsBean s2) {
            // Each roll number is parsed on its own; one that fails to parse counts as 0.
            int rollFirst = parseRoll(s1.getRoll_no());
            int rollSecond = parseRoll(s2.getRoll_no());

            //Return positive or negative value. Negative if the current object less than argument
            // and positive if the current object is greater than argument
            return rollFirst - rollSecond;
        }

        /**
         * An empty string gives 0 without an exception. "12A" prints a stack trace and gives 0, so
         * it sorts together with roll 0. A null roll throws NullPointerException, which is not
         * caught.
         */
        private int parseRoll(String roll) {
            try {
                return roll.length() > 0 ? Integer.parseInt(roll) : 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
