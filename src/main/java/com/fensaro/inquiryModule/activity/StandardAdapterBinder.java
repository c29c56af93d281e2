/*
 * Binds one standard row in the dashboard's SelectRoleAdapter. The row's checkbox is labelled with
 * the standard name and checked when the bean is in the activity's selectedStandards. A fresh
 * StandardCheckChangeListener for that bean is then attached.
 */
package com.fensaro.inquiryModule.activity;

import com.fensaro.announcement.adapters.SelectRoleAdapter;
import com.fensaro.model.CreateInquiryFields;

class StandardAdapterBinder implements SelectRoleAdapter.RoleBinder<CreateInquiryFields.StandardBean> {
    final InquiryDashboardActivity activity;

    StandardAdapterBinder(InquiryDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(SelectRoleAdapter.SelectRoleViewHolder<CreateInquiryFields.StandardBean> holder, CreateInquiryFields.StandardBean item, int position) {
        holder.checkBox.setText(item.getStandard_name());
        // Detaching first matters because a recycled holder still carries the previous item's
        // listener. The setChecked below would fire it and change the selection for the wrong
        // standard.
        holder.checkBox.setOnCheckedChangeListener(null); //remove prev listener

        //To display clearly what is selected
        if (activity.selectedStandards.contains(item)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new StandardCheckChangeListener(this, item)); //implement new listener
    }
}
