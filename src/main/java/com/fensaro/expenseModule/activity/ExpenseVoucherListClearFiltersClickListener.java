/*
 * Resets ExpenseVoucherListActivity's filter sheet. Each prompt returns to its default text and
 * both date fields, with their stored calendars and strings, are emptied. Newly built empty rows
 * are passed to the voucher and due-voucher row selection callbacks. Finally the sheet is hidden
 * if it is expanded.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;

import com.fensaro.model.ExpenseAllDueVoucherListModel;
import com.fensaro.model.ExpenseAllVoucherListModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.school365.csi.R;

class ExpenseVoucherListClearFiltersClickListener implements View.OnClickListener {
    final ExpenseVoucherListActivity activity;

    ExpenseVoucherListClearFiltersClickListener(ExpenseVoucherListActivity expenseVoucherListActivity) {
        this.activity = expenseVoucherListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.txtSelectFilterCompany.setText(R.string.select_expense_inst_company);
        this.activity.txtSelectFilterVendor.setText(R.string.select_expense_inst_vendor);
        this.activity.txtSelectFilterPaymentMethod.setText(R.string.select_payment_method);
        this.activity.txtSelectFilterCategory.setText(R.string.select_expense_category);
        this.activity.txtSelectFilterInstitute.setText(R.string.select_expense_institute);
        this.activity.edtExpenseFromDate.setText("");
        this.activity.edtExpenseToDate.setText("");
        // Each bound is held both as a Calendar and as a string, and both forms are cleared so
        // neither keeps the old date.
        this.activity.fromDateCalendar = null;
        this.activity.fromDate = "";
        this.activity.toDateCalendar = null;
        this.activity.toDate = "";
        // An empty row resets the list filters
        if (this.activity.voucherRowChosenListener != null) {
            ExpenseAllVoucherListModel.RowsBean emptyVoucherRow = new ExpenseAllVoucherListModel.RowsBean();
            this.activity.voucherRowSelectListener.onVoucherRowSelected(emptyVoucherRow);
        }
        if (this.activity.dueRowChosenListener != null) {
            // The due-voucher row is a separate model type, so it gets its own empty instance and
            // its own callback.
            ExpenseAllDueVoucherListModel.RowsBean emptyDueRow = new ExpenseAllDueVoucherListModel.RowsBean();
            this.activity.dueRowSelectListener.onDueRowSelected(emptyDueRow);
        }
        // The sheet is hidden only if it was open.
        if (this.activity.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
