/*
 * Item click listener tied to an AdminLeaderboardFragment; onItemClick has an empty body, so any
 * row tap it receives does nothing.
 */
package com.fensaro.classroom.Test;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener{
	final AdminLeaderboardFragment owner;
    EmptyItemClickListener(AdminLeaderboardFragment adminLeaderboardFragment) {
		owner = adminLeaderboardFragment;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
