/*
 * Handles a tap on a vendor row. It refreshes vendorAdapter, shows the vendor's name in
 * txtSelectInstituteVendor and stores the vendor's id in vendorId. It then posts
 * ToggleInstituteVendorRunnable to click the vendor toggle button 300 ms later on this thread's
 * Handler.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class VendorItemClickListener2 implements View.OnClickListener {
    final VendorBinder binder;
    final int position;
    final ExpenseInstituteCompanyDataModel.VendorsBean vendor;

    VendorItemClickListener2(VendorBinder vendorBinder, ExpenseInstituteCompanyDataModel.VendorsBean vendorsBean, int position) {
        this.binder = vendorBinder;
        this.vendor = vendorsBean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Both branches run the same steps, so the outcome does not depend on expenseId; it must
        // still be non-null, since isEmpty on null throws.
        if (this.binder.activity.expenseId.isEmpty()) {
            this.binder.activity.vendorAdapter.notifyDataSetChanged();
            this.binder.activity.txtSelectInstituteVendor.setText(this.vendor.getName());
            // The id comes from vendorList at the saved position, so that list must still match
            // the adapter's order when the tap arrives.
            this.binder.activity.vendorId = this.binder.activity.vendorList.get(this.position).getId();
        } else {
            this.binder.activity.vendorAdapter.notifyDataSetChanged();
            this.binder.activity.txtSelectInstituteVendor.setText(this.vendor.getName());
            this.binder.activity.vendorId = this.binder.activity.vendorList.get(this.position).getId();
        }
        new Handler().postDelayed(new ToggleInstituteVendorRunnable(this), 300);
    }
}
