/*
 * Binds the activity's recyclerViewDetails field by id for ButterKnife and fails if the view is
 * missing or not a RecyclerView; unbind nulls the field and may run only once, since a second call
 * throws IllegalStateException.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InquiryAllFieldsDetailsActivity_ViewBinding implements Unbinder {
  private InquiryAllFieldsDetailsActivity target;

  public InquiryAllFieldsDetailsActivity_ViewBinding(InquiryAllFieldsDetailsActivity target,
      View source) {
    this.target = target;

    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryAllFieldsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDetails = null;
  }
}
