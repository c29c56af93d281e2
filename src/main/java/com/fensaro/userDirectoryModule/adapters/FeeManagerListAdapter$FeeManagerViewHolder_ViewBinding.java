/*
 * Connects the fee card's four text views to a FeeManagerViewHolder and releases them later. The
 * constructor assigns each field from the item view. unbind nulls the fields and its holder
 * reference, so unbind can run only once.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class FeeManagerListAdapter$FeeManagerViewHolder_ViewBinding implements Unbinder {
    private FeeManagerListAdapter.FeeManagerViewHolder viewHolder;

    /**
     * Invoked by ButterKnife.bind from the holder's constructor. If any of the four ids is missing
     * from the card layout or is not a TextView, the lookup throws.
     */
    public FeeManagerListAdapter$FeeManagerViewHolder_ViewBinding(FeeManagerListAdapter.FeeManagerViewHolder feeManagerViewHolder, View view) {
        this.viewHolder = feeManagerViewHolder;
        feeManagerViewHolder.txtDueValue = Utils.findRequiredViewAsType(view, R.id.txtDueValue, "field 'txtDueValue'", TextView.class);
        feeManagerViewHolder.txtPaidValue = Utils.findRequiredViewAsType(view, R.id.txtPaidValue, "field 'txtPaidValue'", TextView.class);
        feeManagerViewHolder.txtDueDateValue = Utils.findRequiredViewAsType(view, R.id.txtDueDateValue, "field 'txtDueDateValue'", TextView.class);
        feeManagerViewHolder.txtDueAmountValue = Utils.findRequiredViewAsType(view, R.id.txtDueAmountValue, "field 'txtDueAmountValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FeeManagerListAdapter.FeeManagerViewHolder feeManagerViewHolder = this.viewHolder;
        if (feeManagerViewHolder != null) {
            this.viewHolder = null;
            feeManagerViewHolder.txtDueValue = null;
            feeManagerViewHolder.txtPaidValue = null;
            feeManagerViewHolder.txtDueDateValue = null;
            feeManagerViewHolder.txtDueAmountValue = null;
            return;
        }
        // Second and later unbind calls end here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
