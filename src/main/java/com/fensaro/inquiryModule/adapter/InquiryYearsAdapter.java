/*
 * Lists institute years and highlights the active one. setItems loads the data, and each bind
 * styles a row by its is_active_year flag and tags it with the year id. InquiryYearClickListener
 * uses that tag to move the active flag and report the chosen year through OnYearSelectedListener.
 */
package com.fensaro.inquiryModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.model.InquiryYearsList;
import com.school365.csi.R;

import java.util.ArrayList;

public class InquiryYearsAdapter extends RecyclerView.Adapter<InquiryYearsAdapter.YearViewHolder> {
    /**
     * The adapter owns this list object. setItems and getItems work on it, and
     * InquiryYearClickListener changes its beans in place.
     */
    ArrayList<InquiryYearsList.InstituteYearsBean> years = new ArrayList<>();
    private Context context;
    Activity activity;
    /**
     * Package-private so that InquiryYearClickListener can call it. It stays null until
     * setSelectListener is called.
     */
    OnYearSelectedListener selectListener;
    private YearsAdapterListener callback;

    public interface OnYearSelectedListener{
        void onYearSelected(InquiryYearsList.InstituteYearsBean bean);
    }
    public interface YearsAdapterListener {
    }

    public void setSelectListener(OnYearSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public ArrayList<InquiryYearsList.InstituteYearsBean> getItems() {
        return years;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to yearsList do not
     * reach the adapter. Passing the list that getItems returned would clear it before copying,
     * leaving the adapter empty.
     */
    public void setItems(ArrayList<InquiryYearsList.InstituteYearsBean> yearsList) {
        years.clear();
        years.addAll(yearsList);
        notifyDataSetChanged();
    }
    /**
     * Leaves activity and callback null.
     */
    public InquiryYearsAdapter(Context context) {
        this.context = context;
    }

    public InquiryYearsAdapter(Context context, YearsAdapterListener callback) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(final YearViewHolder rowViewHolder,
                                 final int position) {
        // A flag of exactly 1 gets the highlight background, text color and visible check icon.
        // Any other value gets the plain style with the icon set to GONE, so recycled rows are
        // fully reset.
        if (years.get(position).getIs_active_year() == 1) {
            rowViewHolder.yearContainer.setBackgroundColor(Color.parseColor("#e3e3e3"));
            rowViewHolder.yearNameText.setTextColor(Color.parseColor("#296da7"));
            rowViewHolder.activeIcon.setVisibility(View.VISIBLE);
        } else {
            rowViewHolder.yearContainer.setBackgroundColor(Color.parseColor("#ffffff"));
            rowViewHolder.yearNameText.setTextColor(Color.parseColor("#000000"));
            rowViewHolder.activeIcon.setVisibility(View.GONE);
        }
        rowViewHolder.yearNameText.setText(years.get(position).getName());
        // Stores the id so that InquiryYearClickListener can find which year this row shows.
        rowViewHolder.yearNameText.setTag(years.get(position).getId());
        // The holder is passed in so the listener can read the tag set just above.
        rowViewHolder.yearContainer.setOnClickListener(new InquiryYearClickListener(this,rowViewHolder,position));
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup viewGroup, int deviceType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.inquiry_year_item_view, viewGroup, false);
        return new YearViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    public class YearViewHolder extends RecyclerView.ViewHolder {
        TextView yearNameText;
        private LinearLayout yearContainer;
        private ImageView activeIcon;

        public YearViewHolder(View view) {
            super(view);
            yearNameText = view.findViewById(R.id.txt_inquiry_year);
            yearContainer = view.findViewById(R.id.lyt_inquiry_year);
            activeIcon = view.findViewById(R.id.imgSelectYear);
        }
    }
}
