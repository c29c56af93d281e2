/*
 * Binds the remarks list screen: the constructor finds each required view under a source view and
 * assigns it to a field of the activity, and unbind nulls those fields again. The layout must
 * already be inflated into source, because each lookup is required and throws if an id is missing
 * or has the wrong type. unbind may run once, and no code may read these fields after it.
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
import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

public class RemarksListFacultyAdminActivity_ViewBinding implements Unbinder {
   /**
    * The activity being bound. It is set to null on unbind, which is how a second unbind is
    * detected.
    */
   private RemarksListFacultyAdminActivity target;

   /**
    * findRequiredViewAsType finds the view by id under source and casts it to the given class. The
    * quoted string names the field in the IllegalStateException raised when the view is absent or
    * of another type.
    */
   public RemarksListFacultyAdminActivity_ViewBinding(RemarksListFacultyAdminActivity target, View source) {
      this.target = target;
      // Views of the main list: toolbar, empty-state text, remark recycler, scroll container,
      // pull-to-refresh, create button, search view and the two progress bars.
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.txtRemarksNotFound = Utils.findRequiredViewAsType(source, R.id.txtRemarksNotFound, "field 'txtRemarksNotFound'", TextView.class);
      target.rvRemarkList = Utils.findRequiredViewAsType(source, R.id.rvRemarkList, "field 'rvRemarkList'", RecyclerView.class);
      target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
      target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      target.floatingCreateRemarks = Utils.findRequiredViewAsType(source, R.id.floatingCreateRemarks, "field 'floatingCreateRemarks'", FloatingActionButton.class);
      // Layout ids such as search_view and bottom_sheet use snake_case while the fields are
      // camelCase, so the id and the field name are kept separately in each call.
      target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
      // Bottom sheet controls start here with the clear-filter button and the close button.
      target.btnClearFilterRemarkList = Utils.findRequiredViewAsType(source, R.id.btnClearFilterRemarkList, "field 'btnClearFilterRemarkList'", Button.class);
      target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
      // Remark-type section: title text, toggle icon, select-all checkbox, type recycler,
      // expandable layout, card and scroll view.
      target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
      target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
      target.cbSelectAllType = Utils.findRequiredViewAsType(source, R.id.cbSelectAllType, "field 'cbSelectAllType'", CheckBox.class);
      target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
      target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
      target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
      // nsvType and lytExpandTypeList are the pair RemarksTypeAnimationListener passes to
      // scrollToView when the type list finishes animating.
      target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
      // Category section, mirroring the type section field for field.
      target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
      target.btToggleCategoryList = Utils.findRequiredViewAsType(source, R.id.btToggleCategoryList, "field 'btToggleCategoryList'", ImageView.class);
      target.cbSelectAllCategory = Utils.findRequiredViewAsType(source, R.id.cbSelectAllCategory, "field 'cbSelectAllCategory'", CheckBox.class);
      target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
      target.lytExpandCategoryList = Utils.findRequiredViewAsType(source, R.id.lytExpandCategoryList, "field 'lytExpandCategoryList'", LinearLayout.class);
      target.cardCategory = Utils.findRequiredViewAsType(source, R.id.cardCategory, "field 'cardCategory'", CardView.class);
      target.nsvCategory = Utils.findRequiredViewAsType(source, R.id.nsvCategory, "field 'nsvCategory'", NestedScrollView.class);
      // From-date and to-date inputs with their cards. Their clear buttons are bound at the end.
      target.edtRemarkFromDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkFromDate, "field 'edtRemarkFromDate'", AppCompatEditText.class);
      target.remarkFromDateCard = Utils.findRequiredViewAsType(source, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", CardView.class);
      target.edtRemarkToDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkToDate, "field 'edtRemarkToDate'", AppCompatEditText.class);
      target.remarkToDateCard = Utils.findRequiredViewAsType(source, R.id.remarkToDateCard, "field 'remarkToDateCard'", CardView.class);
      // Visibility checkboxes, apply button with its progress bar, and the sheet's scroll
      // container, inner layout, sheet card and coordinator root.
      target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cbPublic, "field 'cbPublic'", CheckBox.class);
      target.cbPrivate = Utils.findRequiredViewAsType(source, R.id.cbPrivate, "field 'cbPrivate'", CheckBox.class);
      target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
      target.progressbarApply = Utils.findRequiredViewAsType(source, R.id.progressbarApply, "field 'progressbarApply'", ProgressBar.class);
      target.nsvBottomSheetContainer = Utils.findRequiredViewAsType(source, R.id.nsvBottomSheetContainer, "field 'nsvBottomSheetContainer'", NestedScrollView.class);
      target.llBsRemarkContainer = Utils.findRequiredViewAsType(source, R.id.llBsRemarkContainer, "field 'llBsRemarkContainer'", LinearLayout.class);
      target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
      target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
      // Clear buttons for the to-date and from-date filters.
      target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
      target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
   }

   @Override
   public void unbind() {
      // The field is copied to a local so it can be nulled before the activity's fields are
      // released.
      RemarksListFacultyAdminActivity target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Every field bound in the constructor is nulled below. Adding a binding there means
         // adding its release here.
         this.target = null;
         // Dropping these references lets the view hierarchy be garbage-collected while the
         // activity object itself may still be reachable.
         target.toolbar = null;
         target.txtRemarksNotFound = null;
         target.rvRemarkList = null;
         target.include = null;
         target.swipeRefresh = null;
         target.floatingCreateRemarks = null;
         target.searchView = null;
         target.progressBar = null;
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
         target.remarkFromDateCard = null;
         target.edtRemarkToDate = null;
         target.remarkToDateCard = null;
         target.cbPublic = null;
         target.cbPrivate = null;
         target.btnApply = null;
         target.progressbarApply = null;
         target.nsvBottomSheetContainer = null;
         target.llBsRemarkContainer = null;
         target.bottomSheet = null;
         target.coordinateLayout = null;
         target.btFilterToDateClear = null;
         target.btFilterFromDateClear = null;
      }
   }
}
