package app.attendance.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school365.csi.R;

import java.util.List;

/**
 * The pick list of the teacher's diary's bottom sheet (departments, classes, faculty): one row per item, its name and
 * a mark for the selected one; what each row shows, and what a tap does, is left to the binder.
 */
public class SelectionListAdapter<T> extends RecyclerView.Adapter<SelectionListAdapter.SelectionHolder> {

    /** Fills one row with its item. */
    public interface Binder<T> {
        void bind(SelectionHolder holder, T data, int position);
    }

    public static class SelectionHolder extends RecyclerView.ViewHolder {
        public TextView textName;
        public View viewSelected;

        SelectionHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.txtElementTitle);
            viewSelected = itemView.findViewById(R.id.imgElementTick);
        }
    }

    private final Context context;
    private final List<T> items;
    private final Binder<T> binder;

    public SelectionListAdapter(Context context, List<T> items, Binder<T> binder) {
        this.context = context;
        this.items = items;
        this.binder = binder;
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionHolder(LayoutInflater.from(context).inflate(R.layout.adapter_generic_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionHolder holder, int position) {
        binder.bind(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
