package app.core.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of content items in sections, each section led by a header row. The subclass gives the items, tells where a
 * section ends (isSectionEnd of an item that is not the last) and binds headers (with the position of the section's
 * first item) and items (with their own position).
 */
public abstract class SectionedRecyclerAdapter<H extends RecyclerView.ViewHolder, I extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract int getContentItemCount();

    public abstract boolean isSectionEnd(int position);

    public abstract void onBindItemViewHolder(I holder, int position);

    public abstract void onBindHeaderViewHolder(H holder, int position);

    public abstract I onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    /** The rows: a header as -(first item + 1), an item as its position. */
    private List<Integer> rows() {
        List<Integer> rows = new ArrayList<>();
        int count = getContentItemCount();
        for (int i = 0; i < count; i++) {
            if (i == 0 || isSectionEnd(i - 1)) {
                rows.add(-(i + 1));
            }
            rows.add(i);
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position) < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int row = rows().get(position);
        if (row < 0) {
            onBindHeaderViewHolder((H) holder, -row - 1);
        } else {
            onBindItemViewHolder((I) holder, row);
        }
    }
}
