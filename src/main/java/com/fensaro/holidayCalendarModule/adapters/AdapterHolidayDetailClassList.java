/*
 * RecyclerView adapter that shows one card_holiday_calender_classlist row for each class-name
 * string, in list order. Each row's text comes from the string at its position, and the holder
 * gets its view through ButterKnife.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.school365.csi.R;

import java.util.List;

public class AdapterHolidayDetailClassList extends RecyclerView.Adapter<AdapterHolidayDetailClassList.ClassViewHolder> {

    /**
     * Read on every count and bind and never copied here, so changes to the caller's list show
     * only after a notify call.
     */
    private List<String> classes;
    private Context context;

    public AdapterHolidayDetailClassList(Context context, List<String> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        // With a list of "5A" and "6B", position 1 shows "6B".
        holder.txtClassList.setText(classes.get(position));
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the card keeps its XML layout params and
        // the RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_holiday_calender_classlist, parent, false);
        return new ClassViewHolder(v);
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {

        TextView txtClassList;

        public ClassViewHolder(View view) {
            super(view);
            // Fills txtClassList through the matching _ViewBinding class, so the inflated layout
            // must contain that id.
            ButterKnife.bind(this, view);
        }
    }

}
