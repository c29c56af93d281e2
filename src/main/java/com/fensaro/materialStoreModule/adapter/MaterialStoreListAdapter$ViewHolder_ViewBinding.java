/*
 * Binds the views of one store row to a MaterialStoreListAdapter.ViewHolder and later clears them,
 * following ButterKnife's Unbinder contract. ButterKnife.bind in the ViewHolder constructor
 * locates this class by name and runs its constructor, which looks up each view by id in the row
 * and stores it in the matching holder field. unbind drops the holder and nulls those same fields.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.school365.csi.R;

public class MaterialStoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; null once unbind has run.
     */
    private MaterialStoreListAdapter.ViewHolder target;

    public MaterialStoreListAdapter$ViewHolder_ViewBinding(MaterialStoreListAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws with the quoted field name when the id is missing from the
        // row layout or the view has another type, so a layout change that drops or retypes one of
        // these views fails at bind time rather than later.
        target.txtStoreName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
        target.txtClassName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        target.txtCreatedByName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtCreatedByName, "field 'txtCreatedByName'", TextView.class);
        target.txtMaterialTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtMaterialTime, "field 'txtMaterialTime'", TextView.class);
        target.imgMoreOption = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgMoreOption, "field 'imgMoreOption'", ImageButton.class);
        target.materialListCardContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.materialListCardContainer, "field 'materialListCardContainer'", CardView.class);
        target.txtFileCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtFileCount, "field 'txtFileCount'", TextView.class);
        target.llFileDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llFileDetails, "field 'llFileDetails'", LinearLayout.class);
        target.llMainMaterialStoreContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llMainMaterialStoreContainer, "field 'llMainMaterialStoreContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MaterialStoreListAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtStoreName = null;
            target.txtClassName = null;
            target.txtCreatedByName = null;
            target.txtMaterialTime = null;
            target.imgMoreOption = null;
            target.materialListCardContainer = null;
            target.txtFileCount = null;
            target.llFileDetails = null;
            target.llMainMaterialStoreContainer = null;
        }
    }
}
