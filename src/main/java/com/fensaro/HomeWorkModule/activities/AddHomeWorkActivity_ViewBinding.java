/*
 * Butter Knife binding for AddHomeWorkActivity: the constructor finds each view by id under the
 * given source view and assigns it to the matching activity field, and unbind clears those fields
 * again. findRequiredViewAsType throws if a view is missing or has the wrong type, putting the
 * quoted field name in the message. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school365.csi.R;

public class AddHomeWorkActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private AddHomeWorkActivity target;

    /**
     * Must run after the activity's layout is in place, since every id is looked up under source
     * and one missing view aborts the whole binding.
     */
    public AddHomeWorkActivity_ViewBinding(AddHomeWorkActivity target, View source) {
        this.target = target;

        // The calendar view is stored in a field named widget; the quoted string is only the name
        // used in error messages.
        target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
        target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
        target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
        target.bottomSheetHomework = Utils.findRequiredViewAsType(source, R.id.bottomSheetHomework, "field 'bottomSheetHomework'", CardView.class);
        target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
        target.txtHomework = Utils.findRequiredViewAsType(source, R.id.txtHomework, "field 'txtHomework'", TextView.class);
        target.txtGiveBy = Utils.findRequiredViewAsType(source, R.id.txtGiveBy, "field 'txtGiveBy'", TextView.class);
        target.txtHomeWorkStatus = Utils.findRequiredViewAsType(source, R.id.txtHomeWorkStatus, "field 'txtHomeWorkStatus'", TextView.class);
        target.lytHomeWorkContainer = Utils.findRequiredViewAsType(source, R.id.lytHomeWorkContainer, "field 'lytHomeWorkContainer'", LinearLayout.class);
        // The resource id ic_close_bottomsheet is stored in the field icCloseBottomsheet.
        target.icCloseBottomsheet = Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddHomeWorkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above and throws.
        this.target = null;

        // Nulling each field drops the activity's references to the old view tree; code using
        // these fields after unbind sees null.
        target.widget = null;
        target.toolbar = null;
        target.rvSubjectList = null;
        target.nestedInclude = null;
        target.coordinatorLayout = null;
        target.etSelectDepartment = null;
        target.etClass = null;
        target.btnSave = null;
        target.linearSubjectMessageContainer = null;
        target.bottomSheetHomework = null;
        target.txtSubjectName = null;
        target.txtHomework = null;
        target.txtGiveBy = null;
        target.txtHomeWorkStatus = null;
        target.lytHomeWorkContainer = null;
        target.icCloseBottomsheet = null;
    }
}
