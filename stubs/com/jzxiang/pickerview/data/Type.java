// Stand-in for com.jzxiang.pickerview.data.Type (JZXiang TimePickerDialog, not served): which
// wheels the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    // year, month, day, hour, minute
    ALL,
    // year, month, day
    YEAR_MONTH_DAY
}
