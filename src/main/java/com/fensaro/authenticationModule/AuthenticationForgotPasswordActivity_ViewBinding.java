/*
 * Connects the forgot-password screen's layout to its activity using ButterKnife. The constructor
 * looks up each view by id in `source`, casts it to the field's declared type and stores it on the
 * target activity. Three clickable views send their clicks to `target.onViewClicked`, and the
 * country search box sends each edit to `target.onTextChanged`. `unbind` undoes all of this: it
 * clears every field, then detaches the listeners through references it kept for that purpose. It
 * can be called only once per binding.
 */
package com.fensaro.authenticationModule;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

public class AuthenticationForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. `unbind` sets it to null, and that null is how a
   * second `unbind` call is detected.
   */
  private AuthenticationForgotPasswordActivity target;

  /**
   * Kept apart from `target.txtResendOtp` because `unbind` clears the target field before it
   * removes listeners, so it needs its own reference to the view.
   */
  private View viewTxtResendOtp;

  private View viewBtnSubmit;

  private View viewBtnVerify;

  private View viewCountrySearchText;

  /**
   * Stored so that `unbind` can remove this exact watcher instance, since
   * `removeTextChangedListener` needs the same object that was added.
   */
  private TextWatcher countrySearchTextWatcher;

  public AuthenticationForgotPasswordActivity_ViewBinding(
      final AuthenticationForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws an `IllegalStateException` that includes the description string
    // when the id is missing from `source`. A layout that lacks any of these ids therefore fails
    // during construction rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.pageMessage, "field 'pageMessage'");
    // `castView` throws when the found view is not an instance of the given class, so each layout
    // element must match its field's type.
    target.pageMessage = Utils.castView(view, R.id.pageMessage, "field 'pageMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edtCountry, "field 'edtCountry'");
    target.edtCountry = Utils.castView(view, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edtMobileNumber, "field 'edtMobileNumber'");
    target.edtMobileNumber = Utils.castView(view, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.llForgotPasswordContainer, "field 'llForgotPasswordContainer'");
    target.llForgotPasswordContainer = Utils.castView(view, R.id.llForgotPasswordContainer, "field 'llForgotPasswordContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llForgotPasswordPageContainer, "field 'llForgotPasswordPageContainer'");
    target.llForgotPasswordPageContainer = Utils.castView(view, R.id.llForgotPasswordPageContainer, "field 'llForgotPasswordPageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edtEnterOtp, "field 'edtEnterOtp'");
    target.edtEnterOtp = Utils.castView(view, R.id.edtEnterOtp, "field 'edtEnterOtp'", TextInputLayout.class);
    // The description names both the field and the method because this one view is stored on the
    // target and also triggers `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'txtResendOtp' and method 'onViewClicked'");
    target.txtResendOtp = Utils.castView(view, R.id.txtResendOtp, "field 'txtResendOtp'", TextView.class);
    viewTxtResendOtp = view;
    // The debouncing listener suppresses rapid repeat clicks. It passes the clicked view along, so
    // `onViewClicked` can tell the resend, submit and verify views apart by id, since all three
    // share this method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnterOtpContainer, "field 'llEnterOtpContainer'");
    target.llEnterOtpContainer = Utils.castView(view, R.id.llEnterOtpContainer, "field 'llEnterOtpContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llResendOtpContainer, "field 'llResendOtpContainer'");
    target.llResendOtpContainer = Utils.castView(view, R.id.llResendOtpContainer, "field 'llResendOtpContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The submit button uses the same forwarding as the resend text. A double tap reaches
    // `onViewClicked` only once, thanks to the debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.progressbarSubmit, "field 'progressbarSubmit'");
    target.progressbarSubmit = Utils.castView(view, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rvCountryList, "field 'rvCountryList'");
    target.rvCountryList = Utils.castView(view, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'");
    target.bottomSheetCountryList = Utils.castView(view, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
    view = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = Utils.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.pageMessageSmall, "field 'pageMessageSmall'");
    target.pageMessageSmall = Utils.castView(view, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    viewBtnVerify = view;
    // Verify is the third view routed to the shared `onViewClicked` handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.progressbarVerify, "field 'progressbarVerify'");
    target.progressbarVerify = Utils.castView(view, R.id.progressbarVerify, "field 'progressbarVerify'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'");
    target.edtMobileNumberCountryCode = Utils.castView(view, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
    // Stored as a plain `View` with no cast, so any view type is accepted under this id.
    view = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.viewBlur = view;
    view = Utils.findRequiredView(source, R.id.txtCountTime, "field 'txtCountTime'");
    target.txtCountTime = Utils.castView(view, R.id.txtCountTime, "field 'txtCountTime'", TextView.class);
    // This view is bound both to a field and to the `onTextChanged` method through the watcher set
    // up below.
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    viewCountrySearchText = view;
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      // Left empty because only the on-change callback is bound.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(countrySearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
    target.searchBar = Utils.castView(view, R.id.searchBar, "field 'searchBar'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first. Any later call then throws instead
    // of touching views a second time.
    AuthenticationForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references the layout's views after
    // unbinding.
    target.pageMessage = null;
    target.edtCountry = null;
    target.edtMobileNumber = null;
    target.llForgotPasswordContainer = null;
    target.llForgotPasswordPageContainer = null;
    target.edtEnterOtp = null;
    target.txtResendOtp = null;
    target.llEnterOtpContainer = null;
    target.llResendOtpContainer = null;
    target.btnSubmit = null;
    target.progressbarSubmit = null;
    target.rvCountryList = null;
    target.bottomSheetCountryList = null;
    target.coordinatorLayout = null;
    target.pageMessageSmall = null;
    target.btnVerify = null;
    target.progressbarVerify = null;
    target.edtMobileNumberCountryCode = null;
    target.viewBlur = null;
    target.txtCountTime = null;
    target.countrySearchText = null;
    target.searchBar = null;

    // Detaches the click listeners through the saved view references, since the target's own
    // fields were cleared above.
    viewTxtResendOtp.setOnClickListener(null);
    viewTxtResendOtp = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    ((TextView) viewCountrySearchText).removeTextChangedListener(countrySearchTextWatcher);
    // Dropped only after the watcher has been removed from the search view in the previous
    // statement, which needs this same instance.
    countrySearchTextWatcher = null;
    viewCountrySearchText = null;
  }
}
