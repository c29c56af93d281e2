/*
 * Opens an image preview dialog for an ImageView that SolutionFragment.loadImage has tagged with
 * the image string it loaded.
 */
package com.fensaro.classroom.Test;

import android.view.View;
import android.widget.ImageView;

import com.fensaro.common.ImagePreviewDialog;

class ImageTagClickListener implements View.OnClickListener {

	final ImageView imageView;
	final SolutionFragment fragment;

	ImageTagClickListener(SolutionFragment solutionFragment, ImageView view) {
		this.fragment = solutionFragment;
		this.imageView = view;
	}

	@Override
	public void onClick(View v) {
		// The tag is read at click time, so it always matches the latest loadImage call for this
		// view.
		ImagePreviewDialog dialog = new ImagePreviewDialog(fragment.getActivity(), (String) imageView.getTag());
		dialog.show();
	}
}
