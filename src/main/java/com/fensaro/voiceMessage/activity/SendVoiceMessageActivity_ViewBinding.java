/*
 * Looks up each of the voice-message form's views by id inside the given root view and stores it
 * in the matching field of SendVoiceMessageActivity, so the activity can use them as soon as this
 * constructor returns. The same fields are set in the constructor and nulled in unbind, in the
 * same order. The binding holds its activity only from construction until unbind, and unbind may
 * run once.
 */
package com.fensaro.voiceMessage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensaro.voiceMessage.uiview.FillSeekBar;
import com.school365.csi.R;

/**
 * Binds the voice-message form's views from activity_send_voice_message (ids named after the
 * fields) into the activity; unbind releases them.
 */
public class SendVoiceMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null here marks the bindings as already cleared.
   */
  private SendVoiceMessageActivity target;

  /**
   * source must already contain the inflated layout, since each lookup below is required and fails
   * if its id is absent.
   */
  public SendVoiceMessageActivity_ViewBinding(SendVoiceMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another class; the quoted field name goes into that message so the failing binding can be
    // traced.
    target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
    target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
    target.checkBoxStudent = Utils.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
    target.checkBoxParent1 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent1, "field 'checkBoxParent1'", CheckBox.class);
    target.checkBoxParent2 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent2, "field 'checkBoxParent2'", CheckBox.class);
    target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
    target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
    target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
    target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
    target.txtChooseVoiceMessage = Utils.findRequiredViewAsType(source, R.id.txtChooseVoiceMessage, "field 'txtChooseVoiceMessage'", TextView.class);
    target.cvChooseVoice = Utils.findRequiredViewAsType(source, R.id.cvChooseVoice, "field 'cvChooseVoice'", CardView.class);
    target.txtAudienceData = Utils.findRequiredViewAsType(source, R.id.txtAudienceData, "field 'txtAudienceData'", TextView.class);
    target.linearCheckBoxContainer = Utils.findRequiredViewAsType(source, R.id.linearCheckBoxContainer, "field 'linearCheckBoxContainer'", LinearLayout.class);
    target.txtDropDownClass = Utils.findRequiredViewAsType(source, R.id.txtDropDownClass, "field 'txtDropDownClass'", TextView.class);
    target.txtDropDownSubject = Utils.findRequiredViewAsType(source, R.id.txtDropDownSubject, "field 'txtDropDownSubject'", TextView.class);
    target.btnSendVoiceNote = Utils.findRequiredViewAsType(source, R.id.btnSendVoiceNote, "field 'btnSendVoiceNote'", Button.class);
    target.txtDropDownDepartment = Utils.findRequiredViewAsType(source, R.id.txtDropDownDepartment, "field 'txtDropDownDepartment'", TextView.class);
    target.txtDropDownStandard = Utils.findRequiredViewAsType(source, R.id.txtDropDownStandard, "field 'txtDropDownStandard'", TextView.class);
    target.cardSendVoiceNote = Utils.findRequiredViewAsType(source, R.id.cardSendVoiceNote, "field 'cardSendVoiceNote'", CardView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.selectedVoice = Utils.findRequiredViewAsType(source, R.id.selectedVoice, "field 'selectedVoice'", RelativeLayout.class);
    // These two checks demand an AppCompatEditText in the layout, a narrower type than the
    // EditText asked for by the other inputs.
    target.etVoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.etVoiceMessageTitle, "field 'etVoiceMessageTitle'", AppCompatEditText.class);
    target.etVoiceMessageDescription = Utils.findRequiredViewAsType(source, R.id.etVoiceMessageDescription, "field 'etVoiceMessageDescription'", AppCompatEditText.class);
    target.etSelectRole = Utils.findRequiredViewAsType(source, R.id.etSelectRole, "field 'etSelectRole'", EditText.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
    // The seek bar must be the app's own FillSeekBar, so a plain SeekBar in the layout would fail
    // this type check.
    target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", FillSeekBar.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
    target.tvSeprater = Utils.findRequiredViewAsType(source, R.id.tvSeprater, "field 'tvSeprater'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
  }

  /**
   * Drops the reference to the activity and then nulls every view field set in the constructor, so
   * the activity stops holding its views.
   */
  @Override
  public void unbind() {
    SendVoiceMessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the guard above trip on any later call.
    this.target = null;

    // From here on each of these fields reads null to any activity code that still runs, such as a
    // listener or a late callback.
    target.rbPublishLaterYes = null;
    target.rbPublishLaterNo = null;
    target.checkBoxStudent = null;
    target.checkBoxParent1 = null;
    target.checkBoxParent2 = null;
    target.llPublishRadioGroup = null;
    target.llPublishLater = null;
    target.edtSmsPublishDate = null;
    target.edtSmsPublishTime = null;
    target.txtChooseVoiceMessage = null;
    target.cvChooseVoice = null;
    target.txtAudienceData = null;
    target.linearCheckBoxContainer = null;
    target.txtDropDownClass = null;
    target.txtDropDownSubject = null;
    target.btnSendVoiceNote = null;
    target.txtDropDownDepartment = null;
    target.txtDropDownStandard = null;
    target.cardSendVoiceNote = null;
    target.radioGroup = null;
    target.selectedVoice = null;
    target.etVoiceMessageTitle = null;
    target.etVoiceMessageDescription = null;
    target.etSelectRole = null;
    target.cardView2 = null;
    target.ivVoicePlay = null;
    target.tvVoiceTitle = null;
    target.seekbarVoice = null;
    target.tvCurrentDuration = null;
    target.tvSeprater = null;
    target.tvTotalDuration = null;
  }
}
