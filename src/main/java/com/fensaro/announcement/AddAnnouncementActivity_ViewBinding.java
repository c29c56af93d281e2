/*
 * Binds the views of an AddAnnouncementActivity layout into the activity's fields and attaches
 * click listeners to eight of them, as a Butter Knife Unbinder. The constructor looks up each id
 * in the given root view, and every lookup is required, so a missing id or a view of the wrong
 * class makes Butter Knife throw. The eight clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run only once, and afterwards every field it bound on the
 * activity is null.
 */
package com.fensaro.announcement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.announcement.Utils.LockableScrollView;
import com.fensaro.announcement.UtilsHoldAndRecord.HoldingButtonLayout;
import com.fensaro.calenderModule.utill.NonScrollListView;
import com.school365.csi.R;

public class AddAnnouncementActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private AddAnnouncementActivity target;
    /**
     * Each saved view is one that received a click listener, kept only so unbind can remove that
     * listener later.
     */
    private View selectDateTimeView;
    private View publishView;
    private View addImageView;
    private View addVideoView;
    private View addDocumentView;
    private View addAudioView;
    private View publishLaterView;
    private View cancelAudioView;

    /**
     * Lookups run in the order below, so a missing view stops the constructor at that point and
     * the fields assigned before it stay set.
     */
    public AddAnnouncementActivity_ViewBinding(AddAnnouncementActivity target, View view) {
        this.target = target;

        // The quoted description is used only in the exception message when the id is missing or
        // the view is of another class.
        target.edtAnnouncementText = Utils.findRequiredViewAsType(view, R.id.edtAnnouncementText, "field 'edtAnnouncementText'", AppCompatEditText.class);

        // Cards and text views are bound by exact class, so changing a view's type in the layout
        // fails here at runtime, not at compile time.
        target.cardTextAnnouncement = Utils.findRequiredViewAsType(view, R.id.cardTextAnnouncement, "field 'cardTextAnnouncement'", CardView.class);

        target.txtOR = Utils.findRequiredViewAsType(view, R.id.txtOR, "field 'txtOR'", TextView.class);

        // Field names need not match ids: mSlideToCancel is bound from slide_to_cancel.
        target.mSlideToCancel = Utils.findRequiredViewAsType(view, R.id.slide_to_cancel, "field 'mSlideToCancel'", LinearLayout.class);


        target.lytExpandText = Utils.findRequiredViewAsType(view, R.id.lyt_expand_text, "field 'lytExpandText'", LinearLayout.class);

        target.startRecord = Utils.findRequiredViewAsType(view, R.id.start_record, "field 'startRecord'", ImageView.class);

        target.mHoldingButtonLayout = Utils.findRequiredViewAsType(view, R.id.input_holder, "field 'mHoldingButtonLayout'", HoldingButtonLayout.class);

        target.cardAudio = Utils.findRequiredViewAsType(view, R.id.cardAudio, "field 'cardAudio'", CardView.class);

        target.txtRoles = Utils.findRequiredViewAsType(view, R.id.txtRoles, "field 'txtRoles'", TextView.class);

        target.txtSelectRole = Utils.findRequiredViewAsType(view, R.id.txtSelectRole, "field 'txtSelectRole'", TextView.class);

        target.btToggleText = Utils.findRequiredViewAsType(view, R.id.bt_toggle_text, "field 'btToggleText'", ImageView.class);

        // RecyclerViews are only bound here; this binder sets no adapter or layout manager on
        // them.
        target.rvSelectRole = Utils.findRequiredViewAsType(view, R.id.rvSelectRole, "field 'rvSelectRole'", RecyclerView.class);

        target.cardSelectRole = Utils.findRequiredViewAsType(view, R.id.cardSelectRole, "field 'cardSelectRole'", CardView.class);

        target.txtPublishDateTime = Utils.findRequiredViewAsType(view, R.id.txtPublishDateTime, "field 'txtPublishDateTime'", TextView.class);

        target.imgCalender = Utils.findRequiredViewAsType(view, R.id.imgCalender, "field 'imgCalender'", ImageView.class);

        // A clickable view is found untyped first so that the same View can both be cast into the
        // field and be given a listener; the description names the field and the onViewClicked
        // method it serves.
        View view2 = Utils.findRequiredView(view, R.id.edtSelectDateTime, "field 'edtSelectDateTime' and method 'onViewClicked'");

        // castView checks the found view against EditText and throws with the description if it is
        // another class.
        target.edtSelectDateTime = Utils.castView(view2, R.id.edtSelectDateTime, "field 'edtSelectDateTime'", EditText.class);

        // Saved in this binder's own field, so unbind can still reach the view after
        // target.edtSelectDateTime has been set to null.
        selectDateTimeView = view2;
        // The listener is built with this binding and the target, and stays on the view until
        // unbind removes it.
        view2.setOnClickListener(new ViewClickListener(this, target));

        target.cardPublishDateTime = Utils.findRequiredViewAsType(view, R.id.cardPublishDateTime, "field 'cardPublishDateTime'", CardView.class);

        target.txtAddAttechment = Utils.findRequiredViewAsType(view, R.id.txtAddAttechment, "field 'txtAddAttechment'", TextView.class);

        target.imgAttachment = Utils.findRequiredViewAsType(view, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);

        target.rvAttechament = Utils.findRequiredViewAsType(view, R.id.rvAttechament, "field 'rvAttechament'", RecyclerView.class);

        target.cardAddAttechment = Utils.findRequiredViewAsType(view, R.id.cardAddAttechment, "field 'cardAddAttechment'", CardView.class);

        target.cbSendSms = Utils.findRequiredViewAsType(view, R.id.cb_send_sms, "field 'cbSendSms'", CheckBox.class);

        View view3 = Utils.findRequiredView(view, R.id.btnPublish, "field 'btnPublish' and method 'onViewClicked'");

        target.btnPublish = Utils.castView(view3, R.id.btnPublish, "field 'btnPublish'", Button.class);

        publishView = view3;
        // Each clickable view gets its own listener class; the publish button uses
        // ButtonClickListener, not the ViewClickListener used on the date field.
        view3.setOnClickListener(new ButtonClickListener(this, target));

        target.cardPublish = Utils.findRequiredViewAsType(view, R.id.cardPublish, "field 'cardPublish'", CardView.class);

        target.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);

        target.txtSelectDepartments = Utils.findRequiredViewAsType(view, R.id.txtSelectDepartments, "field 'txtSelectDepartments'", TextView.class);

        target.btToggleTextDepartment = Utils.findRequiredViewAsType(view, R.id.bt_toggle_text_department, "field 'btToggleTextDepartment'", ImageView.class);

        target.rvSelectDepartment = Utils.findRequiredViewAsType(view, R.id.rvSelectDepartment, "field 'rvSelectDepartment'", RecyclerView.class);

        target.lytExpandTextDepartment = Utils.findRequiredViewAsType(view, R.id.lyt_expand_text_department, "field 'lytExpandTextDepartment'", LinearLayout.class);

        target.cardSelectDepartments = Utils.findRequiredViewAsType(view, R.id.cardSelectDepartments, "field 'cardSelectDepartments'", CardView.class);

        target.txtSelectInstitute = Utils.findRequiredViewAsType(view, R.id.txtSelectInstitute, "field 'txtSelectInstitute'", TextView.class);

        target.btToggleTextInstitute = Utils.findRequiredViewAsType(view, R.id.bt_toggle_text_institute, "field 'btToggleTextInstitute'", ImageView.class);

        target.rvSelectInstitute = Utils.findRequiredViewAsType(view, R.id.rvSelectInstitute, "field 'rvSelectInstitute'", RecyclerView.class);

        target.lytExpandTextInstitute = Utils.findRequiredViewAsType(view, R.id.lyt_expand_text_Institute, "field 'lytExpandTextInstitute'", LinearLayout.class);

        // player_layout_container is bound from its own id and is a separate view from
        // mPlayerContainer, which comes from player_layout.
        target.player_layout_container = Utils.findRequiredViewAsType(view, R.id.player_layout_container, "field 'player_layout_container'", LinearLayout.class);

        target.cardSelectInstitute = Utils.findRequiredViewAsType(view, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);

        // This id comes from butterknife.R rather than the app's R, so the Chronometer must carry
        // that id in the layout.
        target.mTime = Utils.findRequiredViewAsType(view, butterknife.R.id.time, "field 'mTime'", Chronometer.class);

        View view5 = Utils.findRequiredView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");

        target.btnAddEventAttachmentImage = Utils.castView(view5, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);

        addImageView = view5;
        view5.setOnClickListener(new ButtonClickAction(this, target));

        // The video, document and audio buttons follow the same pattern as the image button, each
        // with its own listener class and saved view.
        View view6 = Utils.findRequiredView(view, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo' and method 'onViewClicked'");

        target.btnAddEventAttachmentVideo = Utils.castView(view6, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo'", ImageView.class);

        addVideoView = view6;
        view6.setOnClickListener(new BindingClickListener(this, target));

        View view7 = Utils.findRequiredView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");

        target.btnAddEventAttachmentDocument = Utils.castView(view7, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);

        addDocumentView = view7;
        view7.setOnClickListener(new BindingClickListener2(this, target));

        View view8 = Utils.findRequiredView(view, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio' and method 'onViewClicked'");

        target.btnAddEventAttachmentAudio = Utils.castView(view8, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio'", ImageView.class);

        addAudioView = view8;
        view8.setOnClickListener(new BindingClickListener3(this, target));

        target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(view, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);

        target.mPlayerContainer = Utils.findRequiredViewAsType(view, R.id.player_layout, "field 'mPlayerContainer'", LinearLayout.class);

        // btnPublishLater is a Button like btnPublish, but it has its own saved view and listener.
        View view9 = Utils.findRequiredView(view, R.id.btnPublishLater, "field 'btnPublishLater' and method 'onViewClicked'");

        target.btnPublishLater = Utils.castView(view9, R.id.btnPublishLater, "field 'btnPublishLater'", Button.class);

        publishLaterView = view9;
        view9.setOnClickListener(new BindingClickListener4(this, target));

        target.cardPublishLater = Utils.findRequiredViewAsType(view, R.id.cardPublishLater, "field 'cardPublishLater'", CardView.class);

        target.cardRoleCount = Utils.findRequiredViewAsType(view, R.id.cardRoleCount, "field 'cardRoleCount'", CardView.class);

        // scrollview is a LockableScrollView and is separate from the NestedScrollView bound as
        // nestedScrollView.
        target.scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);

        target.txtWordCount = Utils.findRequiredViewAsType(view, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);

        target.txtRoleSelectMessage = Utils.findRequiredViewAsType(view, R.id.txtRoleSelectMessage, "field 'txtRoleSelectMessage'", TextView.class);

        // The last of the eight clickable views; unbind detaches its saved view last.
        View view10 = Utils.findRequiredView(view, R.id.imgCancelAudioRecord, "field 'imgCancelAudioRecord' and method 'onViewClicked'");

        target.imgCancelAudioRecord = Utils.castView(view10, R.id.imgCancelAudioRecord, "field 'imgCancelAudioRecord'", ImageView.class);

        cancelAudioView = view10;
        view10.setOnClickListener(new BindingClickListener5(this, target));

        target.lvAddEventList = Utils.findRequiredViewAsType(view, R.id.lvAddEventList, "field 'lvAddEventList'", NonScrollListView.class);

        target.rvRoleCount = Utils.findRequiredViewAsType(view, R.id.rvRoleCount, "field 'rvRoleCount'", RecyclerView.class);

        // These two checkboxes get no listener here; only views whose description names
        // onViewClicked are wired.
        target.cbShowAudience = Utils.findRequiredViewAsType(view, R.id.cb_show_audience, "field 'cbShowAudience'", CheckBox.class);

        // Reaching this lookup means every earlier required view was found and cast.
        target.cbRoleSelectAll = Utils.findRequiredViewAsType(view, R.id.cbRoleSelectAll, "field 'cbRoleSelectAll'", CheckBox.class);
    }

    /**
     * Releases the activity in two passes: the bound fields first, then the listeners on the saved
     * views.
     */
    @Override
    public void unbind() {
        AddAnnouncementActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder counts as released even if a later step throws.
        this.target = null;

        // Every field the constructor assigns is set to null here; a field added to the
        // constructor must be added to this list too, or it keeps its view.
        target.edtAnnouncementText = null;
        target.cardTextAnnouncement = null;
        target.txtOR = null;
        target.mSlideToCancel = null;
        target.lytExpandText = null;
        target.startRecord = null;
        target.mHoldingButtonLayout = null;
        target.cardAudio = null;
        target.txtRoles = null;
        target.txtSelectRole = null;
        target.btToggleText = null;
        target.rvSelectRole = null;
        target.cardSelectRole = null;
        target.txtPublishDateTime = null;
        target.imgCalender = null;
        target.edtSelectDateTime = null;
        target.cardPublishDateTime = null;
        target.txtAddAttechment = null;
        target.imgAttachment = null;
        target.rvAttechament = null;
        target.cardAddAttechment = null;
        target.cbSendSms = null;
        target.btnPublish = null;
        target.cardPublish = null;
        target.nestedScrollView = null;
        target.txtSelectDepartments = null;
        target.btToggleTextDepartment = null;
        target.rvSelectDepartment = null;
        target.lytExpandTextDepartment = null;
        target.cardSelectDepartments = null;
        target.txtSelectInstitute = null;
        target.btToggleTextInstitute = null;
        target.rvSelectInstitute = null;
        target.lytExpandTextInstitute = null;
        target.player_layout_container = null;
        target.cardSelectInstitute = null;
        target.mTime = null;
        target.btnAddEventAttachmentImage = null;
        target.btnAddEventAttachmentVideo = null;
        target.btnAddEventAttachmentDocument = null;
        target.btnAddEventAttachmentAudio = null;
        target.llAddEventAttachmentMaterial = null;
        target.mPlayerContainer = null;
        target.btnPublishLater = null;
        target.cardPublishLater = null;
        target.cardRoleCount = null;
        target.scrollview = null;
        target.txtWordCount = null;
        target.txtRoleSelectMessage = null;
        target.imgCancelAudioRecord = null;
        target.lvAddEventList = null;
        target.rvRoleCount = null;
        target.cbShowAudience = null;
        target.cbRoleSelectAll = null;

        // The saved views are still set because they are this binder's own fields; removing their
        // listeners drops the listener objects built with this binder and the target.
        selectDateTimeView.setOnClickListener(null);
        selectDateTimeView = null;
        publishView.setOnClickListener(null);
        publishView = null;
        addImageView.setOnClickListener(null);
        addImageView = null;
        addVideoView.setOnClickListener(null);
        addVideoView = null;
        addDocumentView.setOnClickListener(null);
        addDocumentView = null;
        addAudioView.setOnClickListener(null);
        addAudioView = null;
        publishLaterView.setOnClickListener(null);
        publishLaterView = null;
        cancelAudioView.setOnClickListener(null);
        cancelAudioView = null;
    }
}
