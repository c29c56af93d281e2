/*
 * Click handler whose onClick does nothing, so a view given it takes clicks without any action.
 */
package com.fensaro.calenderModule.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    
    final AttendanceHistoryAdapter adapter;
    
    NoOpClickListener(AttendanceHistoryAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
    }
}
