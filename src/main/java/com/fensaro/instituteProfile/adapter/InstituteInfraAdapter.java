/*
 * Binds each media URL to a thumbnail and a small type icon, chosen by the extension guessed from
 * the URL. Image files load the URL itself, resized to 60 by 60. Other strings that match
 * Patterns.WEB_URL get a thumbnail address built from AppUtils.getYoutubeVideoId and loaded
 * through Glide. Anything else gets both images cleared. downloadFiles grows as rows are bound,
 * and InfraClickListener reads it when a thumbnail is tapped.
 */
package com.fensaro.instituteProfile.adapter;

import android.content.Context;
import android.util.Patterns;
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
 * Shows media thumbnails: image URLs load directly, and other full web URLs are handled as YouTube
 * links. Each bind records a DownloadFileModel for the gallery at the item's position.
 */
public class InstituteInfraAdapter extends RecyclerView.Adapter<InstituteInfraAdapter.InfrastructureViewHolder> {


    Context context;
    private List<String> mediaUrls;
    /**
     * Filled as rows are bound; once index i is reached, it holds the model for mediaUrls.get(i).
     */
    List<DownloadFileModel> downloadFiles = new ArrayList<>();

    public InstituteInfraAdapter(Context context, List<String> treeMap) {
        this.context = context;
        this.mediaUrls = treeMap;
    }


    @Override
    public void onBindViewHolder(InfrastructureViewHolder holder, int position) {
        String attachmentLink = mediaUrls.get(position);
        String fileName = URLUtil.guessFileName(attachmentLink, null, null);
        String fileExt = AppUtils.getFileExtension(fileName);
        // Adds models for every index up to position, so binding row 3 on an empty list adds
        // entries 0 to 3 before set runs; without this, set would throw.
        while (downloadFiles.size() <= position) {
            String link = mediaUrls.get(downloadFiles.size());
            String name = URLUtil.guessFileName(link, null, null);
            downloadFiles.add(new DownloadFileModel(name, "", AppUtils.getFileExtension(name), link));
        }
        downloadFiles.set(position, new DownloadFileModel(fileName, "", fileExt, attachmentLink));
        if (fileExt.equalsIgnoreCase("jpg")
                || fileExt.equalsIgnoreCase("png")
                || fileExt.equalsIgnoreCase("jpeg")
                || fileExt.equalsIgnoreCase("gif")
                || fileExt.equalsIgnoreCase("eps")
                || fileExt.equalsIgnoreCase("bmp")
                || fileExt.equalsIgnoreCase("tif")
                || fileExt.equalsIgnoreCase("tiff")
        ) {
            RequestCreator iconCreator = Picasso.with(context).load(R.drawable.ic_image_new);
            iconCreator.placeholder(R.drawable.ic_image_new);
            iconCreator.into(holder.img_AttachementIconType);
            RequestCreator creator = Picasso.with(context).load(mediaUrls.get(position));
            // A fixed 60 by 60 pixel decode size keeps the thumbnail small whatever the source
            // image size.
            creator.resize(60, 60);
            creator.into(holder.img_InstituteInfra);
        } else if (Patterns.WEB_URL.matcher(mediaUrls.get(position)).matches()
        ) {
            // Other web links are shown as YouTube videos with their thumbnail
            holder.img_AttachementIconType.setVisibility(View.VISIBLE);
            // The extracted video id goes between the fixed prefix and "/0.jpg" to form the
            // thumbnail address.
            String imgurl = "https://img.youtube.com/vi/" + AppUtils.getYoutubeVideoId(mediaUrls.get(position)) + "/0.jpg";
            // The thumbnail goes through Glide while the icon uses Picasso; Picasso's
            // cancelRequest calls do not affect Glide loads.
            com.bumptech.glide.Glide.with(context).load(imgurl).into(holder.img_InstituteInfra);
            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_youtube_red_24dp);
            creator.placeholder(R.drawable.ic_youtube_red_24dp);
            creator.into(holder.img_AttachementIconType);
        } else {
            // Pending Picasso loads are cancelled before both images are cleared, so a recycled
            // holder does not show a late result from its previous row.
            Picasso.with(context).cancelRequest(holder.img_InstituteInfra);
            Picasso.with(context).cancelRequest(holder.img_AttachementIconType);
            holder.img_InstituteInfra.setImageDrawable(null);
            holder.img_AttachementIconType.setImageDrawable(null);
        }
        // Only the thumbnail is clickable; a new listener on each bind carries the current
        // position.
        holder.img_InstituteInfra.setOnClickListener(new InfraClickListener(this,position));

    }

    @Override
    public InfrastructureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_infra, parent, false);
        return new InfrastructureViewHolder(viewHolder);
    }

    @Override
    public int getItemCount() {
        return mediaUrls.size();
    }

    public class InfrastructureViewHolder extends RecyclerView.ViewHolder {
        ImageView img_InstituteInfra;
        ImageView img_AttachementIconType;
        /**
         * Shadows the inherited itemView with the same view.
         */
        View itemView;

        public InfrastructureViewHolder(View v) {
            super(v);
            itemView = v;
            ButterKnife.bind(this, v);
        }
    }
}
