package com.fensaro.galleryModule.slider;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handles one-finger panning and tap detection. Pinch scaling is left to the view's
 * ScaleGestureDetector.
 */
class ZoomTouchListener implements View.OnTouchListener {

    final ZoomableImageView view;

    ZoomTouchListener(ZoomableImageView view) {
        this.view = view;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector sees each event first, so a pinch switches touchMode to ZOOM before the
        // move handling below.
        view.scaleDetector.onTouchEvent(event);

        // Entries 2 and 5 of the 3x3 matrix values are the current X and Y translation.
        view.matrix.getValues(view.matrixValues);
        float x = view.matrixValues[2];
        float y = view.matrixValues[5];

        PointF curr = new PointF(event.getX(), event.getY());

        switch (event.getActionMasked()) {
            //when one finger is touching
            case MotionEvent.ACTION_DOWN:
                view.lastPoint.set(event.getX(), event.getY());
                view.startPoint.set(view.lastPoint);
                view.touchMode = ZoomableImageView.DRAG;
                break;
            //when two fingers are touching
            case MotionEvent.ACTION_POINTER_DOWN:
                view.lastPoint.set(event.getX(), event.getY());
                view.startPoint.set(view.lastPoint);
                view.touchMode = ZoomableImageView.ZOOM;
                break;
            //when a finger moves
            case MotionEvent.ACTION_MOVE:
                //if in zoom mode, or drag mode with zoom greater than minimum
                if (view.touchMode == ZoomableImageView.ZOOM ||
                        (view.touchMode == ZoomableImageView.DRAG && view.zoom > view.minZoom)) {

                    // Panning runs in ZOOM mode, or in DRAG mode once zoomed past minZoom. At
                    // minimum zoom a one-finger drag moves nothing.
                    float deltaX = curr.x - view.lastPoint.x;
                    float deltaY = curr.y - view.lastPoint.y;
                    float scaleWidth = Math.round(view.contentWidth * view.zoom);
                    float scaleHeight = Math.round(view.contentHeight * view.zoom);

                    if (scaleWidth < view.viewWidth) {
                        //special case where picture width is less than device width
                        //set the width scroll to 0 and limit vertical scroll
                        deltaX = 0;
                        if (y + deltaY > 0) {
                            // Clamping keeps translation within [-scrollRange, 0]. For example, y
                            // = -10 and deltaY = 30 give deltaY = 10, stopping exactly at 0.
                            deltaY = -y;
                        } else if (y + deltaY < -view.scrollRangeY) {
                            deltaY = -(y + view.scrollRangeY);
                        }
                    } else if (scaleHeight < view.viewHeight) {
                        //special case where picture height is less than device height
                        //set the height scroll to 0 and limit width scroll
                        deltaY = 0;
                        if (x + deltaX > 0) {
                            deltaX = -x;
                        } else if (x + deltaX < -view.scrollRangeX) {
                            deltaX = -(x + view.scrollRangeX);
                        }

                    } else {
                        //Limit the scroll length
                        if (x + deltaX > 0) {
                            deltaX = -x;
                        } else if (x + deltaX < -view.scrollRangeX) {
                            deltaX = -(x + view.scrollRangeX);
                        }

                        //Limit the scroll height
                        if (y + deltaY > 0) {
                            deltaY = -y;
                        } else if (y + deltaY < -view.scrollRangeY) {
                            deltaY = -(y + view.scrollRangeY);
                        }
                    }
                    // The clamped delta moves the image, while lastPoint follows the raw finger so
                    // the next delta is measured from it.
                    view.matrix.postTranslate(deltaX, deltaY);
                    view.lastPoint.set(curr.x, curr.y);
                }
                break;
            // when a finger is lifted
            case MotionEvent.ACTION_UP:
                view.touchMode = ZoomableImageView.NONE;
                // Total movement since ACTION_DOWN below CLICK (3) on both axes counts as a tap
                // and fires performClick.
                int xDiff = (int) Math.abs(curr.x - view.startPoint.x);
                int yDiff = (int) Math.abs(curr.y - view.startPoint.y);
                if (xDiff < ZoomableImageView.CLICK && yDiff < ZoomableImageView.CLICK) {
                    view.performClick();
                }
                break;


            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends panning. The remaining finger moves nothing
                // until a new ACTION_DOWN.
                view.touchMode = ZoomableImageView.NONE;
                break;
        }

        view.setImageMatrix(view.matrix);
        //perform invalidate for onDraw
        view.invalidate();
        // Every event is consumed. Clicks come only from the performClick call above.
        return true;
    }
}
