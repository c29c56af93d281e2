/*
 * Butter Knife binding for UserSummeryDetailsActivity: the constructor finds seventeen views in
 * the source view by resource id and assigns them to the activity's package fields, and unbind
 * sets those same fields back to null. Each findRequiredViewAsType call throws when its id is
 * absent or the view has another class, and the quoted field text goes into that error message. So
 * the layout must contain every listed id with a matching class. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.fensaro.userSummery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

public class UserSummeryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private UserSummeryDetailsActivity target;

    public UserSummeryDetailsActivity_ViewBinding(UserSummeryDetailsActivity target, View source) {
        this.target = target;

        // These fields must be set before the helper listeners run, since AppBarOffsetListener,
        // DetailsPageChangeListener and SearchQueryListener read them directly from the activity.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtContentTitle = Utils.findRequiredViewAsType(source, R.id.txtContentTitle, "field 'txtContentTitle'", TextView.class);
        target.txtContentDepartmentName = Utils.findRequiredViewAsType(source, R.id.txtContentDepartmentName, "field 'txtContentDepartmentName'", TextView.class);
        target.txtContentTotalStrength = Utils.findRequiredViewAsType(source, R.id.txtContentTotalStrength, "field 'txtContentTotalStrength'", TextView.class);
        target.recyclerViewSubjects = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubjects, "field 'recyclerViewSubjects'", RecyclerView.class);
        // Here the field name differs from the layout id collapsing_toolbar, and likewise
        // appBarLayout from app_bar_layout; the quoted string only names the field in errors.
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.recycleViewStaffListing = Utils.findRequiredViewAsType(source, R.id.recycleViewStaffListing, "field 'recycleViewStaffListing'", RecyclerView.class);
        target.llAppbarContainer = Utils.findRequiredViewAsType(source, R.id.llAppbarContainer, "field 'llAppbarContainer'", LinearLayout.class);
        target.bottomSheetSubjects = Utils.findRequiredViewAsType(source, R.id.bottomSheetSubjects, "field 'bottomSheetSubjects'", CardView.class);
        target.btnCloseBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnCloseBottomSheet, "field 'btnCloseBottomSheet'", ImageView.class);
        target.txtShowSubjects = Utils.findRequiredViewAsType(source, R.id.txtShowSubjects, "field 'txtShowSubjects'", TextView.class);
        target.viewTotalStrenght = Utils.findRequiredViewAsType(source, R.id.viewTotalStrenght, "field 'viewTotalStrenght'", TextView.class);
        // viewBlur must be a LinearLayout in the layout; BlurBottomSheetCallback looks up the same
        // id again with findViewById rather than using this field.
        target.viewBlur = Utils.findRequiredViewAsType(source, R.id.viewBlur, "field 'viewBlur'", LinearLayout.class);
        target.scrollDetails = Utils.findRequiredViewAsType(source, R.id.scrollDetails, "field 'scrollDetails'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        UserSummeryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling first makes any later unbind call fail at the check above.
        this.target = null;

        // From here on the activity holds no reference to these views, and any code that reads
        // these fields gets null.
        target.toolbar = null;
        target.txtContentTitle = null;
        target.txtContentDepartmentName = null;
        target.txtContentTotalStrength = null;
        target.recyclerViewSubjects = null;
        target.collapsingToolbar = null;
        target.appBarLayout = null;
        target.tablayout = null;
        target.pager = null;
        target.recycleViewStaffListing = null;
        target.llAppbarContainer = null;
        target.bottomSheetSubjects = null;
        target.btnCloseBottomSheet = null;
        target.txtShowSubjects = null;
        target.viewTotalStrenght = null;
        target.viewBlur = null;
        target.scrollDetails = null;
    }
}
