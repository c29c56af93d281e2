/*
 * Shows any list of elements in a RecyclerView using one row layout and leaves all row content to
 * a caller-supplied OnElementSelectedListener. onCreateViewHolder inflates the row and gives the
 * holder the listener. onBindViewHolder then passes the element and its position through the
 * holder to that listener, which can reach nameText and selectedView. The adapter keeps the
 * caller's list reference rather than a copy.
 */
package com.fensaro.holidayCalendarModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class GenericListAdapter<T> extends RecyclerView.Adapter<GenericListAdapter.ElementViewHolder<T>> {

    private OnElementSelectedListener<T> listener;

    private List<T> items ;

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public GenericListAdapter(Context context, List<T> items, OnElementSelectedListener<T> listener) {
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final ElementViewHolder<T> holder, final int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ElementViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_holiday_class_job_item, parent, false);
        return new ElementViewHolder<T>(view, listener);
    }

    public static class ElementViewHolder<T> extends RecyclerView.ViewHolder {

        public TextView nameText;

        public View selectedView;

        OnElementSelectedListener<T> listener;

        public ElementViewHolder(View itemView, OnElementSelectedListener<T> listener) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.txtElementName);
            selectedView = itemView.findViewById(R.id.viewSelected);
            this.listener=listener;
        }

        /**
         * This runs on every bind, including rebinds of recycled holders. Whatever the listener
         * sets must therefore be set for every element, or a reused row keeps the values of the
         * element it showed before.
         */
        public void bind(T element, int position) {
            listener.onElementSelected(this, element, position);
        }

    }

    public interface OnElementSelectedListener<T> {
        void onElementSelected(ElementViewHolder<T> holder, T element, int position);
    }
}
