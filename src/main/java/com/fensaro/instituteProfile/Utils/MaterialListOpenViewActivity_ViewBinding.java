/*
 * A ButterKnife binder: the constructor finds three views in source by id and stores them in the
 * activity's fields, failing with the quoted field name if a view is missing or of the wrong type.
 * unbind clears them again.
 */
package com.fensaro.instituteProfile.Utils;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.school365.csi.R;

public class MaterialListOpenViewActivity_ViewBinding implements Unbinder {
    private MaterialListOpenViewActivity target;

    public MaterialListOpenViewActivity_ViewBinding(MaterialListOpenViewActivity target, View source) {
        this.target = target;

        target.scrollGalleryView = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'scrollGalleryView'", ScrollGalleryView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", ImageView.class);
        target.imgActionPlayDownload = Utils.findRequiredViewAsType(source, R.id.imgActionPlayDownload, "field 'imgActionPlayDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaterialListOpenViewActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollGalleryView = null;
        target.btnClose = null;
        target.imgActionPlayDownload = null;
    }
}
