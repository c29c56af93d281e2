/*
 * Feeds a BaseSectionAdapter with canteen time slots. Each slot row shows its name above a
 * vertical list of categories, built by a new CanteenCategoryAdapter on every bind, which in turn
 * nests food item adapters. Consecutive slots with the same name, ignoring case, form one section.
 * A section's header shows the slot name in bold black with an up or down arrow, depending on
 * whether the base adapter reports it expanded. Header taps reach the TimeSlotListener through
 * TimeSlotHeaderClickListener, while the FoodItemListener is passed down the nested adapters.
 */
package com.fensaro.canteenmodule.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.canteen.listener.FoodItemListener;
import app.ui.section.listener.TimeSlotListener;

import butterknife.ButterKnife;

import widget.section.recycler.base.BaseSectionAdapter;

import com.fensaro.model.CanteenMenuListModel;
import com.school365.csi.R;

import java.util.List;

public class CanteenTimeSlotAdapter extends BaseSectionAdapter<CanteenTimeSlotAdapter.TimeSlotHeaderHolder, CanteenTimeSlotAdapter.TimeSlotHolder> {

    private Context context;
    private List<CanteenMenuListModel.DataBean> timeSlots;
    private FoodItemListener listener;
    /**
     * Package-visible so TimeSlotHeaderClickListener can call it directly.
     */
    TimeSlotListener headerListener;

    /**
     * Canteen type passed down through each category adapter to the food item adapters, where 1
     * means a plain list of names.
     */
    private int viewType;

    public CanteenTimeSlotAdapter(Context context, List<CanteenMenuListModel.DataBean> timeSlots, FoodItemListener listener, TimeSlotListener headerListener, int canteenType) {
        this.context = context;
        this.timeSlots = timeSlots;
        this.listener = listener;
        this.headerListener = headerListener;

        this.viewType = canteenType;
    }

    @Override
    public int getItemSize() {
        // A null list is treated as empty.
        return timeSlots == null ? 0 : timeSlots.size();
    }

    // A new subheader starts wherever the time slot name changes
    @Override
    public boolean isDepartmentBoundary(int headerAdapterPosition) {

        // Compares the entry at the given position with the next one, so the position must be
        // below size minus one or the second get throws. For the names Breakfast, breakfast,
        // Lunch, position 0 gives false and position 1 gives true.
        CanteenMenuListModel.DataBean timeslot = timeSlots.get(headerAdapterPosition);
        CanteenMenuListModel.DataBean t2 = timeSlots.get(headerAdapterPosition + 1);

        if (timeslot.getTimeslot_name().equalsIgnoreCase(t2.getTimeslot_name()))
            return false;

        return true;
    }

    @Override
    public void onBindItemViewHolder(TimeSlotHolder holder, int position) {
        CanteenMenuListModel.DataBean timeSlot = timeSlots.get(position);

        holder.txtTimeSlot.setText(timeSlot.getTimeslot_name());

        // Each bind replaces the layout manager and adapter, because a recycled holder may have
        // shown another slot. Nested scrolling is off so the inner list does not scroll by itself.
        holder.rvFoodCategoryList.setLayoutManager(new LinearLayoutManager(context));
        CanteenCategoryAdapter categoryAdapter = new CanteenCategoryAdapter(context, timeSlot.getCategory(), listener, viewType);
        holder.rvFoodCategoryList.setAdapter(categoryAdapter);
        holder.rvFoodCategoryList.setNestedScrollingEnabled(false);
    }

    @Override
    public TimeSlotHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Log.d("", "=== onCreateItemViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_adapter_timeslot, parent, false);
        return new TimeSlotHolder(view);
    }

    @Override
    public TimeSlotHeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        Log.d("", "=== onCreateSubheaderViewHolder: ");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.canteen_timslotitem_header, parent, false);
        return new TimeSlotHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(TimeSlotHeaderHolder holder, int position) {
        // The expanded state comes from the holder's current adapter position, which
        // getSectionIndex turns into a section index for the base adapter.
        if (isSectionExpanded(getSectionIndex(holder.getAdapterPosition()))) {
            holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
            holder.arrowIcon.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
            holder.arrowIcon.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.MULTIPLY);
        }

        // A new listener is attached on each bind. It reads the position at click time rather than
        // capturing this one.
        holder.itemView.setOnClickListener(new TimeSlotHeaderClickListener(this, holder));


        // The position argument indexes timeSlots directly, so the title is the name of the slot
        // at that position.
        CanteenMenuListModel.DataBean timeSlot = timeSlots.get(position);

        holder.titleText.setText(timeSlot.getTimeslot_name());
        holder.titleText.setTextColor(this.context.getResources().getColor(R.color.black));
        holder.titleText.setTypeface(null, Typeface.BOLD);
    }

    public class TimeSlotHolder extends RecyclerView.ViewHolder {

        TextView txtTimeSlot;
        RecyclerView rvFoodCategoryList;

        public TimeSlotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TimeSlotHeaderHolder extends RecyclerView.ViewHolder {


        TextView titleText;
        ImageView arrowIcon;
        RelativeLayout subheaderContainer;

        TimeSlotHeaderHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.subheaderText);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrow);
            subheaderContainer = (RelativeLayout) itemView.findViewById(R.id.subhederContainer);
        }
    }
}
