/*
 * Backs a list of achievement images, one row per URL, each loaded by Picasso with the launcher
 * icon shown until the image arrives. Binding keeps downloadFiles the same length as
 * attachmentUrls and in the same order. AchievementClickListener reads that list when a row is
 * tapped.
 */
package com.fensaro.instituteProfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image per attachment URL. Each bind also stores the row's DownloadFileModel, and the click
 * listener passes that list to the gallery.
 */
public class InstituteAchievementAdapter extends RecyclerView.Adapter<InstituteAchievementAdapter.AchievementViewHolder> {

    Context context;
    private List<String> attachmentUrls;
    /**
     * Read by AchievementClickListener; fillDownloadFiles sizes it to match attachmentUrls before
     * any index is set.
     */
    List<DownloadFileModel> downloadFiles = new ArrayList<>();

    public InstituteAchievementAdapter(Context context, List<String> attachmentUrl) {
        this.context = context;
        this.attachmentUrls = attachmentUrl;
    }


    @Override
    public void onBindViewHolder(AchievementViewHolder holder, int position) {
        String attachmentLink = attachmentUrls.get(position);
        String fileName = URLUtil.guessFileName(attachmentLink, null, null);
        String fileExt = AppUtils.getFileExtension(fileName);
        // Must come before set(position): on an empty list set throws IndexOutOfBoundsException,
        // so the list is first filled to full length.
        fillDownloadFiles();
        // Replaces the entry with one built from the same fields, so the list keeps URL order.
        downloadFiles.set(position, new DownloadFileModel(fileName, "", fileExt, attachmentLink));
        RequestCreator creator = Picasso.with(context).load(attachmentUrls.get(position));
        creator.placeholder(context.getResources().getDrawable(R.drawable.ic_launcher));
        creator.into(holder.img_InstituteAchieve);
        holder.itemView.setOnClickListener(new AchievementClickListener(this, position));


    }

    private void fillDownloadFiles() {
        // The early exit avoids parsing on every bind; if the URL list changes size, the next bind
        // rebuilds all entries, e.g. 3 models and 5 URLs leads to clearing and adding 5.
        if (downloadFiles.size() == attachmentUrls.size()) {
            return;
        }
        downloadFiles.clear();
        for (String link : attachmentUrls) {
            String name = URLUtil.guessFileName(link, null, null);
            downloadFiles.add(new DownloadFileModel(name, "", AppUtils.getFileExtension(name), link));
        }
    }

    @Override
    public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_achievement, parent, false);
        return new AchievementViewHolder(viewHolder);
    }

    @Override
    public int getItemCount() {
        return attachmentUrls.size();
    }

    public class AchievementViewHolder extends RecyclerView.ViewHolder {
        ImageView img_InstituteAchieve;
        /**
         * Shadows the inherited itemView with the same view, set in the constructor.
         */
        View itemView;

        public AchievementViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
