/*
 * Connects each view field of CreateTopicSelectedUsersActivity to its view in the inflated layout,
 * and clears those fields again. The constructor looks up every id in the source view and assigns
 * the result to the target's package-visible field. If a view is missing or has the wrong type, it
 * fails with an exception that names the field. unbind nulls the same fields and may run only
 * once.
 */
package com.fensaro.communicationModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class CreateTopicSelectedUsersActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null so that a second unbind throws.
     */
    private CreateTopicSelectedUsersActivity target;

    public CreateTopicSelectedUsersActivity_ViewBinding(CreateTopicSelectedUsersActivity target, View source) {
        this.target = target;

        // Each class argument matches the declared field type, so the layout's view must be that
        // type or a subclass; for example, cvNext and cardSelectTopic need CardView views.
        target.llTopicNameContainer = Utils.findRequiredViewAsType(source, R.id.llTopicNameContainer, "field 'llTopicNameContainer'", CardView.class);
        target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
        target.recyclerViewTopicListing = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicListing, "field 'recyclerViewTopicListing'", RecyclerView.class);
        target.txtSelectTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.txtSelectTopicCategoryData, "field 'txtSelectTopicCategoryData'", TextView.class);
        target.linearExpandTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.linearExpandTopicCategoryData, "field 'linearExpandTopicCategoryData'", LinearLayout.class);
        target.cardSelectTopic = Utils.findRequiredViewAsType(source, R.id.cardSelectTopic, "field 'cardSelectTopic'", CardView.class);
        target.imgSelectTopic = Utils.findRequiredViewAsType(source, R.id.imgSelectTopic, "field 'imgSelectTopic'", ImageView.class);
        // The id nested_scroll_view differs from the field name nestedScrollView; the string
        // argument only labels the field in error messages.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.inboxSelectToolbar = Utils.findRequiredViewAsType(source, R.id.inboxSelectToolbar, "field 'inboxSelectToolbar'", Toolbar.class);
        target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopic, "field 'edtTopic'", EditText.class);
        target.ivChatEmoji = Utils.findRequiredViewAsType(source, R.id.ivChatEmoji, "field 'ivChatEmoji'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.cvNext = Utils.findRequiredViewAsType(source, R.id.cvNext, "field 'cvNext'", CardView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.tvTopicNameCounter = Utils.findRequiredViewAsType(source, R.id.tvTopicNameCounter, "field 'tvTopicNameCounter'", TextView.class);
        // Every id listed here must exist in the layout set in onCreate, or binding fails before
        // parseIntentData runs.
        target.btnCreateEditTopic = Utils.findRequiredViewAsType(source, R.id.btnCreateEditTopic, "field 'btnCreateEditTopic'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateTopicSelectedUsersActivity target = this.target;
        // Guards against a double unbind: the target reference is cleared right after this check,
        // so only the first call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields in the same order they were bound; after this, any access from the
        // activity finds null.
        target.llTopicNameContainer = null;
        target.rvUserList = null;
        target.recyclerViewTopicListing = null;
        target.txtSelectTopicCategoryData = null;
        target.linearExpandTopicCategoryData = null;
        target.cardSelectTopic = null;
        target.imgSelectTopic = null;
        target.nestedScrollView = null;
        target.ivBack = null;
        target.inboxSelectToolbar = null;
        target.edtTopic = null;
        target.ivChatEmoji = null;
        target.tvTitle = null;
        target.cvNext = null;
        target.tvToolbarTitle = null;
        target.tvTopicNameCounter = null;
        target.btnCreateEditTopic = null;
    }
}
