/*
 * Shows calendar events from a JSONArray in a RecyclerView, one event object per row, with each
 * event's views built in code. onBindViewHolder sets an optional day header and decides from
 * teacherMode whether the event is drawn. It then calls bindEvent, which applies the classId
 * filter and start-time grouping before addEventView builds the views. The Filterable side narrows
 * the events array by matching text in class_list, and updateEvents replaces it along with the
 * class filter. Binding the last row calls the InquiryActionListener with the action pagination.
 */
package com.fensaro.calenderModule.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.inquiry.listener.InquiryActionListener;
import com.fensaro.Utils.AppUtils;
import com.fensaro.calenderModule.utill.CalendarHelper;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> implements Filterable {
    Activity activity;
    /**
     * This is the array currently shown. publishResults and updateEvents replace it, and the
     * filter reads from whatever it holds, so a second filter call narrows the earlier result
     * rather than the full list.
     */
    private JSONArray events;
    /**
     * Holds the start time of the last event view added. bindEvent compares against it to hide a
     * repeated time, and onBindViewHolder resets it before each row.
     */
    private String lastStartTime = "";
    /**
     * When true, rows draw only events whose schedule_type is 4.
     */
    private Boolean teacherMode = false;
    /**
     * Zero turns off the class filter in bindEvent; any other value keeps only events whose
     * class_list has that class_id.
     */
    private int classId;
    private EventFilter filter;
    private InquiryActionListener paginationListener;
    /**
     * Holds the most recently bound row.
     */
    public CalendarViewHolder currentHolder;
    CalendarHelper calendarHelper;
    CommonUtils commonHelper;

    @Override
    public Filter getFilter() {
        // A single filter instance is created on first request and reused afterwards.
        if(filter == null){
            filter = new EventFilter(this);
        }
        return filter;
    }

    public class EventFilter extends Filter {
        private CalendarAdapter adapter;

        public EventFilter(CalendarAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Runs on Filter's worker thread. An event matches when the lowercased JSON text of
            // its class_list contains the lowercased constraint; e.g. 5a matches a class_list
            // holding class_name 5A. Because the whole text is searched, key names and ids can
            // match too. Null entries are skipped.
            FilterResults results = new FilterResults();
            JSONArray filteredEvent = new JSONArray();

            for(int i = 0; i < events.length(); i++){
                JSONObject eve = events.optJSONObject(i);
                if(eve != null){
                    if(eve.optString("class_list").toString().toLowerCase().contains(constraint.toString().toLowerCase())){
                        filteredEvent.put(eve);
                    }
                }
            }

            results.values = filteredEvent;
            results.count = filteredEvent.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread. The filtered array replaces events outright, so restoring the
            // full list needs updateEvents.
            JSONArray filteredList = (JSONArray) results.values;
            adapter.events = filteredList;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the whole data set and the class filter, then redraws every row.
     */
    public void updateEvents(JSONArray eventArray, int classId){
        this.events = eventArray;
        this.classId = classId;
        notifyDataSetChanged();
    }

    //Constructor of the class
    public CalendarAdapter(Activity activity, JSONArray eventArrayList, int classId, Boolean teacherMode, RecyclerView recyclerView, InquiryActionListener listener) {
        this.events = eventArrayList;
        this.activity = activity;
        this.teacherMode = teacherMode;
        this.classId = classId;
        this.calendarHelper = new CalendarHelper(activity);
        this.commonHelper = new CommonUtils();
        this.paginationListener = listener;
    }

    //get the size of the list
    @Override
    public int getItemCount() {
        // Rows map one to one to entries of events.
        return events.length();
    }

    //specify the row layout file
    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //get view(row) from xml
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_calender,parent,false);
        return new CalendarViewHolder(view);
    }

    //load data in each row element
    @Override
    public void onBindViewHolder(CalendarViewHolder holder, final int position) {
        // Every entry must be a JSON object, because optJSONObject gives null otherwise and the
        // code below reads from the result directly.
        JSONObject currentEvent = events.optJSONObject(position);
        currentHolder = holder;
        holder.eventsContainer.setVisibility(View.VISIBLE);
        holder.dateView.setVisibility(View.GONE);
        // The day header shows only on rows flagged isFirst, so events of one day share one
        // header. event_date is parsed with CommonUtil.dateFormat and shown as weekday, full month
        // name and two-digit day.
        if(currentEvent.optBoolean("isFirst")){
            holder.dateView.setVisibility(View.VISIBLE);
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd");
                String dateStr = currentEvent.optString("event_date");
                Date date = CommonUtil.dateFormat.parse(dateStr);
                holder.dateView.setText(dateFormat.format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            holder.dateView.setVisibility(View.GONE);
        }
        // Binding the last row asks for the next page: with ten events this fires when position 9
        // is bound, and again each time that row is rebound.
        if((position + 1) == getItemCount()){
          triggerPagination(position);
        }
        // This sets the header text on every row; on rows without isFirst the header stays GONE,
        // so the text is not seen.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd");
            String dateStr = currentEvent.optString("event_date");
            Date date = CommonUtil.dateFormat.parse(dateStr);
            holder.dateView.setText(dateFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The container is cleared first because holders are recycled and would otherwise keep the
        // views of the row they showed before.
        holder.eventsContainer.removeAllViews();
        lastStartTime = "";
        // In teacher mode only schedule_type 4 events are drawn and other rows stay empty. Outside
        // teacher mode every event goes to bindEvent as a normal entry, not the date-style block.
        if(teacherMode && currentEvent.optString("schedule_type").equalsIgnoreCase("4")){
            bindEvent(currentEvent, true, holder, false);
        }else if(!teacherMode){
            bindEvent(currentEvent, true, holder, false);
        }
    }

    private void triggerPagination(int pos){
        // Repeats the last-row check, so the listener fires only for the final index.
        if((pos + 1) == events.length()){
            // Passes the position with the action name pagination; the other two arguments are
            // null and 0.
            paginationListener.onActionClick(pos, "pagination", null, 0);
        }
    }

    /**
     * Returns true only when isShowDate draws the date-style block. An event whose class does not
     * match classId returns isNextEvent, and a drawn event returns false. onBindViewHolder does
     * not use the result.
     */
    public Boolean bindEvent(JSONObject event, Boolean isNextEvent, CalendarViewHolder holder, Boolean isShowDate) {

        Boolean result = false;

        if(isShowDate){
            addEventView(event,false ,holder.eventsContainer,isShowDate, holder);
            result = true;
        }else{
            Boolean status = true;
            // Example: for classId 3 and class_list entries with class_id 1 and 3, the loop stops
            // at the second entry with status true; with no match the event is not drawn.
            // class_list must be present whenever classId is non-zero.
            if(classId != 0){
                status = false;
               JSONArray classArray = event.optJSONArray("class_list");
                for(int a = 0; a < classArray.length(); a++){
                    if(classId == classArray.optJSONObject(a).optInt("class_id")){
                        status = true;
                        break;
                    }
                }
            }

            if(status){
                    // Times are compared as strings, so 09:00:00 and 9:00:00 count as different.
                    if(event.optString("start_time").equalsIgnoreCase(lastStartTime)){
                        //New Event are Hide Start Time
                        addEventView(event, true, holder.eventsContainer,isShowDate, holder);
                    }else {
                        // Show the Start Time for this event
                        lastStartTime = event.optString("start_time");
                        addEventView(event,false ,holder.eventsContainer,isShowDate, holder);
                }
            }else {
                result = isNextEvent;
            }
        }
        return result;
    }

    //item id is its position
    @Override
    public long getItemId(int i) {
        return i;
    }

    //View Holder Object
    public class CalendarViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;
        /**
         * Receives the event views built in addEventView and is emptied on each bind.
         */
        private LinearLayout eventsContainer;

        public CalendarViewHolder(final View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tvElementCalenderDate);
            eventsContainer =   itemView.findViewById(R.id.llElementCalenderList);
        }
    }

    /**
     * With isDate false, this builds one event entry and adds two children to parent. The first is
     * a thin white divider; the second is a horizontal row holding a time column, a vertical line
     * and a colored content block. With isDate true, it adds only an empty white rounded block
     * with vertical margins.
     */
    public void addEventView(JSONObject currentObj, Boolean hideTime, LinearLayout parent, boolean isDate, CalendarViewHolder holder){
        if(!isDate){
            ArrayList<String> classNameList = new ArrayList<>();
            JSONArray classArray = currentObj.optJSONArray("class_list");
            for(int b=0; b< classArray.length(); b++){
                JSONObject cis = classArray.optJSONObject(b);
                classNameList.add(cis.optString("class_name"));
            }

            // ArrayList.toString gives [5A, 6B], and stripping the brackets leaves 5A, 6B;
            // brackets inside a class name are removed as well.
            String classList = classNameList.toString().replace("[", "").replace("]", "");

            String txt_time = null;
            // start_time is read as 24-hour HH:mm:ss and shown as 12-hour time with a marker, e.g.
            // 14:30:00 becomes 02:30 PM. On a parse failure txt_time stays null and the time label
            // is empty.
            try {
                SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
                SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
                Date date = parseFormat.parse(currentObj.optString("start_time"));
                txt_time = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            LinearLayout tvMargin = new LinearLayout(activity);

            // The divider spans the width and is one View1 dimension tall.
            LinearLayout.LayoutParams tvMarginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)activity.getResources().getDimension(R.dimen.View1));
            tvMargin.setLayoutParams(tvMarginParams);
            tvMargin.setBackgroundResource(R.drawable.bg_white);

            LinearLayout llTime = new LinearLayout(activity);
            LinearLayout.LayoutParams llTimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llTime.setLayoutParams(llTimeParams);

            llTime.setOrientation(LinearLayout.HORIZONTAL);
            llTime.setPadding(0,2,0,0);

            LinearLayout llFirst = new LinearLayout(activity);
            LinearLayout.LayoutParams llFirstParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llFirst.setLayoutParams(llFirstParams);

            llFirst.setGravity(Gravity.CENTER);
            llFirst.setOrientation(LinearLayout.VERTICAL);

            TextView tvTime = new TextView(activity);
            LinearLayout.LayoutParams tvTime_Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            tvTime.setLayoutParams(tvTime_Param);
            tvTime.setTextColor(ContextCompat.getColor(activity,R.color.black));
            tvTime.setGravity(Gravity.CENTER);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            tvTime.setTypeface(null, Typeface.BOLD);
            tvTime.setPadding(10,10,10,10);
            tvTime.setText(txt_time);
            AppUtils.applyStyle(tvTime);
            // A repeated time is made INVISIBLE rather than GONE, so the time column keeps its
            // width and grouped entries stay aligned.
            if(!hideTime){
                tvTime.setVisibility(View.VISIBLE);
            }else {
                tvTime.setVisibility(View.INVISIBLE);
            }

            final TextView tvType = new TextView(activity);
            LinearLayout.LayoutParams tvType_Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            tvType.setLayoutParams(tvType_Param);
            tvType.setTextColor(ContextCompat.getColor(activity,R.color.black));
            tvType.setGravity(Gravity.CENTER);
            tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            tvType.setTypeface(null, Typeface.BOLD);
            AppUtils.applyStyle(tvType);

            LinearLayout llLine = new LinearLayout(activity);
            // This is the vertical separator, one View1 dimension wide, between the time column
            // and the content.
            llLine.setLayoutParams(new LinearLayout.LayoutParams((int)activity.getResources().getDimension(R.dimen.View1), LinearLayout.LayoutParams.MATCH_PARENT));
            llLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

            LinearLayout llContainer = new LinearLayout(activity);
            // Width 0 with weight 3 makes the content block take the row's remaining width after
            // the time column and the line.
            LinearLayout.LayoutParams llContainerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
            llContainer.setLayoutParams(llContainerParams);

            final LinearLayout llContentLayout = new LinearLayout(activity);
            // Inside the content block, the same weighting makes this column share the width with
            // the Apply Now button when that button is added.
            llContentLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            llContentLayout.setGravity(Gravity.RIGHT);

            String type;
            // Unpublished events (isPublished present and 0) use a mapping with no Target case, so
            // schedule_type 21 falls through to Homework there. Any unlisted code, including 4,
            // shows as Homework with the mandy gradient in both branches.
            if(currentObj.has("isPublished") && currentObj.optInt("isPublished") == 0){
                 if(currentObj.optString("schedule_type").equalsIgnoreCase("1")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_scampi);
                    type = "Event";
                } else if(currentObj.optString("schedule_type").equalsIgnoreCase("2")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_green);
                    type = "Note";
                } else if(currentObj.optString("schedule_type").equalsIgnoreCase("3")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_orange);
                    type = "Exam";
                } else if(currentObj.optString("schedule_type").equalsIgnoreCase("5")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_cornflower_blue);
                    type = "Advertise";
                } else if(currentObj.optString("schedule_type").equalsIgnoreCase("22")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_portage);
                    type = "Voice Call";
                }else {
                    llContainer.setBackgroundResource(R.drawable.gradient_mandy);
                    type = "Homework";
                }
            }else {
                if (currentObj.optString("schedule_type").equalsIgnoreCase("1")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_scampi);
                    type = "Event";
                } else if (currentObj.optString("schedule_type").equalsIgnoreCase("2")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_green);
                    type = "Note";
                } else if (currentObj.optString("schedule_type").equalsIgnoreCase("3")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_orange);
                    type = "Exam";
                } else if (currentObj.optString("schedule_type").equalsIgnoreCase("5")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_cornflower_blue);
                    type = "Advertise";
                } else if (currentObj.optString("schedule_type").equalsIgnoreCase("21")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_purple_light);
                    type = "Target";
                } else if (currentObj.optString("schedule_type").equalsIgnoreCase("22")) {
                    llContainer.setBackgroundResource(R.drawable.gradient_portage);
                    type = "Voice Call";
                }else {
                    llContainer.setBackgroundResource(R.drawable.gradient_mandy);
                    type = "Homework";
                }
            }

            tvType.setText(type);

            llContentLayout.setOrientation(LinearLayout.VERTICAL);

            TextView titleView = new TextView(activity);
            AppUtils.applyStyle(titleView);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Unpublished events get black title text; all others, including events without
            // isPublished, get white.
            if(currentObj.has("isPublished") && currentObj.optInt("isPublished") == 0){
                titleView.setTextColor(ContextCompat.getColor(activity,R.color.black));
            }else {
                titleView.setTextColor(ContextCompat.getColor(activity,R.color.white));
            }
            titleView.setTextSize(18.0f);
            titleView.setTypeface(null, Typeface.BOLD);
            titleView.setText(currentObj.optString("title"));
            titleView.setPadding(10,10,10,0);

            TextView groupTitleView = new TextView(activity);
            AppUtils.applyStyle(titleView);
            AppUtils.applyStyle(groupTitleView);
            groupTitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // The subtitle is the class list followed by a bold dash, the by_ string and
            // create_by. It is rendered from HTML, so markup inside class names or create_by is
            // interpreted too.
            groupTitleView.setText(Html.fromHtml(classList + "<b><font size=\"10\"> - " + activity.getString(R.string.by_) + currentObj.optString("create_by") + "</font></b>"));
            groupTitleView.setPadding(10,10,10,10);
            if(currentObj.has("isPublished") && currentObj.optInt("isPublished") == 0){
                groupTitleView.setTextColor(ContextCompat.getColor(activity,R.color.black));
            }else {
                groupTitleView.setTextColor(ContextCompat.getColor(activity,R.color.white));
            }

            // This row of view and SMS counts is built in full but set GONE below, so it takes no
            // space and is not shown.
            LinearLayout heading = new LinearLayout(activity);
            LinearLayout.LayoutParams headingParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            heading.setPadding(0,0,10,10);
            heading.setLayoutParams(headingParms);
            heading.setOrientation(LinearLayout.HORIZONTAL);
            heading.setGravity(android.view.Gravity.RIGHT|android.view.Gravity.BOTTOM);

            ImageView viewIcon = new ImageView(activity);
            LinearLayout.LayoutParams viewParms = new LinearLayout.LayoutParams(50,50);
            viewParms.setMargins(3, 3, 3, 0);
            viewIcon.setLayoutParams(viewParms);
            viewIcon.setPadding(5,5,5,0);
            viewIcon.setImageResource(R.drawable.watchlist);
            heading.addView(viewIcon);

            TextView tv_view = new TextView(activity);
            LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_view.setLayoutParams(tvParam);
            // app_views and sms_delivered show as 0 when missing, since optInt defaults to 0.
            tv_view.setText(currentObj.optInt("app_views") + "");
            tv_view.setTextSize(14.0f);
            tv_view.setTextColor(ContextCompat.getColor(activity,R.color.white));
            heading.addView(tv_view);

            ImageView iv_message = new ImageView(activity);
            heading.addView(iv_message);
            iv_message.setImageResource(R.drawable.ic_message);

             LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(50,50);
             ll.setMargins(3, 3, 3, 0);
             iv_message.setLayoutParams(ll);
             iv_message.setPadding(5,5,5,0);

             final TextView customComment = new TextView(activity);
             customComment.setTextColor(ContextCompat.getColor(activity,R.color.white));
             customComment.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
             customComment.setText(currentObj.optInt("sms_delivered") + "");
             customComment.setTextSize(14.0f);
             AppUtils.applyStyle(customComment);
             heading.addView(customComment);

            heading.setVisibility(View.GONE);

            // The order in which views are added sets the vertical order: title, subtitle, then
            // the hidden counts row.
            llContentLayout.addView(titleView);
            llContentLayout.addView(groupTitleView);
            llContentLayout.addView(heading);
            llContainer.addView(llContentLayout);
            // The divider is added to parent before llTime, so each entry sits below its own
            // divider.
            parent.addView(tvMargin);
            llFirst.addView(tvTime);
            llFirst.addView(tvType);
            // Any edit key adds a small icon under the type label, whatever its value.
            if(currentObj.has("edit")){
                ImageView editIcon = new ImageView(activity);
                editIcon.setLayoutParams(new LinearLayout.LayoutParams(40,40));
                editIcon.setImageResource(R.drawable.ic_time_cal);
                editIcon.setPadding(0,10,0,0);
                llFirst.addView(editIcon);
            }

            llTime.addView(llFirst);
            llTime.addView(llLine);
            // The button is always created but is added to the content block only for
            // schedule_type 5; its listener is set either way but can fire only when the button is
            // shown.
            Button applyNow = new Button(activity);
            llTime.addView(llContainer);

            if(currentObj.optString("schedule_type").equalsIgnoreCase("5")){
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(140, 90);
                btnParams.gravity = Gravity.CENTER_VERTICAL ;
                btnParams.setMargins(0, 0, 15, 0);
                applyNow.setLayoutParams(btnParams);

                applyNow.setText("Apply Now");
                applyNow.setTextSize(10.0f);
                applyNow.setTextColor(activity.getResources().getColor(R.color.white));
                applyNow.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                applyNow.setBackgroundResource(R.drawable.border_white);

                AppUtils.applyStyle(applyNow);
                llContainer.addView(applyNow);
            }

            // A tap fades the button in from half opacity over 2.5 seconds and opens web_url with
            // ACTION_VIEW. Any exception, such as no app handling the URL, is only printed.
            applyNow.setOnClickListener(v -> {
                try {
                    final Animation anim = new AlphaAnimation(0.5f, 1.2f);
                    anim.setDuration(2500);
                    v.startAnimation(anim);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = currentObj.optString("web_url");
                    if (!url.contains("http")) {
                        url = "http://" + url;
                    }
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            });

            parent.addView(llTime);
            // A long press or tap on the whole entry goes to listeners that receive this adapter
            // and the event object.
            llTime.setOnLongClickListener(new ScheduleLongClickListener(this, currentObj));
            llTime.setOnClickListener(new ScheduleClickListener(this, currentObj));
        }
        else {
            LinearLayout tvMargin = new LinearLayout(activity);
            LinearLayout.LayoutParams tvMarginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvMargin.setLayoutParams(tvMarginParams);
            tvMargin.setOrientation(LinearLayout.HORIZONTAL);
            // The margins are set on the params object that is already attached, so they still
            // take effect at layout.
            tvMarginParams.setMargins(0, 20, 0, 10);

            RelativeLayout tvLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvLayoutParams.setMargins(0, 0, 0, 0);
            tvLayout.setLayoutParams(tvLayoutParams);

            tvMargin.addView(tvLayout);
            tvMargin.setBackgroundResource(R.drawable.corner_white);
            parent.addView(tvMargin);

        }
    }
}
