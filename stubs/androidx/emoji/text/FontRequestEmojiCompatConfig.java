// Stand-in for androidx.emoji.text.FontRequestEmojiCompatConfig (androidx.emoji 1.x, not served):
// fetches the emoji font from the downloadable-fonts provider the FontRequest names, through
// androidx.core's FontsContractCompat; loading fails when no provider answers.
package androidx.emoji.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Checks only that the request's font provider returns an OK font, on the calling thread, unlike
 * the library, which loads that font's emoji metadata on a background thread.
 */
public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {

    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    Throwable loadMetadata() {
        try {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                return new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                return new RuntimeException("fetchFonts failed (empty result)");
            }
            if (fonts[0].getResultCode() != FontsContractCompat.Columns.RESULT_CODE_OK) {
                return new RuntimeException("fetchFonts result is not OK. (" + fonts[0].getResultCode() + ")");
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return new RuntimeException("provider not found", e);
        } catch (RuntimeException e) {
            return e;
        }
    }
}
