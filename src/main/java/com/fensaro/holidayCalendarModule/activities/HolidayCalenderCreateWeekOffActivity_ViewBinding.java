/*
 * Binds the week-off creation screen's views to its fields from a root view, attaches the submit
 * button's click action, and undoes all of this on unbind. The constructor needs the inflated
 * layout. Each required lookup throws if its id is missing or if the view has a different type,
 * and the quoted description string appears in that error. unbind nulls every bound field and
 * removes the submit listener. It clears its target reference first, so calling unbind a second
 * time throws instead of running again.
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

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class HolidayCalenderCreateWeekOffActivity_ViewBinding implements Unbinder {
   /**
    * The screen whose fields are filled in. It is set to null by unbind, which is how a repeated
    * unbind is detected.
    */
   private HolidayCalenderCreateWeekOffActivity target;
   /**
    * Kept apart from target.btnSubmit so that unbind can take the listener off the exact view it
    * was set on, even after that field is nulled.
    */
   private View btnSubmitView;

   /**
    * Lookups run in order, so the first missing or wrongly typed id stops construction and leaves
    * every later field unset.
    */
   public HolidayCalenderCreateWeekOffActivity_ViewBinding(final HolidayCalenderCreateWeekOffActivity target, View source) {
      this.target = target;
      target.rbAllOff = Utils.findRequiredViewAsType(source, R.id.rbAllOff, "field 'rbAllOff'", AppCompatRadioButton.class);
      target.rbAlternate = Utils.findRequiredViewAsType(source, R.id.rbAlternate, "field 'rbAlternate'", AppCompatRadioButton.class);
      target.rbHalfDay = Utils.findRequiredViewAsType(source, R.id.rbHalfDay, "field 'rbHalfDay'", AppCompatRadioButton.class);
      target.rgDayType = Utils.findRequiredViewAsType(source, R.id.rgDayType, "field 'rgDayType'", RadioGroup.class);
      target.rbMonday = Utils.findRequiredViewAsType(source, R.id.rbMonday, "field 'rbMonday'", AppCompatRadioButton.class);
      target.rbTuesday = Utils.findRequiredViewAsType(source, R.id.rbTuesday, "field 'rbTuesday'", AppCompatRadioButton.class);
      target.rbWednesday = Utils.findRequiredViewAsType(source, R.id.rbWednesday, "field 'rbWednesday'", AppCompatRadioButton.class);
      target.rbThursday = Utils.findRequiredViewAsType(source, R.id.rbThursday, "field 'rbThursday'", AppCompatRadioButton.class);
      target.rbFriday = Utils.findRequiredViewAsType(source, R.id.rbFriday, "field 'rbFriday'", AppCompatRadioButton.class);
      target.rbSaturday = Utils.findRequiredViewAsType(source, R.id.rbSaturday, "field 'rbSaturday'", AppCompatRadioButton.class);
      target.rbSunday = Utils.findRequiredViewAsType(source, R.id.rbSunday, "field 'rbSunday'", AppCompatRadioButton.class);
      target.rgDay = Utils.findRequiredViewAsType(source, R.id.rgDay, "field 'rgDay'", RadioGroup.class);
      // The student and staff selectors each bind the same set of parts: a checkbox, a label, a
      // toggle icon, a select-all box, a RecyclerView, an expandable layout and a card.
      target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
      target.cbStaff = Utils.findRequiredViewAsType(source, R.id.cbStaff, "field 'cbStaff'", CheckBox.class);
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
      // The layout id uses underscores (nested_scroll_view) while the field is camel-case, so
      // renaming one does not rename the other.
      target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
      // Looked up as a plain View because the same view serves both the field and the listener
      // attachment. Its description also names onViewClicked, so an error for a missing id
      // mentions both uses.
      View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
      // castView checks the Button type as a separate step, so a view of another type at this id
      // throws here even though the lookup above succeeded.
      target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
      this.btnSubmitView = view;
      // The click action is given this binding and the target activity. unbind later removes it
      // from the view.
      view.setOnClickListener(new WeekOffClickAction(this, target));
      // Later bindings use the same required lookup, so if one of them throws, the submit listener
      // has already been attached.
      target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
      target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
      target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
      target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
      // The day-frequency card repeats the student and staff pattern of label, toggle, select-all
      // box, list, expandable layout and card, with its own NestedScrollView bound after it.
      target.txtSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.txtSelectDayFrequency, "field 'txtSelectDayFrequency'", TextView.class);
      target.btToggleTextSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.btToggleTextSelectDayFrequency, "field 'btToggleTextSelectDayFrequency'", ImageView.class);
      target.cbSelectAllSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.cbSelectAllSelectDayFrequency, "field 'cbSelectAllSelectDayFrequency'", CheckBox.class);
      target.rvSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.rvSelectDayFrequency, "field 'rvSelectDayFrequency'", RecyclerView.class);
      target.lytExpandTextSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.lytExpandTextSelectDayFrequency, "field 'lytExpandTextSelectDayFrequency'", LinearLayout.class);
      target.cardSelectDayFrequency = Utils.findRequiredViewAsType(source, R.id.cardSelectDayFrequency, "field 'cardSelectDayFrequency'", CardView.class);
      target.nestedScrollViewDayFrequency = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewDayFrequency, "field 'nestedScrollViewDayFrequency'", NestedScrollView.class);
      // The select-day card binds only a label, a toggle, an expandable layout and a card, with no
      // select-all box and no list.
      target.txtSelectDay = Utils.findRequiredViewAsType(source, R.id.txtSelectDay, "field 'txtSelectDay'", TextView.class);
      target.btToggleTextSelectDay = Utils.findRequiredViewAsType(source, R.id.btToggleTextSelectDay, "field 'btToggleTextSelectDay'", ImageView.class);
      target.lytExpandTextSelectDay = Utils.findRequiredViewAsType(source, R.id.lytExpandTextSelectDay, "field 'lytExpandTextSelectDay'", LinearLayout.class);
      target.cardSelectDay = Utils.findRequiredViewAsType(source, R.id.cardSelectDay, "field 'cardSelectDay'", CardView.class);
   }

   @Override
   public void unbind() {
      // Copies target into a local so the field can be nulled before the views are cleared, which
      // sends any later call to the exception branch.
      HolidayCalenderCreateWeekOffActivity target = this.target;
      if (target != null) {
         this.target = null;
         // Each view field is nulled so the activity keeps no references to views of the layout
         // that was bound.
         target.rbAllOff = null;
         target.rbAlternate = null;
         target.rbHalfDay = null;
         target.rgDayType = null;
         target.rbMonday = null;
         target.rbTuesday = null;
         target.rbWednesday = null;
         target.rbThursday = null;
         target.rbFriday = null;
         target.rbSaturday = null;
         target.rbSunday = null;
         target.rgDay = null;
         target.cbStudent = null;
         target.cbStaff = null;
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
         target.scrollContainer = null;
         target.rlayout1 = null;
         target.txtSelectDayFrequency = null;
         target.btToggleTextSelectDayFrequency = null;
         target.cbSelectAllSelectDayFrequency = null;
         target.rvSelectDayFrequency = null;
         target.lytExpandTextSelectDayFrequency = null;
         target.cardSelectDayFrequency = null;
         target.nestedScrollViewDayFrequency = null;
         target.txtSelectDay = null;
         target.btToggleTextSelectDay = null;
         target.lytExpandTextSelectDay = null;
         target.cardSelectDay = null;
         // The listener is removed through the saved view, because target.btnSubmit has already
         // been nulled above.
         this.btnSubmitView.setOnClickListener(null);
         this.btnSubmitView = null;
      } else {
         // Reached on a second unbind, because the first unbind already set target to null.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
