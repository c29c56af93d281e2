/*
 * Binds the inquiry dashboard's views into fields of an InquiryDashboardActivity and clears them
 * again. The constructor looks up each view by id under the given root and casts it to the field's
 * type. unbind nulls the same fields and can run only once, because it clears its own target
 * first. Views must be bound before the activity touches any of these fields, and after unbind
 * they are all null.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InquiryDashboardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind nulls it, which is how a second
   * unbind is detected.
   */
  private InquiryDashboardActivity target;

  /**
   * source is the root view to search. findRequiredViewAsType throws if an id is absent or its
   * view has another type, so a layout lacking any of these ids fails here rather than later with
   * a null field.
   */
  public InquiryDashboardActivity_ViewBinding(InquiryDashboardActivity target, View source) {
    this.target = target;

    // The quoted string names the field only for the exception message when the lookup fails.
    target.rlTilteLayout = Utils.findRequiredViewAsType(source, R.id.rlTilteLayout, "field 'rlTilteLayout'", RelativeLayout.class);
    // The spinnerYearList field is bound to the id spinner_layout, so field and id names differ
    // here; renaming either side means editing this line.
    target.spinnerYearList = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerYearList'", Spinner.class);
    target.ivToolbarSpinner = Utils.findRequiredViewAsType(source, R.id.ivToolbarSpinner, "field 'ivToolbarSpinner'", ImageButton.class);
    target.toolBarCustom = Utils.findRequiredViewAsType(source, R.id.tool_bar_custom, "field 'toolBarCustom'", Toolbar.class);
    target.textviewCustom = Utils.findRequiredViewAsType(source, R.id.textview_custom, "field 'textviewCustom'", TextView.class);
    // bottomSheet is bound to the bottomSheetFilter id, not to an id of the same name.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheet'", CardView.class);
    target.bottomSheetCalender = Utils.findRequiredViewAsType(source, R.id.bottomSheetCalender, "field 'bottomSheetCalender'", CardView.class);
    target.lytSpinnerToolBar = Utils.findRequiredViewAsType(source, R.id.llSpinnerToolbar, "field 'lytSpinnerToolBar'", LinearLayout.class);
    target.recyclerViewYear = Utils.findRequiredViewAsType(source, R.id.rv_inquiry_year, "field 'recyclerViewYear'", RecyclerView.class);
    target.editFromDate = Utils.findRequiredViewAsType(source, R.id.editFromDate, "field 'editFromDate'", EditText.class);
    target.editToDate = Utils.findRequiredViewAsType(source, R.id.editToDate, "field 'editToDate'", EditText.class);
    target.icCloseBottomsheet = Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
    // These select-all boxes are only looked up here; this binding attaches no listeners to them.
    target.cbSelectAllStandard = Utils.findRequiredViewAsType(source, R.id.cbSelectAllStandard, "field 'cbSelectAllStandard'", CheckBox.class);
    target.cbSelectAllUser = Utils.findRequiredViewAsType(source, R.id.cbSelectAllUser, "field 'cbSelectAllUser'", CheckBox.class);
    // rvStandrads and txtStandrad use the same spelling in field and id, and the id must match the
    // layout exactly.
    target.rvStandrads = Utils.findRequiredViewAsType(source, R.id.rvStandrads, "field 'rvStandrads'", RecyclerView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
    target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
    target.txtStandrad = Utils.findRequiredViewAsType(source, R.id.txtStandrad, "field 'txtStandrad'", TextView.class);
    target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
    target.lytExpandUserList = Utils.findRequiredViewAsType(source, R.id.lytExpandUserList, "field 'lytExpandUserList'", LinearLayout.class);
    target.cardUser = Utils.findRequiredViewAsType(source, R.id.cardUser, "field 'cardUser'", CardView.class);
    target.nsvUser = Utils.findRequiredViewAsType(source, R.id.nsvUser, "field 'nsvUser'", NestedScrollView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
    target.btToggleUserList = Utils.findRequiredViewAsType(source, R.id.btToggleUserList, "field 'btToggleUserList'", ImageView.class);
    target.txtApplyFilter = Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
    target.btnToggleInstituteCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
    target.txtInquiryType = Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
    target.llExpandInstituteCompany = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
    target.cardSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
    target.nestedSvInstituteCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);
    target.rvSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
    target.txtClearFilter = Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
    target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
    target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    InquiryDashboardActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; a field added to one
    // list must be added to the other.
    target.rlTilteLayout = null;
    target.spinnerYearList = null;
    target.ivToolbarSpinner = null;
    target.toolBarCustom = null;
    target.textviewCustom = null;
    target.bottomSheet = null;
    target.bottomSheetCalender = null;
    target.lytSpinnerToolBar = null;
    target.recyclerViewYear = null;
    target.editFromDate = null;
    target.editToDate = null;
    target.icCloseBottomsheet = null;
    target.cbSelectAllStandard = null;
    target.cbSelectAllUser = null;
    target.rvStandrads = null;
    target.rvUsers = null;
    target.lytExpandTypeList = null;
    target.cardType = null;
    target.nsvType = null;
    target.txtStandrad = null;
    target.btToggleTypeList = null;
    target.lytExpandUserList = null;
    target.cardUser = null;
    target.nsvUser = null;
    target.txtUser = null;
    target.btToggleUserList = null;
    target.txtApplyFilter = null;
    target.btnToggleInstituteCompany = null;
    target.txtInquiryType = null;
    target.llExpandInstituteCompany = null;
    target.cardSelectInstituteCompany = null;
    target.nestedSvInstituteCompany = null;
    target.rvSelectInstituteCompany = null;
    target.txtClearFilter = null;
    target.btFilterFromDateClear = null;
    target.btFilterToDateClear = null;
  }
}
