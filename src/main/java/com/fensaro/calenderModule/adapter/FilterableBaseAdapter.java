/*
 * An adapter that reports no rows: count and ids are 0, and item, view and filter are null, so a
 * list using it unchanged stays empty until a subclass overrides these.
 */
package com.fensaro.calenderModule.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public class FilterableBaseAdapter extends BaseAdapter implements Filterable{

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public Filter getFilter() {

        return null;
    }

}
