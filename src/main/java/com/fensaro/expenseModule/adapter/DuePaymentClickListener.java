/*
 * Handles a tap on the popup's add-payment entry for one due voucher. It closes the adapter's
 * shared popup, then passes the voucher to the adapter's action listener.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;

import com.fensaro.model.ExpenseAllDueVoucherListModel;

class DuePaymentClickListener implements View.OnClickListener{
    final CustomDueVoucherListAdapter adapter;
    final ExpenseAllDueVoucherListModel.RowsBean bean;
    DuePaymentClickListener(CustomDueVoucherListAdapter nAdapter, ExpenseAllDueVoucherListModel.RowsBean nBean){
        this.adapter = nAdapter;
        bean = nBean;
    }

    @Override
    public void onClick(View v) {
        adapter.popupWindow.dismiss();
        adapter.listener.onAddPayment(bean);
    }
}
