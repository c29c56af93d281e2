/*
 * Opens a library material when it is tapped. A material whose access is not "1" only gets a
 * premium-material toast. An accessible material already marked downloaded is opened from its
 * local copy under CC/MaterialStore, using a MIME type chosen from its file type or extension.
 * Otherwise, a URL with an http or https scheme leads, when the network is up, to the fragment's
 * showConfirmationDialog with the URL and material id.
 */
package com.fensaro.classroom.materialstore;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import java.io.File;

class MaterialOpenClickListener implements View.OnClickListener {
    final DiscussListFragment fragment;

    MaterialOpenClickListener(DiscussListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        CommonUtil.log("download material from library");
        String type;
        File filePath;
        // getAccess() is null-checked first, so a missing access value is treated like premium
        // instead of throwing.
        if (this.fragment.materialDetail.getAccess() != null && this.fragment.materialDetail.getAccess().equals("1")) {
            // Here type holds the file URL, not a MIME type. Its last path segment becomes the
            // local name, so a URL ending in /docs/notes.pdf maps to CC/MaterialStore/notes.pdf.
            type = this.fragment.materialDetail.getFileUrl();
            if (this.fragment.materialDetail.isDownloaded()) {
                // 47 is '/', so this takes the file name from the URL
                filePath = Environment.getExternalStoragePublicDirectory("CC/MaterialStore/" + type.substring(type.lastIndexOf(47) + 1, type.length()));
                String mimeType;
                if (this.fragment.materialDetail.getFileType().equals(this.fragment.context.getResources().getString(R.string.file_type_image))) {
                    mimeType = "image/*";
                } else {
                    String fileName = type.substring(type.lastIndexOf(47) + 1);
                    if (fileName.contains(".")) {
                        try {
                            String[] fileType = fileName.split("\\.");
                            if (fileType.length > 0) {
                                String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
                                if (extension.equals("doc") || extension.equals("docx")) {
                                    mimeType = "application/msword";
                                } else if (extension.equals("ppt") || extension.equals("pptx")) {
                                    mimeType = "application/vnd.ms-powerpoint";
                                } else if (extension.equals("pdf")) {
                                    mimeType = "application/pdf";
                                } else if (extension.equals("xls")) {
                                    mimeType = "application/vnd.ms-excel";
                                } else if (extension.equals("rtf")) {
                                    mimeType = "application/rtf";
                                } else {
                                    mimeType = "application/*";
                                }
                            } else {
                                mimeType = "application/*";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                            mimeType = "*/*";
                        }
                    } else {
                        Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                        mimeType = "*/*";
                    }
                }

                if (filePath.exists()) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(filePath), mimeType);
                    // FLAG_ACTIVITY_NEW_TASK lets the viewer start from fragment.context even when
                    // that context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        this.fragment.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this.fragment.context, this.fragment.getString(R.string.discussionNoApplicationFoundMessage), Toast.LENGTH_SHORT).show();
                    }
                } else if (!type.contains("http://") && !type.contains("https://") && !type.contains("HTTP://") && !type.contains("HTTPS://")) {
                    Toast.makeText(this.fragment.context, "Invalid File URL", Toast.LENGTH_SHORT).show();
                } else if (NetworkUtil.isNetworkAvailable(this.fragment.context)) {
                    this.fragment.showConfirmationDialog(type, this.fragment.materialDetail.getMaterialId());
                }
            } else if (!type.contains("http://") && !type.contains("https://") && !type.contains("HTTP://") && !type.contains("HTTPS://")) {
                Toast.makeText(this.fragment.context, this.fragment.getString(R.string.invalidFileUrl), Toast.LENGTH_SHORT).show();
            } else if (NetworkUtil.isNetworkAvailable(this.fragment.context)) {
                this.fragment.showConfirmationDialog(type, this.fragment.materialDetail.getMaterialId());
            }
        } else {
            Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
        }

    }
}
