package com.fensaro.calenderModule.utill;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a content Uri from the media picker into the file path the media store holds for it, the
 * way the older Android versions needed (their callers take another route on API 19 and above).
 * The flag asks for a video's path column rather than an image's; both read the DATA column.
 */
public class MediaPathUtil {

    public static String getRealPathBelowApi11(Context context, Uri uri, boolean isVideo) {
        return queryDataColumn(context, uri, isVideo);
    }

    public static String getRealPathApi11To18(Context context, Uri uri, boolean isVideo) {
        return queryDataColumn(context, uri, isVideo);
    }

    private static String queryDataColumn(Context context, Uri uri, boolean isVideo) {
        String column = isVideo ? MediaStore.Video.Media.DATA : MediaStore.Images.Media.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
