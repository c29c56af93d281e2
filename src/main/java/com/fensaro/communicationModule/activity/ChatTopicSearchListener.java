/*
 * Filters the topic list as the query changes and closes the search action view on submit.
 */
package com.fensaro.communicationModule.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

class ChatTopicSearchListener implements SearchView.OnQueryTextListener
{
	final ChatTopicListActivity activity;
	final SearchView searchView;
	final MenuItem menuItem;

	ChatTopicSearchListener(ChatTopicListActivity activity, SearchView searchView, MenuItem menuItem)
	{
		this.activity = activity;
		this.searchView = searchView;
		this.menuItem = menuItem;
	}

	@Override
	public boolean onQueryTextChange(String text)
	{
		// Each change feeds the adapter's Filter, which filters asynchronously; returning false
		// leaves the default SearchView handling in place.
		activity.adapter.getFilter().filter(text);
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		// setIconified(true) is called only when the search is not iconified already.
		if (!searchView.isIconified())
		{
			searchView.setIconified(true);
		}
		// Collapsing the menu item closes the expanded search view after the query is submitted.
		menuItem.collapseActionView();
		return false;
	}
}
