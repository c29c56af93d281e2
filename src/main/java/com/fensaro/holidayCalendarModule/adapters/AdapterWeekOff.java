/*
 * RecyclerView adapter that shows each week-off rule as a row built from adapter_holiday_calender.
 * A bind resets the date area to a dash, then adds a chip for each user role and for each
 * comma-separated class. It sets a colour-coded "day is kind" label from the type, shows the day
 * frequency or All, and shows role chips only to users who are neither admin nor staff. Row taps
 * and the more-option button go to helper listeners that capture the bind position. showMoreMenu
 * builds an Edit/Delete PowerMenu for one rule.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.fensaro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.model.HolidayDataModel;
import com.school365.csi.R;

import java.util.Arrays;
import java.util.List;

public class AdapterWeekOff extends RecyclerView.Adapter<AdapterWeekOff.HolidayViewHolder> {
    private Context context;
    /**
     * Held by reference; positions passed to listeners index into this list, so changes need a
     * notify call to rebind rows.
     */
    List<HolidayDataModel.WeekoffDataBean> weekOffs;
    /**
     * Replaced on each showMoreMenu call, so it refers to the menu built last.
     */
    PowerMenu powerMenu;
    /**
     * Set only when the context is a HolidayCalenderActivity; onBindViewHolder reads holiday
     * rights through it, so the adapter needs that activity as its context.
     */
    private HolidayCalenderActivity activity;
    WeekOffClickListener itemClickListener;
    /**
     * Stays null until setMenuListener is called.
     */
    MenuItemClickListener menuListener;

    /**
     * Callback for a tap on a whole week-off row, given that row's rule.
     */
    public interface WeekOffClickListener {
        public void onItemClick(HolidayDataModel.WeekoffDataBean weekOff);
    }

    /**
     * Callback for a choice in a row's popup menu, with the anchor view, the chosen item, the row
     * position and the rule.
     */
    public interface MenuItemClickListener {
        public void onMenuItemClick(View view, PopupMenuItem popupMenuItem, int pos, HolidayDataModel.WeekoffDataBean weekOff);
    }

    public AdapterWeekOff(Context context, List<HolidayDataModel.WeekoffDataBean> weekOffs,
                          WeekOffClickListener itemClickListener) {
        this.context = context;
        this.weekOffs = weekOffs;
        this.itemClickListener = itemClickListener;
        if(this.context instanceof HolidayCalenderActivity) {
            activity = (HolidayCalenderActivity) this.context;
        }
    }

    public void setMenuListener(MenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onBindViewHolder(HolidayViewHolder holder, int position) {
        // Week-off rules have no date here, so the date box shows a dash, the month, range and
        // count views are hidden, and the date and frequency areas are shown again in case they
        // were hidden earlier.
        holder.txtDate.setVisibility(View.VISIBLE);
        holder.txtDate.setText("-");
        holder.txtMonth.setVisibility(View.GONE);
        holder.txtDateRange.setVisibility(View.GONE);
        holder.countContainer.setVisibility(View.GONE);
        holder.llDateContainer.setVisibility(View.VISIBLE);
        holder.llDaysFrequencyContainer.setVisibility(View.VISIBLE);
        // Clears the previous chips before adding new ones, so a recycled row does not pile up
        // roles, nor keep them for a rule without any.
        if (holder.typeContainer.getChildCount() > 0) {
            holder.typeContainer.removeAllViews();
        }
        if (weekOffs.get(position).getUser_role().size() > 0) {
            for (int i = 0; i < weekOffs.get(position).getUser_role().size(); i++) {
                // Inflated with no parent, so the chip's root layout params from XML are dropped
                // and addView gives it the container's defaults; the margin below is set on the
                // inner text view.
                View myView = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_type, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 5-pixel end margin spaces the chips in a row; LayoutParams margins are in
                // pixels, not dp.
                params.setMargins(0, 0, 5, 0);
                TextView txtTypesNew = myView.findViewById(R.id.txtTypes);
                txtTypesNew.setText("");
                txtTypesNew.setText(weekOffs.get(position).getUser_role().get(i).getRole_name());
                txtTypesNew.setLayoutParams(params);
                holder.typeContainer.addView(myView);
            }
        }
        // Type picks the label word and colour: 1 Holiday in red, 2 HalfDay in grey, 3 WeekOff in
        // orange, 4 Event in green. For example, day name "Sunday" with type 3 gives "Sunday", the
        // is string and the WeekOff string, joined by spaces. Any other type only sets black text
        // and keeps the view's current text.
        switch(weekOffs.get(position).getType()) {
            case 1:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.Holiday));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.red_new));
                break;
            case 2:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.HalfDay));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.WeekOff));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                holder.txtEventName.setText(weekOffs.get(position).getDay_name() + " " + context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.Event));
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.green_700));
                break;
            default:
                holder.txtEventName.setTextColor(context.getResources().getColor(R.color.black_new));
                break;
        }
        // With no classes the whole class area is hidden, so chips left from an earlier bind are
        // not seen even though they are not removed.
        if (weekOffs.get(position).getApplied_classrooms().isEmpty()) {
            holder.llClassContainerMain.setVisibility(View.GONE);
        } else {
            holder.llClassContainerMain.setVisibility(View.VISIBLE);
            if (holder.llClassContainer.getChildCount() > 0) {
                holder.llClassContainer.removeAllViews();
            }
            String s = weekOffs.get(position).getApplied_classrooms();
            // Splits on commas and the spaces around them, so "5A , 6B,7C" gives "5A", "6B" and
            // "7C"; spaces before the first name or after the last one stay.
            List<String> result = Arrays.asList(s.split("\\s*,\\s*"));
            for (int i = 0; i < result.size(); i++) {
                View myView = LayoutInflater.from(context).inflate(R.layout.card_holiday_calender_classlist, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 5, 0);
                TextView txtClassListNew = myView.findViewById(R.id.txtClassList);
                txtClassListNew.setText("");
                txtClassListNew.setText(result.get(i));
                txtClassListNew.setLayoutParams(params);
                holder.llClassContainer.addView(myView);
            }
        }
        // An empty frequency is shown as the All string; otherwise the stored text is shown as it
        // is.
        if (weekOffs.get(position).getDay_frequency().isEmpty()) {
            holder.txtWeekOffFrequency.setText(context.getResources().getString(R.string.All));
        } else {
            holder.txtWeekOffFrequency.setText(weekOffs.get(position).getDay_frequency());
        }
        if(AppUtils.UserSession.isAdminUser() || AppUtils.UserSession.isStaffUser()) {
            holder.hsv.setVisibility(View.GONE);
        } else {
            holder.hsv.setVisibility(View.VISIBLE);
        }
        // The listener keeps the position from this bind, not the holder, so it stays right only
        // while the list is unchanged or rebound.
        holder.rootView.setOnClickListener(new WeekOffItemClickListener(this, position));
        // Admin and staff users do not see the role chips or the line under them; every other user
        // sees both. This decides hsv in the end, as it runs after the block above.
        if (AppUtils.UserSession.isAdminUser() ||AppUtils.UserSession.isStaffUser()) {
            holder.hsv.setVisibility(View.GONE);
            holder.llDummyLine.setVisibility(View.GONE);
        } else {
            holder.hsv.setVisibility(View.VISIBLE);
            holder.llDummyLine.setVisibility(View.VISIBLE);
        }
        holder.moreOption.setOnClickListener(new WeekOffItemMenuListener(this, position));
        // The menu button is shown only when both update and delete rights are set. With no
        // holiday data the button keeps whatever visibility it had before.
        if(activity.getHolidayData() != null) {
            if(activity.getHolidayData().isHoliday_update_rights() && activity.getHolidayData().isHoliday_delete_rights()) {
                holder.moreOption.setVisibility(View.VISIBLE);
            } else {
                holder.moreOption.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public AdapterWeekOff.HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row keeps its XML layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_holiday_calender, parent, false);
        return new AdapterWeekOff.HolidayViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return weekOffs.size();
    }

    /**
     * Holds the views of one row. ButterKnife fills every field but rootView from the _ViewBinding
     * class.
     */
    public class HolidayViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate;
        TextView txtMonth;
        TextView txtDateRange;
        TextView txtEventName;
        LinearLayout eventListData;
        TextView txtLeaveCount;
        TextView txtDay;
        ConstraintLayout countContainer;
        LinearLayout typeContainer;
        HorizontalScrollView hsv;
        CardView eventListCard;
        LinearLayout eventListContainer;
        TextView txtClassList;
        LinearLayout llClassContainer;
        LinearLayout llClassContainerMain;
        HorizontalScrollView hsvClass;
        TextView txtWeekOffFrequency;
        LinearLayout llDaysFrequencyContainer;
        LinearLayout llDateContainer;
        ImageButton moreOption;
        LinearLayout llDummyLine;
        /**
         * The inflated row itself, used as the target for whole-row taps.
         */
        View rootView;

        public HolidayViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a fresh two-item popup, Edit first and then Delete, each with an icon, and hands the
     * click to WeekOffPopupMenuListener with the anchor view, position and rule. The new menu is
     * stored in powerMenu and then dismissed if already showing, or else dropped down from the
     * anchor with an x offset of -370 and a y offset of 0.
     */
    void showMoreMenu(View view, int position, HolidayDataModel.WeekoffDataBean weekOff) {
        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        builder.addItem(new PopupMenuItem(context.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new)); // add an item.
        builder.addItem(new PopupMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button));
        builder.setAnimation(MenuAnimation.FADE);
        // Radius and shadow are both 10, with black text on a white menu.
        builder.setMenuRadius(10f);
        builder.setMenuShadow(10f);
        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setMenuColor(Color.WHITE);
        builder.setOnMenuItemClickListener(new WeekOffPopupMenuListener(this, view, position, weekOff));
        powerMenu = builder.build();
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(view, -370, 0);// show the PowerMenu as a drop-down.
        }
    }
}
