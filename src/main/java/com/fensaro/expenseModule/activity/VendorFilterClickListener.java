/*
 * Handles a tap on a vendor filter row. It sets vendorIndex before redrawing the vendor list, so
 * any drawing that reads the index sees the new value. It then shows the vendor's name and posts
 * FilterVendorToggleRunnable for 300 ms later.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class VendorFilterClickListener implements View.OnClickListener {
    final VendorBinder2 binder;
    final int position;
    final ExpenseInstituteCompanyDataModel.VendorsBean vendor;

    VendorFilterClickListener(VendorBinder2 binder, int position,
                              ExpenseInstituteCompanyDataModel.VendorsBean vendor) {
        this.binder = binder;
        this.position = position;
        this.vendor = vendor;
    }

    @Override
    public void onClick(View view) {
        binder.activity.vendorIndex = position;
        binder.activity.vendorAdapter.notifyDataSetChanged();
        // Only the index and the label change here. No vendor id is stored.
        binder.activity.txtSelectFilterVendor.setText(vendor.getName());

        new Handler().postDelayed(new FilterVendorToggleRunnable(this), 300);
    }
}
