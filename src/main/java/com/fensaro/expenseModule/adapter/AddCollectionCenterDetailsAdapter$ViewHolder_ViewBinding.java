/*
 * ButterKnife binder for AddCollectionCenterDetailsAdapter$ViewHolder: construction looks up
 * R.id.txtBankName in the item view and assigns it to the holder; unbind nulls that field and
 * forgets the holder.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddCollectionCenterDetailsAdapter$ViewHolder target;

    public AddCollectionCenterDetailsAdapter$ViewHolder_ViewBinding(AddCollectionCenterDetailsAdapter$ViewHolder advBinding, View view) {
        this.target = advBinding;
        // Throws at bind time if the layout lacks R.id.txtBankName or that view is not a TextView,
        // rather than failing later on use.
        advBinding.txtBankName = Utils.findRequiredViewAsType(view, R.id.txtBankName, "field 'txtBankName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddCollectionCenterDetailsAdapter$ViewHolder advBinding = this.target;
        if (advBinding != null) {
            this.target = null;
            advBinding.txtBankName = null;
            return;
        }
        // Only a repeated unbind gets here, since a successful unbind nulls target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
