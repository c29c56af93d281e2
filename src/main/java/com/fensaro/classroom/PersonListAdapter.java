/*
 * List adapter for contact tokens in a search dialog: each row shows only the contact's email, and
 * matchesFilter keeps contacts whose email starts with the typed text, ignoring case.
 */
package com.fensaro.classroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.token.ArrayAdapterBase;
import com.school365.csi.R;

import java.util.List;

class PersonListAdapter extends ArrayAdapterBase<ContactToken> {
    final SearchDialogClickListener parent;

    PersonListAdapter(SearchDialogClickListener parent, Context context, int resource, List list) {
        super(context, resource, list);
        this.parent = parent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated from person_layout only when no recycled view is passed in; a recycled
        // row is reused and only gets new text.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater)
                    getContext()
                            .getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE
                            );

            // Here parent is the ViewGroup argument, which hides the field of the same name;
            // passing false leaves attaching the row to the list.
            convertView = layoutInflater.inflate(
                    R.layout.person_layout,
                    parent,
                    false
            );
        }

        ContactToken contactToken = getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.email);
        textView.setText(contactToken.getEmail());


        return convertView;
    }

    @Override
    protected boolean matchesFilter(ContactToken object, String filterString) {
        String constraint = filterString.toLowerCase();
        String token = object.getEmail().toLowerCase();
        // This is a prefix match, not a substring match: a filter of "Jo" keeps an email starting
        // with "john" but not one that only contains it. An empty filter keeps every item.
        return token.startsWith(constraint);
    }
}
