/*
 * Unbinder that ButterKnife.bind finds by the holder's class name plus _ViewBinding; it looks up
 * txtTypes in the row view for AdapterHolidayDetailJobRoleList.ClassViewHolder and clears it on
 * unbind.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.school365.csi.R;

public class AdapterHolidayDetailJobRoleList$ClassViewHolder_ViewBinding implements Unbinder {
    private AdapterHolidayDetailJobRoleList.ClassViewHolder holder;

    public AdapterHolidayDetailJobRoleList$ClassViewHolder_ViewBinding(AdapterHolidayDetailJobRoleList.ClassViewHolder holder, View view) {
        this.holder = holder;
        // Throws with a message naming the field if the view has no txtTypes or that view is not a
        // TextView.
        holder.txtTypes = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterHolidayDetailJobRoleList.ClassViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind throws, because the first one has already set holder to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.txtTypes = null;
    }
}
