/*
 * Bottom navigation listener for the attachment screen. The image item opens the choose dialog and
 * the file item opens the document picker, each only while the static attachmentsJson holds fewer
 * than five entries. Both items report the selection as handled even when the limit blocks them.
 */
package com.fensaro.HomeWorkModule.activities;

import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.school365.csi.R;

/**
 * Adds an image or a document attachment, allowing at most five attachments.
 */
class HomeWorkAttachmentNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    final HomeWorkAttachmentActivity activity;

    HomeWorkAttachmentNavigationListener(HomeWorkAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_image) {
            // The count comes from the static attachmentsJson, so 4 entries still allow one more
            // while 5 shows the limit toast.
            if (HomeWorkAttachmentActivity.attachmentsJson.length() < 5) {
                activity.showChooseDialog(true);
            } else {
                Toast.makeText(activity, R.string.cant_add_more_image, Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId == R.id.navigation_file) {
            if (HomeWorkAttachmentActivity.attachmentsJson.length() < 5) {
                activity.pickDocuments();
            } else {
                Toast.makeText(activity, R.string.cant_add_more_doc, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // Any other item id is reported as not handled.
        return false;
    }
}
