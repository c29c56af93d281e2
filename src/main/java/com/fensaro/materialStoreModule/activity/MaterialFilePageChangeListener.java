package com.fensaro.materialStoreModule.activity;

import android.util.Patterns;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fensaro.Utils.AppUtils;
import com.school365.csi.R;

/**
 * Updates the play or download action when the gallery settles on a page.
 */
class MaterialFilePageChangeListener implements ViewPager.OnPageChangeListener {
	final MaterialFileListOpenViewActivity activity;

	MaterialFilePageChangeListener(MaterialFileListOpenViewActivity activity_) {
		activity = activity_;
	}

	/**
	 * Scroll state and scroll offsets need no handling.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// Shows the play or download action depending on the type of the current file
	@Override
	public void onPageSelected(int position) {
		// Uses the pager's current item rather than position; attachments must hold an entry at
		// that index.
		String filePath = (activity.attachments.get(activity.scrollGalleryView.getCurrentItem())).getFilePath();
		String extension = AppUtils.getFileExtension(filePath);
		// Matching ignores case, so "MP4" counts as video and shows the play icon.
		if (!extension.equalsIgnoreCase("avi") && !extension.equalsIgnoreCase("flv") && !extension.equalsIgnoreCase("wmv") && !extension.equalsIgnoreCase("mov") && !extension.equalsIgnoreCase("mp4") && !extension.equalsIgnoreCase("mpg") && !extension.equalsIgnoreCase("mpeg") && !extension.equalsIgnoreCase("3g2") && !extension.equalsIgnoreCase("flv") && !extension.equalsIgnoreCase("3gp")) {
			// Image extensions hide the action.
			if (!extension.equalsIgnoreCase("jpg") && !extension.equalsIgnoreCase("png") && !extension.equalsIgnoreCase("jpeg") && !extension.equalsIgnoreCase("gif") && !extension.equalsIgnoreCase("eps") && !extension.equalsIgnoreCase("bmp") && !extension.equalsIgnoreCase("tif") && !extension.equalsIgnoreCase("tiff")) {
				// Document extensions show the download icon.
				if (!extension.equalsIgnoreCase("doc") && !extension.equalsIgnoreCase("docx") && !extension.equalsIgnoreCase("odt") && !extension.equalsIgnoreCase("ods") && !extension.equalsIgnoreCase("ppt") && !extension.equalsIgnoreCase("pptx") && !extension.equalsIgnoreCase("html") && !extension.equalsIgnoreCase("htm") && !extension.equalsIgnoreCase("txt") && !extension.equalsIgnoreCase("xls") && !extension.equalsIgnoreCase("xlsx") && !extension.equalsIgnoreCase("pdf") && !extension.equalsIgnoreCase("odf") && !extension.equalsIgnoreCase("rtf")) {
					// Audio extensions show the play icon.
					if (!extension.equalsIgnoreCase("mp3") && !extension.equalsIgnoreCase("ogg") && !extension.equalsIgnoreCase("aac") && !extension.equalsIgnoreCase("wma") && !extension.equalsIgnoreCase("flac")) {
						// Any other path shows play only when the whole path matches a web URL;
						// otherwise the action is hidden.
						if (Patterns.WEB_URL.matcher(filePath).matches()) {
							activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_playblue_new));
							activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
						} else {
							activity.imgActionPlayDownload.setVisibility(View.GONE);
						}
					} else {
						activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_playblue_new));
						activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
					}
				} else {
					activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_download_new));
					activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
				}
			} else {
				activity.imgActionPlayDownload.setVisibility(View.GONE);
			}
		} else {
			activity.imgActionPlayDownload.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_playblue_new));
			activity.imgActionPlayDownload.setVisibility(View.VISIBLE);
		}

	}
}
