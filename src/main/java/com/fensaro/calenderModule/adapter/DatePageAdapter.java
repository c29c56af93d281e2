/*
 * Lists the 24 hours of one date as rows and fills each hour with the events that start in it.
 * getView labels the row from times and tags it with the matching 24-hour string from hours. It
 * then scans the static CalendarActivity.eventArray for events on this adapter's date, with
 * day_event above 0 and a start hour equal to the row's hour. Each match is passed to
 * addEventBlock, which adds a coloured, clickable block to the layout1 field; getView must set
 * that field before the block is added.
 */
package com.fensaro.calenderModule.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensaro.calenderModule.CalendarActivity;
import com.school365.csi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatePageAdapter extends BaseAdapter {

    Activity activity;
    private LayoutInflater inflater = null;
    private String date;
    /**
     * Reassigned by every getView call; addEventBlock appends to whichever row set it last.
     */
    private LinearLayout layout1;
    private JSONArray events;
    /**
     * times and hours are parallel arrays: index 13 is "1 pm" and "13:00:00".
     */
    private String[] times = {
            "12 am",
            "1 am",
            "2 am",
            "3 am",
            "4 am",
            "5 am",
            "6 am",
            "7 am",
            "8 am",
            "9 am",
            "10 am",
            "11 am",
            "12 pm",
            "1 pm",
            "2 pm",
            "3 pm",
            "4 pm",
            "5 pm",
            "6 pm",
            "7 pm",
            "8 pm",
            "9 pm",
            "10 pm",
            "11 pm"
    };
    private String[] hours = {
            "00:00:00",
            "01:00:00",
            "02:00:00",
            "03:00:00",
            "04:00:00",
            "05:00:00",
            "06:00:00",
            "07:00:00",
            "08:00:00",
            "09:00:00",
            "10:00:00",
            "11:00:00",
            "12:00:00",
            "13:00:00",
            "14:00:00",
            "15:00:00",
            "16:00:00",
            "17:00:00",
            "18:00:00",
            "19:00:00",
            "20:00:00",
            "21:00:00",
            "22:00:00",
            "23:00:00"


    };

    /*****
     * Constructor
     *
     * @param activity
     */
    public DatePageAdapter(Activity activity, String date) {
        this.date = date;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return times.length;
    }

    @Override
    public Object getItem(int position) {
        return times[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is recycled, but every child is looked up again and refilled below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.element_date_page, null);

        }
        layout1 = (LinearLayout) convertView.findViewById(R.id.llElementDatePageEvent);
        LinearLayout layout2 = (LinearLayout) convertView.findViewById(R.id.llElementDatePageEvent1);
        TextView time = (TextView) convertView.findViewById(R.id.tvElementDatePageTime);
        time.setText(times[position] + "");
        time.setTag(hours[position]);
        // Read again on each call, so the rows reflect the static event array as it is at bind
        // time.
        events = CalendarActivity.eventArray;
        // Clears blocks left from another hour when the row is recycled.
        layout1.removeAllViews();
        if (events != null && events.length() > 0) {
            // When events exist, layout2 shows by default and is swapped for layout1 once a block
            // is added for this hour.
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                if (event.optString("event_date").equalsIgnoreCase(date)) {
                    if (event.optInt("day_event") > 0) {
                        String Title = event.optString("title");
                        ArrayList<String> classNameList = new ArrayList<>();
                        String className = null;
                        // optJSONArray returns null when class_list is missing, so every event on
                        // this date with day_event above 0 needs one. The names are joined as "A,
                        // B"; with an empty list className stays null.
                        for (int k = 0; k < event.optJSONArray("class_list").length(); k++) {
                            classNameList.add(event.optJSONArray("class_list").optJSONObject(k).optString("class_name"));
                            className = classNameList.toString().replace("[", "").replace("]", "");
                        }
                        if (event != null) {
                            String start_time = event.optString("start_time");
                            if (start_time != null && !start_time.trim().equalsIgnoreCase("")) {
                                // Compares the two-digit hour prefix: start_time "09:30:00" gives
                                // "09" and matches row 9, "9 am". start_time needs at least two
                                // characters here.
                                if (event.optString("start_time").substring(0, 2).equals(hours[position].substring(0, 2))) {
                                    layout2.setVisibility(View.GONE);
                                    layout1.setVisibility(View.VISIBLE);
                                    addEventBlock(Title, className, event);
                                }
                            }


                        }

                    }
                }
            }

        }
        return convertView;
    }

    /**
     * Method : addEventBlock
     * show event description in Block according to module
     */

    public void addEventBlock(String Title, String className, JSONObject event) {
        // Creates a vertical block whose background colour depends on schedule_type; any unlisted
        // type gets the same colour as type 4.
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (event.optString("schedule_type").equalsIgnoreCase("1")) {
            linearLayout.setBackgroundResource(R.drawable.gradient_green);
        } else if (event.optString("schedule_type").equalsIgnoreCase("2")) {
            linearLayout.setBackgroundResource(R.drawable.gradient_cornflower_blue);
        } else if (event.optString("schedule_type").equalsIgnoreCase("4")) {
            linearLayout.setBackgroundResource(R.drawable.gradient_mandy);
        } else if (event.optString("schedule_type").equalsIgnoreCase("3")) {
            linearLayout.setBackgroundResource(R.drawable.gradient_orange);
        } else if (event.optString("schedule_type").equalsIgnoreCase("5")) {
            linearLayout.setBackgroundResource(R.drawable.gradient_scampi);
        } else {
            linearLayout.setBackgroundResource(R.drawable.gradient_mandy);
        }

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10 px bottom margin separates blocks stacked in the same hour.
        linearLayoutParams.setMargins(0, 0, 0, 10);
        linearLayout.setLayoutParams(linearLayoutParams);

        linearLayout.setMinimumHeight(40);
        LinearLayout line = new LinearLayout(activity);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        // getDimension returns pixels already scaled for the screen density.
        int height = (int) activity.getResources().getDimension(R.dimen.dynamic_View);
        LinearLayout.LayoutParams parms;
        parms = new LinearLayout.LayoutParams(width, height);
        line.setLayoutParams(parms);
        line.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        TextView textViewTitle = new TextView(activity);
        LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewTitle.setLayoutParams(textViewParam);
        textViewTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        textViewTitle.setText(Title);
        textViewTitle.setTextSize(18);
        textViewTitle.setTypeface(null, Typeface.BOLD);
        textViewTitle.setPadding(10,
                10,
                10,
                0);

        TextView textViewClass = new TextView(activity);
        // Zero height with weight 1 lets the class line take the block's leftover vertical space.
        LinearLayout.LayoutParams textViewParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1f);
        textViewClass.setLayoutParams(textViewParam1);
        textViewClass.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // With no classes this reads "null - By : " followed by create_by.
        textViewClass.setText(className + " - By : " + event.optString("create_by"));
        textViewClass.setPadding(10,
                10,
                10,
                10);

        TextView textViewProfessor = new TextView(activity);
        LinearLayout.LayoutParams textViewParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewProfessor.setLayoutParams(textViewParam2);
        textViewProfessor.setTextColor(ContextCompat.getColor(activity, R.color.white));
        textViewProfessor.setText("By : " + event.optString("create_by"));
        textViewProfessor.setTextSize(12);
        textViewProfessor.setPadding(10,
                10,
                10,
                10);

        // Only the title and the class line are added to the block; the block goes into the
        // current row's layout1.
        layout1.addView(linearLayout);
        linearLayout.addView(textViewTitle);
        linearLayout.addView(textViewClass);
        // Clicking a block opens the screen that matches its schedule type.
        linearLayout.setOnClickListener(new ScheduleClickListener2(this, event));

    }
}
