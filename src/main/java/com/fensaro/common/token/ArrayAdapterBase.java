package com.fensaro.common.token;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion list of a token field: an ArrayAdapter showing the list it is given (its owner
 * adds suggestions to that list and calls notifyDataSetChanged), whose filter keeps the items for
 * which matchesFilter(item, typed text) is true.
 */
public abstract class ArrayAdapterBase<T> extends ArrayAdapter<T> implements Filterable {

    private final List<T> allItems;
    private List<T> shown;
    private CharSequence constraint;
    private Filter filter;

    public ArrayAdapterBase(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        this.allItems = objects;
        this.shown = objects;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    /** Once filtered, the owner's new suggestions are filtered again with the text last typed. */
    @Override
    public void notifyDataSetChanged() {
        if (filter != null && shown != allItems) {
            filter.filter(constraint);
        } else {
            super.notifyDataSetChanged();
        }
    }

    protected abstract boolean matchesFilter(T item, String filter);

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> kept = new ArrayList<T>();
                    String typed = constraint == null ? "" : constraint.toString();
                    for (T item : new ArrayList<T>(allItems)) {
                        if (matchesFilter(item, typed)) {
                            kept.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = kept;
                    results.count = kept.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayAdapterBase.this.constraint = constraint;
                    shown = results.values != null ? (List<T>) results.values : new ArrayList<T>();
                    ArrayAdapterBase.super.notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
