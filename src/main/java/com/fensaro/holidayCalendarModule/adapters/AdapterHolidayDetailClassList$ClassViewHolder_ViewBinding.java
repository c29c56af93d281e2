/*
 * Unbinder that ButterKnife.bind finds by the holder's class name plus _ViewBinding; it looks up
 * txtClassList in the row view for AdapterHolidayDetailClassList.ClassViewHolder and clears it on
 * unbind.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.school365.csi.R;

public class AdapterHolidayDetailClassList$ClassViewHolder_ViewBinding implements Unbinder {
    private AdapterHolidayDetailClassList.ClassViewHolder holder;

    public AdapterHolidayDetailClassList$ClassViewHolder_ViewBinding(AdapterHolidayDetailClassList.ClassViewHolder holder, View view) {
        this.holder = holder;
        // Throws with a message naming the field if the view has no txtClassList or that view is
        // not a TextView.
        holder.txtClassList = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterHolidayDetailClassList.ClassViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind throws, because the first one has already set holder to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.txtClassList = null;
    }
}
