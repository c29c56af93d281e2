/*
 * A generic checkbox list whose rows are filled by a caller-supplied RoleBinder. The adapter only
 * inflates the select-role layout, finds the checkbox and hands each holder, item and position to
 * the binder, so any item type works because all knowledge of T lives in the binder.
 */
package com.fensaro.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

public class SelectRoleAdapter<T> extends RecyclerView.Adapter<SelectRoleAdapter.SelectRoleViewHolder<T>>{

    /**
     * The class is static, so holders keep no reference to the adapter. The binder is passed in so
     * that each holder can bind itself.
     */
    public static class SelectRoleViewHolder<T> extends RecyclerView.ViewHolder {

        public View rootView;

        public CheckBox checkBox;

        public RoleBinder<T> binder;

        public SelectRoleViewHolder(View itemView, RoleBinder<T> binder) {
            super(itemView);

            rootView = itemView;

            checkBox = (CheckBox) itemView.findViewById(R.id.cb_role);

            this.binder = binder;
        }

        public void bind(T item, int position) {
            binder.bind(this, item, position);
        }
    }

    /**
     * Declares no methods; setListener only stores it in the package-visible listener field.
     */
    public interface SelectionListener {

    }

    public interface RoleBinder<T> {
        void bind(SelectRoleViewHolder<T> roleViewHolder, T item, int position);
    }

    private List<T> items;
    private Context context;
    private RoleBinder<T> binder;
    SelectionListener listener;

    public SelectRoleAdapter(Context applicationContext, List<T> items, RoleBinder<T> binder) {

        this.context = applicationContext;

        this.binder = binder;
        this.items = items;
    }

    @Override
    public SelectRoleViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {

        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcment_select_role, parent, false);

        // Every holder gets the same binder that was given at construction.
        return new SelectRoleViewHolder<T>(holderView, binder);
    }

    @Override
    public void onBindViewHolder(SelectRoleViewHolder<T> holder, final int position) {

        // Binding goes through the holder, so the binder receives the checkbox and root view for
        // this item.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
