package com.attendance.timetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

/**
 * The pick list of the timetable's bottom sheet (departments, classes, faculty): one row per item, a label and a
 * selection indicator; what each row shows, and what a tap does, is left to the binder.
 */
public class ElementAdapter<T> extends RecyclerView.Adapter<ElementAdapter.ElementHolder> {

    /** Fills one row with its item. */
    public interface Binder<T> {
        void bind(ElementHolder holder, T object, int pos);
    }

    public static class ElementHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public View indicator;

        ElementHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txtElementTitle);
            indicator = itemView.findViewById(R.id.imgElementTick);
        }
    }

    private final Context context;
    private final List<T> items;
    private final Binder<T> binder;

    public ElementAdapter(Context context, List<T> items, Binder<T> binder) {
        this.context = context;
        this.items = items;
        this.binder = binder;
    }

    /** Redraws every row, e.g. after the selection changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ElementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ElementHolder(LayoutInflater.from(context).inflate(R.layout.adapter_generic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ElementHolder holder, int position) {
        binder.bind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
