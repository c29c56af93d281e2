/*
 * Holds the inquiry dashboard activity for SelectRoleAdapter's selection listener interface, and
 * declares no methods of its own.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.announcement.adapters.SelectRoleAdapter;

class SelectableItemListener  implements SelectRoleAdapter.SelectionListener {
    final com.fensaro.inquiryModule.activity.InquiryDashboardActivity activity;

    SelectableItemListener(InquiryDashboardActivity activity) {
        this.activity = activity;
    }
}
