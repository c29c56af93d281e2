/*
 * Marks the material as premium: it sets isPremium and editLoaded and swaps the two icons so only
 * the premium one shows its selected image.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

import com.school365.csi.R;

class PremiumSelectListener implements View.OnClickListener {

    final MaterialAddFragment fragment;

    PremiumSelectListener(MaterialAddFragment materialAddFragment) {
        fragment = materialAddFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.editLoaded = true;
        fragment.isPremium = true;
        fragment.premiumIcon.setImageResource(R.drawable.ic_selected_premium);
        fragment.freeIcon.setImageResource(R.drawable.ic_free);
    }
}
