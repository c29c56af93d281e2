/*
 * Connects the activity's view fields to its inflated layout, following ButterKnife's pattern of a
 * binding class named after its target. The constructor looks up each required view by id in
 * source, checks its type and writes it into the matching field of target. It throws when a view
 * is missing or of the wrong type, and it attaches the submit click action. unbind reverses this
 * once: it nulls every bound field, detaches the submit listener and marks the binding as cleared.
 */
package com.fensaro.holidayCalendarModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

public class HolidayCalenderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to refuse a second unbind.
   */
  private HolidayCalenderCreateActivity target;

  private View submitView;

  /**
   * The quoted strings name the field and, for the submit button, the method too; they only appear
   * in the error text when a lookup fails.
   */
  public HolidayCalenderCreateActivity_ViewBinding(HolidayCalenderCreateActivity target, View source) {
    this.target = target;

    View view;
    target.rbHoliday = Utils.findRequiredViewAsType(source, R.id.rbHoliday, "field 'rbHoliday'", AppCompatRadioButton.class);
    target.rbEvent = Utils.findRequiredViewAsType(source, R.id.rbEvent, "field 'rbEvent'", AppCompatRadioButton.class);
    target.rgHolidayType = Utils.findRequiredViewAsType(source, R.id.rgHolidayType, "field 'rgHolidayType'", RadioGroup.class);
    target.edtHolidayFromDate = Utils.findRequiredViewAsType(source, R.id.edtHolidayFromDate, "field 'edtHolidayFromDate'", TextInputLayout.class);
    target.edtHolidayToDate = Utils.findRequiredViewAsType(source, R.id.edtHolidayToDate, "field 'edtHolidayToDate'", TextInputLayout.class);
    target.cbMakeHalfDay = Utils.findRequiredViewAsType(source, R.id.cbMakeHalfDay, "field 'cbMakeHalfDay'", CheckBox.class);
    target.cbMakeHoliday = Utils.findRequiredViewAsType(source, R.id.cbMakeHoliday, "field 'cbMakeHoliday'", CheckBox.class);
    target.edtHolidayTitle = Utils.findRequiredViewAsType(source, R.id.edtHolidayTitle, "field 'edtHolidayTitle'", TextInputLayout.class);
    target.edtHolidayDescription = Utils.findRequiredViewAsType(source, R.id.edtHolidayDescription, "field 'edtHolidayDescription'", AppCompatEditText.class);
    target.txtSelectStudent = Utils.findRequiredViewAsType(source, R.id.txtSelectStudent, "field 'txtSelectStudent'", TextView.class);
    target.btToggleTextStudent = Utils.findRequiredViewAsType(source, R.id.btToggleTextStudent, "field 'btToggleTextStudent'", ImageView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.rvSelectClass = Utils.findRequiredViewAsType(source, R.id.rvSelectClass, "field 'rvSelectClass'", RecyclerView.class);
    target.lytExpandTextClass = Utils.findRequiredViewAsType(source, R.id.lytExpandTextClass, "field 'lytExpandTextClass'", LinearLayout.class);
    target.cardSelectStudent = Utils.findRequiredViewAsType(source, R.id.cardSelectStudent, "field 'cardSelectStudent'", CardView.class);
    target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.btToggleTextStaff, "field 'btToggleTextStaff'", ImageView.class);
    target.cbSelectAllStaff = Utils.findRequiredViewAsType(source, R.id.cbSelectAllStaff, "field 'cbSelectAllStaff'", CheckBox.class);
    target.rvSelectStaff = Utils.findRequiredViewAsType(source, R.id.rvSelectStaff, "field 'rvSelectStaff'", RecyclerView.class);
    target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
    target.cardSelectStaff = Utils.findRequiredViewAsType(source, R.id.cardSelectStaff, "field 'cardSelectStaff'", CardView.class);
    // The layout id nested_scroll_view is spelled differently from the field name; the lookup uses
    // the id.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The submit button is looked up as a plain view first and kept in submitView, so unbind can
    // detach its listener. Clicks go through CreateHolidayClickAction with the activity.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // castView checks the view already found against Button and throws if it is of another type.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new CreateHolidayClickAction(this, target));
    // The remaining lookups follow the same required-view pattern, so any of these ids missing
    // from the layout stops binding at construction.
    target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.llHalfdayAndHoliday = Utils.findRequiredViewAsType(source, R.id.llHalfdayAndHoliday, "field 'llHalfdayAndHoliday'", LinearLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
    target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
    target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
    target.cbStaff = Utils.findRequiredViewAsType(source, R.id.cbStaff, "field 'cbStaff'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HolidayCalenderCreateActivity target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as used from this point on.
    this.target = null;

    // After these assignments the activity's view fields are null, and any listener or runnable
    // that still reaches them will see null.
    target.rbHoliday = null;
    target.rbEvent = null;
    target.rgHolidayType = null;
    target.edtHolidayFromDate = null;
    target.edtHolidayToDate = null;
    target.cbMakeHalfDay = null;
    target.cbMakeHoliday = null;
    target.edtHolidayTitle = null;
    target.edtHolidayDescription = null;
    target.txtSelectStudent = null;
    target.btToggleTextStudent = null;
    target.cbSelectAllClass = null;
    target.rvSelectClass = null;
    target.lytExpandTextClass = null;
    target.cardSelectStudent = null;
    target.btToggleTextStaff = null;
    target.cbSelectAllStaff = null;
    target.rvSelectStaff = null;
    target.lytExpandTextStaff = null;
    target.cardSelectStaff = null;
    target.nestedScrollView = null;
    target.btnSubmit = null;
    target.progressbarSubmit = null;
    target.viewContainer = null;
    target.llHalfdayAndHoliday = null;
    target.scrollContainer = null;
    target.rlayout1 = null;
    target.cbStudent = null;
    target.cbStaff = null;

    // The listener is removed through the saved view, because the activity's btnSubmit field has
    // already been set to null above.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
