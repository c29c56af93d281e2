/*
 * Marks the material as free: it clears isPremium, sets editLoaded and swaps the two icons so only
 * the free one shows its selected image.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

import com.school365.csi.R;

class FreeSelectListener implements View.OnClickListener {

    final MaterialAddFragment fragment;

    FreeSelectListener(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.editLoaded = true;
        fragment.isPremium = false;
        fragment.premiumIcon.setImageResource(R.drawable.ic_premium);
        fragment.freeIcon.setImageResource(R.drawable.ic_selected_free);
    }
}
