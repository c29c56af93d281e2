/*
 * Routes popup menu choices on a row of the main holiday list. Edit starts an editor screen chosen
 * by the holiday's type, with the bean attached. Delete shows the calendar screen's confirmation
 * dialog. Titles are compared with the localized edit and delete strings, ignoring case, so any
 * other title does nothing.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Intent;
import android.view.View;

import com.fensaro.holidayCalendarModule.adapters.HolidayAdapter;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.model.HolidayDataModel;
import com.school365.csi.R;

class HolidayItemMenuListener implements HolidayAdapter.OnItemMenuClickListener {
    final HolidayCalenderActivity activity;

    HolidayItemMenuListener(HolidayCalenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMenuClick(View v, PopupMenuItem mMenuItem, int position, HolidayDataModel.DataBean holidayBean) {
        if(mMenuItem.getTitle().equalsIgnoreCase(activity.getString(R.string.edit))){
            // Types 1 and 4 open the general create screen. Types 2 and 3 open the week-off screen
            // and add IS_HOLIDAY_DATABEAN set to 1. Each case returns, and any other type leaves
            // the switch without opening anything.
            switch (holidayBean.getType()){
                case 1:
                    Intent intent = new Intent(activity.context,HolidayCalenderCreateActivity.class);
                    intent.putExtra("EditHoliday", holidayBean);
                    activity.startActivity(intent);
                    return;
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
            // Menu-action 1 marks deletion from this list, while the all-holidays row menu passes
            // 0. The value is carried through the dialog to deleteHoliday.
            activity.showDeleteDialogs(holidayBean,null,position,1);
        }
    }
}
