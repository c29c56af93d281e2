/*
 * Routes popup menu choices on a row of the all-holidays list. Edit starts an editor screen chosen
 * by the holiday's type and passes the bean along. Delete asks the calendar screen to show its
 * delete confirmation. Menu items are matched by comparing their title with the localized edit and
 * delete strings, ignoring case.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Intent;
import android.view.View;

import com.fensaro.holidayCalendarModule.adapters.AllHolidayAdapter;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.model.HolidayDataModel;
import com.school365.csi.R;

class AllHolidayMenuListener implements AllHolidayAdapter.OnAllHolidayMenuClickListener {
    final HolidayCalenderActivity activity;

    AllHolidayMenuListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllHolidayMenuClick(View v, PopupMenuItem mMenuItem, int position, HolidayDataModel.DataBean holidayBean) {
        // Matching is by displayed title, so any other title does nothing. On Edit, a type outside
        // 1 to 4 also opens nothing, because no case matches.
        if(mMenuItem.getTitle().equalsIgnoreCase(activity.getString(R.string.edit))){
            switch (holidayBean.getType()){
                // Types 1 and 4 open the general create screen with the bean stored under the
                // EditHoliday key.
                case 1:
                    Intent intent = new Intent(activity.context,HolidayCalenderCreateActivity.class);
                    intent.putExtra("EditHoliday", holidayBean);
                    activity.startActivity(intent);
                    return;
                // Types 2 and 3 open the week-off create screen and also set IS_HOLIDAY_DATABEAN
                // to 1 next to the bean.
                case 2:
                    Intent intent1 = new Intent(activity.context,HolidayCalenderCreateWeekOffActivity.class);
                    intent1.putExtra("EditHoliday", holidayBean);
                    intent1.putExtra("IS_HOLIDAY_DATABEAN", 1);
                    activity.startActivity(intent1);
                    return;
                case 3:
                    Intent intent2 = new Intent(activity.context,HolidayCalenderCreateWeekOffActivity.class);
                    intent2.putExtra("EditHoliday", holidayBean);
                    intent2.putExtra("IS_HOLIDAY_DATABEAN", 1);
                    activity.startActivity(intent2);
                    return;
                case 4:
                    Intent intent3 = new Intent(activity.context,HolidayCalenderCreateActivity.class);
                    intent3.putExtra("EditHoliday", holidayBean);
                    activity.startActivity(intent3);
                    return;
            }

        }else if(mMenuItem.getTitle().equalsIgnoreCase(activity.getString(R.string.delete))){
            // The final 0 is the menu-action value that travels to the delete dialog and on to
            // deleteHoliday; the main list's row menu passes 1 instead.
            activity.showDeleteDialogs(holidayBean,null,position,0);
        }
    }
}
