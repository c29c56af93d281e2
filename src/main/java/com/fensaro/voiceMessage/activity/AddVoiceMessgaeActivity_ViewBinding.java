/*
 * Binds the views of the voice-message screen into AddVoiceMessgaeActivity's package-private
 * fields, and clears them again on unbind. The constructor looks up each view by id under the
 * given root and casts it to the field's type. So every id must exist in the inflated layout
 * before the activity's setup code touches those fields. unbind nulls the same fields and may be
 * called only once.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.announcement.Utils.LockableScrollView;
import com.fensaro.voiceMessage.RecorderVisualizerView;
import com.fensaro.voiceMessage.uiview.FillSeekBar;
import com.school365.csi.R;

public class AddVoiceMessgaeActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which uses its null value to detect a second call.
     */
    private AddVoiceMessgaeActivity target;

    /**
     * source is the root view that is searched for every id.
     */
    public AddVoiceMessgaeActivity_ViewBinding(AddVoiceMessgaeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has a different type, and
        // the quoted field name is used in that error. This field reads id etVoiceMessgeTitle, and
        // the spelling must match the layout.
        target.etVoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.etVoiceMessgeTitle, "field 'etVoiceMessageTitle'", AppCompatEditText.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", Chronometer.class);
        target.startRecord = Utils.findRequiredViewAsType(source, R.id.start_record, "field 'startRecord'", ImageView.class);
        target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
        target.cardTextAnnouncement = Utils.findRequiredViewAsType(source, R.id.cardTextAnnouncement, "field 'cardTextAnnouncement'", CardView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
        target.radioActive = Utils.findRequiredViewAsType(source, R.id.radioActive, "field 'radioActive'", RadioButton.class);
        target.radioInactive = Utils.findRequiredViewAsType(source, R.id.radioInactive, "field 'radioInactive'", RadioButton.class);
        target.cardViewVoiceNoteActiveStatus = Utils.findRequiredViewAsType(source, R.id.cardViewVoiceNoteActiveStatus, "field 'cardViewVoiceNoteActiveStatus'", CardView.class);
        target.btnAddVoiceNote = Utils.findRequiredViewAsType(source, R.id.btnAddVoiceNote, "field 'btnAddVoiceNote'", Button.class);
        target.cardAddVoiceNote = Utils.findRequiredViewAsType(source, R.id.cardAddVoiceNote, "field 'cardAddVoiceNote'", CardView.class);
        target.radioGroupActivation = Utils.findRequiredViewAsType(source, R.id.radioGroupActivation, "field 'radioGroupActivation'", RadioGroup.class);
        // Like time, start_record and etVoiceMessgeTitle, this id differs from its field name.
        // Renaming a layout id therefore means changing it here too.
        target.visualizerView = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'visualizerView'", RecorderVisualizerView.class);
        target.selectedVoice = Utils.findRequiredViewAsType(source, R.id.selectedVoice, "field 'selectedVoice'", RelativeLayout.class);
        target.fmCaptureVoiceContainer = Utils.findRequiredViewAsType(source, R.id.fmCaptureVoiceContainer, "field 'fmCaptureVoiceContainer'", FrameLayout.class);
        target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
        target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
        target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
        target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
        target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", FillSeekBar.class);
        target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.ivDeleteVoice, "field 'ivDeleteVoice'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddVoiceMessgaeActivity target = this.target;
        // A second call to unbind throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent before the fields are released.
        this.target = null;

        // Each of the 21 fields set in the constructor is nulled here, so the activity no longer
        // holds its views and must not use them afterwards. A field added to the constructor needs
        // a matching line here.
        target.etVoiceMessageTitle = null;
        target.mTime = null;
        target.startRecord = null;
        target.txtWordCount = null;
        target.cardTextAnnouncement = null;
        target.scrollview = null;
        target.radioActive = null;
        target.radioInactive = null;
        target.cardViewVoiceNoteActiveStatus = null;
        target.btnAddVoiceNote = null;
        target.cardAddVoiceNote = null;
        target.radioGroupActivation = null;
        target.visualizerView = null;
        target.selectedVoice = null;
        target.fmCaptureVoiceContainer = null;
        target.tvVoiceTitle = null;
        target.tvTotalDuration = null;
        target.tvCurrentDuration = null;
        target.ivVoicePlay = null;
        target.seekbarVoice = null;
        target.ivDeleteVoice = null;
    }
}
