// Stand-in for com.jzxiang.pickerview.listener.OnDateSetListener (JZXiang TimePickerDialog, not
// served): receives the moment the user set, in milliseconds.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
