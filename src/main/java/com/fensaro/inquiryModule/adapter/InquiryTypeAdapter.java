/*
 * Generic checkbox list for RecyclerView. The adapter only inflates rows and supplies each item
 * and its position. All display and check logic is left to the OnItemCheckListener, which the view
 * holder calls on every bind.
 */
package com.fensaro.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class InquiryTypeAdapter<T> extends RecyclerView.Adapter<InquiryTypeAdapter.CheckViewHolder<T>>{

    private Context context;
    private List<T> items;
    private OnItemCheckListener<T> listener;

    public interface OnItemCheckListener<T> {
        /**
         * Called on every bind, including for recycled rows, so it must set the full state of the
         * CheckedTextView each time.
         */
        void onItemChecked(CheckViewHolder<T> holder, T item, int position);
    }


    public static class CheckViewHolder<T> extends RecyclerView.ViewHolder {
        /**
         * Points to the same view that RecyclerView.ViewHolder.itemView holds. It is exposed here
         * under a public field of the same name.
         */
        public View itemView;
        public CheckedTextView checkBox;
        public OnItemCheckListener<T> listener;

        public CheckViewHolder(View itemView, OnItemCheckListener<T> listener) {
            super(itemView);
            this.itemView = itemView;
            checkBox = itemView.findViewById(R.id.cbType);
            this.listener = listener;
        }

        public void bind(T item, int position) {
            // The listener must be non-null, because it is called without a check.
            listener.onItemChecked(this, item,position);

        }
    }

    public InquiryTypeAdapter(Context context, List<T> items, OnItemCheckListener<T> listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CheckViewHolder<T> holder, int position) {
        // Binding goes straight to the holder, which hands the item to the listener.
        holder.bind(items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CheckViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_inquery_type_cb_layout, parent, false);
        // Every holder gets the adapter's single listener.
        return new CheckViewHolder<T>(view, listener);

    }
}
