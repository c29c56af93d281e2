/*
 * Holds the inquiry dashboard activity for the years adapter's listener interface; the class
 * declares no methods of its own.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.inquiryModule.adapter.InquiryYearsAdapter;

class DashboardAdapterItemListener  implements InquiryYearsAdapter.YearsAdapterListener{
    final com.fensaro.inquiryModule.activity.InquiryDashboardActivity activity;

    DashboardAdapterItemListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }


}
