/*
 * Looks up the nine views of a search result row by id from the row's root view, checks their
 * types and stores them in the SearchItemViewHolder's fields. ButterKnife.bind in the holder's
 * constructor finds this class by its name and calls this constructor. The unbind method nulls the
 * same nine fields so the holder no longer keeps the views.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchItemListAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemListAdapter.SearchItemViewHolder target;

  public SearchItemListAdapter$SearchItemViewHolder_ViewBinding(
      SearchItemListAdapter.SearchItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when an id is missing from the
    // inflated layout or its view has another type, so search_item_layout must contain every id
    // listed here with a matching view type.
    target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
    target.ll_CallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'll_CallFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchItemListAdapter.SearchItemViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearchItem = null;
    target.imgProPic = null;
    target.txtGrNumber = null;
    target.txtMobileNumber = null;
    target.txtMobileNo = null;
    target.txtRoleName = null;
    target.txtUniqueNumber = null;
    target.imgCall = null;
    target.ll_CallFunction = null;
  }
}
