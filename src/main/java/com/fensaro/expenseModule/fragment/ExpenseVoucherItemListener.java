/*
 * Reacts to delete and edit actions on a voucher row, reaching the fragment through the callback
 * that created this listener. Delete runs only with a network connection and otherwise shows a
 * short no-internet toast. Edit copies the row's fields into intent extras and opens the
 * add-voucher screen for a result with request code 101. Both store the row's id in
 * removeVoucherId first.
 */
package com.fensaro.expenseModule.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.fensaro.expenseModule.activity.AddExpenseVoucherActivity;
import com.fensaro.expenseModule.adapter.CustomExpenseVoucherListAdapter;
import com.fensaro.model.ExpenseAllVoucherListModel;
import com.school365.csi.R;

class ExpenseVoucherItemListener implements CustomExpenseVoucherListAdapter.ExpenseVoucherActionListener {
    final ExpenseVoucherCallback parent;

    ExpenseVoucherItemListener(ExpenseVoucherCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDelete(ExpenseAllVoucherListModel.RowsBean v, int pos) {
        if (CommonUtils.checkNetworkConnectivity((Context) parent.fragment.activity)) {
            // removeVoucherId is stored before deleteVoucher is called, so it already holds this
            // row's id while the delete runs.
            parent.fragment.removeVoucherId = v.getId();
            parent.fragment.deleteVoucher(v, pos);
        } else {
            Toast.makeText(parent.fragment.context, parent.fragment.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEdit(ExpenseAllVoucherListModel.RowsBean v, int pos) {
        Intent i = new Intent(parent.fragment.activity, AddExpenseVoucherActivity.class);
        parent.fragment.removeVoucherId = v.getId();
        i.putExtra("id", v.getId());
        i.putExtra("vendor", v.getVendor());
        i.putExtra("companyName", v.getCompany());
        i.putExtra("category", v.getCategory());
        i.putExtra("subCategory", v.getSubcategory());
        i.putExtra("title", v.getTitle());
        i.putExtra("description", v.getDescription());
        i.putExtra("amount", v.getAmount());
        i.putExtra("date", v.getDate());
        i.putExtra("collectionCenter", v.getCenter());
        i.putExtra("paymentMode", v.getPayment_mode());
        i.putExtra("paymentType", v.getPayment_type());
        i.putExtra("cheque_date", v.getCheque_date());
        i.putExtra("cheque_no", v.getCheque_no());
        i.putExtra("account", v.getAccount());
        i.putExtra("vendor_id", v.getVendor_id());
        i.putExtra("category_id", v.getCategory_id());
        i.putExtra("subcategory_id", v.getSubcategory_id());
        // center_id is the only extra converted to a String here; the others keep their getter's
        // type.
        i.putExtra("center_id", String.valueOf(v.getCenter_id()));
        i.putExtra("account_id", v.getAccount_id());
        i.putExtra("company_id", v.getCompany_id());
        i.putExtra("institute_id", v.getInstitute_id());
        i.putExtra("institute", v.getInstitute());
        // The result comes back to the fragment, not the activity, under request code 101.
        parent.fragment.startActivityForResult(i, 101);
    }
}
