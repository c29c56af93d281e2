/*
 * Popup that shows suggested users in a RecyclerView backed by the given adapter. It spans the
 * full width and wraps its height. On API 21 and up the default window animation is turned off,
 * and each show plays a circular reveal from the anchor instead.
 */
package com.fensaro.userRemarksModule.popup;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.userRemarksModule.adapters.AdapterSearchAddRemarksUserslist;
import com.school365.csi.R;

public class SuggestedUsersPopup extends GravityPopupWindow {
    public SuggestedUsersPopup(Context context, AdapterSearchAddRemarksUserslist adapterSearchAddRemarksUserslist) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_card_remark_suggested_user, null);
        setContentView(inflate);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        setWidth(-1);
        setHeight(-2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Style 0 disables the window's own animation, so only the reveal plays.
            setAnimationStyle(0);
        }
        ((RecyclerView) inflate.findViewById(R.id.rvSearchResult)).setAdapter(adapterSearchAddRemarksUserslist);
    }

    @Override
    public void showAnchoredWithOffset(View view, int verticalPosition, int horizontalPosition, int offsetX, int offsetY, boolean clippingEnabled) {
        super.showAnchoredWithOffset(view, verticalPosition, horizontalPosition, offsetX, offsetY, clippingEnabled);
        // The reveal uses ViewAnimationUtils, which needs API 21. On older devices the popup
        // appears without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateReveal(view);
        }
    }

    @TargetApi(21)
    private void animateReveal(View view) {
        View contentView = getContentView();
        // Posting delays the reveal until after the content is attached and laid out, so its
        // screen position and size are valid.
        contentView.post(new CircularRevealRunnable(this, contentView, view));
    }
}
