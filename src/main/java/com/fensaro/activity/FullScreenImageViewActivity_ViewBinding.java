/*
 * Butter Knife view binding for FullScreenImageViewActivity: the constructor finds the image view
 * and progress bar under the given root view and writes them into the activity's fields, and
 * unbind clears them again.
 */
package com.fensaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class FullScreenImageViewActivity_ViewBinding implements Unbinder {
  private FullScreenImageViewActivity target;

  public FullScreenImageViewActivity_ViewBinding(FullScreenImageViewActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenImageViewActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
  }
}
