/*
 * Handles a tap on a vendor row. It refreshes the vendor list, shows the chosen name, stores the
 * vendor id as companyId and, 300 ms later, runs VendorSelectRunnable.
 */
package com.fensaro.expenseModule.activity;

import android.os.Handler;
import android.view.View;

import com.fensaro.model.ExpenseInstituteCompanyDataModel;

class DueVendorItemClickListener implements View.OnClickListener {
    final DueVendorBinder adapterBinder;
    final ExpenseInstituteCompanyDataModel.VendorsBean vendor;
    final int position;

    DueVendorItemClickListener(DueVendorBinder adapterBinder, ExpenseInstituteCompanyDataModel.VendorsBean vendor, int position) {
        this.adapterBinder = adapterBinder;
        this.vendor = vendor;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapterBinder.activity.vendorAdapter.notifyDataSetChanged();
        adapterBinder.activity.txtSelectInstituteVendor.setText(vendor.getName());
        // The id is read from vendorList at the position captured when the row was bound.
        adapterBinder.activity.companyId = adapterBinder.activity.vendorList.get(position).getId();

        // A Handler made with no arguments posts to the looper of the thread running the click,
        // the UI thread here.
        Handler handler = new Handler();
        // The delayed runnable clicks the vendor toggle button after 300 ms.
        handler.postDelayed(new VendorSelectRunnable(this), 300);
    }
}
