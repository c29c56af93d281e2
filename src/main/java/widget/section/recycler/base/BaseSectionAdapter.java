package widget.section.recycler.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that groups its items into sections, each shown under a header row. The
 * subclass says where a new section starts (isDepartmentBoundary(i): a header goes between item i
 * and item i + 1) and creates and binds both kinds of rows. A collapsed section shows only its
 * header. The sections are worked out again whenever the adapter is attached to a list or told that its data
 * changed (notifyDataChanged or notifyDataSetChanged); a section keeps its open or closed state while it starts at
 * the same item.
 */
public abstract class BaseSectionAdapter<SH extends RecyclerView.ViewHolder, IVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    /** First item of each section. */
    private final List<Integer> sectionStarts = new ArrayList<>();
    private final List<Boolean> sectionExpanded = new ArrayList<>();

    public abstract int getItemSize();

    public abstract boolean isDepartmentBoundary(int itemPosition);

    public abstract IVH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract SH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(IVH holder, int itemPosition);

    /**
     * @param nextItemPosition the position of the section's first item
     */
    public abstract void onBindHeaderViewHolder(SH holder, int nextItemPosition);

    public BaseSectionAdapter() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                findSections();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        findSections();
    }

    /**
     * Redraws the list after its items changed, the sections worked out again.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private void findSections() {
        List<Integer> oldStarts = new ArrayList<>(sectionStarts);
        List<Boolean> oldExpanded = new ArrayList<>(sectionExpanded);
        sectionStarts.clear();
        sectionExpanded.clear();
        int count = getItemSize();
        for (int i = 0; i < count; i++) {
            if (i == 0 || isDepartmentBoundary(i - 1)) {
                int old = oldStarts.indexOf(i);
                sectionStarts.add(i);
                sectionExpanded.add(old < 0 || oldExpanded.get(old));
            }
        }
    }

    public void expandSection(int sectionIndex) {
        sectionExpanded.set(sectionIndex, true);
        notifyDataSetChanged();
    }

    public void collapseSection(int sectionIndex) {
        sectionExpanded.set(sectionIndex, false);
        notifyDataSetChanged();
    }

    public void expandAllSections() {
        for (int i = 0; i < sectionExpanded.size(); i++) {
            sectionExpanded.set(i, true);
        }
        notifyDataSetChanged();
    }

    public void collapseAllSections() {
        for (int i = 0; i < sectionExpanded.size(); i++) {
            sectionExpanded.set(i, false);
        }
        notifyDataSetChanged();
    }

    public boolean isSectionExpanded(int sectionIndex) {
        return sectionExpanded.get(sectionIndex);
    }

    /**
     * The section a list row (header or item) belongs to.
     */
    public int getSectionIndex(int adapterPosition) {
        int position = 0;
        for (int s = 0; s < sectionStarts.size(); s++) {
            position += 1 + visibleItems(s);
            if (adapterPosition < position) {
                return s;
            }
        }
        return sectionStarts.size() - 1;
    }

    private int sectionSize(int sectionIndex) {
        int end = sectionIndex + 1 < sectionStarts.size() ? sectionStarts.get(sectionIndex + 1) : getItemSize();
        return end - sectionStarts.get(sectionIndex);
    }

    private int visibleItems(int sectionIndex) {
        return sectionExpanded.get(sectionIndex) ? sectionSize(sectionIndex) : 0;
    }

    /**
     * The item at a list row, or -1 - section for a header row.
     */
    private int itemAt(int adapterPosition) {
        int position = 0;
        for (int s = 0; s < sectionStarts.size(); s++) {
            if (adapterPosition == position) {
                return -1 - s;
            }
            int items = visibleItems(s);
            if (adapterPosition <= position + items) {
                return sectionStarts.get(s) + adapterPosition - position - 1;
            }
            position += 1 + items;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < sectionStarts.size(); s++) {
            count += 1 + visibleItems(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return itemAt(position) < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int item = itemAt(position);
        if (item < 0) {
            onBindHeaderViewHolder((SH) holder, sectionStarts.get(-1 - item));
        } else {
            onBindItemViewHolder((IVH) holder, item);
        }
    }
}
