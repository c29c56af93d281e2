/*
 * Connects InquiryBulkSmsListActivity's list and empty-text fields to their views in the given
 * source view, and puts an InquiryBulkSmsClickListener, built from this binding and the activity,
 * on the add button. unbind undoes each of these steps. findRequiredView fails when an id is not
 * found, so the layout must contain all three ids.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

/**
 * Binds the sent SMS list, its empty text and the add button of InquiryBulkSmsListActivity.
 */
public class InquiryBulkSmsListActivity_ViewBinding implements Unbinder {
  private InquiryBulkSmsListActivity target;

  /**
   * The add button is kept here so that unbind can remove its click listener.
   */
  private View addView;

  public InquiryBulkSmsListActivity_ViewBinding(InquiryBulkSmsListActivity target, View source) {
    this.target = target;

    target.rvBulkSmsList = Utils.findRequiredViewAsType(source, R.id.rvBulkSmsList, "field 'rvBulkSmsList'", RecyclerView.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    addView = Utils.findRequiredView(source, R.id.fabAddBulkSms, "method 'onViewClicked'");
    addView.setOnClickListener(new InquiryBulkSmsClickListener(this, target));
  }

  @Override
  public void unbind() {
    InquiryBulkSmsListActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBulkSmsList = null;
    target.txtNoDataFound = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
