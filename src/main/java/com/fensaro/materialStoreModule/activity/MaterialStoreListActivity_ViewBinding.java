/*
 * Binds the view fields of MaterialStoreListActivity from a root view and clears them again. The
 * constructor looks up each field's id under the source view and assigns it, which happens when
 * the activity calls ButterKnife.bind(this). unbind nulls the same fields and may run only once.
 * Activity fields that are not views, such as manager or behavior, are left untouched.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class MaterialStoreListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound. unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private MaterialStoreListActivity target;

    /**
     * source is the root view searched for each id. Every lookup is required: a missing id, or a
     * view of another type, makes butterknife throw IllegalStateException with the quoted field
     * text in its message.
     */
    public MaterialStoreListActivity_ViewBinding(MaterialStoreListActivity target, View source) {
        this.target = target;

        target.rvMaterialList = Utils.findRequiredViewAsType(source, R.id.rvMaterialList, "field 'rvMaterialList'", RecyclerView.class);
        // viewBlur is looked up without a type, so any View under that id fits.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
        target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
        // Layout ids can differ in style from field names, e.g. bottom_sheet_toolbar fills
        // bottomSheetToolbar and bottom_sheet fills bottomSheet.
        target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
        target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
        target.btToggleClassList = Utils.findRequiredViewAsType(source, R.id.btToggleClassList, "field 'btToggleClassList'", ImageView.class);
        target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
        target.rvSelectClassList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassList, "field 'rvSelectClassList'", RecyclerView.class);
        target.lytExpandClassList = Utils.findRequiredViewAsType(source, R.id.lytExpandClassList, "field 'lytExpandClassList'", LinearLayout.class);
        target.cardViewClassList = Utils.findRequiredViewAsType(source, R.id.cardViewClassList, "field 'cardViewClassList'", CardView.class);
        target.nsvClassList = Utils.findRequiredViewAsType(source, R.id.nsvClassList, "field 'nsvClassList'", NestedScrollView.class);
        target.btnSelectClass = Utils.findRequiredViewAsType(source, R.id.btnSelectClass, "field 'btnSelectClass'", Button.class);
        target.llExpandClassList = Utils.findRequiredViewAsType(source, R.id.llExpandClassList, "field 'llExpandClassList'", LinearLayout.class);
        target.nestedSvFilterClassName = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterClassName, "field 'nestedSvFilterClassName'", NestedScrollView.class);
        target.llAllMaterialList = Utils.findRequiredViewAsType(source, R.id.llAllMaterialList, "field 'llAllMaterialList'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.fabAddMaterialStore = Utils.findRequiredViewAsType(source, R.id.fabAddMaterialStore, "field 'fabAddMaterialStore'", FloatingActionButton.class);
        target.txtNoStoreFound = Utils.findRequiredViewAsType(source, R.id.txtNoStoreFound, "field 'txtNoStoreFound'", TextView.class);
        target.rlMainMaterialStoreList = Utils.findRequiredViewAsType(source, R.id.rlMainMaterialStoreList, "field 'rlMainMaterialStoreList'", RelativeLayout.class);
        target.swipeRefreshForStoreList = Utils.findRequiredViewAsType(source, R.id.swipeRefreshForStoreList, "field 'swipeRefreshForStoreList'", SwipeRefreshLayout.class);
        target.nestedScrollViewStoreList = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewStoreList, "field 'nestedScrollViewStoreList'", NestedScrollView.class);
        // The field keeps the spelling btnClearFilerMaterial, and the id and message text use the
        // same name.
        target.btnClearFilerMaterial = Utils.findRequiredViewAsType(source, R.id.btnClearFilerMaterial, "field 'btnClearFilerMaterial'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // nulled.
        MaterialStoreListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is nulled so the activity no longer holds these views after unbind. The
        // list matches the constructor's assignments one for one.
        target.rvMaterialList = null;
        target.viewBlur = null;
        target.txtBottomSheetToolbarTitle = null;
        target.ibBottomSheetClose = null;
        target.bottomSheetToolbar = null;
        target.txtClassList = null;
        target.btToggleClassList = null;
        target.cbSelectAllClass = null;
        target.rvSelectClassList = null;
        target.lytExpandClassList = null;
        target.cardViewClassList = null;
        target.nsvClassList = null;
        target.btnSelectClass = null;
        target.llExpandClassList = null;
        target.nestedSvFilterClassName = null;
        target.llAllMaterialList = null;
        target.bottomSheet = null;
        target.coordinatorLayout = null;
        target.fabAddMaterialStore = null;
        target.txtNoStoreFound = null;
        target.rlMainMaterialStoreList = null;
        target.swipeRefreshForStoreList = null;
        target.nestedScrollViewStoreList = null;
        target.btnClearFilerMaterial = null;
    }
}
