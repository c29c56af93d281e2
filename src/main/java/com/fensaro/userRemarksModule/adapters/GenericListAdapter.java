package com.fensaro.userRemarksModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

/**
 * How To Use?
 *
 * If you have type of the data as "String" of the list, Then
 * Declare the typed list to be set in the adapter and a view, preferably a RecyclerView.
 *
 *
 * It could be as following,
 * List<String> dataList;
 * ......
 * ......
 *
 * First you need to implement the ItemBindListener to bind data to each item, as follows,
 *
 * GenericListAdapter.ItemBindListener<String> bindListener = new GenericListAdapter.ItemBindListener<String>() {
 *     @Override
 *     public void onBind(GenericListAdapter.GenericViewHolder<String> holder, String item, int position) {
 *              set the data here.
 *     }
 * };
 *
 *  Then declare the adapter and set the adapter to the RecyclerView, as following,
 *
 *  GenericListAdapter<String> mAdapter=new GenericListAdapter<>(this, dataList, bindListener);
 *
 *  yourRecyclerView.setLayoutManager(new LinearLayoutManager(context));
 *  yourRecyclerView.setAdapter(mAdapter);
 *
 *
 */

public class GenericListAdapter<T> extends RecyclerView.Adapter<GenericListAdapter.GenericViewHolder<T>> {

    /**
     * The caller's list is kept, not copied. Later edits to it show only after a notify call.
     */
    private List<T> items;
    private Context context;
    private ItemBindListener<T> bindListener;

    public GenericListAdapter(Context ctx, List<T> items, ItemBindListener<T> bindListener) {
        this.context = ctx;
        this.bindListener = bindListener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder<T> holder, int position) {
        // All binding goes through bindListener, which must not be null.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // items must not be null, because nothing checks it here.
        return items.size();
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one layout, whatever viewType is. Only titleText is looked up, and
        // other views must be found through rootView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_remark_type_category, parent, false);
        return new GenericViewHolder<T>(view, bindListener);
    }

    /**
     * Static, so it keeps no reference to the adapter. The bind listener is passed in instead.
     */
    public static class GenericViewHolder<T> extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText;
        public ItemBindListener<T> bindListener;

        public GenericViewHolder(View view, ItemBindListener<T> bindListener) {
            super(view);
            rootView = view;
            titleText = (TextView) view.findViewById(R.id.txtTitle);
            this.bindListener = bindListener;
        }

        public void bind(T item, int position) {
            // position is the bind-time index. A click handler set in onBind that keeps it goes
            // stale after inserts or removals.
            bindListener.onBind(this, item, position);
        }
    }

    public interface ItemBindListener<T> {
        void onBind(GenericViewHolder<T> holder, T item, int position);
    }
}
