package com.fensaro.common.token;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayAdapter whose filter keeps the items matchesFilter accepts for the typed text, so a
 * token field can offer the matching people. The full list is kept aside and filtered anew on
 * every change.
 */
public abstract class ArrayAdapterBase<T> extends ArrayAdapter<T> {

    private final List<T> originalItems;
    private Filter filter;

    public ArrayAdapterBase(Context context, int resource, List<T> items) {
        super(context, resource, new ArrayList<>(items));
        this.originalItems = new ArrayList<>(items);
    }

    protected abstract boolean matchesFilter(T item, String filterString);

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> matches = new ArrayList<>();
                    String text = constraint == null ? "" : constraint.toString();
                    for (T item : originalItems) {
                        if (matchesFilter(item, text)) {
                            matches.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    clear();
                    if (results.values != null) {
                        addAll((List<T>) results.values);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
