/*
 * Connects each view field of CreateNewTopicActivityDialog to its view in the layout, and
 * disconnects them again. ButterKnife.bind in the activity creates this class by its name and
 * passes the activity and its root view. The constructor looks up twenty ids and assigns each cast
 * view to the matching field. unbind sets those same twenty fields to null and can run only once
 * per instance.
 */
package com.fensaro.communicationModule.activityDialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.announcement.Utils.LockableScrollView;
import com.school365.csi.R;

public class CreateNewTopicActivityDialog_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and becoming null is what
     * shows that unbind has already run.
     */
    private CreateNewTopicActivityDialog dialog;

    public CreateNewTopicActivityDialog_ViewBinding(CreateNewTopicActivityDialog cnt, View view) {
        this.dialog = cnt;
        // Each lookup throws an exception quoting the given field text when the id is missing from
        // the layout or its view has another type. A layout change that drops or retypes a view
        // therefore fails here, at bind time.
        cnt.txtTopicInfo = Utils.findRequiredViewAsType(view, R.id.txtTopicInfo, "field 'txtTopicInfo'", TextView.class);
        cnt.txtSelectTopicCategoryData = Utils.findRequiredViewAsType(view, R.id.txtSelectTopicCategoryData, "field 'txtSelectTopicCategoryData'", TextView.class);
        cnt.imgSelectTopic = Utils.findRequiredViewAsType(view, R.id.imgSelectTopic, "field 'imgSelectTopic'", ImageView.class);
        cnt.recyclerViewTopicListing = Utils.findRequiredViewAsType(view, R.id.recyclerViewTopicListing, "field 'recyclerViewTopicListing'", RecyclerView.class);
        cnt.linearExpandTopicCategoryData = Utils.findRequiredViewAsType(view, R.id.linearExpandTopicCategoryData, "field 'linearExpandTopicCategoryData'", LinearLayout.class);
        cnt.cardSelectTopic = Utils.findRequiredViewAsType(view, R.id.cardSelectTopic, "field 'cardSelectTopic'", CardView.class);
        cnt.edtTopic = Utils.findRequiredViewAsType(view, R.id.edtTopic, "field 'edtTopic'", EditText.class);
        cnt.btnStartNow = Utils.findRequiredViewAsType(view, R.id.btnStartNow, "field 'btnStartNow'", Button.class);
        cnt.progressbarStartNow = Utils.findRequiredViewAsType(view, R.id.progressbarStartNow, "field 'progressbarStartNow'", ProgressBar.class);
        // The field name differs from the layout id nested_scroll_view, so renaming either one
        // means keeping this line in step.
        cnt.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        cnt.imgFilterList = Utils.findRequiredViewAsType(view, R.id.imgFilterList, "field 'imgFilterList'", ImageButton.class);
        cnt.txtSelectedFilterType = Utils.findRequiredViewAsType(view, R.id.txtSelectedFilterType, "field 'txtSelectedFilterType'", TextView.class);
        cnt.edtSearchUser = Utils.findRequiredViewAsType(view, R.id.edtSearchUser, "field 'edtSearchUser'", EditText.class);
        cnt.btToggleSelectedUserList = Utils.findRequiredViewAsType(view, R.id.btToggleSelectedUserList, "field 'btToggleSelectedUserList'", ImageView.class);
        cnt.rvSelectedUser = Utils.findRequiredViewAsType(view, R.id.rvSelectedUser, "field 'rvSelectedUser'", RecyclerView.class);
        cnt.lytExpandListSelectedUser = Utils.findRequiredViewAsType(view, R.id.lytExpandListSelectedUser, "field 'lytExpandListSelectedUser'", LinearLayout.class);
        cnt.cardSearchUser = Utils.findRequiredViewAsType(view, R.id.cardSearchUser, "field 'cardSearchUser'", CardView.class);
        cnt.llPopupRef = Utils.findRequiredViewAsType(view, R.id.llPopupRef, "field 'llPopupRef'", LinearLayout.class);
        cnt.nestedScrollViewSearchUser = Utils.findRequiredViewAsType(view, R.id.nestedScrollViewSearchUser, "field 'nestedScrollViewSearchUser'", NestedScrollView.class);
        // LockableScrollView is the scroll container whose scrolling the search popup turns off
        // and back on.
        cnt.scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
    }

    @Override
    public void unbind() {
        CreateNewTopicActivityDialog cnt = this.dialog;
        // A second unbind throws instead of doing nothing, because the first call already cleared
        // the activity reference.
        if (cnt == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared first, which marks this binding as used. The fields set to
            // null afterwards must be the same set that the constructor binds, or a view stays
            // referenced.
            this.dialog = null;
            cnt.txtTopicInfo = null;
            cnt.txtSelectTopicCategoryData = null;
            cnt.imgSelectTopic = null;
            cnt.recyclerViewTopicListing = null;
            cnt.linearExpandTopicCategoryData = null;
            cnt.cardSelectTopic = null;
            cnt.edtTopic = null;
            cnt.btnStartNow = null;
            cnt.progressbarStartNow = null;
            cnt.nestedScrollView = null;
            cnt.imgFilterList = null;
            cnt.txtSelectedFilterType = null;
            cnt.edtSearchUser = null;
            cnt.btToggleSelectedUserList = null;
            cnt.rvSelectedUser = null;
            cnt.lytExpandListSelectedUser = null;
            cnt.cardSearchUser = null;
            cnt.llPopupRef = null;
            cnt.nestedScrollViewSearchUser = null;
            cnt.scrollview = null;
        }
    }
}
