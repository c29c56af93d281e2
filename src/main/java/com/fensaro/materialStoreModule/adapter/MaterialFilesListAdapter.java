/*
 * Feeds a RecyclerView with material file entries taken from fileList, drawing each one either as
 * a plain row (ViewHolderOne) or as a thumbnail card (ViewHolderTwo), as plainList selects.
 * onCreateViewHolder and onBindViewHolder both read plainList. The two bind methods then pick a
 * thumbnail, a type icon and play or lock overlays, mostly from the entry's extension, and attach
 * click listener objects that receive this adapter and the row position. openFile sends links,
 * videos and images to MaterialFileListOpenViewActivity together with the whole list, and
 * downloads or opens other kinds through AppUtils. showFileOptionsMenu builds a one-entry popup
 * whose selection goes to a FilePopupMenuListener.
 */
package com.fensaro.materialStoreModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PopupMenuItem;
import com.fensaro.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.fensaro.materialStoreModule.activity.MaterialFileListOpenViewActivity;
import com.fensaro.model.AllMaterialFileListModel;
import com.fensaro.model.AllMaterialStoreListModel;
import com.fensaro.model.DownloadFileModel;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class MaterialFilesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    private int layoutMode;
    private List<AllMaterialStoreListModel.DataBean> storeList = new ArrayList<>();
    /**
     * Holds the caller's own list object, because the constructor assigns the reference rather
     * than copying it. Rows read positions from it directly, so after the caller changes it, the
     * adapter must be notified before RecyclerView binds again.
     */
    ArrayList<AllMaterialFileListModel.InfoBean> fileList = new ArrayList<>();


    /**
     * Rebuilt by openFile on every call, one DownloadFileModel per fileList entry in the same
     * order. An index into this list therefore refers to the same file as that index in fileList.
     */
    private ArrayList<DownloadFileModel> downloadFiles = new ArrayList<>();

    Context context;
    /**
     * filePath, fileName and mimeType are overwritten by every bind call. Between binds they hold
     * the values of whichever row was bound last, not of any particular row.
     */
    String filePath = "";

    String fileName = "";
    String mimeType = "";
    private int mode;
    /**
     * Replaced by a newly built menu on every showFileOptionsMenu call.
     */
    PowerMenu powerMenu;
    /**
     * Stays null until setOptionClickListener is called.
     */
    OnOptionClickListener optionClickListener;
    // 1 shows the more-options button on every item
    int showOptions = 0;

    /**
     * Example: mode 1 sets showOptions to 1, so every bound row shows its more-options button.
     * Mode 0 or 2 both give 0 and hide the button.
     */
    public MaterialFilesListAdapter(Context context, ArrayList<AllMaterialFileListModel.InfoBean> fileList, int mode) {
        this.context = context;
        this.fileList = fileList;
        this.mode = mode;

        if (mode == 1) {
            this.showOptions = 1;

        } else {

            this.showOptions = 0;

        }
    }

    /**
     * Starts true, which gives ViewHolderOne rows. setPlainList(false) switches both
     * onCreateViewHolder and onBindViewHolder over to ViewHolderTwo.
     */
    boolean plainList = true;

    /**
     * Holder for the plain row layout. Its fields stay package-private because the binding class
     * in the same package assigns them directly.
     */
    static class ViewHolderOne extends RecyclerView.ViewHolder {

        ImageButton imgMoreOptionBtn;
        ImageView imgViewFileThumbnail;
        TextView txtFileName;
        ImageView imgSecurePdfIcon;
        ImageView imgFileTypeIcon;
        ImageView imgViewVideoPlay;
        ImageView imgViewYoutubePlay;
        LinearLayout llContentImage;
        LinearLayout llContentCardLayout;
        CardView cardViewFileList;
        LinearLayout llMainFileList;


        public ViewHolderOne(View view) {
            super(view);
            // ButterKnife.bind finds MaterialFilesListAdapter$ViewHolderOne_ViewBinding by this
            // holder's class name and runs its constructor. That constructor fills every field
            // here, or throws if the inflated layout lacks one of their ids.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the thumbnail card layout. It adds file-type text, uploader text and an image
     * container, and it has no llContentImage.
     */
    static
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        ImageView imgViewFileThumbnail;
        ImageView imgViewVideoPlay;
        ImageView imgViewYoutubePlay;
        TextView txtFileName;
        ImageButton imgMoreOptionBtn;
        TextView txtFileType;
        TextView txtUploadBy;
        ImageView imgSecurePdfIcon;
        ImageView imgFileTypeIcon;
        CardView cardViewFileList;
        LinearLayout llContentCardLayout;
        LinearLayout llMainFileList;
        RelativeLayout rlImageContainer;

        public ViewHolderTwo(View view) {
            super(view);
            // Binding goes through MaterialFilesListAdapter$ViewHolderTwo_ViewBinding, so the
            // inflated view must hold all thirteen ids that class looks up.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Opens the entry at position. File types link, video and images, compared ignoring case, go
     * to the viewer activity. For any other type, the extension chooses between
     * AppUtils.downloadFile and AppUtils.openSecureFile. An extension outside those lists, zip for
     * example, leads to nothing further once downloadFiles has been rebuilt.
     */
    final void openFile(int position) {
        // Clearing first keeps downloadFiles at exactly one entry per fileList entry. Without it,
        // repeated calls would append duplicates while the indices used below stay the same.
        downloadFiles.clear();
        for (int i = 0; i < fileList.size(); i++) {
            // Every entry's getSecure() must hold an integer string, not only the opened entry's.
            // Otherwise Integer.parseInt throws NumberFormatException here and nothing is opened.
            downloadFiles.add(new DownloadFileModel(fileList.get(i).getFile_name(), "", fileList.get(i).getExtention(), fileList.get(i).getFile_path(), Integer.parseInt(fileList.get(i).getSecure())));
        }

        // The three viewer branches pass the whole downloadFiles list plus position, so the
        // started activity receives every entry and the index of the tapped one.
        if (fileList.get(position).getFile_type().equalsIgnoreCase("link")) {
            Intent i = new Intent(context, MaterialFileListOpenViewActivity.class);
            i.putExtra("attachmentdata", downloadFiles);
            i.putExtra("position", position);
            context.startActivity(i);

        } else if (fileList.get(position).getFile_type().equalsIgnoreCase("video")) {
            Intent i = new Intent(context, MaterialFileListOpenViewActivity.class);
            i.putExtra("attachmentdata", downloadFiles);
            i.putExtra("position", position);
            context.startActivity(i);
        } else if (fileList.get(position).getFile_type().equalsIgnoreCase("images")) {
            Intent i = new Intent(context, MaterialFileListOpenViewActivity.class);
            i.putExtra("attachmentdata", downloadFiles);
            i.putExtra("position", position);
            context.startActivity(i);
        } else {
            if (fileList.get(position).getExtention().equalsIgnoreCase("doc") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("docx") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("ppt") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("pptx") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("txt") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("xls") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("xlsx") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("rtf")) {

                // The path is built by plain concatenation, with no separator added between the
                // directory path and the name. For example, an entry named notes whose
                // getFileType() is "docx" gives the download directory path followed by
                // notes.docx.
                String localPath = CommonUtil.getDownloadDirPath(context) + downloadFiles.get(position).getFileName() + "." + downloadFiles.get(position).getFileType();

                AppUtils.downloadFile(downloadFiles.get(position).getFilePath(), downloadFiles.get(position).getFileName(), localPath);
            } else if (fileList.get(position).getExtention().equalsIgnoreCase("pdf")) {

                // Both branches build the same localPath, without any extension. They differ only
                // in the last argument: 1 when getSecure() equals "1" ignoring case, otherwise 0.
                if (fileList.get(position).getSecure().equalsIgnoreCase("1")) {
                    String localPath = CommonUtil.getDownloadDirPath(context) + downloadFiles.get(position).getFileName();
                    AppUtils.openSecureFile(downloadFiles.get(position).getFilePath(), downloadFiles.get(position).getFileName(), localPath, 1);
                } else {
                    String localPath = CommonUtil.getDownloadDirPath(context) + downloadFiles.get(position).getFileName();
                    AppUtils.openSecureFile(downloadFiles.get(position).getFilePath(), downloadFiles.get(position).getFileName(), localPath, 0);
                }

            } else if (fileList.get(position).getExtention().equalsIgnoreCase("mp3") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("ogg") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("aac") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("wma") ||
                    fileList.get(position).getExtention().equalsIgnoreCase("flac")) {

                // Audio extensions reuse the document path rule: directory path, name, a dot, then
                // getFileType().
                String localPath = CommonUtil.getDownloadDirPath(context) + downloadFiles.get(position).getFileName() + "." + downloadFiles.get(position).getFileType();
                AppUtils.downloadFile(downloadFiles.get(position).getFilePath(), downloadFiles.get(position).getFileName(), localPath);
            }
        }
    }

    /**
     * viewType is not consulted. The holder class depends only on plainList at the moment of
     * creation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // plainList must keep the same value while holders exist. onBindViewHolder casts by the
        // current value, so a holder of the other class would throw ClassCastException.
        if (!plainList) {
            View groupViews = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_file_with_image_thumbnail_list, parent, false);
            return new ViewHolderTwo(groupViews);
        } else {
            View hearingLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_file_list, parent, false);
            return new ViewHolderOne(hearingLayout);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Receives the chosen popup entry, the row position and the optionClick code given to
     * showFileOptionsMenu.
     */
    public interface OnOptionClickListener {
        void onOptionClick(View v, PopupMenuItem item, int position, int optionClick);
    }


    public void setOptionClickListener(OnOptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * Call this before the list first lays out rows, or rebuild all holders afterwards, because
     * holders already created keep their class.
     */
    public void setPlainList(boolean plainList) {
        this.plainList = plainList;
    }

    /**
     * Fills a plain row. It sets the title from getMat_name, picks thumbnail, type icon and
     * overlays, then wires the image area and the more-options button to listener objects that
     * receive this adapter and the position.
     */
    private void bindListItem(final ViewHolderOne holder, final int position) {
        String str = fileList.get(position).getFile_path();
        filePath = fileList.get(position).getFile_path();

        // URLUtil.guessFileName works from the URL alone here, because no content disposition or
        // MIME type is passed. AppUtils.getMimeType is then given that guessed name.
        fileName = URLUtil.guessFileName(filePath, null, null);
        mimeType = AppUtils.getMimeType(fileName);

        holder.txtFileName.setText(fileList.get(position).getMat_name());
        String attachmentPath = fileList.get(position).getFile_path();
        // equalsIgnoreCase is called on fileExt and fileType below, so getExtention and
        // getFile_type must be non-null for every entry. getSecure must also be non-null for pdf
        // and odf entries.
        String fileExt = fileList.get(position).getExtention();
        String fileType = fileList.get(position).getFile_type();


        // Branch order matters. Extension checks run before the link file-type check, so a link
        // entry whose extension is, say, mp4 is drawn as a video and never gets the YouTube
        // thumbnail.
        if (fileExt.equalsIgnoreCase("pdf")
                || fileExt.equalsIgnoreCase("odf")) {


            // The main thumbnail is a bundled pdf drawable scaled with fit(), which waits until
            // the ImageView has a measured size. The type icon below is resized to a fixed 60 by
            // 60 instead.
            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_pdf);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_pdf_new);
            creator2.placeholder(R.drawable.ic_pdf_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.pdf_red));

            // The lock overlay shows only when getSecure() equals "1" ignoring case. Any other
            // value, such as "0", hides it.
            if (fileList.get(position).getSecure().equalsIgnoreCase("1")) {
                holder.imgSecurePdfIcon.setVisibility(View.VISIBLE);
            } else {
                holder.imgSecurePdfIcon.setVisibility(View.GONE);
            }

            // Every branch sets all three overlay visibilities because RecyclerView reuses
            // holders. A play or YouTube icon left visible by an earlier row would otherwise
            // appear on this one.
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (fileExt.equalsIgnoreCase("avi")
                || fileExt.equalsIgnoreCase("flv")
                || fileExt.equalsIgnoreCase("wmv")
                || fileExt.equalsIgnoreCase("mov")
                || fileExt.equalsIgnoreCase("mp4")
                || fileExt.equalsIgnoreCase("mpg")
                || fileExt.equalsIgnoreCase("mpeg")
                || fileExt.equalsIgnoreCase("3g2")
                || fileExt.equalsIgnoreCase("3gp")
                || fileExt.equalsIgnoreCase("MOV"



        )) {


            // Video thumbnails come from Glide loading the entry's file path itself rather than a
            // bundled drawable.
            com.bumptech.glide.Glide.with(context).load(fileList.get(position).getFile_path()).into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_video_new);
            creator2.placeholder(R.drawable.ic_video_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.deep_blue_new));

            holder.imgViewVideoPlay.setVisibility(View.VISIBLE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);


        } else if (fileExt.equalsIgnoreCase("doc")
                || fileExt.equalsIgnoreCase("docx")
                || fileExt.equalsIgnoreCase("odt")
                || fileExt.equalsIgnoreCase("ods")
                || fileExt.equalsIgnoreCase("html")
                || fileExt.equalsIgnoreCase("htm")
                || fileExt.equalsIgnoreCase("txt")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_doc);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_doc_new);
            creator2.placeholder(R.drawable.ic_doc_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.doc_blue));


            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);


        } else if (fileExt.equalsIgnoreCase("ppt")
                || fileExt.equalsIgnoreCase("pptx")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_ppt);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_powerpoint_new);
            creator2.placeholder(R.drawable.ic_powerpoint_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (fileExt.equalsIgnoreCase("jpg")
                || fileExt.equalsIgnoreCase("png")
                || fileExt.equalsIgnoreCase("jpeg")
                || fileExt.equalsIgnoreCase("gif")
                || fileExt.equalsIgnoreCase("eps")
                || fileExt.equalsIgnoreCase("bmp")
                || fileExt.equalsIgnoreCase("tif")
                || fileExt.equalsIgnoreCase("tiff")) {

            // Image entries load the file at attachmentPath as their own thumbnail. The image
            // placeholder shows while it loads, and the launcher icon shows if loading fails.
            RequestCreator creator = Picasso.with(context).load(attachmentPath);
            creator.placeholder(R.drawable.ic_material_img);
            creator.error(R.mipmap.ic_launcher);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_image_new);
            creator2.placeholder(R.drawable.ic_image_new);
            creator2.into(holder.imgFileTypeIcon);

            RequestCreator creator3 = Picasso.with(context).load(R.drawable.ic_image_new);
            creator3.placeholder(R.drawable.ic_image_new);
            creator3.into(holder.imgFileTypeIcon);

            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.deep_blue_new));


            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);


        } else if (fileExt.equalsIgnoreCase("xls")
                || fileExt.equalsIgnoreCase("xlsx")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_xls);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_excel_new);
            creator2.placeholder(R.drawable.ic_excel_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (fileExt.equalsIgnoreCase("rtf")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_file);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.thumbnail_rtf);
            creator2.placeholder(R.drawable.thumbnail_rtf);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (fileType.equalsIgnoreCase("link")) {

            // The thumbnail address joins the YouTube image host, the id that
            // AppUtils.getYoutubeVideoId extracts from the file path, and a fixed image name.
            // Glide then loads that address.
            String thumbPath = "https://img.youtube.com/vi/" + AppUtils.getYoutubeVideoId(fileList.get(position).getFile_path()) + "/0.jpg";
            com.bumptech.glide.Glide.with(context).load(thumbPath).into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_youtube_red_24dp);
            creator2.placeholder(R.drawable.ic_youtube_red_24dp);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewYoutubePlay.setVisibility(View.VISIBLE);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color._red));
        } else if (fileExt.equalsIgnoreCase("mp3") || fileExt.equalsIgnoreCase("ogg") || fileExt.equalsIgnoreCase("aac") || fileExt.equalsIgnoreCase("wma") || fileExt.equalsIgnoreCase("flac")) {
            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_audio);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_mp3_new);
            creator2.placeholder(R.drawable.ic_mp3_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else {

            // An unmatched extension, with a file type other than link, gets the launcher icon as
            // its thumbnail and no overlays. imgFileTypeIcon is not set in this branch.
            RequestCreator creator2 = Picasso.with(context).load(R.mipmap.ic_launcher);
            creator2.fit();
            creator2.into(holder.imgViewFileThumbnail);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        }


        // FileSelectClickListener receives this adapter and the position value as it stands at
        // bind time.
        holder.llContentImage.setOnClickListener(new FileSelectClickListener(this, position));

        // showOptions was fixed by the constructor's mode, so every row of one adapter shows or
        // hides the button alike.
        if (showOptions == 1) {
            holder.imgMoreOptionBtn.setVisibility(View.VISIBLE);
        } else {
            holder.imgMoreOptionBtn.setVisibility(View.GONE);
        }


        // The listener is set in both cases. While the button is GONE it receives no taps.
        holder.imgMoreOptionBtn.setOnClickListener(new FileOptionClickListener(this, position));

    }

    /**
     * Dispatches on plainList, the same flag onCreateViewHolder used. The cast therefore matches
     * the holder class as long as plainList has not changed since the holders were created.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!plainList) {
            bindThumbnailItem((ViewHolderTwo) holder, position);
            return;
        } else {
            bindListItem((ViewHolderOne) holder, position);
        }
    }


    /**
     * Fills a thumbnail card the same way bindListItem fills a row, adding the extension and
     * uploader text. Here the card layout and the more-options button are wired to
     * FileRemoveClickListener and FileInfoClickListener instead.
     */
    private void bindThumbnailItem(final ViewHolderTwo holder, final int position) {

        String str = fileList.get(position).getFile_path();
        filePath = fileList.get(position).getFile_path();

        fileName = URLUtil.guessFileName(filePath, null, null);
        mimeType = AppUtils.getMimeType(fileName);

        holder.txtFileName.setText(fileList.get(position).getMat_name());
        // The raw extension string becomes the type label exactly as stored, for example "pdf",
        // with no case change.
        holder.txtFileType.setText(fileList.get(position).getExtention());
        holder.txtUploadBy.setText(fileList.get(position).getUpload_by());

        String attachmentPath = fileList.get(position).getFile_path();
        String fileExt = fileList.get(position).getExtention();
        String fileType = fileList.get(position).getFile_type();


        // The branches here match bindListItem's one for one, including checking extensions before
        // the link file type.
        if (fileExt.equalsIgnoreCase("pdf")
                || fileExt.equalsIgnoreCase("odf")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_pdf);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_pdf_new);
            creator2.placeholder(R.drawable.ic_pdf_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.pdf_red));

            if (fileList.get(position).getSecure().equalsIgnoreCase("1")) {
                holder.imgSecurePdfIcon.setVisibility(View.VISIBLE);
            } else {
                holder.imgSecurePdfIcon.setVisibility(View.GONE);
            }

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        } else if (fileExt.equalsIgnoreCase("avi")
                || fileExt.equalsIgnoreCase("flv")
                || fileExt.equalsIgnoreCase("wmv")
                || fileExt.equalsIgnoreCase("mov")
                || fileExt.equalsIgnoreCase("mp4")
                || fileExt.equalsIgnoreCase("mpg")
                || fileExt.equalsIgnoreCase("mpeg")
                || fileExt.equalsIgnoreCase("3g2")
                || fileExt.equalsIgnoreCase("3gp")
                || fileExt.equalsIgnoreCase("MOV"



        )) {


            com.bumptech.glide.Glide.with(context).load(fileList.get(position).getFile_path()).into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_video_new);
            creator2.placeholder(R.drawable.ic_video_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.deep_blue_new));

            holder.imgViewVideoPlay.setVisibility(View.VISIBLE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);


        } else if (fileExt.equalsIgnoreCase("doc")
                || fileExt.equalsIgnoreCase("docx")
                || fileExt.equalsIgnoreCase("odt")
                || fileExt.equalsIgnoreCase("ods")
                || fileExt.equalsIgnoreCase("html")
                || fileExt.equalsIgnoreCase("htm")
                || fileExt.equalsIgnoreCase("txt")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_doc);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_doc_new);
            creator2.placeholder(R.drawable.ic_doc_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.doc_blue));


            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);


        } else if (fileExt.equalsIgnoreCase("ppt")
                || fileExt.equalsIgnoreCase("pptx")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_ppt);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_powerpoint_new);
            creator2.placeholder(R.drawable.ic_powerpoint_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);


            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (fileExt.equalsIgnoreCase("jpg")
                || fileExt.equalsIgnoreCase("png")
                || fileExt.equalsIgnoreCase("jpeg")
                || fileExt.equalsIgnoreCase("gif")
                || fileExt.equalsIgnoreCase("eps")
                || fileExt.equalsIgnoreCase("bmp")
                || fileExt.equalsIgnoreCase("tif")
                || fileExt.equalsIgnoreCase("tiff")) {

            RequestCreator creator = Picasso.with(context).load(attachmentPath);
            creator.placeholder(R.drawable.ic_material_img);
            creator.error(R.mipmap.ic_launcher);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_image_new);
            creator2.placeholder(R.drawable.ic_image_new);
            creator2.into(holder.imgFileTypeIcon);

            RequestCreator creator3 = Picasso.with(context).load(R.drawable.ic_image_new);
            creator3.placeholder(R.drawable.ic_image_new);
            creator3.into(holder.imgFileTypeIcon);

            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color.deep_blue_new));


            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);


        } else if (fileExt.equalsIgnoreCase("xls")
                || fileExt.equalsIgnoreCase("xlsx")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_xls);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_excel_new);
            creator2.placeholder(R.drawable.ic_excel_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (fileExt.equalsIgnoreCase("rtf")) {


            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_file);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);


            RequestCreator creator2 = Picasso.with(context).load(R.drawable.thumbnail_rtf);
            creator2.placeholder(R.drawable.thumbnail_rtf);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (fileType.equalsIgnoreCase("link")) {

            // Same YouTube thumbnail rule as the plain row: image host, extracted video id, fixed
            // image name.
            String thumbPath = "https://img.youtube.com/vi/" + AppUtils.getYoutubeVideoId(fileList.get(position).getFile_path()) + "/0.jpg";
            com.bumptech.glide.Glide.with(context).load(thumbPath).into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_youtube_red_24dp);
            creator2.placeholder(R.drawable.ic_youtube_red_24dp);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewYoutubePlay.setVisibility(View.VISIBLE);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgFileTypeIcon.setColorFilter((context).getResources().getColor(R.color._red));
        } else if (fileExt.equalsIgnoreCase("mp3") || fileExt.equalsIgnoreCase("ogg") || fileExt.equalsIgnoreCase("aac") || fileExt.equalsIgnoreCase("wma") || fileExt.equalsIgnoreCase("flac")) {
            RequestCreator creator = Picasso.with(context).load(R.drawable.ic_material_audio);
            creator.fit();
            creator.into(holder.imgViewFileThumbnail);

            RequestCreator creator2 = Picasso.with(context).load(R.drawable.ic_mp3_new);
            creator2.placeholder(R.drawable.ic_mp3_new);
            creator2.resize(60, 60);
            creator2.into(holder.imgFileTypeIcon);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else {

            RequestCreator creator2 = Picasso.with(context).load(R.mipmap.ic_launcher);
            creator2.fit();
            creator2.into(holder.imgViewFileThumbnail);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);

        }


        // Taps on the card's content layout go to FileRemoveClickListener along with this
        // position.
        holder.llContentCardLayout.setOnClickListener(new FileRemoveClickListener(this, position));

        if (showOptions == 1) {
            holder.imgMoreOptionBtn.setVisibility(View.VISIBLE);
        } else {
            holder.imgMoreOptionBtn.setVisibility(View.GONE);
        }


        // The more-options button here gets FileInfoClickListener, not the FileOptionClickListener
        // used by plain rows.
        holder.imgMoreOptionBtn.setOnClickListener(new FileInfoClickListener(this, position));

    }


    /**
     * Builds a fresh popup on every call, with one entry made of the delete string and icon,
     * anchored to v. FilePopupMenuListener receives this adapter, the anchor view, the position
     * and optionClick for the entry that gets chosen.
     */
    void showFileOptionsMenu(View v, int position, int optionClick) {

        PowerMenu.Builder builder = new PowerMenu.Builder(context);
        builder.addItem(new PopupMenuItem(context.getResources().getString(R.string.delete), R.drawable.ic_delete_button));

        builder.setAnimation(MenuAnimation.FADE);
        builder.setMenuRadius(10F);
        builder.setMenuShadow(10F);
        builder.setTextColor(context.getResources().getColor(R.color.black));
        builder.setMenuColor(Color.WHITE);

        builder.setOnMenuItemClickListener(new FilePopupMenuListener(this, v, position, optionClick));

        // The build result replaces powerMenu, so the adapter no longer references any earlier
        // menu.
        powerMenu = builder.build();

        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(v, -370, 0);

        }
    }

    @Override
    public int getItemCount() {
        // Row count equals fileList.size() whatever layoutMode holds, one row per entry.
        return layoutMode == 1 ? fileList.size() : fileList.size();
    }
}
