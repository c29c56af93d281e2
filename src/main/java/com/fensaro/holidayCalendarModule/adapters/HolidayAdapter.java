/*
 * Adapts the month's holiday and event list to a plain RecyclerView, one row per item in list
 * order. Row filling and menu building are static so the year-wide sectioned adapter reuses them.
 * bindRow reads the user's rights from the activity's holiday data, so the menu button appears
 * only once that data is loaded. Each bind attaches a row listener and a menu-button listener that
 * carry the bound position; showMoreMenu then builds a fresh Edit/Delete popup whose selection
 * goes to a listener holding this adapter, the view, the position and the bean.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.Utils.AppUtils;
import com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.fensaro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.model.HolidayDataModel;
import com.school365.csi.R;

import java.util.ArrayList;

/**
 * Lists the holidays and events of the month shown in the calendar. Each row shows the start day
 * and month, the title, the date range with the type, the number of days, the classes and an
 * edit/delete menu for users with update and delete rights.
 */
public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {
    /**
     * The concrete activity type is needed because bindRow calls getHolidayData on it.
     */
    private HolidayCalenderActivity activity;
    ArrayList<HolidayDataModel.DataBean> items;
    PowerMenu powerMenu;
    HolidayClickListener itemClickListener;
    OnItemMenuClickListener menuListener;

    public interface HolidayClickListener {
        void onHolidayClicked(HolidayDataModel.DataBean dataBean);
    }

    public interface OnItemMenuClickListener {
        void onItemMenuClick(View v, PopupMenuItem mMenuItem, int position, HolidayDataModel.DataBean holidayBean);
    }

    public HolidayAdapter(HolidayCalenderActivity activity, ArrayList<HolidayDataModel.DataBean> items, HolidayClickListener itemClickListener) {
        this.activity = activity;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    public void setMenuListener(OnItemMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_holiday_calender, parent, false);
        return new HolidayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HolidayViewHolder holder, int position) {
        bindRow(activity, holder, items.get(position));
        holder.rootView.setOnClickListener(new HolidayItemClickListener(this, position));
        holder.moreOption.setOnClickListener(new HolidayItemMenuListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fills one holiday row; the menu button shows only with both update and delete rights.
     */
    static void bindRow(HolidayCalenderActivity activity, HolidayViewHolder holder, HolidayDataModel.DataBean bean) {
        Context context = activity;
        // The formatted dates are read by position below: characters 0–1 as the day and 3–4 as the
        // month number.
        String start = AppUtils.formatDate(bean.getStart());
        String end = AppUtils.formatDate(bean.getEnd());
        // The month name is cut to its first three characters, giving the short label used in both
        // the month box and the range line.
        String month = AppUtils.getMonthName(Integer.parseInt(start.substring(3, 5))).substring(0, 3);
        String type;
        int color;
        // Codes 2, 3 and 4 pick half day, week off and event; every other code, unknown ones
        // included, is shown as a holiday in red.
        switch (bean.getType()) {
            case 2:
                type = context.getString(R.string.HalfDay);
                color = R.color.grey_40;
                break;
            case 3:
                type = context.getString(R.string.WeekOff);
                color = R.color.orange_new;
                break;
            case 4:
                type = context.getString(R.string.Event);
                color = R.color.green_700;
                break;
            default:
                type = context.getString(R.string.Holiday);
                color = R.color.red_new;
                break;
        }
        holder.txtDate.setText(start.substring(0, 2));
        holder.txtMonth.setText(month);
        // Half-day and week-off rows show the day name, the R.string.is word and the type in place
        // of the title.
        holder.txtEventName.setText(bean.getType() == 2 || bean.getType() == 3
                ? bean.getDay_name() + " " + context.getString(R.string.is) + " " + type : bean.getTitle());
        // The color resource chosen in the switch is resolved here, and the event name and the day
        // number share it.
        holder.txtEventName.setTextColor(context.getResources().getColor(color));
        holder.txtDate.setTextColor(context.getResources().getColor(color));
        // A one-day item shows a single day number; otherwise the start day, a dash and the end
        // day, followed by the start's month only.
        String days = start.equals(end) ? start.substring(0, 2) : start.substring(0, 2) + " - " + end.substring(0, 2);
        holder.txtDateRange.setText(days + " " + month + " | " + type);
        // Whole day counts print without a decimal: 2.0 shows as "2", while 1.5 shows as "1.5".
        holder.txtLeaveCount.setText(bean.getDays() == (int) bean.getDays() ? String.valueOf((int) bean.getDays()) : String.valueOf(bean.getDays()));
        // Counts up to and including 1 take the singular label, so 0.5 and 1 read "Day" and 1.5
        // reads "Days".
        holder.txtDay.setText(context.getString(bean.getDays() <= 1 ? R.string.Day : R.string.Days));
        holder.txtClassList.setText(bean.getApplied_classrooms());
        // An empty class list hides the whole class container instead of leaving a blank line.
        holder.llClassContainerMain.setVisibility(bean.getApplied_classrooms().isEmpty() ? View.GONE : View.VISIBLE);
        HolidayDataModel rights = activity.getHolidayData();
        // Missing holiday data hides the button, and so does holding only one of the two rights.
        holder.moreOption.setVisibility(rights != null && rights.isHoliday_update_rights() && rights.isHoliday_delete_rights()
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new menu on every call: Edit, then Delete.
     */
    void showMoreMenu(View view, int position, HolidayDataModel.DataBean bean) {
        powerMenu = buildMenu(activity)
                .setOnMenuItemClickListener(new HolidayPopupMenuListener(this, view, position, bean))
                .build();
        // Shifts the popup 370 pixels left of the anchor's left edge, with no vertical shift.
        powerMenu.showAsDropDown(view, -370, 0);
    }

    /**
     * Returns the builder unbuilt so each caller can attach its own item listener before build().
     * The order of the entries fixes the indexes that listener receives: 0 for Edit and 1 for
     * Delete.
     */
    static PowerMenu.Builder buildMenu(Context context) {
        return new PowerMenu.Builder(context)
                .addItem(new PopupMenuItem(context.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new))
                .addItem(new PopupMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(context.getResources().getColor(R.color.black))
                .setMenuColor(Color.WHITE);
    }

    /**
     * Static and public so the sectioned year adapter can create and bind the same holder type.
     */
    public static class HolidayViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        TextView txtMonth;
        TextView txtDateRange;
        TextView txtEventName;
        TextView txtLeaveCount;
        TextView txtDay;
        TextView txtClassList;
        LinearLayout llClassContainerMain;
        ImageButton moreOption;
        View rootView;

        public HolidayViewHolder(View view) {
            super(view);
            rootView = view;
            txtDate = view.findViewById(R.id.txtDate);
            txtMonth = view.findViewById(R.id.txtMonth);
            txtDateRange = view.findViewById(R.id.txtDateRange);
            txtEventName = view.findViewById(R.id.txtEventName);
            txtLeaveCount = view.findViewById(R.id.txtLeaveCount);
            txtDay = view.findViewById(R.id.txtDay);
            txtClassList = view.findViewById(R.id.txtClassList);
            llClassContainerMain = view.findViewById(R.id.llClassContainerMain);
            moreOption = view.findViewById(R.id.moreOption);
        }
    }
}
