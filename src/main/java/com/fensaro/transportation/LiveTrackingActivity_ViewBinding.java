/*
 * ButterKnife binding that fills the activity's waypoint switch field from the layout and clears
 * it again on unbind.
 */
package com.fensaro.transportation;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class LiveTrackingActivity_ViewBinding implements Unbinder {
  private LiveTrackingActivity target;

  public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a Switch.
    target.switchButtonShowWayPoints = Utils.findRequiredViewAsType(source, R.id.switchButtonShowWayPoints, "field 'switchButtonShowWayPoints'", Switch.class);
  }

  @Override
  public void unbind() {
    LiveTrackingActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButtonShowWayPoints = null;
  }
}
