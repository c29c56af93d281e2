/*
 * Dialog button handler that closes the dialog and adds the stored URI as an attachment with the
 * flag false; UriAttachmentListener2 does the same but passes true.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;
import android.net.Uri;

class UriAttachmentListener implements DialogInterface.OnClickListener {
    final AddFilesForStoreActivity activity;
    final Uri uri;

    UriAttachmentListener(AddFilesForStoreActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int id) {
        dialog.dismiss();
        activity.addUriAttachment(uri, false);
    }
}
