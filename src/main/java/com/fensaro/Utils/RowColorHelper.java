package com.fensaro.Utils;

import android.content.Context;

/**
 * The position colour of a list row (see AppUtils.getCardColor).
 */
public class RowColorHelper {

    public int getRowColor(Context context, int position, boolean strong) {
        return AppUtils.getCardColor(context, position, strong);
    }
}
