/*
 * Opens the gallery for a tapped infrastructure thumbnail, passing the adapter's downloadFiles
 * list and the tapped position as the start index; the adapter sets it on the thumbnail view, not
 * the whole row.
 */
package com.fensaro.instituteProfile.adapter;

import android.content.Intent;
import android.view.View;

import com.fensaro.instituteProfile.MyGalleryOpenViewActivity;
import com.fensaro.model.DownloadFileModel;

import java.util.ArrayList;

class InfraClickListener implements View.OnClickListener {
    final InstituteInfraAdapter adapter;
    final int position;

    InfraClickListener(InstituteInfraAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;

    }

    @Override
    public void onClick(View v) {
            Intent intent = new Intent(adapter.context, MyGalleryOpenViewActivity.class);
            // The cast makes putExtra take its Serializable overload.
            intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) adapter.downloadFiles);
            intent.putExtra("position", position);
            adapter.context.startActivity(intent);
        }


}
