/*
 * ButterKnife binder for AddExpenseCategoryAdapter$AddCategoryViewHolder: its constructor resolves
 * R.id.txtBankName within the given view and stores it on the holder, and unbind clears it again.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AddExpenseCategoryAdapter$AddCategoryViewHolder_ViewBinding implements Unbinder {
    private AddExpenseCategoryAdapter$AddCategoryViewHolder target;

    public AddExpenseCategoryAdapter$AddCategoryViewHolder_ViewBinding(AddExpenseCategoryAdapter$AddCategoryViewHolder advBinding, View view) {
        this.target = advBinding;
        // findRequiredViewAsType throws immediately when the id is missing or the view is not a
        // TextView, so a layout mismatch shows at bind time.
        advBinding.txtBankName = Utils.findRequiredViewAsType(view, R.id.txtBankName, "field 'txtBankName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddExpenseCategoryAdapter$AddCategoryViewHolder advBinding = this.target;
        if (advBinding != null) {
            this.target = null;
            advBinding.txtBankName = null;
            return;
        }
        // A second unbind on the same binder lands here, because the first one cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
