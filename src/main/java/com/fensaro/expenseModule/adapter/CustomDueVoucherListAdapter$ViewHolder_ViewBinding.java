/*
 * Connects each view field of CustomDueVoucherListAdapter.ViewHolder to the view with the matching
 * id inside one row, and later disconnects them. ButterKnife.bind in the holder's constructor
 * finds this class by name and calls its constructor with the holder and the row view. unbind then
 * nulls the same fields. The constructor must run first, and unbind may run only once.
 */
package com.fensaro.expenseModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

/**
 * The $ in the name mirrors ViewHolder being nested in CustomDueVoucherListAdapter, which is the
 * name ButterKnife derives when it looks for the binding class of that holder.
 */
public class CustomDueVoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on null to detect that it already ran.
   */
  private CustomDueVoucherListAdapter.ViewHolder target;

  public CustomDueVoucherListAdapter$ViewHolder_ViewBinding(CustomDueVoucherListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given type. A missing id
    // or a different view type throws IllegalStateException, using the quoted description to name
    // the field. The due-voucher row layout must therefore contain all sixteen ids with these
    // types.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.llExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseSubCategory, "field 'llExpenseSubCategory'", LinearLayout.class);
    target.imgExtraMenu = Utils.findRequiredViewAsType(source, R.id.imgExtraMenu, "field 'imgExtraMenu'", ImageView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.llExpenseAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpenseAccountDetails, "field 'llExpenseAccountDetails'", LinearLayout.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
  }

  @Override
  public void unbind() {
    CustomDueVoucherListAdapter.ViewHolder target = this.target;
    // A second call fails here instead of silently nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind reaches the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. The holder's view
    // fields must not be used after this point.
    target.txtTitle = null;
    target.txtVendorName = null;
    target.llVendorDetails = null;
    target.txtCompany = null;
    target.txtCategory = null;
    target.llExpenseCategory = null;
    target.txtSubCategory = null;
    target.llExpenseSubCategory = null;
    target.imgExtraMenu = null;
    target.txtAmount = null;
    target.txtPaymentType = null;
    target.llPaymentType = null;
    target.txtPaymentDate = null;
    target.llAccountDetails = null;
    target.llExpenseAccountDetails = null;
    target.cardViewExpenseVoucherList = null;
  }
}
