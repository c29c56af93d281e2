/*
 * Connects an AddFilesForStoreActivity to the views of an already inflated layout using
 * ButterKnife helpers. The constructor looks up each required view by ID and stores it in a field
 * of the activity. For the five attachment buttons it also installs a click listener that forwards
 * to the activity's onViewClicked. unbind reverses this: it may run only once, nulls the
 * activity's fields and detaches the listeners, so the views and the activity can be released.
 */
package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class AddFilesForStoreActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private AddFilesForStoreActivity target;

    /**
     * Each button view is kept here only so unbind can remove the listener it was given; the
     * activity's own field for that button is nulled separately.
     */
    private View imageAttachmentView;
    private View videoAttachmentView;
    private View documentAttachmentView;
    private View audioAttachmentView;
    private View youtubeAttachmentView;

    public AddFilesForStoreActivity_ViewBinding(final AddFilesForStoreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is absent from source or the view has another
        // type; the quoted text only names the field in that error message.
        target.txtSecurePdfDescription = Utils.findRequiredViewAsType(source, R.id.txtSecurePdfDescription, "field 'txtSecurePdfDescription'", TextView.class);
        target.lvMaterialStoreAttachmentList = Utils.findRequiredViewAsType(source, R.id.lvMaterialStoreAttachmentList, "field 'lvMaterialStoreAttachmentList'", GridView.class);
        target.llAddMaterialFileList = Utils.findRequiredViewAsType(source, R.id.llAddMaterialFileList, "field 'llAddMaterialFileList'", LinearLayout.class);
        target.txtMaterialAddAttachment = Utils.findRequiredViewAsType(source, R.id.txtMaterialAddAttachment, "field 'txtMaterialAddAttachment'", TextView.class);
        // Lookup and cast are split here because the same view both fills a field and gets a
        // listener; the reused local variable carries it through both steps.
        view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentImage, "field 'btDiscussionAttachmentImage' and method 'onViewClicked'");
        target.btDiscussionAttachmentImage = Utils.castView(view, R.id.btDiscussionAttachmentImage, "field 'btDiscussionAttachmentImage'", ImageView.class);
        imageAttachmentView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first is
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through, so onViewClicked can tell from its ID which
                // of the five buttons fired.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentVideo, "field 'btDiscussionAttachmentVideo' and method 'onViewClicked'");
        target.btDiscussionAttachmentVideo = Utils.castView(view, R.id.btDiscussionAttachmentVideo, "field 'btDiscussionAttachmentVideo'", ImageView.class);
        videoAttachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentDocument, "field 'btDiscussionAttachmentDocument' and method 'onViewClicked'");
        target.btDiscussionAttachmentDocument = Utils.castView(view, R.id.btDiscussionAttachmentDocument, "field 'btDiscussionAttachmentDocument'", ImageView.class);
        documentAttachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentAudio, "field 'btDiscussionAttachmentAudio' and method 'onViewClicked'");
        target.btDiscussionAttachmentAudio = Utils.castView(view, R.id.btDiscussionAttachmentAudio, "field 'btDiscussionAttachmentAudio'", ImageView.class);
        audioAttachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentYoutube, "field 'btDiscussionAttachmentYoutube' and method 'onViewClicked'");
        target.btDiscussionAttachmentYoutube = Utils.castView(view, R.id.btDiscussionAttachmentYoutube, "field 'btDiscussionAttachmentYoutube'", ImageView.class);
        youtubeAttachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Looked up after the buttons; the order does not matter because each lookup is
        // independent of the others.
        target.llDiscussionAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llDiscussionAttachmentMaterial, "field 'llDiscussionAttachmentMaterial'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddFilesForStoreActivity target = this.target;
        // A second unbind finds target already null and throws here, before touching the nulled
        // button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so the guard above trips on any later call.
        this.target = null;

        // Nulling the activity's fields drops its references to views that may outlive this
        // binding.
        target.txtSecurePdfDescription = null;
        target.lvMaterialStoreAttachmentList = null;
        target.llAddMaterialFileList = null;
        target.txtMaterialAddAttachment = null;
        target.btDiscussionAttachmentImage = null;
        target.btDiscussionAttachmentVideo = null;
        target.btDiscussionAttachmentDocument = null;
        target.btDiscussionAttachmentAudio = null;
        target.btDiscussionAttachmentYoutube = null;
        target.llDiscussionAttachmentMaterial = null;

        // Removing the listener breaks the view-to-listener-to-activity chain, since each
        // anonymous listener captures target.
        imageAttachmentView.setOnClickListener(null);
        imageAttachmentView = null;
        videoAttachmentView.setOnClickListener(null);
        videoAttachmentView = null;
        documentAttachmentView.setOnClickListener(null);
        documentAttachmentView = null;
        audioAttachmentView.setOnClickListener(null);
        audioAttachmentView = null;
        youtubeAttachmentView.setOnClickListener(null);
        youtubeAttachmentView = null;
    }
}
