/*
 * Suggestion adapter that shows each contact token's email in a row, and keeps a token when its
 * email starts with the typed text, ignoring case.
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

class PersonListAdapter2 extends ArrayAdapterBase<ContactToken> {
    final ClassSearchClickListener owner;

    PersonListAdapter2(ClassSearchClickListener listener, Context context, int i, List list) {
        super(context, i, list);
        owner = listener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
        {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. A recycled row
            // view is reused as is, and only the email text is set again.
            LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
            view = layoutinflater.inflate(R.layout.person_layout, viewgroup, false);
        }
        ContactToken contacttoken = getItem(i);
        TextView textview = (TextView)view.findViewById(R.id.email);
        textview.setText(contacttoken.getEmail());
        return view;
    }

    @Override
    protected boolean matchesFilter(ContactToken contacttoken, String s)
    {
        // Both sides are lower-cased, so typing "jo" matches an email that starts with "John".
        // Only the start of the email is checked.
        String lowerCase = s.toLowerCase();
        if(contacttoken.getEmail().toLowerCase().startsWith(lowerCase))
            return true;
        else
            return false;
    }
}
