package com.fensaro.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Dashboard helpers: whether a sync is running, the keyboard, and the unread count drawn on the
 * notification icon.
 */
public class AppHelper {

    /** True while the dashboard syncs its data. */
    public static boolean isSyncing;

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }

    /**
     * Draws the count over the icon: the icon's last layer becomes a red circle with the count,
     * which disappears at zero.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
        int last = icon.getNumberOfLayers() - 1;
        Drawable current = icon.getDrawable(last);
        BadgeDrawable badge = current instanceof BadgeDrawable ? (BadgeDrawable) current : new BadgeDrawable(context);
        badge.setCount(count);
        icon.mutate();
        if (badge != current) {
            if (icon.getNumberOfLayers() > 1) {
                icon.setDrawable(last, badge);
            } else {
                icon.addLayer(badge);
            }
        }
        icon.invalidateSelf();
    }

    /** The red count circle in the top right corner of the icon. */
    static class BadgeDrawable extends Drawable {
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect textBounds = new Rect();
        private String count = "";

        BadgeDrawable(Context context) {
            circlePaint.setColor(Color.RED);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        void setCount(int value) {
            count = value > 99 ? "99+" : value > 0 ? String.valueOf(value) : "";
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (count.isEmpty()) {
                return;
            }
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            canvas.drawCircle(cx, cy, radius, circlePaint);
            textPaint.getTextBounds(count, 0, count.length(), textBounds);
            canvas.drawText(count, cx, cy + textBounds.height() / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }
}
