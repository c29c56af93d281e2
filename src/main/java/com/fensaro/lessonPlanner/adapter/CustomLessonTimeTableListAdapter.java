/*
 * Shows lesson plan lecture slots in a RecyclerView, one row per time slot with that slot's
 * timetable entries stacked inside it. The adapter keeps the list it is given rather than a copy,
 * so a caller that changes that list must notify the adapter; each row view is inflated once and
 * its holder fields are filled through ButterKnife, while onBindViewHolder rebuilds the inner
 * entries on every bind.
 */
package com.fensaro.lessonPlanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.LessonPlanLecturesModel;
import com.school365.csi.R;

import java.util.ArrayList;

public class CustomLessonTimeTableListAdapter extends RecyclerView.Adapter<CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder> {

    /**
     * Used for inflating the per-entry views and loading drawables during binding.
     */
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<LessonPlanLecturesModel.DataBean> items;

    public CustomLessonTimeTableListAdapter(Context context, ArrayList<LessonPlanLecturesModel.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LessonTimeTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, since RecyclerView adds it
        // itself.
        View view = inflater.inflate(R.layout.single_lesson_plan_data_item, parent, false);
        LessonTimeTableViewHolder viewHolder = new LessonTimeTableViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LessonTimeTableViewHolder holder, int position) {
        holder.txtTimeTableTiming.setText(items.get(position).getTime());

        // Recycled holders still contain the entries of the row they showed before, so the
        // container is emptied first; without this, entries would pile up across binds.
        holder.linearTimeTableDataContainer.removeAllViews();
        for (int j = 0; j < items.get(position).getTimetable_list().size(); j++) {
            LessonPlanLecturesModel.DataBean.TimetableListBean timeTableData = items.get(position).getTimetable_list().get(j);
            View timeTableDataView = LayoutInflater.from(context).inflate(R.layout.view_timetable_data, null);

            TextView txtTimeTableSubjectName = timeTableDataView.findViewById(R.id.txtTimeTableSubjectName);
            TextView txtTimeTableGivenBy = timeTableDataView.findViewById(R.id.txtTimeTableGivenBy);

            txtTimeTableSubjectName.setText(timeTableData.getSubject());

            // Status is matched without case, so "Holiday" and "HOLIDAY" both pick the orange
            // gradient; holiday, event and break hide the given-by text, while proxy and any other
            // status show it.
            if (timeTableData.getStatus().equalsIgnoreCase("holiday")) {
                // Every entry writes the same row background, so in a slot whose entries have
                // different statuses the one listed last decides the colour.
                holder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_orange));
                txtTimeTableGivenBy.setVisibility(View.INVISIBLE);
            } else if (timeTableData.getStatus().equalsIgnoreCase("proxy")) {
                holder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_purple_light));
                txtTimeTableGivenBy.setVisibility(View.VISIBLE);
            } else if (timeTableData.getStatus().equalsIgnoreCase("event")) {
                holder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_scampi));
                txtTimeTableGivenBy.setVisibility(View.INVISIBLE);
            } else if (timeTableData.getStatus().equalsIgnoreCase("break")) {
                holder.linearTimeTableParent.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_mandy));
                txtTimeTableGivenBy.setVisibility(View.INVISIBLE);
            } else {
                txtTimeTableGivenBy.setVisibility(View.VISIBLE);
                // This fallback gradient is picked from the row position, not from the entry.
                holder.linearTimeTableParent.setBackground(AppUtils.getGradientBackground(context, position));
            }

            holder.linearTimeTableDataContainer.addView(timeTableDataView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views; the fields are package-visible so the binding class in the same
     * package can assign them.
     */
    public static class LessonTimeTableViewHolder extends RecyclerView.ViewHolder {
        TextView txtTimeTableTiming;

        TextView txtTimeTableSubjectName;

        RecyclerView recyclerViewTopicData;

        TextView txtClassworkData;

        TextView txtHomeworkData;

        LinearLayout linearTimeTableParent;

        LinearLayout linearTimeTableDataContainer;

        public LessonTimeTableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
