/*
 * On click, shares the host activity's screenshot bitmap together with a caption. The bitmap is
 * first written into the device's media store, and the content URI that results is sent with the
 * text in an ACTION_SEND intent through a chooser. The chooser title comes from the share_with
 * string. Each click inserts another copy of the image.
 */
package com.fensaro.classroom.Test;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.school365.csi.R;

import java.io.ByteArrayOutputStream;

/**
 * Shares activity.screenshot, together with the given text, through the system chooser.
 */
class ShareImageListener implements View.OnClickListener {

	final String text;
	final ShareResultActivity activity;

	ShareImageListener(final ShareResultActivity act, final String string) {
		activity = act;
		text = string;
	}

	@Override
	public void onClick(View v) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			// insertImage stores the bitmap and returns the new item's content URI as a string.
			String path = MediaStore.Images.Media.insertImage(
					activity.getContentResolver(), activity.screenshot, "Title", null);
			Uri screenshotUri = Uri.parse(path);

			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
			// Lets whichever app is picked in the chooser read the media store URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			activity.startActivity(Intent.createChooser(intent, activity
					.getString(R.string.share_with)));

		} catch (Exception e) {
			// Any failure here, including one from the media store insert, is only logged; the
			// user sees nothing.
			Log.e("Error on sharing", e + " ");
		}

	}
}
