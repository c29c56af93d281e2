/*
 * Captures a material's position, subtitle flag, title, subtitle, code and material when it is
 * built. On tap it closes the adapter's progressDialog and reopens the options dialog with exactly
 * those values, so a later change to adapter state does not alter what is shown.
 */
package com.fensaro.classroom.materiallist;

import android.view.View;

import com.fensaro.classroom.model.MaterialItem;

/**
 * ClickListener that dismisses the adapter's dialog and shows the options dialog for the stored
 * material.
 */
class ConfirmClickListener implements View.OnClickListener {
    final MaterialListFragment.MaterialAdapter owner;
    final boolean includeSubtitle;
    final int position;
    final String title;
    final String subtitle;
    final int code;
    final MaterialItem material;

    ConfirmClickListener(
            MaterialListFragment.MaterialAdapter owner,
            int position,
            boolean includeSubtitle,
            String title,
            String subtitle,
            int code,
            MaterialItem material) {
        this.owner = owner;
        this.position = position;
        this.includeSubtitle = includeSubtitle;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        owner.progressDialog.dismiss();
        // The trailing false is passed on every call from this listener.
        owner.showOptionsDialog(
                position, includeSubtitle, title, subtitle, code, material, false);
    }
}
