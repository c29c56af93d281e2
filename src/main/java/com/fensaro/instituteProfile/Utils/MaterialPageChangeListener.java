/*
 * Keeps the activity's play/download button in step with the page shown in the gallery. On each
 * page selection it reads the path of the attachment at the gallery's current index, takes its
 * extension and picks an icon and visibility. Video, audio and web-address paths get the play
 * icon. Documents, including PDFs, get the download icon. Images and anything else hide the
 * button. It reads and writes the activity's package-private fields directly, so it needs
 * attachments set and the views bound first, which onCreate does before it registers this
 * listener.
 */
package com.fensaro.instituteProfile.Utils;

import android.util.Patterns;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

class MaterialPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose attachments and views are read and changed on every page selection.
     */
    final MaterialListOpenViewActivity activity;

    MaterialPageChangeListener(MaterialListOpenViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are ignored; only the final page selection changes the
     * button.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int position) { }

    @Override
    public void onPageSelected(int position) {
        // Reads the gallery's current item instead of the position argument, and uses it as an
        // index into attachments. For example, selecting page 2 whose path ends in ".PDF" gives
        // the extension "PDF", which matches "pdf" without regard to case, so the download icon is
        // shown.
        String pos_path = activity.attachments.get(activity.scrollGalleryView.getCurrentItem()).getFilePath();
        String extension = AppUtils.getFileExtension(pos_path);

        // These groups must match the initial button setup at the end of
        // MaterialListOpenViewActivity.onCreate, or the first page and later pages would show
        // different buttons.
        if (extension.equalsIgnoreCase("avi") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("wmv") ||
                extension.equalsIgnoreCase("mov") ||
                extension.equalsIgnoreCase("mp4") ||
                extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") ||
                extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("3gp")) {
            activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_playblue_new));
            activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("jpg") ||
                extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpeg") ||
                extension.equalsIgnoreCase("gif") ||
                extension.equalsIgnoreCase("eps") ||
                extension.equalsIgnoreCase("bmp") ||
                extension.equalsIgnoreCase("tif") ||
                extension.equalsIgnoreCase("tiff")) {
            activity.imgActionPlayDownload.setVisibility(View.GONE);
        } else if (extension.equalsIgnoreCase("doc") ||
                extension.equalsIgnoreCase("docx") ||
                extension.equalsIgnoreCase("odt") ||
                extension.equalsIgnoreCase("ods") ||
                extension.equalsIgnoreCase("ppt") ||
                extension.equalsIgnoreCase("pptx") ||
                extension.equalsIgnoreCase("html") ||
                extension.equalsIgnoreCase("htm") ||
                extension.equalsIgnoreCase("txt") ||
                extension.equalsIgnoreCase("xls") ||
                extension.equalsIgnoreCase("xlsx") ||
                extension.equalsIgnoreCase("pdf") ||
                extension.equalsIgnoreCase("odf")) {
            activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_download_new));
            activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("mp3") ||
                extension.equalsIgnoreCase("ogg") ||
                extension.equalsIgnoreCase("aac") ||
                extension.equalsIgnoreCase("wma") ||
                extension.equalsIgnoreCase("flac")) {
            activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_playblue_new));
            activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (Patterns.WEB_URL.matcher(pos_path).matches()) {
            activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_playblue_new));
            activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            // Paths with no listed extension that are not web addresses hide the button.
            activity.imgActionPlayDownload.setVisibility(View.GONE);
        }
    }
}
