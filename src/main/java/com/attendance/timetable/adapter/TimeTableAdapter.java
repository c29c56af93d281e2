/*
 * RecyclerView adapter over a list of periods. Each bind clears the row's entries container and
 * inflates one sub-view per timetable entry into it. The row's background starts from a gradient
 * chosen by position. Each entry's status can then override it, so the last matching entry decides
 * the colour. Status is matched ignoring case, and a missing status matches nothing.
 */
package com.attendance.timetable.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.TimeTableData;
import com.school365.csi.R;

import java.util.ArrayList;

/**
 * The day's timetable: one row per period with its time, and under it each subject with who gives it (class-wise)
 * or the class it is given to (faculty-wise). Breaks, holidays and events get their own colours.
 */
public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.PeriodHolder> {

    /**
     * Serves both as the inflater context and as the source of drawables.
     */
    private final Activity activity;
    private final ArrayList<TimeTableData.DataBean> periods;

    public TimeTableAdapter(Activity activity, ArrayList<TimeTableData.DataBean> periods) {
        this.activity = activity;
        this.periods = periods;
    }

    @Override
    public PeriodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeriodHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_time_table_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PeriodHolder holder, int position) {
        TimeTableData.DataBean period = periods.get(position);
        holder.timing.setText(period.getTime());
        // Holders are recycled, so the last period's entries must go first, or they would pile up
        // under this period.
        holder.entries.removeAllViews();
        // Set before the status checks, so a recycled row loses a holiday or break colour it
        // showed before.
        holder.parent.setBackground(AppUtils.getGradientBackground(activity, position));
        // A period with no entry list shows only its time on the default gradient.
        if (period.getTimetable_list() == null) return;
        for (TimeTableData.DataBean.TimetableListBean entry : period.getTimetable_list()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.view_timetable_data, holder.entries, false);
            ((TextView) view.findViewById(R.id.txtTimeTableSubjectName)).setText(entry.getSubject());
            TextView givenBy = view.findViewById(R.id.txtTimeTableGivenBy);
            givenBy.setText(entry.getGiven_by());
            // A null status becomes empty so equalsIgnoreCase cannot throw; for example "Holiday"
            // and "HOLIDAY" both match holiday below.
            String status = entry.getStatus() == null ? "" : entry.getStatus();
            // Holiday, event and break hide the given-by text but keep its space, because
            // INVISIBLE does not collapse it. A period with a break entry followed by a holiday
            // entry ends up orange.
            if (status.equalsIgnoreCase("holiday")) {
                holder.parent.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradient_orange));
                givenBy.setVisibility(View.INVISIBLE);
            } else if (status.equalsIgnoreCase("proxy")) {
                holder.parent.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradient_purple_light));
            } else if (status.equalsIgnoreCase("event")) {
                holder.parent.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradient_scampi));
                givenBy.setVisibility(View.INVISIBLE);
            } else if (status.equalsIgnoreCase("break")) {
                holder.parent.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradient_mandy));
                givenBy.setVisibility(View.INVISIBLE);
            }
            // Every entry is added, including holidays, events and breaks, so their subject text
            // still shows.
            holder.entries.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return periods.size();
    }

    /**
     * Holds the row's background layout, time label and entries container, looked up once per
     * holder.
     */
    static class PeriodHolder extends RecyclerView.ViewHolder {
        final LinearLayout parent;
        final TextView timing;
        final LinearLayout entries;

        PeriodHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.linearTimeTableParent);
            timing = itemView.findViewById(R.id.txtTimeTableTiming);
            entries = itemView.findViewById(R.id.linearTimeTableDataContainer);
        }
    }
}
