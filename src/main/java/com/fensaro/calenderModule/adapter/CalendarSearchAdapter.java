/*
 * Backs the calendar search list; each row shows a schedule's title, class and date, taken from a
 * flat JSONArray. The filter searches the static CalendarActivity.scheduleList and expands each
 * matching schedule into one flat object per class. It publishes them by storing them in schedules
 * and then setting a fresh adapter on Search.searchListView. allSchedules is the set shown again
 * for an empty query, and it is passed on to every adapter the filter creates.
 */
package com.fensaro.calenderModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fensaro.calenderModule.CalendarActivity;
import com.fensaro.calenderModule.Search;
import com.school365.csi.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarSearchAdapter extends BaseAdapter implements Filterable {

    /**
     * schedules holds the rows on screen and allSchedules the rows shown for an empty query; both
     * arrays are held as given, not copied.
     */
    JSONArray schedules, allSchedules;
    Context context;
    ScheduleFilter filter;
    LayoutInflater inflater = null;

    public CalendarSearchAdapter(Context context, JSONArray allSchedules, JSONArray schedules) {
        super();
        this.context = context;
        this.allSchedules = allSchedules;
        this.schedules = schedules;
    }

    @Override
    public int getCount() {
        return schedules.length();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so repeated getFilter calls share one filter.
        if (filter == null) {
            filter = new ScheduleFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return schedules.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so no recycled state
        // needs resetting.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.element_calender_new, null);

        TextView title = convertView.findViewById(R.id.tvElementCalendeNewTital);
        TextView subject = convertView.findViewById(R.id.tvElementCalendeNewClass);
        TextView time = convertView.findViewById(R.id.tvElementCalendeNewDate);
        // Rows read the flat keys the filter writes: title, date, and class_list, which holds a
        // single class name.
        JSONObject schedule = schedules.optJSONObject(position);
        title.setText(schedule.optString("title"));
        subject.setText(schedule.optString("class_list"));
        time.setText(schedule.optString("date"));
        return convertView;
    }

    private class ScheduleFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            JSONArray filteredSchedules = new JSONArray();
            final JSONArray list = CalendarActivity.scheduleList;
            if (constraint != null && constraint.length() > 0) {
                for (int i = 0; i < CalendarActivity.scheduleList.length(); i++) {
                    JSONObject item = CalendarActivity.scheduleList.optJSONObject(i);

                    // one result row per class of a matching schedule
                    for (int j = 0; j < CalendarActivity.scheduleList.optJSONObject(i).optJSONArray("class_list").length(); j++) {

                        // The title test, lowercased on both sides, is repeated for each class of
                        // the same schedule, so it matches for all of them or for none.
                        if (item.optString("title").toLowerCase().contains(constraint.toString().toLowerCase())) {
                            try {
                                JSONObject obj = new JSONObject();
                                obj.put("title", CalendarActivity.scheduleList.optJSONObject(i).optString("title"));
                                // The source field event_date is copied under the key date, which
                                // is the key getView reads.
                                obj.put("date", CalendarActivity.scheduleList.optJSONObject(i).optString("event_date"));
                                obj.put("class_list", CalendarActivity.scheduleList.optJSONObject(i).optJSONArray("class_list").optJSONObject(j).optString("class_name"));
                                obj.put("schedule_id", CalendarActivity.scheduleList.optJSONObject(i).optString("schedule_id"));
                                obj.put("schedule_type", CalendarActivity.scheduleList.optJSONObject(i).optString("schedule_type"));
                                obj.put("exam_id", CalendarActivity.scheduleList.optJSONObject(i).optString("exam_id"));
                                filteredSchedules.put(obj);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
                result.values = filteredSchedules;
                result.count = filteredSchedules.length();
            } else {
                // An empty query shows allSchedules again and does not rebuild them
                // from scheduleList.
                result.values = allSchedules;
                result.count = allSchedules.length();
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. The filtered array replaces schedules, and the search list
            // then gets a new adapter built from it.
            schedules = (JSONArray) results.values;
            notifyDataSetChanged();
            Search.searchListView.setAdapter(new CalendarSearchAdapter(context, allSchedules, schedules));
        }
    }
}
