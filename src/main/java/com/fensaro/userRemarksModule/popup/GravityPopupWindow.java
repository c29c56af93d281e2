/*
 * PopupWindow that places its content around an anchor view using vertical and horizontal position
 * codes. It measures the content, then moves the offsets from the default spot (below the anchor,
 * left edges aligned) to the chosen side. With clipping on, it shows as a drop-down. With clipping
 * off, the offsets are first made absolute window coordinates and it is shown at that location.
 * The content view and layout size must be set before either show method is called.
 */
package com.fensaro.userRemarksModule.popup;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class GravityPopupWindow extends PopupWindow {

    /**
     * Same as the offset version with zero extra offsets.
     */
    public void showAnchored(View view, int verticalPosition, int horizontalPosition, boolean clippingEnabled) {
        showAnchoredWithOffset(view, verticalPosition, horizontalPosition, 0, 0, clippingEnabled);
    }

    public void showAnchoredWithOffset(View view, int verticalPosition, int horizontalPosition, int offsetX, int offsetY, boolean clippingEnabled) {
        setClippingEnabled(clippingEnabled);
        View contentView = getContentView();
        // The content is measured from the window's layout size so the placement below can use its
        // real width and height.
        contentView.measure(toMeasureSpec(getWidth()), toMeasureSpec(getHeight()));
        int measuredWidth = contentView.getMeasuredWidth();
        int measuredHeight = contentView.getMeasuredHeight();
        if (!clippingEnabled) {
            // turn the offsets into window coordinates just below the anchor
            int[] location = new int[2];
            view.getLocationInWindow(location);
            offsetX += location[0];
            offsetY += location[1] + view.getHeight();
        }
        // Vertical codes: 0 centers on the anchor, 1 puts the popup above, 3 aligns its top with
        // the anchor's top, 4 aligns its bottom with the anchor's bottom. Any other value leaves
        // it below the anchor. Example with anchor height 40 and popup height 200, code 0: offsetY
        // -= 20 + 100, so both centers line up.
        if (verticalPosition == 0) {
            offsetY -= (view.getHeight() / 2) + (measuredHeight / 2);
        } else if (verticalPosition == 1) {
            offsetY -= measuredHeight + view.getHeight();
        } else if (verticalPosition == 3) {
            offsetY -= view.getHeight();
        } else if (verticalPosition == 4) {
            offsetY -= measuredHeight;
        }
        // Horizontal codes: 0 centers, 1 puts the popup left of the anchor, 2 right of it, 4
        // aligns right edges. Any other value keeps the left edges aligned.
        if (horizontalPosition == 0) {
            offsetX += (view.getWidth() / 2) - (measuredWidth / 2);
        } else if (horizontalPosition == 1) {
            offsetX -= measuredWidth;
        } else if (horizontalPosition == 2) {
            offsetX += view.getWidth();
        } else if (horizontalPosition == 4) {
            offsetX -= measuredWidth - view.getWidth();
        }
        if (clippingEnabled) {
            // With clipping on, the offsets are relative to the anchor's bottom-left corner.
            PopupWindowCompat.showAsDropDown(this, view, offsetX, offsetY, Gravity.NO_GRAVITY);
        } else {
            // Gravity.NO_GRAVITY treats the offsets as window coordinates, matching the conversion done
            // when clipping is off.
            showAtLocation(view, Gravity.NO_GRAVITY, offsetX, offsetY);
        }
    }

    /**
     * A positive pixel size is measured exactly at that size; WRAP_CONTENT lets the content take
     * its natural size.
     */
    private static int toMeasureSpec(int layoutSize) {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(layoutSize), measureMode(layoutSize));
    }

    // WRAP_CONTENT is measured unconstrained, any other size exactly
    private static int measureMode(int layoutSize) {
        return layoutSize != ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED;
    }
}
