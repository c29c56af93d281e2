/*
 * A matrix-scaled image view that first fits a bitmap to the view like fitCenter, then lets pinch
 * gestures zoom between minZoom and maxZoom and lets drags pan within computed scroll ranges.
 * setImageBitmap records the bitmap size, and onMeasure uses it to build the fit matrix and reset
 * zoom and the scroll ranges. The inner scale listener and ZoomTouchListener both update the
 * shared matrix, zoom, touchMode, points and scroll ranges. The bitmap must be set before
 * measurement for the fit to use its size.
 */
package com.fensaro.galleryModule.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("AppCompatCustomView")
public class ZoomableImageView extends AppCompatImageView {

    //TouchMode
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;


    Context context;

    //Scale Detector
    ScaleGestureDetector scaleDetector;

    //Matrix for scale and scroll
    Matrix matrix = new Matrix();
    /**
     * Scratch buffer for matrix.getValues; entries 2 and 5 are the x and y translation.
     */
    float[] matrixValues;

    //TouchMode
    int touchMode = NONE;

    //Touch point
    PointF lastPoint = new PointF();
    /**
     * startPoint marks where the gesture began and tells a click from a drag; lastPoint is the
     * previous move position.
     */
    PointF startPoint = new PointF();

    //Scroll range
    float scrollRangeX;
    /**
     * Panning clamps translation to between minus the scroll range and 0 on each axis.
     */
    float scrollRangeY;

    //Minimal touch to regard as a click
    static final int CLICK = 3;

    //Zoom
    float minZoom = 1f;
    float maxZoom = 4f;
    /**
     * Zoom is relative to the fitted size, so 1 means fit-to-view; each measure resets it to 1.
     */
    float zoom = 1f;

    //Image and View
    float contentWidth;
    /**
     * Size of the fitted image in view pixels at zoom 1.
     */
    float contentHeight;
    float imageWidth;
    float imageHeight;

    float viewWidth;
    float viewHeight;

    float transX;
    /**
     * Centring offsets of the fitted image, half the unused space on each axis.
     */
    float transY;

    public ZoomableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);

        this.context = context;

        //Initialize Scale Detector
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener());

        //Initialize Matrix
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);

        //Set ScaleType to MATRIX to use Matrix
        setScaleType(ScaleType.MATRIX);

        //Set Touch Listener
        this.setOnTouchListener(new ZoomTouchListener(this));
    }


    //Override onMeasure so that we can get measured view height & width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Fit image to screen size First time
        // Same as Image View's fitCenter
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // E.g. a 1080x1920 view and a 2000x1000 image give scales 0.54 and 1.92; the smaller,
        // 0.54, fits the width, so transX is 0 and transY is (1920-540)/2 = 690.
        float scaleX = viewWidth / imageWidth;
        float scaleY = viewHeight / imageHeight;

        float scale = Math.min(scaleX, scaleY);

        matrix.setScale(scale, scale);
        this.setImageMatrix(matrix);
        zoom = 1;

        transY = viewHeight - imageHeight * scale;
        transX = viewWidth - scale * imageWidth;


        transY /= 2;
        transX /= 2;


        matrix.postTranslate(transX, transY);
        contentWidth = viewWidth - 2 * transX;
        contentHeight = viewHeight - 2 * transY;
        // At zoom 1 these reduce to minus twice the centring offset, e.g. 0 horizontally and -1380
        // vertically in the example above.
        scrollRangeX = viewWidth * zoom - viewWidth - 2 * transX * zoom;
        scrollRangeY = viewHeight * zoom - viewHeight - 2 * transY * zoom;

        this.setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

        super.setImageBitmap(bm);
        // A null bitmap throws here; the error is logged and the earlier sizes are kept.
        try {
            //Get width and height of the image
            imageWidth = bm.getWidth();
            imageHeight = bm.getHeight();
        } catch (Exception e) {
            Log.e("ZoomableImageView", "setImageBitmap: " + e);
        }

    }

    public void setMaxZoom(float max) {
        this.maxZoom = max;
    }

    private class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = detector.getScaleFactor();
            float prevZoom = zoom;
            // Zoom accumulates the detector's per-event factor; when clamped, scale is recomputed
            // to land exactly on the limit, e.g. 3.8 times 1.1 is 4.18, clamped to 4 with scale
            // 4/3.8.
            zoom *= scale;

            //check if zoom is between minZoom & maxZoom, if not scale so zoom is set to maxZoom/minZoom
            if (zoom > maxZoom) {
                zoom = maxZoom;
                scale = maxZoom / prevZoom;
            } else if (zoom < minZoom) {
                zoom = minZoom;
                scale = minZoom / prevZoom;
            }

            // Ranges are refreshed for the new zoom before the clamping below uses them.
            scrollRangeX = viewWidth * zoom - viewWidth - 2 * transX * zoom;
            scrollRangeY = viewHeight * zoom - viewHeight - 2 * transY * zoom;

            // While the zoomed image still fits the view on either axis, scaling is anchored at
            // the view centre to keep it centred; otherwise it follows the fingers' focus point.
            if (contentWidth * zoom <= viewWidth || contentHeight * zoom <= viewHeight) {
                //when hitting both height and width edge
                matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);

                // Only shrinking can open a gap at an edge, so translation is clamped only when
                // scale is below 1.
                if (scale < 1) {
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];

                    if (scale < 1) {
                        // If the width still fits, only the vertical translation is pulled back
                        // into range; otherwise only the horizontal.
                        if (Math.round(contentWidth * zoom) < viewWidth) {
                            if (y < -scrollRangeY)
                                matrix.postTranslate(0, -(y + scrollRangeY));
                            else if (y > 0)
                                matrix.postTranslate(0, -y);
                        } else {
                            if (x < -scrollRangeX)
                                matrix.postTranslate(-(x + scrollRangeX), 0);
                            else if (x > 0)
                                matrix.postTranslate(-x, 0);
                        }
                    }
                }
            } else {
                matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());

                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];

                // Once the image overflows both axes, shrinking clamps both translations back into
                // their ranges.
                if (scale < 1) {

                    if (x < -scrollRangeX)
                        matrix.postTranslate(-(x + scrollRangeX), 0);
                    else if (x > 0)
                        matrix.postTranslate(-x, 0);

                    if (y < -scrollRangeY)
                        matrix.postTranslate(0, -(y + scrollRangeY));
                    else if (y > 0)
                        matrix.postTranslate(0, -y);
                }
            }
            return true;
        }
    }
}
