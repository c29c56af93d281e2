/*
 * Handles a tap on a material row by opening that material in another app or by offering to
 * download it. The row position comes from the view tag, and the material is stored as the
 * adapter's selectedMaterial. Access is granted only when the access flag is "1". A downloaded
 * file found in the material directory is opened with a MIME type chosen from the file type or
 * extension. A missing file, or one never downloaded, is routed to the adapter's download
 * confirmation when its URL looks like http or https.
 */
package com.fensaro.classroom.materialstore;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import java.io.File;

class MaterialOpenListener implements View.OnClickListener {

    final MaterialAdapter adapter;

    MaterialOpenListener(MaterialAdapter materialAdapter) {
        this.adapter = materialAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer index into adapter.materials; any other tag makes this cast
        // fail.
        int position = (int) v.getTag();

        adapter.selectedMaterial = adapter.materials.get(position);

        // A null or any non-"1" flag is treated as premium content and only shows a toast.
        if (adapter.selectedMaterial.getAccessFlag() != null && adapter.selectedMaterial.getAccessFlag().equals("1")) {

            String url = adapter.selectedMaterial.getFileUrl();

            String type = "application/*";
            // if downloaded check if file exist
            if (adapter.selectedMaterial.isDownloaded()) {
                // The text after the last '/' is the local file name, so "a/b/notes.pdf" gives
                // "notes.pdf".
                String fileName = url.substring(
                        url.lastIndexOf('/') + 1, url.length());
                // The local copy is placed in the material directory under the url's file name
                File f = new File(CommonUtil.getMaterialDirectory(adapter.activity) + fileName);

                if (adapter.selectedMaterial.getFileType().equals(adapter.activity.getResources()
                        .getString(
                                R.string.file_type_image))) {
                    type = "image/*";
                } else {
                    String extensionStr = url.substring(url.lastIndexOf('/') + 1);
                    if (extensionStr.contains(".")) {
                        try {
                            String[] path = extensionStr.split("\\.");
                            if (path.length > 0) {

                                switch (extensionStr.substring(extensionStr.lastIndexOf('.') + 1)) {
                                    case "doc":
                                    case "docx":
                                        type = "application/msword";
                                        break;
                                    case "pdf":
                                        type = "application/pdf";
                                        break;
                                    case "ppt":
                                    case "pptx":
                                        // ppt and pptx share one MIME type, and doc and docx share
                                        // another.
                                        type = "application/vnd.ms-powerpoint";
                                        break;
                                    case "xls":
                                        type = "application/vnd.ms-excel";
                                        break;
                                    case "rtf":
                                        type = "application/rtf";
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(adapter.activity,
                                    adapter.activity.getResources()
                                            .getString(R.string.v_file_not_properly_downloaded),
                                    Toast.LENGTH_SHORT).show();
                            // After an error, the wildcard type lets any app be offered.
                            type = "*/*";
                        }
                    } else {
                        Toast.makeText(adapter.activity,
                                adapter.activity.getResources()
                                        .getString(R.string.v_file_not_properly_downloaded),
                                Toast.LENGTH_SHORT).show();
                        type = "*/*";
                    }
                }

                if (f.exists()) {
                    Intent fileOpenIntent = new Intent();
                    fileOpenIntent.setAction(Intent.ACTION_VIEW);
                    fileOpenIntent.setDataAndType(Uri.fromFile(f), type);
                    // NEW_TASK is added because the intent is started from the adapter's activity
                    // reference.
                    fileOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // When no app handles the type, startActivity throws; the catch turns that
                    // into a toast.
                    try {
                        adapter.activity.startActivity(fileOpenIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(adapter.activity, R.string.no_application_found_to_open,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (url.contains("http://") || url.contains("https://") ||
                            url.contains("HTTP://") || url.contains("HTTPS://")) {

                        //then user should download it first to view
                        if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
                            adapter.showDownloadConfirmation(url, adapter.selectedMaterial.getFileName(), position);
                        }
                    } else {
                        Toast.makeText(adapter.activity, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A material never downloaded follows the same download route as a downloaded file
                // that has gone missing.
                if (url.contains("http://") || url.contains("https://") ||
                        url.contains("HTTP://") || url.contains("HTTPS://")) {
                    //then user should download it first to view
                    if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
                        adapter.showDownloadConfirmation(url, adapter.selectedMaterial.getFileName(), position);
                    }
                } else {
                    Toast.makeText(adapter.activity, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            Toast.makeText(adapter.activity, adapter.activity.getResources().
                    getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
        }
    }
}
