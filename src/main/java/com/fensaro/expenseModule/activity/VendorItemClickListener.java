/*
 * Handles a tap on one vendor in AddExpenseVoucherActivity's vendor list. It refreshes the
 * adapter, shows the vendor's name as the chosen value and stores the vendor's id. Then, 300 ms
 * later, it clicks the vendor toggle through VendorToggleRunnable.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class VendorItemClickListener implements View.OnClickListener {
    final VendorAdapterBinder binder;
    final ExpenseInstituteCompanyDataModel.VendorsBean vendor;
    final int position;

    VendorItemClickListener(VendorAdapterBinder vendorBinder, ExpenseInstituteCompanyDataModel.VendorsBean vendorsBean, int position) {
        this.binder = vendorBinder;
        this.vendor = vendorsBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.binder.activity.vendorAdapter.notifyDataSetChanged();
        this.binder.activity.txtSelectInstituteVendor.setText(this.vendor.getName());
        // With an empty voucherId the id goes into selectedVendorId, otherwise into vendorId. The
        // id comes from vendorList at the saved position, not from the captured vendor, so that
        // list must still match the adapter's order when the tap arrives.
        if (this.binder.activity.voucherId.isEmpty()) {
            this.binder.activity.selectedVendorId = this.binder.activity.vendorList.get(this.position).getId();
        } else {
            this.binder.activity.vendorId = this.binder.activity.vendorList.get(this.position).getId();
        }
        // Collapse the vendor list after a short delay
        new Handler().postDelayed(new VendorToggleRunnable(this), 300);
    }
}
