/*
 * Connects ExpenseVoucherListActivity's view fields to the views in its layout and later releases
 * them. The constructor looks up each view by its R.id inside source and assigns it straight into
 * the activity's field. The Butterknife helpers throw IllegalStateException, naming the field,
 * when an id is absent or the view has another type. unbind nulls those same fields and the stored
 * target and may be called only once. After it runs, every field listed here is null in the
 * activity.
 */
package com.fensaro.expenseModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

/**
 * Acts as the Unbinder the activity keeps so it can release its views; building it performs all
 * the lookups at once.
 */
public class ExpenseVoucherListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set by the constructor and nulled by unbind, and a
   * null value is how a repeated unbind is detected.
   */
  private ExpenseVoucherListActivity target;

  /**
   * Lookups run in order, so the first missing or mistyped view stops binding with an exception;
   * fields bound before it stay assigned and the later ones stay unset.
   */
  public ExpenseVoucherListActivity_ViewBinding(ExpenseVoucherListActivity target, View source) {
    this.target = target;

    // Tab strip, app bar and pager of the list screen. appBarLayout uses the id app_bar_layout, so
    // field names and ids differ here, as they also do at bottom_sheet_toolbar and bottom_sheet.
    target.tabLayoutExpenseList = Utils.findRequiredViewAsType(source, R.id.tabLayoutExpenseList, "field 'tabLayoutExpenseList'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPagerExpenseList = Utils.findRequiredViewAsType(source, R.id.viewPagerExpenseList, "field 'viewPagerExpenseList'", ViewPager.class);
    // viewBlur uses findRequiredView with no cast, so a view of any type at this id is accepted.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    // Header controls of the bottom sheet: the clear button, the title text, the close ImageButton
    // and the bottomSheetToolbar LinearLayout.
    target.btnClearFilerExpense = Utils.findRequiredViewAsType(source, R.id.btnClearFilerExpense, "field 'btnClearFilerExpense'", Button.class);
    target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    // Each of the five filters (vendor, company, category, institute, payment method) binds the
    // same kinds of view: a label TextView, an ImageView toggle, a CardView, a RecyclerView list,
    // an expanding LinearLayout and a NestedScrollView. Listeners such as
    // VendorFilterAnimationListener later scroll each NestedScrollView to its LinearLayout.
    target.txtSelectFilterVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterVendor, "field 'txtSelectFilterVendor'", TextView.class);
    target.btnToggleFilterVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterVendor, "field 'btnToggleFilterVendor'", ImageView.class);
    target.cardSelectVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectVendor, "field 'cardSelectVendor'", CardView.class);
    target.rvSelectVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectVendor, "field 'rvSelectVendor'", RecyclerView.class);
    target.llExpandVendor = Utils.findRequiredViewAsType(source, R.id.llExpandVendor, "field 'llExpandVendor'", LinearLayout.class);
    target.nestedSvFilterVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterVendor, "field 'nestedSvFilterVendor'", NestedScrollView.class);
    // In the company set, nestedSvFilterCompany and llExpandCompany are the pair that
    // CompanyFilterAnimationListener scrolls.
    target.txtSelectFilterCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterCompany, "field 'txtSelectFilterCompany'", TextView.class);
    target.btnToggleFilterCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterCompany, "field 'btnToggleFilterCompany'", ImageView.class);
    target.cardSelectCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectCompany, "field 'cardSelectCompany'", CardView.class);
    target.rvSelectCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectCompany, "field 'rvSelectCompany'", RecyclerView.class);
    target.llExpandCompany = Utils.findRequiredViewAsType(source, R.id.llExpandCompany, "field 'llExpandCompany'", LinearLayout.class);
    target.nestedSvFilterCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterCompany, "field 'nestedSvFilterCompany'", NestedScrollView.class);
    // The category set binds the list and section before the card; since each lookup is
    // independent, this order does not change the result.
    target.txtSelectFilterCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterCategory, "field 'txtSelectFilterCategory'", TextView.class);
    target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
    target.rvSelectCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectCategory, "field 'rvSelectCategory'", RecyclerView.class);
    target.llExpandCategory = Utils.findRequiredViewAsType(source, R.id.llExpandCategory, "field 'llExpandCategory'", LinearLayout.class);
    target.cardSelectCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectCategory, "field 'cardSelectCategory'", CardView.class);
    target.nestedSvFilterCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterCategory, "field 'nestedSvFilterCategory'", NestedScrollView.class);
    // The institute set follows the same order and types as the category set.
    target.txtSelectFilterInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterInstitute, "field 'txtSelectFilterInstitute'", TextView.class);
    target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
    target.rvSelectInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectInstitute, "field 'rvSelectInstitute'", RecyclerView.class);
    target.llExpandInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandInstitute, "field 'llExpandInstitute'", LinearLayout.class);
    target.cardSelectInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);
    target.nestedSvFilterInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterInstitute, "field 'nestedSvFilterInstitute'", NestedScrollView.class);
    // In the payment method set, btnToggleFilterPaymentMethod is the view that
    // PaymentMethodClickListener passes to togglePaymentMethodList.
    target.txtSelectFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterPaymentMethod, "field 'txtSelectFilterPaymentMethod'", TextView.class);
    target.btnToggleFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterPaymentMethod, "field 'btnToggleFilterPaymentMethod'", ImageView.class);
    target.cardSelectPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cardSelectPaymentMethod, "field 'cardSelectPaymentMethod'", CardView.class);
    target.rvSelectPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rvSelectPaymentMethod, "field 'rvSelectPaymentMethod'", RecyclerView.class);
    target.llExpandPaymentMethod = Utils.findRequiredViewAsType(source, R.id.llExpandPaymentMethod, "field 'llExpandPaymentMethod'", LinearLayout.class);
    target.nestedSvFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterPaymentMethod, "field 'nestedSvFilterPaymentMethod'", NestedScrollView.class);
    // The from-date and to-date filters each bind an AppCompatEditText, an ImageView clear button
    // and a CardView; ExpenseToDateSetListener writes its chosen date into edtExpenseToDate.
    target.edtExpenseFromDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseFromDate, "field 'edtExpenseFromDate'", AppCompatEditText.class);
    target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
    target.expenseFromDateCard = Utils.findRequiredViewAsType(source, R.id.expenseFromDateCard, "field 'expenseFromDateCard'", CardView.class);
    target.edtExpenseToDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseToDate, "field 'edtExpenseToDate'", AppCompatEditText.class);
    target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
    target.expenseToDateCard = Utils.findRequiredViewAsType(source, R.id.expenseToDateCard, "field 'expenseToDateCard'", CardView.class);
    // The lookup casts to the canteen module's MaterialSpinner, so the layout must place that
    // class, or a subclass, at spFilterStatus.
    target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
    // Containers and the apply button, bound as LinearLayout and Button; a different widget type
    // at these ids would fail the cast.
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    target.btnFilterExpenseList = Utils.findRequiredViewAsType(source, R.id.btnFilterExpenseList, "field 'btnFilterExpenseList'", Button.class);
    target.llAllExpenseList = Utils.findRequiredViewAsType(source, R.id.llAllExpenseList, "field 'llAllExpenseList'", LinearLayout.class);
    // The bottom sheet is a CardView at id bottom_sheet, while the coordinator and the main
    // container are bound as CoordinatorLayout and RelativeLayout.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor so the activity no longer holds the views; it must come after binding
   * and be called only once.
   */
  @Override
  public void unbind() {
    ExpenseVoucherListActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so this binding drops its reference to the activity.
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added above needs its
    // matching line in this list, or the activity keeps that view after unbind.
    target.tabLayoutExpenseList = null;
    target.appBarLayout = null;
    target.viewPagerExpenseList = null;
    target.viewBlur = null;
    target.btnClearFilerExpense = null;
    target.txtBottomSheetToolbarTitle = null;
    target.ibBottomSheetClose = null;
    target.bottomSheetToolbar = null;
    target.txtSelectFilterVendor = null;
    target.btnToggleFilterVendor = null;
    target.cardSelectVendor = null;
    target.rvSelectVendor = null;
    target.llExpandVendor = null;
    target.nestedSvFilterVendor = null;
    target.txtSelectFilterCompany = null;
    target.btnToggleFilterCompany = null;
    target.cardSelectCompany = null;
    target.rvSelectCompany = null;
    target.llExpandCompany = null;
    target.nestedSvFilterCompany = null;
    target.txtSelectFilterCategory = null;
    target.btnToggleCategory = null;
    target.rvSelectCategory = null;
    target.llExpandCategory = null;
    target.cardSelectCategory = null;
    target.nestedSvFilterCategory = null;
    target.txtSelectFilterInstitute = null;
    target.btnToggleInstitute = null;
    target.rvSelectInstitute = null;
    target.llExpandInstitute = null;
    target.cardSelectInstitute = null;
    target.nestedSvFilterInstitute = null;
    target.txtSelectFilterPaymentMethod = null;
    target.btnToggleFilterPaymentMethod = null;
    target.cardSelectPaymentMethod = null;
    target.rvSelectPaymentMethod = null;
    target.llExpandPaymentMethod = null;
    target.nestedSvFilterPaymentMethod = null;
    target.edtExpenseFromDate = null;
    target.btFilterFromDateClear = null;
    target.expenseFromDateCard = null;
    target.edtExpenseToDate = null;
    target.btFilterToDateClear = null;
    target.expenseToDateCard = null;
    target.spFilterStatus = null;
    target.linearEntryList = null;
    target.btnFilterExpenseList = null;
    target.llAllExpenseList = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.mainContainer = null;
  }
}
