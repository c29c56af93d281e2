/*
 * Adapter for ContactToken items on the classroom edit screen: each row inflates person_layout and
 * shows the contact's email, and ArrayAdapterBase's matchesFilter hook keeps entries whose email
 * starts with the typed text.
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

class MemberAdapter extends ArrayAdapterBase<ContactToken>
{
	final EditClassRoomActivity owner;

	@Override
	protected boolean matchesFilter(ContactToken item, String filterString)
	{
		// Both sides are lowercased, so the filter "Jo" matches an email beginning "jo" or "JO".
		filterString = filterString.toLowerCase();
		String email = item.getEmail().toLowerCase();
		return email.startsWith(filterString);
	}

	MemberAdapter(EditClassRoomActivity activity, Context context, int resource, List<ContactToken> items)
	{
		super(context, resource, items);
		owner = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View layout = convertView;

		// A recycled row is reused as it is, and only its email text is rebound below.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
			layout = inflater.inflate(R.layout.person_layout, parent, false);
		}

		ContactToken item = getItem(position);

		TextView tv = (TextView) layout.findViewById(R.id.email);
		tv.setText(item.getEmail());
		return layout;
	}
}
