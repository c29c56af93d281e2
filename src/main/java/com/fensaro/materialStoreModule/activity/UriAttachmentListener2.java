/*
 * Counterpart of UriAttachmentListener: it closes the dialog, then adds the stored URI through
 * addUriAttachment with the flag true instead of false.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.DialogInterface;
import android.net.Uri;

class UriAttachmentListener2 implements DialogInterface.OnClickListener {
    final AddFilesForStoreActivity activity;
    final Uri uri;

    UriAttachmentListener2(AddFilesForStoreActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int id) {
        dialog.dismiss();
        activity.addUriAttachment(uri, true);
    }
}
