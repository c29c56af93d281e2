/*
 * Wires the AdapterWeekOff row holder to its layout. ButterKnife.bind finds this class from the
 * holder's class name plus _ViewBinding and passes in the holder and its row view. The constructor
 * looks up each view field by id and casts it to the field's type. unbind later sets all those
 * fields to null and can run only once. rootView is the one holder field left out, because the
 * holder's own constructor sets it.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.school365.csi.R;

public class AdapterWeekOff$HolidayViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private AdapterWeekOff.HolidayViewHolder holder;

    /**
     * Each lookup must succeed, so the row layout needs every id below, each with a view of the
     * stated type.
     */
    public AdapterWeekOff$HolidayViewHolder_ViewBinding(AdapterWeekOff.HolidayViewHolder holder, View view) {
        this.holder = holder;
        // On a missing id or a wrong view type this throws, and the field text in quotes names the
        // field in the message.
        holder.txtDate = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        holder.txtMonth = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtMonth, "field 'txtMonth'", TextView.class);
        holder.txtDateRange = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
        holder.txtEventName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtEventName, "field 'txtEventName'", TextView.class);
        holder.eventListData = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
        holder.txtLeaveCount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
        holder.txtDay = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtDay, "field 'txtDay'", TextView.class);
        // countContainer must be a ConstraintLayout in the layout, because the cast class given
        // here has to match the actual view.
        holder.countContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
        holder.typeContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
        // hsv and hsvClass must both be HorizontalScrollView instances in the layout.
        holder.hsv = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
        // The CardView class comes from the androidx cardview library, so the layout must use that
        // view and not another card class.
        holder.eventListCard = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.eventListCard, "field 'eventListCard'", CardView.class);
        holder.eventListContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
        holder.txtClassList = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtClassList, "field 'txtClassList'", TextView.class);
        holder.llClassContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
        holder.llClassContainerMain = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
        holder.hsvClass = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
        holder.txtWeekOffFrequency = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtWeekOffFrequency, "field 'txtWeekOffFrequency'", TextView.class);
        holder.llDaysFrequencyContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llDaysFrequencyContainer, "field 'llDaysFrequencyContainer'", LinearLayout.class);
        holder.llDateContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
        // moreOption must be an ImageButton, which is also the field type the adapter uses for its
        // click listener.
        holder.moreOption = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.moreOption, "field 'moreOption'", ImageButton.class);
        holder.llDummyLine = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.llDummyLine, "field 'llDummyLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local, so the fields can be cleared through it after this.holder
        // is reset.
        AdapterWeekOff.HolidayViewHolder holder = this.holder;
        if (holder == null) {
            // Guards against a repeated unbind, which would otherwise clear fields that are
            // already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call fails at the check above.
        this.holder = null;
        // Nulls every view field bound in the constructor, in the same order, so the holder stops
        // holding views from the layout; rootView is left as it is.
        holder.txtDate = null;
        holder.txtMonth = null;
        holder.txtDateRange = null;
        holder.txtEventName = null;
        holder.eventListData = null;
        holder.txtLeaveCount = null;
        holder.txtDay = null;
        holder.countContainer = null;
        holder.typeContainer = null;
        holder.hsv = null;
        holder.eventListCard = null;
        holder.eventListContainer = null;
        holder.txtClassList = null;
        holder.llClassContainer = null;
        holder.llClassContainerMain = null;
        holder.hsvClass = null;
        holder.txtWeekOffFrequency = null;
        holder.llDaysFrequencyContainer = null;
        holder.llDateContainer = null;
        holder.moreOption = null;
        holder.llDummyLine = null;
    }
}
