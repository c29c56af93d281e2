/*
 * Handles a tap on a downloads row by guessing a file name and extension from the row's URL and
 * choosing one of three paths. Document extensions go to AppUtils.openDocument and pdf goes to
 * AppUtils.openPdf, both with a local target path. Image extensions open the gallery with the
 * adapter's image list. Any other extension does nothing.
 */
package com.fensaro.instituteProfile.adapter;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.instituteProfile.MyGalleryOpenViewActivity;
import com.fensaro.model.DownloadFileModel;

import java.io.File;
import java.util.ArrayList;

class DownloadClickListener implements View.OnClickListener {
    final InstituteDownloadsAdapter adapter;
    final int position;

    DownloadClickListener(InstituteDownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String attachmentLink = adapter.fileUrls.get(position);
        // With no content disposition or MIME type given, the name is guessed from the URL alone.
        String fileName = URLUtil.guessFileName(attachmentLink, null, null);
        String fileExt = AppUtils.getFileExtension(fileName);
        // Makes sure a .mycc folder exists under the external storage root before any open call
        // runs.
        File csiFolder = new File(Environment
                .getExternalStorageDirectory().getPath(), ".mycc");
        if (!csiFolder.exists()) {
            csiFolder.mkdirs();
        }
        // Plain concatenation, so a directory "/x/dl/" and name "notes.pdf" give
        // "/x/dl/notes.pdf".
        String filePath = CommonUtil.getDownloadDirectory(adapter.context) +
                fileName;
        // Matching ignores case, so "Report.DOCX" takes this branch; odf opens as a document here,
        // while the downloads adapter shows it with the pdf icon.
        if (fileExt.equalsIgnoreCase("doc")
                || fileExt.equalsIgnoreCase("docx")
                || fileExt.equalsIgnoreCase("odt")
                || fileExt.equalsIgnoreCase("ods")
                || fileExt.equalsIgnoreCase("ppt")
                || fileExt.equalsIgnoreCase("pptx")
                || fileExt.equalsIgnoreCase("html")
                || fileExt.equalsIgnoreCase("htm")
                || fileExt.equalsIgnoreCase("txt")
                || fileExt.equalsIgnoreCase("xls")
                || fileExt.equalsIgnoreCase("xlsx")
                || fileExt.equalsIgnoreCase("odf")) {
            AppUtils.openDocument(attachmentLink, fileName,
                    filePath);
        } else if (fileExt.equalsIgnoreCase("pdf")) {
            AppUtils.openPdf(attachmentLink, fileName,
                    filePath);

        } else if (fileExt.equalsIgnoreCase("jpg")
                || fileExt.equalsIgnoreCase("png")
                || fileExt.equalsIgnoreCase("jpeg")
                || fileExt.equalsIgnoreCase("gif")
                || fileExt.equalsIgnoreCase("eps")
                || fileExt.equalsIgnoreCase("bmp")
                || fileExt.equalsIgnoreCase("tif")
                || fileExt.equalsIgnoreCase("tiff")) {
            // The gallery gets only the image entries the adapter collected, while position is the
            // row index in the full URL list.
            Intent intent = new Intent(adapter.context, MyGalleryOpenViewActivity.class);
            intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) adapter.downloadFiles);
            intent.putExtra("position", position);
            adapter.context.startActivity(intent);

        }
    }
}
