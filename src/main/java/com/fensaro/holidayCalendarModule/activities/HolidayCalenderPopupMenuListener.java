/*
 * Handles a popup menu choice on a week-off list row of the holiday calendar screen. The item
 * title is compared, ignoring case, with the edit and delete strings; edit opens a create screen
 * chosen by the bean's type, passing the bean as the EditHoliday extra, and delete hands the bean
 * and position to the activity's delete dialog. Titles matching neither do nothing.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.content.Intent;
import android.view.View;

import com.fensaro.holidayCalendarModule.adapters.AdapterWeekOff;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.model.HolidayDataModel;
import com.school365.csi.R;

class HolidayCalenderPopupMenuListener implements AdapterWeekOff.MenuItemClickListener {
   final HolidayCalenderActivity activity;

   HolidayCalenderPopupMenuListener(HolidayCalenderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onMenuItemClick(View v, PopupMenuItem item, int position, HolidayDataModel.WeekoffDataBean weekOffDataBean) {
      // Matching on the localized title means an item is recognized only if its text equals the
      // string resource.
      if(item.getTitle().equalsIgnoreCase(this.activity.getString(R.string.edit))) {
         // Types 1 and 4 are edited as holidays, types 2 and 3 as week offs
         int type = weekOffDataBean.getType();
         if(type != 1) {
            if(type != 2) {
               if(type != 3) {
                  // A type outside 1 to 4 fails each test and starts no screen.
                  if(type == 4) {
                     Intent intent = new Intent(this.activity.context, HolidayCalenderCreateActivity.class);
                     intent.putExtra("EditHoliday", weekOffDataBean);
                     this.activity.startActivity(intent);
                  }
               } else {
                  Intent weekOffIntent = new Intent(this.activity.context, HolidayCalenderCreateWeekOffActivity.class);
                  weekOffIntent.putExtra("EditHoliday", weekOffDataBean);
                  // IS_HOLIDAY_DATABEAN 0 is set only on the week-off screen intents; the
                  // holiday-screen intents do not carry it.
                  weekOffIntent.putExtra("IS_HOLIDAY_DATABEAN", 0);
                  this.activity.startActivity(weekOffIntent);
               }
            } else {
               Intent weekOffIntent = new Intent(this.activity.context, HolidayCalenderCreateWeekOffActivity.class);
               weekOffIntent.putExtra("EditHoliday", weekOffDataBean);
               weekOffIntent.putExtra("IS_HOLIDAY_DATABEAN", 0);
               this.activity.startActivity(weekOffIntent);
            }
         } else {
            Intent intent = new Intent(this.activity.context, HolidayCalenderCreateActivity.class);
            intent.putExtra("EditHoliday", weekOffDataBean);
            this.activity.startActivity(intent);
         }
      } else if(item.getTitle().equalsIgnoreCase(this.activity.getString(R.string.delete))) {
         // A null holiday and the week-off bean are passed, with the row position and the flag 1.
         this.activity.showDeleteDialogs(null, weekOffDataBean, position, 1);
      }

   }
}
