/*
 * Shares a material's name as plain text through the system chooser. The message combines
 * localized phrases, the app name, the stored class room name and the current institute's Android
 * link. The link is left empty when DatabaseUtils returns no current institute. All strings are
 * resolved through the adapter's fragment, which also starts the chooser.
 */
package com.fensaro.classroom.materiallist;

import android.content.Intent;
import android.view.View;

import com.fensaro.Utils.DatabaseUtils;
import com.school365.csi.R;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
class ShareMaterialClickListener implements View.OnClickListener {
            final MaterialListFragment.MaterialAdapter adapter;
            final String materialName;

            ShareMaterialClickListener(MaterialListFragment.MaterialAdapter adapter, String materialName) {
                this.adapter = adapter;
                this.materialName = materialName;
            }

            @Override
            public void onClick(View v) {
                DatabaseUtils util = new DatabaseUtils();
                UserProfile2 userPro = util.getCurrentInstitute();
                String className = "";
                // With no current institute the link part is an empty string, so the message still
                // builds without it.
                if (userPro != null) className = userPro.getAndroidLink();
                // The order is: found-phrase, material name, "in", app name, "in", class room name
                // (empty if not stored), download phrase, link, then the register phrase.
                String shareBody = adapter.fragment.getString(R.string.hey_i_just_found) + " " + materialName + " " + adapter.fragment.getString(R.string.in) + " " + adapter.fragment.getString(R.string.app_name) + " " + adapter.fragment.getString(R.string.in) + " " + PrefsHelper.get("class_room_name", "") + adapter.fragment.getString(R.string._download) + " " + className + " " + adapter.fragment.getString(R.string.and_register_to_read);

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser lets the user pick the target app each time, titled with the
                // share_via string.
                adapter.fragment.startActivity(Intent.createChooser(sharingIntent, adapter.fragment.getString(R.string.share_via)));
            }
        }
