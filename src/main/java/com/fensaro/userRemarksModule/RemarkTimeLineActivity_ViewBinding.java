/*
 * Connects the fields of a RemarkTimeLineActivity to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by id inside the given source view and stores
 * it, typed, in a field of the activity. The views cover the remark list, its search and refresh
 * controls, and a bottom-sheet filter panel with type, category, date-range and visibility
 * options. unbind() nulls every field again and can run only once for each binding object.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.userRemarksModule.utils.MaterialSearchView;
import com.school365.csi.R;

/**
 * Implements butterknife's Unbinder so the activity can keep one handle and release all view
 * references through unbind().
 */
public class RemarkTimeLineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null to detect a second call.
   */
  private RemarkTimeLineActivity target;

  /**
   * The activity's layout must already be inflated under source, because every lookup below is
   * required and searches only that view tree.
   */
  public RemarkTimeLineActivity_ViewBinding(RemarkTimeLineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class; if the id is
    // absent or the view has another type, it throws, and the quoted field text names the failing
    // field in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtRemarksNotFound = Utils.findRequiredViewAsType(source, R.id.txtRemarksNotFound, "field 'txtRemarksNotFound'", TextView.class);
    target.rvRemarkList = Utils.findRequiredViewAsType(source, R.id.rvRemarkList, "field 'rvRemarkList'", RecyclerView.class);
    // The field include holds the NestedScrollView with id include; a layout that places a
    // different view type under that id fails the cast here.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id search_view differs in spelling from the field searchView; the lookup follows the id,
    // so renaming the layout id must also change this line.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.btnClearFilterRemarkList = Utils.findRequiredViewAsType(source, R.id.btnClearFilterRemarkList, "field 'btnClearFilterRemarkList'", Button.class);
    // From here to the bottom sheet, the views are the filter panel's controls, bound the same way
    // as the main screen's views.
    target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    // The type group binds a label, a toggle icon, a select-all checkbox, a list, an expand
    // container, a card and a scroll view; the category group below repeats the same seven kinds
    // of view.
    target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
    target.cbSelectAllType = Utils.findRequiredViewAsType(source, R.id.cbSelectAllType, "field 'cbSelectAllType'", CheckBox.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.btToggleCategoryList = Utils.findRequiredViewAsType(source, R.id.btToggleCategoryList, "field 'btToggleCategoryList'", ImageView.class);
    target.cbSelectAllCategory = Utils.findRequiredViewAsType(source, R.id.cbSelectAllCategory, "field 'cbSelectAllCategory'", CheckBox.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.lytExpandCategoryList = Utils.findRequiredViewAsType(source, R.id.lytExpandCategoryList, "field 'lytExpandCategoryList'", LinearLayout.class);
    target.cardCategory = Utils.findRequiredViewAsType(source, R.id.cardCategory, "field 'cardCategory'", CardView.class);
    target.nsvCategory = Utils.findRequiredViewAsType(source, R.id.nsvCategory, "field 'nsvCategory'", NestedScrollView.class);
    // Each end of the date range binds an editable field, an icon for clearing it and its card, so
    // each date has three views to keep in step.
    target.edtRemarkFromDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkFromDate, "field 'edtRemarkFromDate'", AppCompatEditText.class);
    target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
    target.remarkFromDateCard = Utils.findRequiredViewAsType(source, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", CardView.class);
    target.edtRemarkToDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkToDate, "field 'edtRemarkToDate'", AppCompatEditText.class);
    target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
    target.remarkToDateCard = Utils.findRequiredViewAsType(source, R.id.remarkToDateCard, "field 'remarkToDateCard'", CardView.class);
    target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cbPublic, "field 'cbPublic'", CheckBox.class);
    target.cbPrivate = Utils.findRequiredViewAsType(source, R.id.cbPrivate, "field 'cbPrivate'", CheckBox.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
    target.progressbarApply = Utils.findRequiredViewAsType(source, R.id.progressbarApply, "field 'progressbarApply'", ProgressBar.class);
    target.nsvBottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.nsvBottomSheetContainer, "field 'nsvBottomSheetContainer'", NestedScrollView.class);
    target.llBsRemarkContainer = Utils.findRequiredViewAsType(source, R.id.llBsRemarkContainer, "field 'llBsRemarkContainer'", LinearLayout.class);
    // The id bottom_sheet maps to the field bottomSheet, typed as a CardView.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    // The last lookup binds the CoordinatorLayout root, which is also required to exist under
    // source.
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local first, so the fields can still be cleared after this.target is set
    // to null.
    RemarkTimeLineActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference before clearing the fields makes any later unbind() call
    // fail the check above.
    this.target = null;

    // From here on, every field set in the constructor is nulled, in the same order, so the
    // activity holds no view references afterwards; a new bound field needs a matching line here.
    target.progressBar = null;
    target.txtRemarksNotFound = null;
    target.rvRemarkList = null;
    target.include = null;
    target.swipeRefresh = null;
    target.toolbar = null;
    target.searchView = null;
    target.progressBarSearch = null;
    target.btnClearFilterRemarkList = null;
    target.ibBottomSheetClose = null;
    target.txtType = null;
    target.btToggleTypeList = null;
    target.cbSelectAllType = null;
    target.rvType = null;
    target.lytExpandTypeList = null;
    target.cardType = null;
    target.nsvType = null;
    target.txtCategory = null;
    target.btToggleCategoryList = null;
    target.cbSelectAllCategory = null;
    target.rvCategory = null;
    target.lytExpandCategoryList = null;
    target.cardCategory = null;
    target.nsvCategory = null;
    target.edtRemarkFromDate = null;
    target.btFilterFromDateClear = null;
    target.remarkFromDateCard = null;
    target.edtRemarkToDate = null;
    target.btFilterToDateClear = null;
    target.remarkToDateCard = null;
    target.cbPublic = null;
    target.cbPrivate = null;
    target.btnApply = null;
    target.progressbarApply = null;
    target.nsvBottomSheetContainer = null;
    target.llBsRemarkContainer = null;
    target.bottomSheet = null;
    // After this line, none of the activity's bound fields refer to a view, so touching them
    // dereferences null.
    target.coordinateLayout = null;
  }
}
