/*
 * Wires SendSingleSMSFromDetailsActivity to its layout. The constructor finds each view by id
 * under source, checks its class and stores it in the activity's matching field. Clicks on the
 * template link and the submit button are forwarded to onViewClicked, which opens the template
 * list or validates and sends; because the listeners are debounced, a rapid repeat click is
 * dropped. unbind reverses this once, nulling the fields and removing both listeners.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

public class SendSingleSMSFromDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private SendSingleSMSFromDetailsActivity target;

  /**
   * The template link view, retained only so unbind can remove its listener.
   */
  private View chooseTemplateView;

  /**
   * The submit button view, retained for the same purpose.
   */
  private View submitView;

  /**
   * Created by ButterKnife.bind(this) in the activity's initViews, so setContentView must already
   * have run or every required lookup throws IllegalStateException.
   */
  public SendSingleSMSFromDetailsActivity_ViewBinding(final SendSingleSMSFromDetailsActivity target,
      View source) {
    this.target = target;

    // Holds the raw view for the two ids that need both a field and a click listener.
    View view;
    target.edtMessageEdit = Utils.findRequiredViewAsType(source, R.id.edtMessageEdit, "field 'edtMessageEdit'", AppCompatEditText.class);
    // findRequiredView fails with the quoted description when R.id.txtChooseTemplate is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.txtChooseTemplate, "field 'txtChooseTemplate' and method 'onViewClicked'");
    target.txtChooseTemplate = Utils.castView(view, R.id.txtChooseTemplate, "field 'txtChooseTemplate'", TextView.class);
    chooseTemplateView = view;
    // Debounced: once a click is delivered, clicks that arrive before the main thread's next turn
    // are ignored, so a quick double tap calls onViewClicked once and opens one template list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no listener are found and type-checked in a single call.
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.edtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.edtSmsFromDate, "field 'edtSmsFromDate'", EditText.class);
    target.txtSmsFromDate = Utils.findRequiredViewAsType(source, R.id.txtSmsFromDate, "field 'txtSmsFromDate'", TextInputLayout.class);
    target.txtSmsToDate = Utils.findRequiredViewAsType(source, R.id.txtSmsToDate, "field 'txtSmsToDate'", TextInputLayout.class);
    target.studentCheckBox = Utils.findRequiredViewAsType(source, R.id.studentCheckBox, "field 'studentCheckBox'", AppCompatCheckBox.class);
    target.parentCheckBox = Utils.findRequiredViewAsType(source, R.id.parentCheckBox, "field 'parentCheckBox'", AppCompatCheckBox.class);
    target.txtSelectAudience = Utils.findRequiredViewAsType(source, R.id.txtSelectAudience, "field 'txtSelectAudience'", TextView.class);
    target.llSelectAudience = Utils.findRequiredViewAsType(source, R.id.llSelectAudience, "field 'llSelectAudience'", LinearLayout.class);
    target.llSendMsgToRole = Utils.findRequiredViewAsType(source, R.id.llSendMsgToRole, "field 'llSendMsgToRole'", LinearLayout.class);
    target.rbPublishLaterNo = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterNo, "field 'rbPublishLaterNo'", RadioButton.class);
    target.rbPublishLaterYes = Utils.findRequiredViewAsType(source, R.id.rbPublishLaterYes, "field 'rbPublishLaterYes'", RadioButton.class);
    target.edtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishDate, "field 'edtSmsPublishDate'", EditText.class);
    target.txtSmsPublishDate = Utils.findRequiredViewAsType(source, R.id.txtSmsPublishDate, "field 'txtSmsPublishDate'", TextInputLayout.class);
    target.edtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.edtSmsPublishTime, "field 'edtSmsPublishTime'", EditText.class);
    target.txtSmsPublishTime = Utils.findRequiredViewAsType(source, R.id.txtSmsPublishTime, "field 'txtSmsPublishTime'", TextInputLayout.class);
    target.llPublishLater = Utils.findRequiredViewAsType(source, R.id.llPublishLater, "field 'llPublishLater'", LinearLayout.class);
    // The submit button also gets its field and its listener from one lookup.
    view = Utils.findRequiredView(source, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit' and method 'onViewClicked'");
    target.btnInquirySmsSubmit = Utils.castView(view, R.id.btnInquirySmsSubmit, "field 'btnInquirySmsSubmit'", Button.class);
    submitView = view;
    // The click reaches onViewClicked, which runs validateAndSend for this id; debouncing stops a
    // near-simultaneous second tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
    // The TextInputEditText class here matches the activity's declared field type; if the layout
    // holds a view of another class, the lookup throws at runtime.
    target.edtSmsToDate = Utils.findRequiredViewAsType(source, R.id.edtSmsToDate, "field 'edtSmsToDate'", TextInputEditText.class);
    target.llSmsCheckbox = Utils.findRequiredViewAsType(source, R.id.llSmsCheckbox, "field 'llSmsCheckbox'", LinearLayout.class);
    target.llPublishRadioGroup = Utils.findRequiredViewAsType(source, R.id.llPublishRadioGroup, "field 'llPublishRadioGroup'", LinearLayout.class);
    target.cardTextMessage = Utils.findRequiredViewAsType(source, R.id.cardTextMessage, "field 'cardTextMessage'", CardView.class);
    target.txtInquiryType = Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
    target.edtInquiryType = Utils.findRequiredViewAsType(source, R.id.edtInquiryType, "field 'edtInquiryType'", TextInputEditText.class);
    target.txtInquiryTypeSpinner = Utils.findRequiredViewAsType(source, R.id.txtInquiryTypeSpinner, "field 'txtInquiryTypeSpinner'", TextInputLayout.class);
    target.llInquiryType = Utils.findRequiredViewAsType(source, R.id.llInquiryType, "field 'llInquiryType'", LinearLayout.class);
  }

  /**
   * After this, every bound field of the activity is null, so any later access to them hits a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    SendSingleSMSFromDetailsActivity target = this.target;
    // Guards against a double release; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so adding a bound view means adding its null
    // assignment here too.
    target.edtMessageEdit = null;
    target.txtChooseTemplate = null;
    target.txtWordCount = null;
    target.edtSmsFromDate = null;
    target.txtSmsFromDate = null;
    target.txtSmsToDate = null;
    target.studentCheckBox = null;
    target.parentCheckBox = null;
    target.txtSelectAudience = null;
    target.llSelectAudience = null;
    target.llSendMsgToRole = null;
    target.rbPublishLaterNo = null;
    target.rbPublishLaterYes = null;
    target.edtSmsPublishDate = null;
    target.txtSmsPublishDate = null;
    target.edtSmsPublishTime = null;
    target.txtSmsPublishTime = null;
    target.llPublishLater = null;
    target.btnInquirySmsSubmit = null;
    target.radioGroup = null;
    target.llMainContainer = null;
    target.edtSmsToDate = null;
    target.llSmsCheckbox = null;
    target.llPublishRadioGroup = null;
    target.cardTextMessage = null;
    target.txtInquiryType = null;
    target.edtInquiryType = null;
    target.txtInquiryTypeSpinner = null;
    target.llInquiryType = null;

    // Removing the listeners lets the views drop the references to the activity that the anonymous
    // listeners hold.
    chooseTemplateView.setOnClickListener(null);
    chooseTemplateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
