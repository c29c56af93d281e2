/*
 * Binds the activity's gallery view and two image views to views looked up by id in the given
 * root, failing if one is missing or of the wrong type. unbind clears the same three fields.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.school365.csi.R;

public class MaterialFileListOpenViewActivity_ViewBinding implements Unbinder {
    private MaterialFileListOpenViewActivity target;

    public MaterialFileListOpenViewActivity_ViewBinding(MaterialFileListOpenViewActivity target, View source) {
        this.target = target;

        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
        target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialFileListOpenViewActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.btnClose = null;
        target.imgActionPlayDownload = null;
    }
}
