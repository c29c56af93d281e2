/*
 * Connects the two text views of a name/value row to a FieldsViewHolder and later releases them.
 * The constructor fills the fields from the item view. unbind nulls them together with its holder
 * reference, so only the first unbind succeeds.
 */
package com.fensaro.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class FacultyClassSubjectDetailsAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
    private FacultyClassSubjectDetailsAdapter.FieldsViewHolder viewHolder;

    /**
     * Called through ButterKnife.bind in the holder's constructor. The row layout must contain
     * both ids as TextViews, or the lookup throws.
     */
    public FacultyClassSubjectDetailsAdapter$FieldsViewHolder_ViewBinding(FacultyClassSubjectDetailsAdapter.FieldsViewHolder fieldsViewHolder, View view) {
        this.viewHolder = fieldsViewHolder;
        fieldsViewHolder.txtFieldName = Utils.findRequiredViewAsType(view, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
        fieldsViewHolder.txtFieldValue = Utils.findRequiredViewAsType(view, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FacultyClassSubjectDetailsAdapter.FieldsViewHolder fieldsViewHolder = this.viewHolder;
        if (fieldsViewHolder != null) {
            this.viewHolder = null;
            fieldsViewHolder.txtFieldName = null;
            fieldsViewHolder.txtFieldValue = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
