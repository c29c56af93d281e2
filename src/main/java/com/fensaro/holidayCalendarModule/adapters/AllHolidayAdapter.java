/*
 * Groups a year's holiday and event items into month sections for a sectioned RecyclerView. The
 * base adapter asks isDepartmentBoundary where one month ends, then places a header whose text
 * comes from the first item after it. Item rows are filled by HolidayAdapter.bindRow and use the
 * same Edit/Delete menu builder as the month list. Taps on rows, menu buttons and headers go to
 * small listener classes that hold this adapter and either the bound position or the holder.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attendance.holiday.listeners.TimeSlotListener;
import com.fensaro.Utils.AppUtils;
import com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.model.HolidayDataModel;
import com.school365.csi.R;
import widget.section.recycler.base.BaseSectionAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The whole year's holidays and events, one section per month under a month header; a tap on the
 * header opens or closes the month. Rows look like the month list's rows.
 */
public class AllHolidayAdapter extends BaseSectionAdapter<AllHolidayAdapter.HeaderViewHolder, HolidayAdapter.HolidayViewHolder> {
    /**
     * Kept as the concrete activity because bindRow reads the holiday rights from it.
     */
    private HolidayCalenderActivity activity;
    ArrayList<HolidayDataModel.DataBean> items;
    TimeSlotListener headerClickListener;
    OnAllHolidayClickListener itemClickListener;
    OnAllHolidayMenuClickListener menuListener;
    PowerMenu powerMenu;

    public interface OnAllHolidayClickListener {
        void onAllHolidayClick(HolidayDataModel.DataBean holidayBean);
    }

    public interface OnAllHolidayMenuClickListener {
        void onAllHolidayMenuClick(View v, PopupMenuItem mMenuItem, int position, HolidayDataModel.DataBean holidayBean);
    }

    /**
     * The Activity argument must be a HolidayCalenderActivity, since it is cast and any other
     * activity throws ClassCastException. The header listener is typed as that activity and stored
     * as a TimeSlotListener, so the activity implements both.
     */
    public AllHolidayAdapter(Activity activity, ArrayList<HolidayDataModel.DataBean> items, HolidayCalenderActivity headerClickListener,
                             OnAllHolidayClickListener itemClickListener) {
        this.activity = (HolidayCalenderActivity) activity;
        this.items = items;
        this.headerClickListener = headerClickListener;
        this.itemClickListener = itemClickListener;
    }

    public void setMenuListener(OnAllHolidayMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public int getItemSize() {
        return items.size();
    }

    // A new month section starts after this item when the next item falls in another month.
    @Override
    public boolean isDepartmentBoundary(int position) {
        // Sorts the shared list in place on every call, so the caller's list is reordered too and
        // later binds read positions in the sorted order.
        Collections.sort(items, new MonthComparator(this));
        // Characters 5 and 6 of each start string are compared as the month digits; the year is
        // not compared.
        return !items.get(position).getStart().substring(5, 7).equals(items.get(position + 1).getStart().substring(5, 7));
    }

    @Override
    public HolidayAdapter.HolidayViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_holiday_calender, parent, false);
        return new HolidayAdapter.HolidayViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(HolidayAdapter.HolidayViewHolder holder, int position) {
        HolidayAdapter.bindRow(activity, holder, items.get(position));
        // Both listeners capture the bind-time position as the index into items they report.
        holder.rootView.setOnClickListener(new AllHolidayItemClickListener(this, position));
        holder.moreOption.setOnClickListener(new AllHolidayItemMenuListener(this, position));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_calender_item_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int nextItemPosition) {
        // The first item under this header names the month: characters 5–6 give the number passed
        // to AppUtils.getMonthName, and characters 0–3 follow as the year.
        String start = items.get(nextItemPosition).getStart();
        holder.subheaderText.setText(AppUtils.getMonthName(Integer.parseInt(start.substring(5, 7))) + " " + start.substring(0, 4));
        // The listener keeps the holder rather than a position, so it reads the header's current
        // row when tapped.
        holder.itemView.setOnClickListener(new AllHolidayHeaderClickListener(this, holder));
    }

    /**
     * Builds a new menu on every call: Edit, then Delete.
     */
    void showMoreMenu(View view, int position, HolidayDataModel.DataBean bean) {
        // Replaces any earlier menu in powerMenu; the popup listener gets this adapter, the tapped
        // view, the row position and its bean.
        powerMenu = HolidayAdapter.buildMenu(activity)
                .setOnMenuItemClickListener(new AllHolidayPopupMenuListener(this, view, position, bean))
                .build();
        // Shifts the popup 370 pixels left of the anchor's left edge, with no vertical shift.
        powerMenu.showAsDropDown(view, -370, 0);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView subheaderText;
        ImageView arrow;

        HeaderViewHolder(View itemView) {
            super(itemView);
            subheaderText = itemView.findViewById(R.id.subheaderText);
            arrow = itemView.findViewById(R.id.arrow);
        }

        /** The list row of this header, which the header listener turns into its month section. */
        int getHeader() {
            return getAdapterPosition();
        }
    }
}
