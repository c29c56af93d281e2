/*
 * Connects each view field of CustomExpenseVoucherListAdapter.ViewHolder to the view with the same
 * id inside one row, and clears those fields on request. ButterKnife.bind, called from the
 * holder's constructor, locates this class by name and runs its constructor with the holder and
 * the row view. unbind later nulls every field it set. It may run only once, and only after
 * construction.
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
 * The $ follows ViewHolder being nested in CustomExpenseVoucherListAdapter, which is the name
 * ButterKnife builds when it looks for this holder's binding class.
 */
public class CustomExpenseVoucherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. The null value is how a repeated unbind is
   * detected.
   */
  private CustomExpenseVoucherListAdapter.ViewHolder target;

  public CustomExpenseVoucherListAdapter$ViewHolder_ViewBinding(
      CustomExpenseVoucherListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to the stated type. If the id is absent or
    // the view has another type, IllegalStateException is thrown and the quoted description names
    // the field. The expense row layout must supply all nineteen ids with these types, including
    // the receipt views that the due-voucher row lacks.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.llExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseCategory, "field 'llExpenseCategory'", LinearLayout.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.llExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpenseSubCategory, "field 'llExpenseSubCategory'", LinearLayout.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.llVendorDetails = Utils.findRequiredViewAsType(source, R.id.llVendorDetails, "field 'llVendorDetails'", LinearLayout.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
    target.llReceiptDetails = Utils.findRequiredViewAsType(source, R.id.llReceiptDetails, "field 'llReceiptDetails'", LinearLayout.class);
    target.llExpenseAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpenseAccountDetails, "field 'llExpenseAccountDetails'", LinearLayout.class);
    target.imgExtraMenu = Utils.findRequiredViewAsType(source, R.id.imgExtraMenu, "field 'imgExtraMenu'", ImageView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
  }

  @Override
  public void unbind() {
    CustomExpenseVoucherListAdapter.ViewHolder target = this.target;
    // Calling unbind again throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared so that a later unbind fails at the check above.
    this.target = null;

    // Every field bound in the constructor is nulled, so the holder stops referencing the row's
    // views and must not touch them afterwards.
    target.txtTitle = null;
    target.txtCompany = null;
    target.txtCategory = null;
    target.llExpenseCategory = null;
    target.txtSubCategory = null;
    target.llExpenseSubCategory = null;
    target.txtVendorName = null;
    target.llVendorDetails = null;
    target.txtPaymentDate = null;
    target.llAccountDetails = null;
    target.llView = null;
    target.txtReceiptNo = null;
    target.llReceiptDetails = null;
    target.llExpenseAccountDetails = null;
    target.imgExtraMenu = null;
    target.txtPaymentType = null;
    target.txtAmount = null;
    target.llPaymentType = null;
    target.cardViewExpenseVoucherList = null;
  }
}
