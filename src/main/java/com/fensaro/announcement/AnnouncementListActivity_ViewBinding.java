/*
 * Binds AnnouncementListActivity's five view fields from a root view by resource id, and releases
 * them again. The constructor fills each field through findRequiredViewAsType, which fails at once
 * when the id is absent or the view has another type. unbind nulls the same fields and clears its
 * own target first, so a second unbind throws IllegalStateException.
 */
package com.fensaro.announcement;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.school365.csi.R;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
  private AnnouncementListActivity target;

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
    this.target = target;

    target.rvAnnouncementList = Utils.findRequiredViewAsType(source, R.id.rvAnnouncementList, "field 'rvAnnouncementList'", RecyclerView.class);
    target.txtAnnouncemntNotFound = Utils.findRequiredViewAsType(source, R.id.txtAnnouncemntNotFound, "field 'txtAnnouncemntNotFound'", TextView.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.floatingCreateAnnouncement = Utils.findRequiredViewAsType(source, R.id.floatingCreateAnnouncement, "field 'floatingCreateAnnouncement'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    AnnouncementListActivity target = this.target;
    // target doubles as the bound or unbound marker: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as released even though the field
    // clearing follows; after this the activity's views are null and must not be used.
    this.target = null;

    target.rvAnnouncementList = null;
    target.txtAnnouncemntNotFound = null;
    target.include = null;
    target.swipeRefresh = null;
    target.floatingCreateAnnouncement = null;
  }
}
