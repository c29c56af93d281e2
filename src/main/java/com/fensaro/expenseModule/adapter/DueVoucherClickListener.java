/*
 * Opens DueListDetailsActivity for one due voucher. The voucher's fields are passed as
 * string-keyed Intent extras, and the screen is started from the adapter's context.
 */
package com.fensaro.expenseModule.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.expenseModule.activity.DueListDetailsActivity;
import com.fensaro.model.ExpenseAllDueVoucherListModel;

class DueVoucherClickListener implements View.OnClickListener{
    final CustomDueVoucherListAdapter adapter;
    final ExpenseAllDueVoucherListModel.RowsBean bean;
    /**
     * Keeps the bean captured at bind time, so the extras carry the values shown in that card.
     */
    DueVoucherClickListener(CustomDueVoucherListAdapter nAdapter,ExpenseAllDueVoucherListModel.RowsBean bean){
        adapter = nAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DueListDetailsActivity.class);
        i.putExtra("title", bean.getTitle());
        i.putExtra("company", bean.getCompany());
        i.putExtra("vendor", bean.getVendor());
        i.putExtra("category", bean.getCategory());
        i.putExtra("subcategory", bean.getSubcategory());
        i.putExtra("date", bean.getDate() );
        i.putExtra("institute", bean.getInstitute());
        i.putExtra("description", bean.getDescription());
        i.putExtra("amount", bean.getAmount() );
        // Only due_amount is turned into a String before it is added. The details screen must read
        // this key as a String, while the other keys keep their getters' types.
        i.putExtra("due_amount", String.valueOf(bean.getDue_amount()));
        adapter.context.startActivity(i);
    }
}
