/*
 * Connects the layout's views to WalletTransactionListingActivity's package-private fields.
 * ButterKnife.bind(this) in the activity's onCreate finds this class by name and runs the
 * constructor, which looks up each view id inside the given root and stores it in the matching
 * field; unbind sets the same fields back to null. The activity's setupViews, onClick and
 * TransactionListCallback dereference these fields, so they may only run between binding and
 * unbinding.
 */
package com.fensaro.walletModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.school365.csi.R;

public class WalletTransactionListingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private WalletTransactionListingActivity activity;

    public WalletTransactionListingActivity_ViewBinding(WalletTransactionListingActivity activity, View view) {
        this.activity = activity;
        // A missing id or a view of another type throws IllegalStateException whose message names
        // the field given as the third argument, so a layout mismatch surfaces at bind time rather
        // than as a later null.
        activity.txtCurrentWallet = Utils.findRequiredViewAsType(view, R.id.txtCurrentWallet, "field 'txtCurrentWallet'", TextView.class);
        activity.txtCreditWallet = Utils.findRequiredViewAsType(view, R.id.txtCreditWallet, "field 'txtCreditWallet'", TextView.class);
        activity.txtDebitWallet = Utils.findRequiredViewAsType(view, R.id.txtDebitWallet, "field 'txtDebitWallet'", TextView.class);
        // The collapsing_toolbar and app_bar ids use underscores while their fields use camel
        // case, so the id, not the field name, is what must match the layout.
        activity.collapsingToolbar = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        activity.appBar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        activity.txtNoDataFound = Utils.findRequiredViewAsType(view, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        activity.imgFilter = Utils.findRequiredViewAsType(view, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
        activity.recyclerViewWalletTransaction = Utils.findRequiredViewAsType(view, R.id.recyclerViewWalletTransaction, "field 'recyclerViewWalletTransaction'", RecyclerView.class);
        activity.linearRecyclerViewContainer = Utils.findRequiredViewAsType(view, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        activity.nestedInclude = Utils.findRequiredViewAsType(view, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
        // viewBlur, viewAll, viewDebit and viewCredit are plain View fields, so they are fetched
        // without a type check.
        activity.viewBlur = Utils.findRequiredView(view, R.id.viewBlur, "field 'viewBlur'");
        activity.txtBottomSheetTitle = Utils.findRequiredViewAsType(view, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
        activity.txtBottomSheetApply = Utils.findRequiredViewAsType(view, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        activity.viewAll = Utils.findRequiredView(view, R.id.viewAll, "field 'viewAll'");
        activity.txtAll = Utils.findRequiredViewAsType(view, R.id.txtAll, "field 'txtAll'", TextView.class);
        activity.viewDebit = Utils.findRequiredView(view, R.id.viewDebit, "field 'viewDebit'");
        activity.txtDebit = Utils.findRequiredViewAsType(view, R.id.txtDebit, "field 'txtDebit'", TextView.class);
        activity.viewCredit = Utils.findRequiredView(view, R.id.viewCredit, "field 'viewCredit'");
        activity.txtCredit = Utils.findRequiredViewAsType(view, R.id.txtCredit, "field 'txtCredit'", TextView.class);
        // The same view that setupViews attaches a BottomSheetBehavior to through findViewById.
        activity.bottomSheet = Utils.findRequiredViewAsType(view, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
        activity.coordinatorLayout = Utils.findRequiredViewAsType(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        activity.fabAddMoney = Utils.findRequiredViewAsType(view, R.id.fabAddMoney, "field 'fabAddMoney'", FloatingActionButton.class);
        activity.fabDeductMoney = Utils.findRequiredViewAsType(view, R.id.fabDeductMoney, "field 'fabDeductMoney'", FloatingActionButton.class);
        // Its visibility is set later by setupViews from the institute's wallet access value.
        activity.famCalender = Utils.findRequiredViewAsType(view, R.id.famCalender, "field 'famCalender'", FloatingActionMenu.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared before the views are released.
        WalletTransactionListingActivity activity = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference first means this binding no longer keeps the activity
        // reachable.
        this.activity = null;
        // Each field set in the constructor is nulled here in the same order; a field added to one
        // list needs adding to the other.
        activity.txtCurrentWallet = null;
        activity.txtCreditWallet = null;
        activity.txtDebitWallet = null;
        activity.collapsingToolbar = null;
        activity.appBar = null;
        activity.txtNoDataFound = null;
        activity.imgFilter = null;
        activity.recyclerViewWalletTransaction = null;
        activity.linearRecyclerViewContainer = null;
        activity.nestedInclude = null;
        activity.viewBlur = null;
        activity.txtBottomSheetTitle = null;
        activity.txtBottomSheetApply = null;
        activity.viewAll = null;
        activity.txtAll = null;
        activity.viewDebit = null;
        activity.txtDebit = null;
        activity.viewCredit = null;
        activity.txtCredit = null;
        activity.bottomSheet = null;
        activity.coordinatorLayout = null;
        activity.fabAddMoney = null;
        activity.fabDeductMoney = null;
        activity.famCalender = null;
    }
}
