// Stand-in for me.dm7.barcodescanner.core.ViewFinderView (dm7 barcode scanner, served only on the
// old support library): dims the camera preview outside a centred framing rectangle (square when
// asked) and draws the rectangle's border.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the view outside a centred framing rectangle, 0.625 of each side (both the smaller one when
 * square), and outlines it in green; unlike the library's view, this stub draws no animated laser
 * line across the frame.
 */
public class ViewFinderView extends View implements IViewFinder {

    private static final float FRAME_RATIO = 0.625f;

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private Rect framingRect;
    private boolean squareViewFinder;

    public ViewFinderView(Context context) {
        this(context, null);
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        borderPaint.setColor(Color.GREEN);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
    }

    public void setSquareViewFinder(boolean set) {
        squareViewFinder = set;
        updateFramingRect();
    }

    @Override
    public void setupViewFinder() {
        updateFramingRect();
        invalidate();
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFramingRect();
    }

    private synchronized void updateFramingRect() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            framingRect = null;
            return;
        }
        int width = (int) (viewWidth * FRAME_RATIO);
        int height = (int) (viewHeight * FRAME_RATIO);
        if (squareViewFinder) {
            width = height = Math.min(width, height);
        }
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        framingRect = new Rect(left, top, left + width, top + height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }
}
