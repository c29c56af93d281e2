/*
 * Query listener for the faculty/admin search screen. It shows the query in a toast on every
 * change and on submit, and collapses the search view on submit.
 */
package com.fensaro.communicationModule.activity;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

class InboxSearchQueryListener implements SearchView.OnQueryTextListener
{
	final InboxSearchForFacultyAdminActivity activity;
	final SearchView searchView;
	final MenuItem menuItem;

	InboxSearchQueryListener(InboxSearchForFacultyAdminActivity activity, SearchView searchView, MenuItem menuItem)
	{
		this.activity = activity;
		this.searchView = searchView;
		this.menuItem = menuItem;
	}

	@Override
	public boolean onQueryTextChange(String s)
	{
		// No filtering happens here. Returning false leaves the default SearchView handling in
		// place.
		Toast.makeText(activity.context, s, Toast.LENGTH_SHORT).show();
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String s)
	{
		// setIconified(true) is called only when the search is not iconified already.
		if (!searchView.isIconified())
		{
			searchView.setIconified(true);
		}
		menuItem.collapseActionView();
		// The toast comes after the view is collapsed and shows the submitted text.
		Toast.makeText(activity.context, s, Toast.LENGTH_SHORT).show();
		return false;
	}
}
