/*
 * Binds each day-frequency row on the week-off screen: it labels the checkbox with the string,
 * ticks it when selectedDayFrequencies holds that string, and then attaches a
 * WeekOffJobTitleCheckListener for it.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.announcement.adapters.SelectRoleAdapter;

class WeekOffStringBinder implements SelectRoleAdapter.RoleBinder<String> {
   final HolidayCalenderCreateWeekOffActivity activity;

   WeekOffStringBinder(HolidayCalenderCreateWeekOffActivity activity) {
      this.activity = activity;
   }

   @Override
   public void bind(SelectRoleAdapter.SelectRoleViewHolder<String> holder, String item, int position) {
      holder.checkBox.setText(item);
      // Detach the listener so restoring the checked state does not fire it
      holder.checkBox.setOnCheckedChangeListener(null);
      if(this.activity.selectedDayFrequencies.contains(item)) {
         holder.checkBox.setChecked(true);
      } else {
         holder.checkBox.setChecked(false);
      }

      // A fresh listener per bind ties the box to the current string of a recycled row.
      holder.checkBox.setOnCheckedChangeListener(new WeekOffJobTitleCheckListener(this, item));
   }
}
