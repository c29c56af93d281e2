/*
 * Handles the menu of one row in the announcement list: edit opens the add-announcement screen
 * with that row's announcement under the EDIT_ANNOUNCEMENT extra, delete asks the list screen to
 * confirm deletion, and any other item is ignored.
 */
package com.fensaro.announcement;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.fensaro.announcement.adapters.AdapterAnnouncementList;
import com.fensaro.model.AnnouncementListModel;
import com.school365.csi.R;

class AnnouncementItemMenuListener implements AdapterAnnouncementList.OnMenuItemSelectedListener {
    final AnnouncementListActivity activity;

    AnnouncementItemMenuListener(AnnouncementListActivity announcementListActivity) {
        this.activity = announcementListActivity ;
    }

    @Override // com.fensaro.announcement.adapters.AdapterAnnouncementList.OnMenuItemSelectedListener
    public void onMenuItemSelected(View view, MenuItem menuItem, int viewPos, int itemPos, AnnouncementListModel.DataBean.InstituteDetailsBean instituteDetailsBean) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_edit) {
            if (itemId != R.id.action_delete) {
                // Menu items other than edit and delete end here and change nothing.
                return;
            }
            // Arguments are passed as (itemPos, viewPos), the reverse of this method's order.
            this.activity.showDeleteConfirm(itemPos, viewPos);
        } else {
            Intent intent = new Intent(this.activity.context, AddAnnouncementActivity.class);
            // putExtra only accepts a Serializable or Parcelable object here, so the bean's class
            // must stay one of these for this line to compile.
            intent.putExtra("EDIT_ANNOUNCEMENT", instituteDetailsBean);
            this.activity.startActivity(intent);
        }
    }
}
