/*
 * Orders holiday beans by the number in characters 5 and 6 of their start string. Example: if
 * those characters are "04", the sort key is 4. Beans with equal keys compare as equal whatever
 * else their start strings contain.
 */
package com.fensaro.holidayCalendarModule.adapters;

import com.fensaro.model.HolidayDataModel;

import java.util.Comparator;

class MonthComparator implements Comparator<HolidayDataModel.DataBean> {
    final AllHolidayAdapter adapter;

    MonthComparator(AllHolidayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(HolidayDataModel.DataBean o1, HolidayDataModel.DataBean o2) {
        return Integer.valueOf(o1.getStart().substring(5, 7)).compareTo(Integer.valueOf(o2.getStart().substring(5, 7)));
    }
}
