/*
 * Binds the two views of a CanteenCategoryAdapter category row through ButterKnife. The
 * constructor looks up the category title TextView and the nested food RecyclerView in the source
 * view and stores them on the holder. unbind clears both fields again.
 */
package com.fensaro.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CanteenCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private CanteenCategoryAdapter.CategoryHolder target;

  public CanteenCategoryAdapter$CategoryHolder_ViewBinding(CanteenCategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the row layout must
    // contain both ids.
    target.txtCategoty = Utils.findRequiredViewAsType(source, R.id.txtCategoty, "field 'txtCategoty'", TextView.class);
    target.rvCanteenFoodList = Utils.findRequiredViewAsType(source, R.id.rvCanteenFoodList, "field 'rvCanteenFoodList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanteenCategoryAdapter.CategoryHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoty = null;
    target.rvCanteenFoodList = null;
  }
}
