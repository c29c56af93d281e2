package com.fensaro.complaintModule;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Answers the complaint page's file inputs: a chooser of the gallery with the camera beside it.
 * The pick comes back to ComplaintWebViewFragment.onActivityResult under request code 1.
 */
class ComplaintWebChromeClient extends WebChromeClient {
    final ComplaintWebViewFragment fragment;

    ComplaintWebChromeClient(ComplaintWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier callback is answered first: WebView offers no new chooser until it is.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
        }
        fragment.filePathCallback = filePathCallback;

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = fragment.createImageFile();
            } catch (IOException ex) {
                Log.e(fragment.logTag, "Unable to create Image File", ex);
            }
            if (photoFile != null) {
                fragment.cameraImagePath = "file:" + photoFile.getAbsolutePath();
                // The camera gets the same file as a content Uri through the app's FileProvider.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", photoFile));
            } else {
                takePictureIntent = null;
            }
        } else {
            takePictureIntent = null;
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0]);
        fragment.startActivityForResult(chooserIntent, 1);
        return true;
    }
}
