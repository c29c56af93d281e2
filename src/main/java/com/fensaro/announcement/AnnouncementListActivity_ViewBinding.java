package com.fensaro.announcement;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

/**
 * Assigns the activity's view fields from the inflated layout by id. unbind clears them again.
 */
public class AnnouncementListActivity_ViewBinding implements Unbinder {
  private AnnouncementListActivity target;

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
    this.target = target;

    target.rvAnnouncementList = c_2.b(source, R.id.rvAnnouncementList, "field 'rvAnnouncementList'", RecyclerView.class);
    target.txtAnnouncemntNotFound = c_2.b(source, R.id.txtAnnouncemntNotFound, "field 'txtAnnouncemntNotFound'", TextView.class);
    target.include = c_2.b(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.swipeRefresh = c_2.b(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.floatingCreateAnnouncement = c_2.b(source, R.id.floatingCreateAnnouncement, "field 'floatingCreateAnnouncement'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    AnnouncementListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnnouncementList = null;
    target.txtAnnouncemntNotFound = null;
    target.include = null;
    target.swipeRefresh = null;
    target.floatingCreateAnnouncement = null;
  }
}
