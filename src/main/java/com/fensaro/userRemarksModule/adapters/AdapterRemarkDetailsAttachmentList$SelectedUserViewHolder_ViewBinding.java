/*
 * Butter Knife binding for an attachment thumbnail row. It looks up the image and progress bar by
 * id into the holder, and unbind clears both and the target exactly once.
 */
package com.fensaro.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.school365.csi.R;

public class AdapterRemarkDetailsAttachmentList$SelectedUserViewHolder_ViewBinding implements Unbinder {
    private AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder target;

    public AdapterRemarkDetailsAttachmentList$SelectedUserViewHolder_ViewBinding(AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder selectedUserViewHolder, View view) {
        this.target = selectedUserViewHolder;
        // Throws IllegalStateException naming the field if either id is missing from the layout or
        // has another view type.
        selectedUserViewHolder.ivElementAttachment = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ivElementAttachment, "field 'ivElementAttachment'", ImageView.class);
        selectedUserViewHolder.progressBar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Target is cleared first, so a repeated unbind falls through to the exception.
        AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder selectedUserViewHolder = this.target;
        if (selectedUserViewHolder != null) {
            this.target = null;
            selectedUserViewHolder.ivElementAttachment = null;
            selectedUserViewHolder.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
