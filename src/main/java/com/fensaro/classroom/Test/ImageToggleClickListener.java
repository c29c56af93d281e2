/*
 * Click handler that shows the owner's tooltip text beside the clicked view, or hides the image
 * when there is no text.
 */
package com.fensaro.classroom.Test;

import android.view.View;
import android.widget.ImageView;

class ImageToggleClickListener implements View.OnClickListener {
    final TestFragment owner;
    final ImageView image;

    ImageToggleClickListener(TestFragment owner, ImageView image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // Null is checked first, so equalsIgnoreCase never runs on null.
        if (owner.tooltipText==null || owner.tooltipText.equalsIgnoreCase(""))
            image.setVisibility(View.GONE);
        else
            owner.showTooltip(v, owner.tooltipText);
    }
}
