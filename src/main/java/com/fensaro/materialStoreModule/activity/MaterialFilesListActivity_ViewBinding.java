/*
 * Binds MaterialFilesListActivity's view fields to the views in its inflated layout and clears
 * them again. The constructor looks up each field by view id and type and assigns it on the
 * target; unbind releases the same thirteen fields. ButterKnife.bind in the activity creates this
 * object after setContentView.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class MaterialFilesListActivity_ViewBinding implements Unbinder {
    private MaterialFilesListActivity target;

    /**
     * Utils.findRequiredViewAsType throws if a view id is absent from the layout or the view is
     * not of the expected class, naming the field in the message, so a layout mismatch fails at
     * bind time rather than later.
     */
    public MaterialFilesListActivity_ViewBinding(MaterialFilesListActivity target, View source) {
        this.target = target;

        target.txtMaterialStoreName = Utils.findRequiredViewAsType(source, R.id.txtMaterialStoreName, "field 'txtMaterialStoreName'", TextView.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.spinnerSelectType = Utils.findRequiredViewAsType(source, R.id.spinnerSelectType, "field 'spinnerSelectType'", Spinner.class);
        target.imgViewToggleBtn = Utils.findRequiredViewAsType(source, R.id.imgViewToggleBtn, "field 'imgViewToggleBtn'", ImageButton.class);
        target.llSpinnerToolbar = Utils.findRequiredViewAsType(source, R.id.llSpinnerToolbar, "field 'llSpinnerToolbar'", LinearLayout.class);
        target.toolbarFileList = Utils.findRequiredViewAsType(source, R.id.toolbarFileList, "field 'toolbarFileList'", Toolbar.class);
        target.rvMaterialFileList = Utils.findRequiredViewAsType(source, R.id.rvMaterialFileList, "field 'rvMaterialFileList'", RecyclerView.class);
        target.txtNoFilesFound = Utils.findRequiredViewAsType(source, R.id.txtNoFilesFound, "field 'txtNoFilesFound'", TextView.class);
        target.fabAddMaterialFiles = Utils.findRequiredViewAsType(source, R.id.fabAddMaterialFiles, "field 'fabAddMaterialFiles'", FloatingActionButton.class);
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        target.swipeRefreshForFileList = Utils.findRequiredViewAsType(source, R.id.swipeRefreshForFileList, "field 'swipeRefreshForFileList'", SwipeRefreshLayout.class);
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.imgListViewType = Utils.findRequiredViewAsType(source, R.id.imgListViewType, "field 'imgListViewType'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialFilesListActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, leaving the binding holding
        // nothing of the activity.
        this.target = null;

        // Each view field set in the constructor is reset to null here, so the activity no longer
        // keeps those views after unbinding.
        target.txtMaterialStoreName = null;
        target.rlTitleLayout = null;
        target.spinnerSelectType = null;
        target.imgViewToggleBtn = null;
        target.llSpinnerToolbar = null;
        target.toolbarFileList = null;
        target.rvMaterialFileList = null;
        target.txtNoFilesFound = null;
        target.fabAddMaterialFiles = null;
        target.imgBackArrow = null;
        target.swipeRefreshForFileList = null;
        target.include = null;
        target.imgListViewType = null;
    }
}
