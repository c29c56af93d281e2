/*
 * Fills the view fields of RemarkDetailsActivity from the inflated layout and later clears them,
 * following ButterKnife's Unbinder contract. The constructor assigns each field with
 * findRequiredViewAsType, which throws if the id is missing or the view has another type, so a
 * layout mismatch fails when binding happens. unbind sets the same twelve fields to null and can
 * succeed only once.
 */
package com.fensaro.userRemarksModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class RemarkDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it becomes null after unbind, which marks the
     * bindings as cleared.
     */
    private RemarkDetailsActivity activity;

    public RemarkDetailsActivity_ViewBinding(RemarkDetailsActivity activity, View view) {
        this.activity = activity;
        activity.txTitleNew = Utils.findRequiredViewAsType(view, R.id.txTitleNew, "field 'txTitleNew'", TextView.class);
        activity.txtRemarkType = Utils.findRequiredViewAsType(view, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
        activity.txtPrivacy = Utils.findRequiredViewAsType(view, R.id.txtPrivacy, "field 'txtPrivacy'", TextView.class);
        activity.imgPrivacyFlag = Utils.findRequiredViewAsType(view, R.id.imgPrivacyFlag, "field 'imgPrivacyFlag'", ImageView.class);
        activity.txtDescription = Utils.findRequiredViewAsType(view, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        activity.rvSelectedUsers = Utils.findRequiredViewAsType(view, R.id.rvSelectedUsers, "field 'rvSelectedUsers'", RecyclerView.class);
        activity.txtRemarkCategory = Utils.findRequiredViewAsType(view, R.id.txtRemarkCategory, "field 'txtRemarkCategory'", TextView.class);
        activity.txtGivenBy = Utils.findRequiredViewAsType(view, R.id.txtGivenBy, "field 'txtGivenBy'", TextView.class);
        activity.txtRemarkTime = Utils.findRequiredViewAsType(view, R.id.txtRemarkTime, "field 'txtRemarkTime'", TextView.class);
        activity.rvAttechament = Utils.findRequiredViewAsType(view, R.id.rvAttechament, "field 'rvAttechament'", RecyclerView.class);
        // The layout id card_bg maps to the field cardBg, and the quoted string is used only in
        // the error message.
        activity.cardBg = Utils.findRequiredViewAsType(view, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
        activity.llDummyLineAttachment = Utils.findRequiredViewAsType(view, R.id.llDummyLineAttachment, "field 'llDummyLineAttachment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the view fields can still be set to
        // null afterwards.
        RemarkDetailsActivity target = this.activity;
        // A second call finds the reference already null and throws instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.txTitleNew = null;
            target.txtRemarkType = null;
            target.txtPrivacy = null;
            target.imgPrivacyFlag = null;
            target.txtDescription = null;
            target.rvSelectedUsers = null;
            target.txtRemarkCategory = null;
            target.txtGivenBy = null;
            target.txtRemarkTime = null;
            target.rvAttechament = null;
            target.cardBg = null;
            target.llDummyLineAttachment = null;
        }
    }
}
