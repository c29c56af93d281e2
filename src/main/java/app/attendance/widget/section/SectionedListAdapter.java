package app.attendance.widget.section;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that splits its data items into sections, each under a subheader row.
 * The subclass says where a section ends (isSectionEnd(i): a new section starts after item i) and
 * creates and binds both kinds of rows; a collapsed section shows only its subheader. Call
 * notifyDataChanged after the data changes, so that the sections are worked out again.
 */
public abstract class SectionedListAdapter<SH extends RecyclerView.ViewHolder, IH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SUBHEADER = 1;
    private static final int TYPE_ITEM = 2;

    /** First data item of each section. */
    private final List<Integer> sectionStarts = new ArrayList<>();
    private final List<Boolean> sectionExpanded = new ArrayList<>();

    public abstract int getDataItemCount();

    public abstract boolean isSectionEnd(int itemPosition);

    public abstract SH onCreateSubheader(ViewGroup parent, int viewType);

    /**
     * @param firstItemPosition the data index of the section's first item
     */
    public abstract void onBindSubheader(SH holder, int firstItemPosition);

    public abstract IH onCreateItem(ViewGroup parent, int viewType);

    public abstract void onBindItem(IH holder, int itemPosition);

    /**
     * Works the sections out again from the data (all expanded) and redraws the list.
     */
    public void notifyDataChanged() {
        sectionStarts.clear();
        sectionExpanded.clear();
        int count = getDataItemCount();
        for (int i = 0; i < count; i++) {
            if (i == 0 || isSectionEnd(i - 1)) {
                sectionStarts.add(i);
                sectionExpanded.add(true);
            }
        }
        notifyDataSetChanged();
    }

    public void expandAllSections() {
        for (int i = 0; i < sectionExpanded.size(); i++) {
            sectionExpanded.set(i, true);
        }
        notifyDataSetChanged();
    }

    public boolean isSectionExpanded(int sectionIndex) {
        return sectionExpanded.get(sectionIndex);
    }

    public void toggleSection(int sectionIndex) {
        sectionExpanded.set(sectionIndex, !sectionExpanded.get(sectionIndex));
        notifyDataSetChanged();
    }

    /**
     * The section a list row (subheader or item) belongs to.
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
        int end = sectionIndex + 1 < sectionStarts.size() ? sectionStarts.get(sectionIndex + 1) : getDataItemCount();
        return end - sectionStarts.get(sectionIndex);
    }

    private int visibleItems(int sectionIndex) {
        return sectionExpanded.get(sectionIndex) ? sectionSize(sectionIndex) : 0;
    }

    /**
     * The data index of the item at a list row, or -1 - section for a subheader row.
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
        return itemAt(position) < 0 ? TYPE_SUBHEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_SUBHEADER ? onCreateSubheader(parent, viewType) : onCreateItem(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int item = itemAt(position);
        if (item < 0) {
            onBindSubheader((SH) holder, sectionStarts.get(-1 - item));
        } else {
            onBindItem((IH) holder, item);
        }
    }
}
