/*
 * Butter Knife binding for ScreenShotImageViewActivity. The constructor finds the image view, text
 * field and share button under the given root view, each required to exist with the expected type,
 * and writes them into the activity's fields. unbind clears those fields and the target.
 */
package com.fensaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ScreenShotImageViewActivity_ViewBinding implements Unbinder {
  private ScreenShotImageViewActivity target;

  public ScreenShotImageViewActivity_ViewBinding(ScreenShotImageViewActivity target, View source) {
    this.target = target;

    target.imgScreenShotContentView = Utils.findRequiredViewAsType(source, R.id.imgScreenShotContentView, "field 'imgScreenShotContentView'", ImageView.class);
    target.etScreenShotContent = Utils.findRequiredViewAsType(source, R.id.etScreenShotContent, "field 'etScreenShotContent'", EditText.class);
    target.btnShareNow = Utils.findRequiredViewAsType(source, R.id.btnShareNow, "field 'btnShareNow'", Button.class);
  }

  @Override
  public void unbind() {
    ScreenShotImageViewActivity target = this.target;
    // Calling unbind a second time throws, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScreenShotContentView = null;
    target.etScreenShotContent = null;
    target.btnShareNow = null;
  }
}
