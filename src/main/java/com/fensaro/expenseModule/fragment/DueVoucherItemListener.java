/*
 * Handles the two row actions of the due-voucher list, and both first record the row id in
 * fragment.removeFilter. Adding a payment opens the add-voucher-from-due screen, filled in with
 * the row's fields. Deleting checks the network first and then hands the row and its position to
 * the fragment's deleteVoucher.
 */
package com.fensaro.expenseModule.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.fensaro.expenseModule.activity.AddExpenseVoucherFromDueListActivity;
import com.fensaro.expenseModule.adapter.CustomDueVoucherListAdapter;
import com.fensaro.model.ExpenseAllDueVoucherListModel;
import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

class DueVoucherItemListener implements CustomDueVoucherListAdapter.DueVoucherActionListener
{
    final DueVoucherSearchListFragment fragment;

    DueVoucherItemListener(DueVoucherSearchListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onAddPayment(ExpenseAllDueVoucherListModel.RowsBean row) {
        Intent i = new Intent(fragment.activity, AddExpenseVoucherFromDueListActivity.class);

        fragment.removeFilter = row.getId();

        i.putExtra("due_amount", row.getDue_amount());
        // Both puts use the same key, so this String replaces the value put above and the
        // receiving screen finds due_amount as a String.
        i.putExtra("due_amount", ""+row.getDue_amount());

        i.putExtra("id", row.getId());
        i.putExtra("vendor", row.getVendor());
        i.putExtra("companyName", row.getCompany());
        i.putExtra("category", row.getCategory());
        i.putExtra("subCategory", row.getSubcategory());
        i.putExtra("title", row.getTitle());
        i.putExtra("description", row.getDescription());
        i.putExtra("amount", row.getAmount());
        i.putExtra("date", row.getDate());
        i.putExtra("paymentMode", row.getPayment_mode());
        i.putExtra("cheque_date", row.getCheque_date());
        i.putExtra("cheque_no", row.getCheque_no());
        i.putExtra("account", row.getAccount());
        i.putExtra("vendor_id", row.getVendor_id());
        i.putExtra("category_id", row.getCategory_id());
        i.putExtra("subcategory_id", row.getSubcategory_id());
        // center_id goes through String.valueOf, so this extra is a String whatever type the
        // getter returns.
        i.putExtra("center_id", String.valueOf(row.getCenter_id()));
        i.putExtra("account_id", row.getAccount_id());
        i.putExtra("company_id", row.getCompany_id());
        i.putExtra("institute_id",row.getInstitute_id());
        i.putExtra("institute",row.getInstitute());


        // Request code 105 identifies this launch when its result comes back to the fragment.
        fragment.startActivityForResult(i, 105);
    }

    @Override
    public void onDelete(ExpenseAllDueVoucherListModel.RowsBean row, int position) {
        // When offline, a toast is shown and neither removeFilter nor the delete request is
        // touched.
        if (!CommonUtils.checkNetworkConnectivity(fragment.activity)) {
            Toast.makeText(fragment.context, fragment.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.removeFilter = row.getId();
        fragment.deleteVoucher(row, position);

    }
}
