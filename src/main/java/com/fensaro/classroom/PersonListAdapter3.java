/*
 * Adapter for CreateClassRoomActivity's contact tokens that shows each token's email in
 * person_layout and filters tokens by email prefix.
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

class PersonListAdapter3 extends ArrayAdapterBase<ContactToken> {
    final CreateClassRoomActivity activity;

    PersonListAdapter3(CreateClassRoomActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled convertView is reused, and a new row is inflated only when convertView is
        // null.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
            view = inflater.inflate(R.layout.person_layout, parent, false);
        } else {
            view = convertView;
        }

        ContactToken item = this.getItem(position);
        TextView email = (TextView)view.findViewById(R.id.email);
        // The email is set on every call, so a reused row shows the item at this position.
        email.setText(item.getEmail());
        return view;
    }

    @Override
    protected boolean matchesFilter(ContactToken token, String mask) {
        // Matching ignores case and checks only the start of the email, so the mask "Ab" matches
        // an email starting "abc" but not one starting "xab".
        String prefix = mask.toLowerCase();
        return token.getEmail().toLowerCase().startsWith(prefix);
    }
}
