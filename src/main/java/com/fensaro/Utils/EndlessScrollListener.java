package com.fensaro.Utils;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when the last child's bottom comes within visibleThreshold px of the viewport
 * bottom. The layout manager's item count decides when a load has finished.
 */
public abstract class EndlessScrollListener implements
		NestedScrollView.OnScrollChangeListener
{

	// Distance in pixels from the bottom of the content at which more data is
	// requested.
	private int visibleThreshold = 300;
	// The current offset index of data you have loaded
	private int currentPage = 0;
	// The total number of items in the dataset after the last load
	private int previousTotalItemCount = 0;
	// True if we are still waiting for the last set of data to load.
	private boolean loading = true;
	// Sets the starting page index
	private int startingPageIndex = 0;

	RecyclerView.LayoutManager mLayoutManager;

	public EndlessScrollListener(RecyclerView.LayoutManager layoutManager)
	{
		mLayoutManager = layoutManager;
	}

	public void setCurrentPage(int currentPage)
	{
		this.currentPage = currentPage;
	}

	public void setPreviousItemCount(int previousTotal)
	{
		this.previousTotalItemCount = previousTotal;
	}

	public void setStartingPageIndex(int startingPageIndex)
	{
		this.startingPageIndex = startingPageIndex;
	}

	public void setLoading(boolean loading)
	{
		this.loading = loading;
	}

	@Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){

		// With no child, getChildAt returns null and the next line throws.
		View lastChild = v.getChildAt(v.getChildCount() - 1);
		// Example: child bottom 2000, view height 800, scrollY 1000 gives dy 200. That is within
		// 300, so more data is requested.
		int dy = lastChild.getBottom() - (v.getHeight() + v.getScrollY());

		// If the total item count dropped, assume the list is invalidated
		// and should be reset back to initial state
		int totalItemCount =    mLayoutManager.getItemCount();

		if (totalItemCount < previousTotalItemCount)
		{
			this.currentPage = this.startingPageIndex;
			this.previousTotalItemCount = totalItemCount;
			if (totalItemCount == 0)
			{
				this.loading = true;
			}
		}
		// If it’s still loading, we check to see if the dataset count has
		// changed, if so we conclude it has finished loading and update the current page
		// number and total item count.
		if (loading && (totalItemCount > previousTotalItemCount))
		{
			loading = false;
			previousTotalItemCount = totalItemCount;
		}
		// If it isn’t currently loading, we check to see if we have breached
		// the visibleThreshold and need to reload more data.
		// If we do need to reload some more data, we execute onLoadMore to fetch the data.
		if (!loading && dy<=visibleThreshold)
		{
			// The page is incremented before the call, so the first request from page 0 asks for
			// page 1.
			currentPage++;
			onLoadMore(currentPage, totalItemCount);
			// Stays true until the item count grows. A load that adds nothing blocks further loads
			// until setLoading(false) is called.
			loading = true;
		}
	}

	// Defines the process for actually loading more data based on page
	public abstract void onLoadMore(int page, int totalItemsCount);
}
