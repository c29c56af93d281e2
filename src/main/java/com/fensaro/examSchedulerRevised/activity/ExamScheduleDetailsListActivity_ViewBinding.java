/*
 * Connects the activity's view fields to the views in its layout and routes the options view's
 * clicks to onViewClicked. The constructor resolves every id, and unbind nulls the same fields and
 * detaches the click listener, after which the binding cannot be used again.
 */
package com.fensaro.examSchedulerRevised.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.school365.csi.R;

public class ExamScheduleDetailsListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the binding as cleared.
   */
  private ExamScheduleDetailsListActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the target's own field is
   * nulled.
   */
  private View textViewOptionsView;

  public ExamScheduleDetailsListActivity_ViewBinding(final ExamScheduleDetailsListActivity target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when an id is absent or has the wrong
    // type, and the message names the field.
    View view;
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    // The options view is looked up untyped first, so the same View can be cast for the field and
    // also get the click listener.
    view = Utils.findRequiredView(source, R.id.textViewOptions, "field 'textViewOptions' and method 'onViewClicked'");
    target.textViewOptions = Utils.castView(view, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    textViewOptionsView = view;
    // DebouncingOnClickListener drops taps that come before the previous one has been dispatched,
    // so rapid double taps open the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.txtCreatedAt, "field 'txtCreatedAt'", TextView.class);
    target.btToggleText = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text, "field 'btToggleText'", ImageView.class);
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.lytExpandText = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text, "field 'lytExpandText'", LinearLayout.class);
    target.dummyLineBlowDescription = Utils.findRequiredViewAsType(source, R.id.dummyLineBlowDescription, "field 'dummyLineBlowDescription'", LinearLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Fields not listed here, such as smsOptionsDialog and the adapters, are left for the activity
    // to set itself.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * Clears every bound field so the activity stops referencing its views. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    ExamScheduleDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTypes = null;
    target.textViewOptions = null;
    target.txtExamTitle = null;
    target.txtClassList = null;
    target.txtDescription = null;
    target.txtCreatedAt = null;
    target.btToggleText = null;
    target.txtExamDetails = null;
    target.lytExpandText = null;
    target.dummyLineBlowDescription = null;
    target.rvClassList = null;
    target.examListDataContaineCard = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.rvSubjectList = null;
    target.viewResult = null;
    target.coordinatorLayout = null;
    target.nestedScrollView = null;

    // The listener is removed from the saved view, since the target's textViewOptions field was
    // nulled above.
    textViewOptionsView.setOnClickListener(null);
    textViewOptionsView = null;
  }
}
