/*
 * Butter Knife binding for CanteenFoodListActivity: the constructor finds each view field in the
 * given root by id and assigns it to the activity, and unbind clears them again.
 * findRequiredViewAsType throws when a view is missing or of another type, so the layout must hold
 * every listed id with a matching class. A binding can be cleared once; a second unbind throws.
 */
package com.fensaro.canteenmodule.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.school365.csi.R;

public class CanteenFoodListActivity_ViewBinding implements Unbinder {
    private CanteenFoodListActivity target;

    /**
     * source is the view tree searched; for the activity, binding happens in initViews, after
     * setContentView has inflated the layout.
     */
    public CanteenFoodListActivity_ViewBinding(CanteenFoodListActivity target, View source) {
        this.target = target;

        target.rvFoodNameList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvFoodNameList, "field 'rvFoodNameList'", RecyclerView.class);
        target.imgFood = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgFood, "field 'imgFood'", ImageView.class);
        target.txtFoodName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtFoodName, "field 'txtFoodName'", TextView.class);
        target.txtFoodPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtFoodPrice, "field 'txtFoodPrice'", TextView.class);
        target.dummyLine = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
        target.txtFoodDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtFoodDescription, "field 'txtFoodDescription'", TextView.class);
        // Here the field name and id differ: bottomSheet is bound from bottom_sheet, while the
        // other fields match their ids.
        target.bottomSheet = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
        target.coordinateLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
        target.bgLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        CanteenFoodListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call hits the check above instead of
        // touching the activity.
        this.target = null;

        target.rvFoodNameList = null;
        target.imgFood = null;
        target.txtFoodName = null;
        target.txtFoodPrice = null;
        target.dummyLine = null;
        target.txtFoodDescription = null;
        target.bottomSheet = null;
        target.coordinateLayout = null;
        target.bgLayout = null;
    }
}
