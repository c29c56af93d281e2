/*
 * A dialog button handler that closes the dialog and then adds the given uri to the activity with
 * the flag true; UriSelectListener does the same with false.
 */
package com.fensaro.HomeWorkModule.activities;

import android.content.DialogInterface;
import android.net.Uri;

class UriSelectAltListener implements DialogInterface.OnClickListener{

    final HomeWorkAttachmentActivity activity;
    final Uri uri;


    UriSelectAltListener(HomeWorkAttachmentActivity activity, Uri uri){
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.addFileUri(uri, true);
    }
}
