/*
 * Shows each file URL as a row with a type icon, the file name, and a download icon that is hidden
 * when the file already exists in the download directory. Each bind rebuilds downloadFiles, the
 * image-only list that DownloadClickListener passes to the gallery, then sets that listener with
 * the row position. The type icons are local drawables loaded through Picasso and chosen by the
 * extension guessed from the URL.
 */
package com.fensaro.instituteProfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstituteDownloadsAdapter extends RecyclerView.Adapter<InstituteDownloadsAdapter.DownloadsViewHolder> {

    Context context;
    /**
     * Package-private so DownloadClickListener can read the URL at a tapped position; the caller's
     * list is kept by reference.
     */
    List<String> fileUrls;
    /**
     * Image entries only, so its indices need not match positions in fileUrls.
     */
    List<DownloadFileModel> downloadFiles = new ArrayList<>();

    public InstituteDownloadsAdapter(Context context, List<String> fileUrls) {
        this.context = context;
        this.downloadFiles.clear();
        this.fileUrls = fileUrls;

    }

    /**
     * Rebuilds downloadFiles from fileUrls, which the caller may fill after construction: one
     * entry per image file, in list order.
     */
    private void fillDownloadFiles() {
        // A full rebuild on each bind, so with 10 URLs, scrolling past every row parses 100 names.
        downloadFiles.clear();
        for (String attachmentLink : fileUrls) {
            String fileName = URLUtil.guessFileName(attachmentLink, null, null);
            String fileExt = AppUtils.getFileExtension(fileName);
            // Matching ignores case: "plan.PNG" is added and "plan.pdf" is skipped.
            if (isImageExt(fileExt)) {
                downloadFiles.add(new DownloadFileModel(fileName, "", fileExt, attachmentLink));
            }
        }
    }

    /**
     * Shared by fillDownloadFiles and the bind branch, so the gallery list and the image rows use
     * the same eight extensions.
     */
    private static boolean isImageExt(String ext) {
        return ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png")
                || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif")
                || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp")
                || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff");
    }


    @Override
    public void onBindViewHolder(DownloadsViewHolder holder, int position) {
        String attachmentLink = fileUrls.get(position);
        String fileName = URLUtil.guessFileName(attachmentLink, null, null);
        String fileExt = AppUtils.getFileExtension(fileName);
        String path = CommonUtil.getDownloadDirectory(context);
        // Directory and name are joined directly, e.g. a URL ending in "report.pdf" checks the
        // download directory plus "report.pdf"; if that file exists, the download icon is hidden.
        File file = new File(path + fileName);
        if (file.exists()) {
            holder.img_InstituteDownloads.setVisibility(View.GONE);
        } else {
            holder.img_InstituteDownloads.setVisibility(View.VISIBLE);
        }
        // Runs on every bind, so downloadFiles matches the current fileUrls before this row's
        // listener can be tapped.
        fillDownloadFiles();
        // Only image files go into downloadFiles. Extensions matching none of the three lists get
        // no icon and just the file name.
        if (isImageExt(fileExt)) {
            // Image rows always hide the download icon, overriding the exists check above.
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(fileUrls.get(position)));
            holder.imgInstituteDoc.setColorFilter(context.getResources().getColor(R.color.deep_blue_new));
            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_image_new);
            creator.placeholder(R.drawable.ic_image_new);
            creator.into(holder.imgInstituteDoc);
            holder.img_InstituteDownloads.setVisibility(View.GONE);
        } else if (fileExt.equalsIgnoreCase("pdf")
                || fileExt.equalsIgnoreCase("odf")
        ) {
            // Pdf and odf rows keep the download icon visibility that the exists check set.
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(fileUrls.get(position)));
            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_institutepdf);
            creator.placeholder(R.drawable.ic_institutepdf);
            creator.into(holder.imgInstituteDoc);
        } else if (fileExt.equalsIgnoreCase("doc")
                || fileExt.equalsIgnoreCase("docx")
                || fileExt.equalsIgnoreCase("odt")
                || fileExt.equalsIgnoreCase("ods")
                || fileExt.equalsIgnoreCase("ppt")
                || fileExt.equalsIgnoreCase("pptx")
                || fileExt.equalsIgnoreCase("html")
                || fileExt.equalsIgnoreCase("htm")
                || fileExt.equalsIgnoreCase("txt")
                || fileExt.equalsIgnoreCase("xls")
                || fileExt.equalsIgnoreCase("xlsx")) {
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(fileUrls.get(position)));
            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_institutedoc);
            creator.placeholder(R.drawable.ic_institutedoc);
            creator.into(holder.imgInstituteDoc);
            // Document rows also reload the download icon drawable; its visibility still comes
            // from the exists check.
            RequestCreator iconCreator = Picasso.with(context).load(R.drawable.ic_institutedownloads);
            iconCreator.placeholder(R.drawable.ic_institutedownloads);
            iconCreator.into(holder.img_InstituteDownloads);


        } else {
            // Cancelling first keeps an earlier Picasso load for a recycled holder from filling
            // the cleared icon later.
            Picasso.with(context).cancelRequest(holder.imgInstituteDoc);
            holder.imgInstituteDoc.setImageDrawable(null);
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(AppUtils.getFileNameFromUrl(attachmentLink));
        }

        // A new listener on each bind so a recycled holder uses its current position.
        holder.itemView.setOnClickListener(new DownloadClickListener(this,position));


    }

    @Override
    public DownloadsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_downloads, parent, false);
        return new DownloadsViewHolder(viewHolder);
    }

    @Override
    public int getItemCount() {

        return fileUrls.size();

    }

    public class DownloadsViewHolder extends RecyclerView.ViewHolder {

        ImageView imgInstituteDoc;
        TextView txtDocName;
        ImageView img_InstituteDownloads;
        /**
         * Shadows the inherited itemView with the same view.
         */
        View itemView;

        public DownloadsViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
