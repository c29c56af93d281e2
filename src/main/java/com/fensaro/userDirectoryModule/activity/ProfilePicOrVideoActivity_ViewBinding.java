/*
 * ButterKnife binding for ProfilePicOrVideoActivity. The constructor looks up imgProPic as a
 * required TouchImageView and fails if the layout lacks it; unbind clears it again.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.galleryModule.slider.TouchImageView;
import com.school365.csi.R;

public class ProfilePicOrVideoActivity_ViewBinding implements Unbinder {
  private ProfilePicOrVideoActivity target;

  public ProfilePicOrVideoActivity_ViewBinding(ProfilePicOrVideoActivity target, View source) {
    this.target = target;

    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", TouchImageView.class);
  }

  @Override
  public void unbind() {
    ProfilePicOrVideoActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
  }
}
