/*
 * Opens the material at the position fixed at construction, but only for class members; anyone
 * else gets a toast asking them to join.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;
import android.widget.Toast;

import com.school365.csi.R;

import app.storage.prefs.PrefsHelper;
class MemberDownloadListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;
    final int position;

    MemberDownloadListener(MaterialListFragment.MaterialAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Membership is read at tap time, and a missing "is_member" entry counts as not a member.
        if (!PrefsHelper.get("is_member", false)) {
            Toast.makeText(owner.context, R.string.please_join_class_download_material,
                    Toast.LENGTH_SHORT).show();
        } else {
            owner.openMaterial(position);
        }
    }
}
