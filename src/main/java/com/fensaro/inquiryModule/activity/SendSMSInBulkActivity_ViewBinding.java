/*
 * Connects the view fields of SendSMSInBulkActivity to its inflated layout and later releases
 * them. The constructor looks up each id under the source view and casts it to the field's type;
 * ButterKnife's required lookup throws if an id is missing or of another type, and it names the
 * quoted field in its message. unbind reverses this: it clears its own target reference first and
 * then sets every bound field to null, so a second call fails instead of repeating.
 */
package com.fensaro.inquiryModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class SendSMSInBulkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a repeated call.
   */
  private SendSMSInBulkActivity target;

  /**
   * ButterKnife.bind on an activity finds this class by its _ViewBinding name and calls this
   * constructor with the window's decor view as source. Each bind call creates a new instance and
   * reassigns all the fields.
   */
  public SendSMSInBulkActivity_ViewBinding(SendSMSInBulkActivity target, View source) {
    this.target = target;

    // Every field is required, so a layout lacking any of these ids fails here at bind time rather
    // than leaving a null field for later code.
    target.edtMessageEdit = Utils.findRequiredViewAsType(source, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
    target.txtChooseTemplate = Utils.findRequiredViewAsType(source, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.cardTextMessage = Utils.findRequiredViewAsType(source, R.id.cardTextMessage, "field 'cardTextMessage'", CardView.class);
    target.edtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.edtSmsFromDate, "field 'edtSmsFromDate'", EditText.class);
    target.remarkFromDateCard = Utils.findRequiredViewAsType(source, R.id.remarkFromDateCard, "field 'remarkFromDateCard'", LinearLayout.class);
    target.remarkToDateCard = Utils.findRequiredViewAsType(source, R.id.remarkToDateCard, "field 'remarkToDateCard'", LinearLayout.class);
    target.lytChooseType = Utils.findRequiredViewAsType(source, R.id.lytChooseType, "field 'lytChooseType'", LinearLayout.class);
    target.edtSmsToDate = Utils.findRequiredViewAsType(source, R.id.edtSmsToDate, "field 'edtSmsToDate'", EditText.class);
    target.txtHide = Utils.findRequiredViewAsType(source, R.id.txtHide, "field 'txtHide'", TextView.class);
    target.llInquiryType = Utils.findRequiredViewAsType(source, R.id.llInquiryType, "field 'llInquiryType'", LinearLayout.class);
    target.rvSelectInquiryType = Utils.findRequiredViewAsType(source, R.id.rvSelectInquiryType, "field 'rvSelectInquiryType'", RecyclerView.class);
    target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", AppCompatCheckBox.class);
    target.cbParent = Utils.findRequiredViewAsType(source, R.id.cbParent, "field 'cbParent'", AppCompatCheckBox.class);
    target.llAudienceContainer = Utils.findRequiredViewAsType(source, R.id.llAudienceContainer, "field 'llAudienceContainer'", LinearLayout.class);
    target.llSendMsgToRole = Utils.findRequiredViewAsType(source, R.id.llSendMsgToRole, "field 'llSendMsgToRole'", LinearLayout.class);
    target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
    target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
    target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
    target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
    target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
    target.btnInquirySmsSubmit = Utils.findRequiredViewAsType(source, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", Button.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendSMSInBulkActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference first means this instance no longer holds the activity.
    this.target = null;

    // Nulling each field releases the activity's hold on the views; calendars, pickers and strings
    // are not bound here and stay untouched.
    target.edtMessageEdit = null;
    target.txtChooseTemplate = null;
    target.txtWordCount = null;
    target.cardTextMessage = null;
    target.edtSmsFromDate = null;
    target.remarkFromDateCard = null;
    target.remarkToDateCard = null;
    target.lytChooseType = null;
    target.edtSmsToDate = null;
    target.txtHide = null;
    target.llInquiryType = null;
    target.rvSelectInquiryType = null;
    target.cbStudent = null;
    target.cbParent = null;
    target.llAudienceContainer = null;
    target.llSendMsgToRole = null;
    target.rbPublishLaterNo = null;
    target.rbPublishLaterYes = null;
    target.radioGroup = null;
    target.llPublishRadioGroup = null;
    target.edtSmsPublishDate = null;
    target.edtSmsPublishTime = null;
    target.llPublishLater = null;
    target.btnInquirySmsSubmit = null;
    target.llMainContainer = null;
  }
}
