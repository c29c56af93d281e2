/*
 * Inflates adapter_generic_list_item rows for a RecyclerView and hands each row, its item and its
 * position to a RowBinder. The adapter itself sets no text, no tick visibility and no listener.
 * The item list is held by reference, not copied.
 */
package app.attendance.adapters.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

/**
 * A list of one-line rows (a title and a tick, adapter_generic_list_item); what each row shows is left to the binder.
 */
public class GenericRecyclerAdapter<T> extends RecyclerView.Adapter<GenericRecyclerAdapter.RowHolder<T>> {

    /** Fills one row with its item. */
    public interface RowBinder<T> {
        /**
         * Called on every bind, recycled rows included, so an implementation must reset the tick
         * and any listener it set for an earlier item.
         */
        void bindRow(RowHolder<T> holder, T item, int position);
    }

    public static class RowHolder<T> extends RecyclerView.ViewHolder {
        public TextView title;
        public View tick;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtElementTitle);
            tick = itemView.findViewById(R.id.imgElementTick);
        }
    }

    private final Context context;
    private final List<T> items;
    private final RowBinder<T> binder;

    public GenericRecyclerAdapter(Context context, List<T> items, RowBinder<T> binder) {
        this.context = context;
        this.items = items;
        this.binder = binder;
    }

    @Override
    public RowHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not with the parent's context.
        return new RowHolder<>(LayoutInflater.from(context).inflate(R.layout.adapter_generic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder<T> holder, int position) {
        binder.bindRow(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
