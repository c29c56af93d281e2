/*
 * Finds each view of the expense voucher form inside a root view, stores it into a field of the
 * target activity, and attaches a click listener to the submit button. unbind() later nulls every
 * one of those fields and removes that listener. It binds every field that
 * AddDueExpenseVoucherActivity_ViewBinding binds, plus groups for payment mode, account details,
 * cheque details and collection center. The constructor and unbind() share two pieces of state:
 * target, which is set until the first unbind() and null after it, and the submit button's view,
 * kept so its listener can still be removed. Binding happens once in the constructor, and a second
 * unbind() throws.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

/**
 * Binds the views of activity_add_expense_voucher to AddExpenseVoucherActivity's fields, the same ids
 * as AddExpenseVoucherFromDueListActivity_ViewBinding, and sends the submit button's clicks to
 * onViewClicked. unbind() clears them again.
 */
public class AddExpenseVoucherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views; it is non-null between construction and unbind(),
   * and null afterwards marks the bindings as cleared.
   */
  private AddExpenseVoucherActivity target;

  /**
   * The submit button's view, kept in its own field because unbind() nulls target.btnSubmitExpense
   * before it removes the click listener from this view.
   */
  private View viewBtnSubmitExpense;

  /**
   * source is the root view searched for every id. Each lookup is required, so a missing id or a
   * view of the wrong type throws an IllegalStateException naming the field, and any fields
   * assigned on target before that point remain set.
   */
  public AddExpenseVoucherActivity_ViewBinding(final AddExpenseVoucherActivity target, View source) {
    this.target = target;

    View view;
    // Seven lines per selectable group, repeated below for company, category, sub-category,
    // institute, payment mode, account and collection center: a label, a TextView showing the
    // choice, a toggle ImageView, a RecyclerView of options, an expanding LinearLayout, its
    // CardView and a NestedScrollView.
    target.txtInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtInstituteVendor, "field 'txtInstituteVendor'", TextView.class);
    target.txtSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteVendor, "field 'txtSelectInstituteVendor'", TextView.class);
    target.btnToggleInstituteVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteVendor, "field 'btnToggleInstituteVendor'", ImageView.class);
    target.rvSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteVendor, "field 'rvSelectInstituteVendor'", RecyclerView.class);
    target.llExpandInstituteVendor = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteVendor, "field 'llExpandInstituteVendor'", LinearLayout.class);
    target.cardSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteVendor, "field 'cardSelectInstituteVendor'", CardView.class);
    target.nestedSvInstituteVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteVendor, "field 'nestedSvInstituteVendor'", NestedScrollView.class);
    target.txtInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtInstituteCompany, "field 'txtInstituteCompany'", TextView.class);
    target.txtSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteCompany, "field 'txtSelectInstituteCompany'", TextView.class);
    target.btnToggleInstituteCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
    target.rvSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
    target.llExpandInstituteCompany = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
    target.cardSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
    target.nestedSvInstituteCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);
    // The category group uses btnToggleCategory as its toggle id, which is not built like its
    // select and list ids.
    target.txtExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtExpenseCategory, "field 'txtExpenseCategory'", TextView.class);
    target.txtSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseCategory, "field 'txtSelectExpenseCategory'", TextView.class);
    target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
    target.rvSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseCategory, "field 'rvSelectExpenseCategory'", RecyclerView.class);
    target.llExpandExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseCategory, "field 'llExpandExpenseCategory'", LinearLayout.class);
    target.cardSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseCategory, "field 'cardSelectExpenseCategory'", CardView.class);
    target.nestedSvExpenseCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseCategory, "field 'nestedSvExpenseCategory'", NestedScrollView.class);
    // The label id of the sub-category group is txtExpense, and the institute group below uses
    // txtInstitute, so the label ids do not follow the select ids.
    target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txtExpense, "field 'txtExpense'", TextView.class);
    target.txtSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseSubCategory, "field 'txtSelectExpenseSubCategory'", TextView.class);
    target.btnToggleSubCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleSubCategory, "field 'btnToggleSubCategory'", ImageView.class);
    target.rvSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseSubCategory, "field 'rvSelectExpenseSubCategory'", RecyclerView.class);
    target.llExpandExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseSubCategory, "field 'llExpandExpenseSubCategory'", LinearLayout.class);
    target.cardSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseSubCategory, "field 'cardSelectExpenseSubCategory'", CardView.class);
    target.nestedSvExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseSubCategory, "field 'nestedSvExpenseSubCategory'", NestedScrollView.class);
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseInstitute, "field 'txtSelectExpenseInstitute'", TextView.class);
    target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
    target.rvSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseInstitute, "field 'rvSelectExpenseInstitute'", RecyclerView.class);
    target.llExpandExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseInstitute, "field 'llExpandExpenseInstitute'", LinearLayout.class);
    target.cardSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseInstitute, "field 'cardSelectExpenseInstitute'", CardView.class);
    target.nestedSvExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseInstitute, "field 'nestedSvExpenseInstitute'", NestedScrollView.class);
    // Free-text inputs come as triples of label, AppCompatEditText and CardView. The date triple
    // is also wrapped by llExpenseDate, and txtExpenseOptional stands alone.
    target.txtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.txtExpenseTitle, "field 'txtExpenseTitle'", TextView.class);
    target.edtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.edtExpenseTitle, "field 'edtExpenseTitle'", AppCompatEditText.class);
    target.cardExpenseTitle = Utils.findRequiredViewAsType(source, R.id.cardExpenseTitle, "field 'cardExpenseTitle'", CardView.class);
    target.txtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.txtExpenseDescription, "field 'txtExpenseDescription'", TextView.class);
    target.edtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.edtExpenseDescription, "field 'edtExpenseDescription'", AppCompatEditText.class);
    target.cardExpenseDescription = Utils.findRequiredViewAsType(source, R.id.cardExpenseDescription, "field 'cardExpenseDescription'", CardView.class);
    target.txtExpenseOptional = Utils.findRequiredViewAsType(source, R.id.txtExpenseOptional, "field 'txtExpenseOptional'", TextView.class);
    target.txtExpenseDate = Utils.findRequiredViewAsType(source, R.id.txtExpenseDate, "field 'txtExpenseDate'", TextView.class);
    target.edtExpenseDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseDate, "field 'edtExpenseDate'", AppCompatEditText.class);
    target.cardExpenseDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseDate, "field 'cardExpenseDate'", CardView.class);
    target.llExpenseDate = Utils.findRequiredViewAsType(source, R.id.llExpenseDate, "field 'llExpenseDate'", LinearLayout.class);
    // The payment mode group has the same seven-view shape. Along with the account, cheque and
    // collection center views that follow, it is bound here but not in the due voucher binding.
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", TextView.class);
    target.txtSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtSelectPaymentMode, "field 'txtSelectPaymentMode'", TextView.class);
    target.btnTogglePaymentMode = Utils.findRequiredViewAsType(source, R.id.btnTogglePaymentMode, "field 'btnTogglePaymentMode'", ImageView.class);
    target.rvSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.rvSelectPaymentMode, "field 'rvSelectPaymentMode'", RecyclerView.class);
    target.llExpandPaymentMode = Utils.findRequiredViewAsType(source, R.id.llExpandPaymentMode, "field 'llExpandPaymentMode'", LinearLayout.class);
    target.cardSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.cardSelectPaymentMode, "field 'cardSelectPaymentMode'", CardView.class);
    target.nestedSvPaymentMode = Utils.findRequiredViewAsType(source, R.id.nestedSvPaymentMode, "field 'nestedSvPaymentMode'", NestedScrollView.class);
    // In the account group, the label is txtAccount and the NestedScrollView id is
    // nestedSvAccount, while the other ids use AccountDetails. It also has an eighth view,
    // llSelectAccountDetails, after the scroll view.
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.txtSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.txtSelectAccountDetails, "field 'txtSelectAccountDetails'", TextView.class);
    target.btnToggleAccountDetails = Utils.findRequiredViewAsType(source, R.id.btnToggleAccountDetails, "field 'btnToggleAccountDetails'", ImageView.class);
    target.rvSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.rvSelectAccountDetails, "field 'rvSelectAccountDetails'", RecyclerView.class);
    target.llExpandAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpandAccountDetails, "field 'llExpandAccountDetails'", LinearLayout.class);
    target.cardSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.cardSelectAccountDetails, "field 'cardSelectAccountDetails'", CardView.class);
    target.nestedSvAccount = Utils.findRequiredViewAsType(source, R.id.nestedSvAccount, "field 'nestedSvAccount'", NestedScrollView.class);
    target.llSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.llSelectAccountDetails, "field 'llSelectAccountDetails'", LinearLayout.class);
    // The cheque section holds two triples: a date (txtChequeDate, edtChequeDate,
    // cardExpenseChequeDate) and a number (txtChequeDDNum, edtChequeNum, cardExpenseChequeNum),
    // both followed by the wrapping llChequeDetails.
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    target.edtChequeDate = Utils.findRequiredViewAsType(source, R.id.edtChequeDate, "field 'edtChequeDate'", AppCompatEditText.class);
    target.cardExpenseChequeDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeDate, "field 'cardExpenseChequeDate'", CardView.class);
    target.txtChequeDDNum = Utils.findRequiredViewAsType(source, R.id.txtChequeDDNum, "field 'txtChequeDDNum'", TextView.class);
    target.edtChequeNum = Utils.findRequiredViewAsType(source, R.id.edtChequeNum, "field 'edtChequeNum'", AppCompatEditText.class);
    target.cardExpenseChequeNum = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeNum, "field 'cardExpenseChequeNum'", CardView.class);
    target.llChequeDetails = Utils.findRequiredViewAsType(source, R.id.llChequeDetails, "field 'llChequeDetails'", LinearLayout.class);
    // The amount triple comes after the cheque section in this form, while in the due voucher
    // binding it directly follows the date.
    target.txtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
    target.edtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.edtExpenseAmount, "field 'edtExpenseAmount'", AppCompatEditText.class);
    target.cardExpenseAmount = Utils.findRequiredViewAsType(source, R.id.cardExpenseAmount, "field 'cardExpenseAmount'", CardView.class);
    // The collection center is the last seven-view selectable group, bound just before the page's
    // ScrollView and the submit button.
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.txtSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtSelectCollectionCenter, "field 'txtSelectCollectionCenter'", TextView.class);
    target.btnToggleCollectionCenter = Utils.findRequiredViewAsType(source, R.id.btnToggleCollectionCenter, "field 'btnToggleCollectionCenter'", ImageView.class);
    target.rvSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.rvSelectCollectionCenter, "field 'rvSelectCollectionCenter'", RecyclerView.class);
    target.llExpandCollectionCenter = Utils.findRequiredViewAsType(source, R.id.llExpandCollectionCenter, "field 'llExpandCollectionCenter'", LinearLayout.class);
    target.cardSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.cardSelectCollectionCenter, "field 'cardSelectCollectionCenter'", CardView.class);
    target.nestedSvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.nestedSvCollectionCenter, "field 'nestedSvCollectionCenter'", NestedScrollView.class);
    // The only ScrollView field, separate from the NestedScrollView that belongs to each
    // selectable group.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The button is first fetched as a plain View because both the typed field and the listener
    // need it. The description names the field and onViewClicked, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btnSubmitExpense, "field 'btnSubmitExpense' and method 'onViewClicked'");
    target.btnSubmitExpense = Utils.castView(view, R.id.btnSubmitExpense, "field 'btnSubmitExpense'", Button.class);
    viewBtnSubmitExpense = view;
    // The listener is built from this binding and the target, and it stays attached until unbind()
    // clears it through viewBtnSubmitExpense.
    view.setOnClickListener(new AddVoucherViewClickAction(this, target));
  }

  @Override
  public void unbind() {
    // The field is copied into a local so this.target can be set to null first, while the activity
    // stays reachable for the nulling below.
    AddExpenseVoucherActivity target = this.target;
    // Calling unbind() a second time fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order the constructor bound them. A new binding added above
    // needs a matching line here, or the activity keeps that view after unbind().
    target.txtInstituteVendor = null;
    target.txtSelectInstituteVendor = null;
    target.btnToggleInstituteVendor = null;
    target.rvSelectInstituteVendor = null;
    target.llExpandInstituteVendor = null;
    target.cardSelectInstituteVendor = null;
    target.nestedSvInstituteVendor = null;
    target.txtInstituteCompany = null;
    target.txtSelectInstituteCompany = null;
    target.btnToggleInstituteCompany = null;
    target.rvSelectInstituteCompany = null;
    target.llExpandInstituteCompany = null;
    target.cardSelectInstituteCompany = null;
    target.nestedSvInstituteCompany = null;
    target.txtExpenseCategory = null;
    target.txtSelectExpenseCategory = null;
    target.btnToggleCategory = null;
    target.rvSelectExpenseCategory = null;
    target.llExpandExpenseCategory = null;
    target.cardSelectExpenseCategory = null;
    target.nestedSvExpenseCategory = null;
    target.txtExpense = null;
    target.txtSelectExpenseSubCategory = null;
    target.btnToggleSubCategory = null;
    target.rvSelectExpenseSubCategory = null;
    target.llExpandExpenseSubCategory = null;
    target.cardSelectExpenseSubCategory = null;
    target.nestedSvExpenseSubCategory = null;
    target.txtInstitute = null;
    target.txtSelectExpenseInstitute = null;
    target.btnToggleInstitute = null;
    target.rvSelectExpenseInstitute = null;
    target.llExpandExpenseInstitute = null;
    target.cardSelectExpenseInstitute = null;
    target.nestedSvExpenseInstitute = null;
    target.txtExpenseTitle = null;
    target.edtExpenseTitle = null;
    target.cardExpenseTitle = null;
    target.txtExpenseDescription = null;
    target.edtExpenseDescription = null;
    target.cardExpenseDescription = null;
    target.txtExpenseOptional = null;
    target.txtExpenseDate = null;
    target.edtExpenseDate = null;
    target.cardExpenseDate = null;
    target.llExpenseDate = null;
    // The groups that only this binding has are cleared in the same place the constructor bound
    // them: payment mode, account and cheque between date and amount, and collection center after
    // amount.
    target.txtPaymentMode = null;
    target.txtSelectPaymentMode = null;
    target.btnTogglePaymentMode = null;
    target.rvSelectPaymentMode = null;
    target.llExpandPaymentMode = null;
    target.cardSelectPaymentMode = null;
    target.nestedSvPaymentMode = null;
    target.txtAccount = null;
    target.txtSelectAccountDetails = null;
    target.btnToggleAccountDetails = null;
    target.rvSelectAccountDetails = null;
    target.llExpandAccountDetails = null;
    target.cardSelectAccountDetails = null;
    target.nestedSvAccount = null;
    target.llSelectAccountDetails = null;
    target.txtChequeDate = null;
    target.edtChequeDate = null;
    target.cardExpenseChequeDate = null;
    target.txtChequeDDNum = null;
    target.edtChequeNum = null;
    target.cardExpenseChequeNum = null;
    target.llChequeDetails = null;
    target.txtExpenseAmount = null;
    target.edtExpenseAmount = null;
    target.cardExpenseAmount = null;
    target.txtCollectionCenter = null;
    target.txtSelectCollectionCenter = null;
    target.btnToggleCollectionCenter = null;
    target.rvSelectCollectionCenter = null;
    target.llExpandCollectionCenter = null;
    target.cardSelectCollectionCenter = null;
    target.nestedSvCollectionCenter = null;
    target.scrollView = null;
    // Only the typed field is cleared here; the button's listener is still attached until the
    // lines below use the saved view.
    target.btnSubmitExpense = null;

    // The listener is removed through the saved view because target.btnSubmitExpense is already
    // null. After that, the saved reference itself is dropped.
    viewBtnSubmitExpense.setOnClickListener(null);
    viewBtnSubmitExpense = null;
  }
}
