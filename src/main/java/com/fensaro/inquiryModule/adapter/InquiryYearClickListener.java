/*
 * Selects an inquiry year when its row is tapped. It marks the year whose id matches the row's tag
 * as active and every other year as inactive, then passes the year at the bound position to the
 * adapter's select listener.
 */
package com.fensaro.inquiryModule.adapter;

import android.util.Log;
import android.view.View;

class InquiryYearClickListener implements View.OnClickListener {
    final InquiryYearsAdapter adapter;
    final InquiryYearsAdapter.YearViewHolder holder;
    final int position;

    InquiryYearClickListener(InquiryYearsAdapter adapter, InquiryYearsAdapter.YearViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < this.adapter.years.size(); i++) {
            // The id comes from the tag onBindViewHolder set on yearNameText, read at click time.
            // Each bind also makes a new listener, so the tag and the position refer to the same
            // year. With ids 5, 7 and 9 and a tapped tag of 7, the flags become 0, 1 and 0.
            if (this.adapter.years.get(i).getId() == ((Integer) this.holder.yearNameText.getTag()).intValue()) {
                this.adapter.years.get(i).setIs_active_year(1);
                // With the single-argument constructor, activity is null and the log tag is the
                // text "null".
                Log.d(String.valueOf(this.adapter.activity), "#### YearId active " + this.adapter.years.get(i).getId());
            } else {
                this.adapter.years.get(i).setIs_active_year(0);
                Log.d(String.valueOf(this.adapter.activity), "#### YearId unactive " + this.adapter.years.get(i).getId());
            }
        }
        // setSelectListener must have been called before any click, because the listener is used
        // without a null check.
        this.adapter.selectListener.onYearSelected(this.adapter.years.get(this.position));
    }
}
