/*
 * Checkbox listener for one holiday-type row that adds or removes its GenericAPIResponse in the
 * selectedTypes of the activity, reached through the binder, and then logs the ids from
 * getSelectedTypeIds. HolidayListBinder creates one per bind and attaches it only after setting
 * the tick, so the binder's own setChecked calls never reach it.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.util.Log;
import android.widget.CompoundButton;

import com.fensaro.model.GenericAPIResponse;

    class HolidaySelectionListener implements CompoundButton.OnCheckedChangeListener {
        final HolidayListBinder parent;
        final GenericAPIResponse response;

        HolidaySelectionListener(HolidayListBinder parent, GenericAPIResponse response) {
            this.parent = parent;
            this.response = response;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                this.parent.activity.selectedTypes.add(this.response);
                Log.d("HolidayCalenderActivity", "onCheckedChanged: holidayType==" + this.parent.activity.getSelectedTypeIds());
            } else {
                // Membership is checked first, so unticking a response that is not held leaves the
                // collection as it was.
                if (this.parent.activity.selectedTypes.contains(this.response)) {
                    this.parent.activity.selectedTypes.remove(this.response);
                }

                Log.d("HolidayCalenderActivity", "onCheckedChanged: holidayType==" + this.parent.activity.getSelectedTypeIds());
            }

        }
    }
