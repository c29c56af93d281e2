/*
 * Opens the gallery screen when an achievement image row is tapped, passing the adapter's whole
 * downloadFiles list and this row's position so the gallery can start at the tapped image.
 */
package com.fensaro.instituteProfile.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.instituteProfile.MyGalleryOpenViewActivity;
import com.fensaro.model.DownloadFileModel;

import java.util.ArrayList;

class AchievementClickListener implements View.OnClickListener {
    final InstituteAchievementAdapter adapter;
    final int position;

    AchievementClickListener(InstituteAchievementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MyGalleryOpenViewActivity.class);
        // The cast makes putExtra take its Serializable overload; it holds because the adapter
        // creates downloadFiles as an ArrayList.
        intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) adapter.downloadFiles);
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }
}
