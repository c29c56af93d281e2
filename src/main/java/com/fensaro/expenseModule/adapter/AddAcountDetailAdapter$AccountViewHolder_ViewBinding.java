/*
 * ButterKnife binder for AddAcountDetailAdapter$AccountViewHolder: the constructor finds
 * R.id.txtBankName in the given view and stores it in the holder; unbind clears that field and
 * drops the holder reference.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AddAcountDetailAdapter$AccountViewHolder_ViewBinding implements Unbinder {
    private AddAcountDetailAdapter$AccountViewHolder target;

    public AddAcountDetailAdapter$AccountViewHolder_ViewBinding(AddAcountDetailAdapter$AccountViewHolder advBinding, View view) {
        this.target = advBinding;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming
        // the field in its message.
        advBinding.txtBankName = Utils.findRequiredViewAsType(view, R.id.txtBankName, "field 'txtBankName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddAcountDetailAdapter$AccountViewHolder advBinding = this.target;
        if (advBinding != null) {
            this.target = null;
            advBinding.txtBankName = null;
            return;
        }
        // Reached on a second unbind, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
