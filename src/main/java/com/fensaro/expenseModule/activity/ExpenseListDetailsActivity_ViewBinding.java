/*
 * Connects the views of an ExpenseListDetailsActivity layout to that activity's fields and later
 * clears them. The constructor looks up each view by id inside source and assigns it directly to
 * the matching package-visible field of the target, which is why those fields cannot be private.
 * unbind detaches the target and nulls every field it set. The constructor must run after the
 * activity has set its content view, and unbind can succeed only once per binding.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ExpenseListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only from construction until unbind; a null here means the bindings are already cleared.
   */
  private ExpenseListDetailsActivity target;

  /**
   * source is the view searched for every id; for an activity bound with ButterKnife.bind it is
   * the window's decor view, which contains the content layout.
   */
  public ExpenseListDetailsActivity_ViewBinding(ExpenseListDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the requested class, so a renamed or retyped view in the layout fails during binding instead
    // of leaving a null field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtReceiptNo = Utils.findRequiredViewAsType(source, R.id.txtReceiptNo, "field 'txtReceiptNo'", TextView.class);
    target.txtPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    target.txtVendorName = Utils.findRequiredViewAsType(source, R.id.txtVendorName, "field 'txtVendorName'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSubCategory, "field 'txtSubCategory'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtPaymentType = Utils.findRequiredViewAsType(source, R.id.txtPaymentType, "field 'txtPaymentType'", TextView.class);
    target.llPaymentType = Utils.findRequiredViewAsType(source, R.id.llPaymentType, "field 'llPaymentType'", LinearLayout.class);
    // The cheque and account parts each bind a container alongside their text views; the activity
    // fills the text and switches the container between visible and gone.
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    target.llChequeDate = Utils.findRequiredViewAsType(source, R.id.llChequeDate, "field 'llChequeDate'", LinearLayout.class);
    target.txtChequeNo = Utils.findRequiredViewAsType(source, R.id.txtChequeNo, "field 'txtChequeNo'", TextView.class);
    target.llChequeNum = Utils.findRequiredViewAsType(source, R.id.llChequeNum, "field 'llChequeNum'", LinearLayout.class);
    target.llAccountDetails = Utils.findRequiredViewAsType(source, R.id.llAccountDetails, "field 'llAccountDetails'", LinearLayout.class);
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.cardViewExpenseVoucherList = Utils.findRequiredViewAsType(source, R.id.cardViewExpenseVoucherList, "field 'cardViewExpenseVoucherList'", CardView.class);
  }

  @Override
  public void unbind() {
    ExpenseListDetailsActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above already applies even while the fields are being
    // nulled.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.txtTitle = null;
    target.txtReceiptNo = null;
    target.txtPaymentDate = null;
    target.txtVendorName = null;
    target.txtCompany = null;
    target.txtInstitute = null;
    target.txtCategory = null;
    target.txtSubCategory = null;
    target.txtDescription = null;
    target.txtAmount = null;
    target.txtPaymentType = null;
    target.llPaymentType = null;
    target.txtChequeDate = null;
    target.llChequeDate = null;
    target.txtChequeNo = null;
    target.llChequeNum = null;
    target.llAccountDetails = null;
    target.txtCollectionCenter = null;
    target.txtAccount = null;
    target.cardViewExpenseVoucherList = null;
  }
}
