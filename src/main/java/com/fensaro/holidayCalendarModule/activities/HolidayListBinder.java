/*
 * Binds each holiday-type row of a SelectRoleAdapter list to a checkbox. The label is the
 * response's msg, and the tick mirrors whether the activity's shared selectedTypes holds that
 * response. A fresh HolidaySelectionListener then keeps selectedTypes in step with later taps.
 */
package com.fensaro.holidayCalendarModule.activities;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.GenericAPIResponse;

    class HolidayListBinder implements SelectRoleAdapter.RoleBinder<GenericAPIResponse> {
        final HolidayCalenderActivity activity;

        HolidayListBinder(HolidayCalenderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void bind(SelectRoleAdapter.SelectRoleViewHolder<GenericAPIResponse> holder, GenericAPIResponse response, int position) {
            holder.checkBox.setText(response.getMsg());
            // The old listener is detached first because setChecked fires it, and a recycled
            // holder still carries the previous row's listener, which would add or remove that
            // row's response instead.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (this.activity.selectedTypes.contains(response)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.checkBox.setOnCheckedChangeListener(new HolidaySelectionListener(this, response));
        }
    }
