/*
 * Adapter for ContactToken suggestions that shows each token's keyword in a person_layout row. It
 * filters by a case-insensitive prefix match on the keyword.
 */
package com.fensaro.classroom.materialstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensaro.classroom.model.ContactToken;
import com.fensaro.common.token.ArrayAdapterBase;
import com.school365.csi.R;

import java.util.List;

class RemindLaterClickListener extends ArrayAdapterBase<ContactToken>{

	
	final MaterialAddFragment parent;
	
	RemindLaterClickListener (MaterialAddFragment parent, Context context,
							  int resource, List<ContactToken> objects){
		super(context, resource, objects);
		this.parent = parent;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled row, so scrolled-off rows are reused.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.person_layout, parent, false);
		}

		ContactToken token = getItem(position);
		TextView email = (TextView) convertView.findViewById(R.id.email);

		email.setText(token.getKeyword());

		return convertView;
	}

	/**
	 * Both sides are lowercased before the prefix test, so "ab" matches "Abc@x" but "bc" does not.
	 */
	@Override
	protected boolean matchesFilter(ContactToken item, String filter) {

		filter = filter.toLowerCase();
		String emailText = item.getKeyword().toLowerCase();

		return (emailText.startsWith(filter));
	}
}
