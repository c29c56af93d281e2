/*
 * Finds each view this screen needs inside a root view, stores it into a field of the target
 * activity, and attaches a click listener to the submit button. unbind() later nulls all those
 * fields and removes that listener. The constructor and unbind() share two pieces of state:
 * target, which is set until the first unbind() and null after it, and the submit button's view,
 * kept so its listener can still be removed. Each binding object binds once in its constructor and
 * can be unbound at most once, since a second unbind() throws.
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
 * Binds the views of activity_add_due_expense_voucher to AddDueExpenseVoucherActivity's fields and
 * sends the submit button's clicks to onViewClicked. unbind() clears them again.
 */
public class AddDueExpenseVoucherActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views; it is non-null from construction until unbind(),
   * and setting it to null there is what marks the bindings as cleared.
   */
  private AddDueExpenseVoucherActivity target;

  /**
   * The submit button's view, held apart from target.btnSubmitExpense so that unbind() can still
   * reach it to remove the listener after the target's fields have been nulled.
   */
  private View viewBtnSubmitExpense;

  /**
   * source is the root view searched for every id. Each lookup is required, so a missing id or a
   * view of the wrong type makes Butter Knife throw an IllegalStateException naming the field, and
   * any fields already assigned on target by earlier lines stay set.
   */
  public AddDueExpenseVoucherActivity_ViewBinding(final AddDueExpenseVoucherActivity target, View source) {
    this.target = target;

    View view;
    // The next seven lines form one selectable group, and the same shape repeats for company,
    // category, sub-category and institute: a label, a TextView showing the choice, a toggle
    // ImageView, a RecyclerView of options, an expanding LinearLayout, its CardView and a
    // NestedScrollView.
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
    // The category group has the same seven-view shape, but its toggle id is btnToggleCategory,
    // not a name built like its select and list ids.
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
    // is also wrapped by llExpenseDate, and txtExpenseOptional has no triple of its own.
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
    target.txtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
    target.edtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.edtExpenseAmount, "field 'edtExpenseAmount'", AppCompatEditText.class);
    target.cardExpenseAmount = Utils.findRequiredViewAsType(source, R.id.cardExpenseAmount, "field 'cardExpenseAmount'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The button is first fetched as a plain View because both the typed field and the listener
    // need it. The description names both the field and onViewClicked, so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.btnSubmitExpense, "field 'btnSubmitExpense' and method 'onViewClicked'");
    target.btnSubmitExpense = Utils.castView(view, R.id.btnSubmitExpense, "field 'btnSubmitExpense'", Button.class);
    viewBtnSubmitExpense = view;
    // The listener is built from this binding and the target, and it stays attached until unbind()
    // clears it through viewBtnSubmitExpense.
    view.setOnClickListener(new AddDueVoucherBindingClickAction(this, target));
  }

  @Override
  public void unbind() {
    // The field is copied into a local so it can be set to null before the clearing below, while
    // the activity can still be reached through the local.
    AddDueExpenseVoucherActivity target = this.target;
    // A second unbind() fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A new binding added
    // above needs a matching line here, or the activity keeps that view after unbind().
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
    target.txtExpenseAmount = null;
    target.edtExpenseAmount = null;
    target.cardExpenseAmount = null;
    target.scrollView = null;
    target.btnSubmitExpense = null;

    // The listener is removed through the saved view because target.btnSubmitExpense was just
    // nulled. After that, the saved reference itself is dropped.
    viewBtnSubmitExpense.setOnClickListener(null);
    viewBtnSubmitExpense = null;
  }
}
