/*
 * Handles the Cancel button of the URL delete confirmation; its click does nothing, so no request
 * is sent.
 */
package app.media;

import android.content.DialogInterface;

class UrlDialogCancelListener implements DialogInterface.OnClickListener {

    final WebsiteUrlDialog urlDialog;

    UrlDialogCancelListener(WebsiteUrlDialog urlDialog) {
        this.urlDialog = urlDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
