/*
 * ButterKnife binding for DueVoucherFragment. The constructor finds recyclerVoucherList in the
 * source view and assigns it to the target; unbind nulls it again.
 */
package com.fensaro.expenseModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class DueVoucherFragment_ViewBinding implements Unbinder {
  private DueVoucherFragment target;

  public DueVoucherFragment_ViewBinding(DueVoucherFragment target, View source) {
    this.target = target;

    target.recyclerVoucherList = Utils.findRequiredViewAsType(source, R.id.recyclerVoucherList, "field 'recyclerVoucherList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DueVoucherFragment target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVoucherList = null;
  }
}
