/*
 * Binds a CanteenTimeSlotAdapter time slot row through ButterKnife. The constructor looks up the
 * slot title TextView and the nested category RecyclerView in the source view and stores them on
 * the holder. unbind nulls both fields again.
 */
package com.fensaro.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CanteenTimeSlotAdapter$TimeSlotHolder_ViewBinding implements Unbinder {
  private CanteenTimeSlotAdapter.TimeSlotHolder target;

  public CanteenTimeSlotAdapter$TimeSlotHolder_ViewBinding(CanteenTimeSlotAdapter.TimeSlotHolder target,
      View source) {
    this.target = target;

    target.txtTimeSlot = Utils.findRequiredViewAsType(source, R.id.txtTimeSlot, "field 'txtTimeSlot'", TextView.class);
    target.rvFoodCategoryList = Utils.findRequiredViewAsType(source, R.id.rvFoodCategoryList, "field 'rvFoodCategoryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanteenTimeSlotAdapter.TimeSlotHolder target = this.target;
    // Calling unbind again throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTimeSlot = null;
    target.rvFoodCategoryList = null;
  }
}
