/*
 * Mirrors the URL being typed into the dialog's preview text after each edit, and colours it by
 * whether it parses as a web URL.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

class UrlTextWatcher implements TextWatcher {

    final WebsiteUrlDialog urlDialog;

    UrlTextWatcher(WebsiteUrlDialog urlDialog) {
        this.urlDialog = urlDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Copies every edit, valid or not, so the preview always shows the current input.
        urlDialog.finalUrlView.setText(editable.toString());
        // matches() needs the whole text to be a URL, so trailing text such as a space and another
        // word makes the preview red and turns link clicks off.
        if (Patterns.WEB_URL.matcher(editable.toString()).matches()) {
            urlDialog.finalUrlView.setTextColor(ContextCompat.getColor(urlDialog.context, R.color.primary));
            urlDialog.finalUrlView.setLinksClickable(true);
        } else {
            urlDialog.finalUrlView.setTextColor(ContextCompat.getColor(urlDialog.context, R.color.red1));
            urlDialog.finalUrlView.setLinksClickable(false);
        }
    }
}
