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
import butterknife.a.c_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

/**
 * Binds the activity's view fields to views found by id under the given root view.
 */
public class MaterialFilesListActivity_ViewBinding implements Unbinder {
    private MaterialFilesListActivity target;

    /**
     * Each lookup passes a field description and the expected view class along with the id.
     */
    public MaterialFilesListActivity_ViewBinding(MaterialFilesListActivity target, View source) {
        this.target = target;

        target.txtMaterialStoreName = c_2.b(source, R.id.txtMaterialStoreName, "field 'txtMaterialStoreName'", TextView.class);
        target.rlTitleLayout = c_2.b(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.spinnerSelectType = c_2.b(source, R.id.spinnerSelectType, "field 'spinnerSelectType'", Spinner.class);
        target.imgViewToggleBtn = c_2.b(source, R.id.imgViewToggleBtn, "field 'imgViewToggleBtn'", ImageButton.class);
        target.llSpinnerToolbar = c_2.b(source, R.id.llSpinnerToolbar, "field 'llSpinnerToolbar'", LinearLayout.class);
        target.toolbarFileList = c_2.b(source, R.id.toolbarFileList, "field 'toolbarFileList'", Toolbar.class);
        target.rvMaterialFileList = c_2.b(source, R.id.rvMaterialFileList, "field 'rvMaterialFileList'", RecyclerView.class);
        target.txtNoFilesFound = c_2.b(source, R.id.txtNoFilesFound, "field 'txtNoFilesFound'", TextView.class);
        target.fabAddMaterialFiles = c_2.b(source, R.id.fabAddMaterialFiles, "field 'fabAddMaterialFiles'", FloatingActionButton.class);
        target.imgBackArrow = c_2.b(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        target.swipeRefreshForFileList = c_2.b(source, R.id.swipeRefreshForFileList, "field 'swipeRefreshForFileList'", SwipeRefreshLayout.class);
        target.include = c_2.b(source, R.id.include, "field 'include'", NestedScrollView.class);
        target.imgListViewType = c_2.b(source, R.id.imgListViewType, "field 'imgListViewType'", ImageView.class);
    }

    /**
     * Can run only once: target is cleared before the views are released, so a second call finds
     * it null and throws. Nulling the fields stops the activity holding its views.
     */
    @Override
    public void unbind() {
        MaterialFilesListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
