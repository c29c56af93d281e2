/*
 * Binds the four bottom sheet and coordinator layout fields of InquiryDetailsActivity from a root
 * view and clears them on unbind. A second unbind throws because target is nulled first.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InquiryDetailsActivity_ViewBinding implements Unbinder {
  private InquiryDetailsActivity target;

  /**
   * Must finish before onCreate passes bottomSheet and bottomSheetCalender to
   * BottomSheetBehavior.from.
   */
  public InquiryDetailsActivity_ViewBinding(InquiryDetailsActivity target, View source) {
    this.target = target;

    // The ids differ from the field names, for example bottomSheetFilter and
    // coordinateLayoutFilter; a missing id throws during binding.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheet'", CardView.class);
    target.bottomSheetCalender = Utils.findRequiredViewAsType(source, R.id.bottomSheetCalender, "field 'bottomSheetCalender'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayoutFilter, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.coordinateLayoutCalender = Utils.findRequiredViewAsType(source, R.id.coordinateLayoutCalender, "field 'coordinateLayoutCalender'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    InquiryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the two lists must stay in step.
    target.bottomSheet = null;
    target.bottomSheetCalender = null;
    target.coordinateLayout = null;
    target.coordinateLayoutCalender = null;
  }
}
