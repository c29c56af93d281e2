/*
 * Assigns the template list screen's txtNoDataFound and rvTemplateList fields from a root view and
 * nulls them on unbind, which throws if called twice.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InquiryTemplateListActivity_ViewBinding implements Unbinder {
  private InquiryTemplateListActivity target;

  public InquiryTemplateListActivity_ViewBinding(InquiryTemplateListActivity target, View source) {
    this.target = target;

    // A layout lacking either id makes this lookup throw during ButterKnife.bind in
    // setupRecyclerView.
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    target.rvTemplateList = Utils.findRequiredViewAsType(source, R.id.rvTemplateList, "field 'rvTemplateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryTemplateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.txtNoDataFound = null;
    target.rvTemplateList = null;
  }
}
