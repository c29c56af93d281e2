/*
 * Binds inquiry types into the generic BankAccountAdapter rows. Each row shows the type name and
 * gets its own click listener holding the item and its position, and that listener selects the
 * type on the dashboard.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.expenseModule.adapter.BankAccountAdapter;
import com.fensaro.model.InquiryTypeModel;

class InquiryTypeBinder
        implements BankAccountAdapter.BankAccountItemListener<InquiryTypeModel> {
    final InquiryDashboardActivity activity;

    InquiryTypeBinder(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(BankAccountAdapter.BankAccountViewHolder<InquiryTypeModel> holder,
                             InquiryTypeModel item, int position) {
        holder.nameView.setText(item.getType());
        holder.nameView.setOnClickListener(new InquiryTypeClickListener(this, item, position));
    }
}
