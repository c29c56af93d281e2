/*
 * Confirms deletion of the stored website URL. On the alert's positive button it switches the
 * owning dialog into delete mode and sends the update request, or shows a toast when the device is
 * offline.
 */
package app.media;

import android.content.DialogInterface;
import android.widget.Toast;

import com.fensaro.common.utils.CommonUtils;
import com.school365.csi.R;

class UrlDialogDeleteListener implements DialogInterface.OnClickListener {

    final WebsiteUrlDialog urlDialog;

    UrlDialogDeleteListener(WebsiteUrlDialog urlDialog) {
        this.urlDialog = urlDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Must be cleared before sending: sendUpdateRequest reads it to blank the URL, and
        // onResponse reads it to show the removal toast instead of closing.
        urlDialog.isSaving = false;
        if (CommonUtils.checkNetworkConnectivity(urlDialog.context)) {
            urlDialog.sendUpdateRequest(urlDialog.isSaving);
        } else {
            Toast.makeText(urlDialog.context, urlDialog.context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
