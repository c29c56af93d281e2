/*
 * Butter Knife binding for UserSummeryFilterActivity: the constructor finds twelve views in the
 * source view by id and assigns them to the activity's fields, and unbind nulls those same fields.
 * Each lookup throws when its id is absent from the layout or the view has another class, naming
 * the quoted field in the message. A second unbind throws IllegalStateException.
 */
package com.fensaro.userSummery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.canteenmodule.CanteenUtils.MaterialSpinner;
import com.school365.csi.R;

public class UserSummeryFilterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is caught.
     */
    private UserSummeryFilterActivity target;

    /**
     * Runs inside ButterKnife.bind in the activity's onCreate, before setupViews uses any of these
     * fields.
     */
    public UserSummeryFilterActivity_ViewBinding(UserSummeryFilterActivity target, View source) {
        this.target = target;

        target.rvSelectRoles = Utils.findRequiredViewAsType(source, R.id.rvSelectRoles, "field 'rvSelectRoles'", RecyclerView.class);
        target.llSelectRoleJobContainer = Utils.findRequiredViewAsType(source, R.id.llSelectRoleJobContainer, "field 'llSelectRoleJobContainer'", LinearLayout.class);
        target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
        target.recyclerViewClassList = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassList, "field 'recyclerViewClassList'", RecyclerView.class);
        target.linearStudentSearchContainer = Utils.findRequiredViewAsType(source, R.id.linearStudentSearchContainer, "field 'linearStudentSearchContainer'", LinearLayout.class);
        // The layout must use the custom MaterialSpinner class here, since the view's type is
        // checked.
        target.spDepartmentName = Utils.findRequiredViewAsType(source, R.id.spDepartmentName, "field 'spDepartmentName'", MaterialSpinner.class);
        target.txtTotalCountsofStudent = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofStudent, "field 'txtTotalCountsofStudent'", TextView.class);
        target.txtTotalCountsofClass = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofClass, "field 'txtTotalCountsofClass'", TextView.class);
        target.txtTotalCountsofRole = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofRole, "field 'txtTotalCountsofRole'", TextView.class);
        target.txtTotalCountsofMembers = Utils.findRequiredViewAsType(source, R.id.txtTotalCountsofMembers, "field 'txtTotalCountsofMembers'", TextView.class);
        target.llStudentCounts = Utils.findRequiredViewAsType(source, R.id.llStudentCounts, "field 'llStudentCounts'", LinearLayout.class);
        target.llMemberCounts = Utils.findRequiredViewAsType(source, R.id.llMemberCounts, "field 'llMemberCounts'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the fields can be cleared after this.target is set to null.
        UserSummeryFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on these fields are null, so view work after unbind cannot go through them.
        target.rvSelectRoles = null;
        target.llSelectRoleJobContainer = null;
        target.txtDropDownDepartment = null;
        target.recyclerViewClassList = null;
        target.linearStudentSearchContainer = null;
        target.spDepartmentName = null;
        target.txtTotalCountsofStudent = null;
        target.txtTotalCountsofClass = null;
        target.txtTotalCountsofRole = null;
        target.txtTotalCountsofMembers = null;
        target.llStudentCounts = null;
        target.llMemberCounts = null;
    }
}
