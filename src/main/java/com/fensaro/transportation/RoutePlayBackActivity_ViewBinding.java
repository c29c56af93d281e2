/*
 * Binds the three playback-speed views of RoutePlayBackActivity to its fields from a source view,
 * and clears them again on unbind. The constructor must run before those fields are used, and
 * unbind may run only once per binding.
 */
package com.fensaro.transportation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class RoutePlayBackActivity_ViewBinding implements Unbinder{
  private RoutePlayBackActivity target;

  public RoutePlayBackActivity_ViewBinding(RoutePlayBackActivity target, View source) {
    this.target = target;

    // Throws rather than returning null when the id is missing or the view has another type.
    target.imgPlayBackSpeedDecrease = Utils.findRequiredViewAsType(source, R.id.imgPlayBackSpeedDecrease, "field 'imgPlayBackSpeedDecrease'", ImageView.class);
    target.txtPlayBackSpeed = Utils.findRequiredViewAsType(source, R.id.txtPlayBackSpeed, "field 'txtPlayBackSpeed'", TextView.class);
    target.imgPlayBackSpeedIncrease = Utils.findRequiredViewAsType(source, R.id.imgPlayBackSpeedPlusIncrease, "field 'imgPlayBackSpeedIncrease'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoutePlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayBackSpeedDecrease = null;
    target.txtPlayBackSpeed = null;
    target.imgPlayBackSpeedIncrease = null;
  }
}
