/*
 * Binds the views of one layout into fields of CanteenMenuViewActivity and later releases them.
 * The constructor looks each id up under the given root view and stores it in the field of the
 * same name. unbind nulls those fields and may be called only once.
 */
package com.fensaro.canteenmodule.Activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

/**
 * Binds the canteen menu's views from activity_canteen_menu_view into the activity's fields of the
 * same names; unbind releases them.
 */
public class CanteenMenuViewActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private CanteenMenuViewActivity target;

  /**
   * source is the root view under which every id is searched.
   */
  public CanteenMenuViewActivity_ViewBinding(CanteenMenuViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and the
    // quoted field name goes into that error message.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    target.bgLinerLayout = Utils.findRequiredViewAsType(source, R.id.bgLinerLayout, "field 'bgLinerLayout'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.btBack, "field 'btBack'", ImageButton.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.imgFood, "field 'imgFood'", ImageView.class);
    target.rvFoodTimeSlotList = Utils.findRequiredViewAsType(source, R.id.rvFoodTimeSlotList, "field 'rvFoodTimeSlotList'", RecyclerView.class);
    target.spCanteenName = Utils.findRequiredViewAsType(source, R.id.spCanteenName, "field 'spCanteenName'", MaterialSpinner.class);
    target.spDate = Utils.findRequiredViewAsType(source, R.id.spDate, "field 'spDate'", TextView.class);
    target.txtFoodDescription = Utils.findRequiredViewAsType(source, R.id.txtFoodDescription, "field 'txtFoodDescription'", TextView.class);
    target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txtFoodName, "field 'txtFoodName'", TextView.class);
    target.txtFoodPrice = Utils.findRequiredViewAsType(source, R.id.txtFoodPrice, "field 'txtFoodPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CanteenMenuViewActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulling every field drops the activity's references to these views once the layout is gone.
    target.bgLayout = null;
    target.bgLinerLayout = null;
    target.bottomSheet = null;
    target.btBack = null;
    target.calendarView = null;
    target.coordinateLayout = null;
    target.dummyLine = null;
    target.imgFood = null;
    target.rvFoodTimeSlotList = null;
    target.spCanteenName = null;
    target.spDate = null;
    target.txtFoodDescription = null;
    target.txtFoodName = null;
    target.txtFoodPrice = null;
  }
}
