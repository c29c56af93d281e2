/*
 * Shows a scrolling list of user groups with pull-to-refresh and a search action. onCreate sets
 * the layout, and initViews then binds the views, sets up the toolbar, builds the RecyclerView and
 * its adapter over the items list, and loads the items. loadItems refills items in place and
 * notifies the adapter, so the adapter has to exist before the first load. The swipe listener is
 * an InboxSearchRefreshListener, search text goes to InboxSearchQueryListener2, and the up button
 * acts as back.
 */
package com.fensaro.communicationModule.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fensaro.activity.BaseActivity;
import com.fensaro.communicationModule.adapters.AdapterInboxStudentParentSearch;
import com.school365.csi.R;

import app.core.inbox.model.UserGroup;

import java.util.ArrayList;
import java.util.List;

public class InboxSearchForStudentParentActivity extends BaseActivity {
    /**
     * Package-private so the binding class can assign them; all four are null until
     * ButterKnife.bind runs.
     */
    TextView txtNoUserFound;
    RecyclerView rvUserList;
    NestedScrollView include;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Handed to the adapter in setupRecycler; loadItems clears and refills this same list and
     * never reassigns it.
     */
    List<UserGroup> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private AdapterInboxStudentParentSearch adapter;

    // Fills the list with sample groups and stops the refresh indicator.
    final void loadItems() {
        // Clearing first keeps a repeated load from doubling the list.
        items.clear();
        // Each pass adds four groups (Class Teacher, Subject Teacher, Faculty, Librarian), so ten
        // passes leave 40 groups that repeat the same four.
        for (int i = 0; i < 10; i++) {
            List<UserGroup.UserItem> list = new ArrayList<>();
            list.add(new UserGroup.UserItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class A", ""));
            list.add(new UserGroup.UserItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Class B", ""));
            items.add(new UserGroup(1, "Class Teacher", list));

            List<UserGroup.UserItem> list2 = new ArrayList<>();
            list2.add(new UserGroup.UserItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class A", "Maths"));
            list2.add(new UserGroup.UserItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Class B", "Gujarati"));
            list2.add(new UserGroup.UserItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Class D", "Maths"));
            list2.add(new UserGroup.UserItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Class E", "Gujarati"));
            items.add(new UserGroup(1, "Subject Teacher", list2));

            List<UserGroup.UserItem> list3 = new ArrayList<>();
            list3.add(new UserGroup.UserItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class G", ""));
            list3.add(new UserGroup.UserItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Class H", ""));
            items.add(new UserGroup(1, "Faculty", list3));

            List<UserGroup.UserItem> list4 = new ArrayList<>();
            list4.add(new UserGroup.UserItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Librariyan A", "Hindi Lib"));
            list4.add(new UserGroup.UserItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Librariyan B", "English Lib"));
            list4.add(new UserGroup.UserItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Librariyan D", "Hindi Lib"));
            list4.add(new UserGroup.UserItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Librariyan E", "English Lib"));
            items.add(new UserGroup(1, "Librarian", list4));
        }
        // Needs adapter to be non-null, so setupRecycler has to run first; the whole list is
        // redrawn at once.
        adapter.notifyDataSetChanged();
        // Stops the spinner only if it is showing, as after a pull; the first load from initViews
        // finds it idle.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void setupRecycler() {
        // context is not declared in this class and comes from BaseActivity.
        layoutManager = new LinearLayoutManager(context);
        rvUserList.setLayoutManager(layoutManager);
        adapter = new AdapterInboxStudentParentSearch(context, items, new InboxSearchStudentParentListener(this));
        rvUserList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new InboxSearchRefreshListener(this));
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.InboxTopics));
    }

    private void initViews() {
        ButterKnife.bind(this);
        setupToolbar();
        // setupRecycler must come before loadItems, which uses adapter and swipeRefresh.
        setupRecycler();
        loadItems();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews so the views can be bound by id.
        setContentView(R.layout.activity_inbox_search_for_student_parent);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView;
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // If there is no search item, both the query listener and the searchable info are skipped.
        if (findItem != null) {
            searchView = (SearchView) findItem.getActionView();
            searchView.setOnQueryTextListener(new InboxSearchQueryListener2(this, searchView, findItem));
        } else {
            searchView = null;
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up item is handled here: it acts as back and returns true to mark it consumed,
        // while every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
