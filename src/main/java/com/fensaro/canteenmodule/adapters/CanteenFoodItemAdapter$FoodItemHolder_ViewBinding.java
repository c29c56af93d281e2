/*
 * Binds the single name TextView of a CanteenFoodItemAdapter food holder through ButterKnife and
 * clears it on unbind. The lookup throws if the source view lacks that id or holds another type.
 * Unbinding twice throws, because the first call drops the target reference.
 */
package com.fensaro.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CanteenFoodItemAdapter$FoodItemHolder_ViewBinding implements Unbinder {
    private CanteenFoodItemAdapter.FoodItemHolder target;

    public CanteenFoodItemAdapter$FoodItemHolder_ViewBinding(CanteenFoodItemAdapter.FoodItemHolder target,
                                                             View source) {
        this.target = target;

        target.txtFoodNameFormList = Utils.findRequiredViewAsType(source, R.id.txtFoodNameFormList, "field 'txtFoodNameFormList'", TextView.class);
    }

    @Override
    public void unbind() {
        CanteenFoodItemAdapter.FoodItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFoodNameFormList = null;
    }
}
