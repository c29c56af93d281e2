/*
 * Shows the chosen inquiry type names, each with a close icon. Tapping the icon runs
 * RemoveItemClickListener, which removes that name from the types list, redraws the rows and
 * passes the updated list to OnSelectionChangedListener. The list is the caller's own, held by
 * reference, so removals also appear in it.
 */
package com.fensaro.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class InquiryTypeListAdapter extends RecyclerView.Adapter<InquiryTypeListAdapter.TypeViewHolder> {

    /**
     * Package-private so RemoveItemClickListener can remove entries and reach the listener.
     */
    List<String> types;
    OnSelectionChangedListener listener;

    /**
     * Receives the adapter's own list after a removal, not a copy.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<String> selectedItems);
    }

    public InquiryTypeListAdapter(List<String> types, OnSelectionChangedListener listener) {
        this.types = types;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        holder.typeView.setText(types.get(position));
        // Each remove triggers notifyDataSetChanged, which rebinds the remaining rows, so every
        // close icon gets its shifted position.
        holder.closeButton.setOnClickListener(new RemoveItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_inquiry_type, parent, false);
        return new TypeViewHolder(view);
    }

    public class TypeViewHolder extends RecyclerView.ViewHolder {

        private TextView typeView;
        private ImageView closeButton;

        public TypeViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.edtInquiryType);
            closeButton = itemView.findViewById(R.id.imgCloseType);
        }
    }
}
