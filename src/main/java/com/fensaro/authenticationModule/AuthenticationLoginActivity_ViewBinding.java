/*
 * Ties the login screen's layout to its activity using ButterKnife. The constructor finds every
 * required view by id in `source`, casts it and assigns it to the matching activity field. It
 * routes four clickable views to `target.onViewClicked` and the country search box to
 * `target.onTextChanged`. `unbind` clears the fields, then removes those listeners through view
 * references saved during construction; a second call throws.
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

public class AuthenticationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, which uses the null value to reject repeat calls.
   */
  private AuthenticationLoginActivity target;

  /**
   * The four saved click views exist so `unbind` can detach listeners after the matching target
   * fields have already been cleared.
   */
  private View viewTxtForgotPassword;

  private View viewBtnLogin;

  private View viewTxtBottomSheetApply;

  private View viewTxtJoinNow;

  private View viewCountrySearchText;

  /**
   * The same watcher object that is added in the constructor is the one removed in `unbind`.
   */
  private TextWatcher countrySearchTextWatcher;

  public AuthenticationLoginActivity_ViewBinding(final AuthenticationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws an `IllegalStateException` carrying the description text, and a wrong
    // view type throws from `castView`. Either way, a mismatched layout fails while binding.
    view = Utils.findRequiredView(source, R.id.pageMessage, "field 'pageMessage'");
    target.pageMessage = Utils.castView(view, R.id.pageMessage, "field 'pageMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtForgotPassword, "field 'txtForgotPassword' and method 'onViewClicked'");
    target.txtForgotPassword = Utils.castView(view, R.id.txtForgotPassword, "field 'txtForgotPassword'", TextView.class);
    viewTxtForgotPassword = view;
    // Clicks are debounced, so a quick double tap on "forgot password" starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The login button goes to the same `onViewClicked`, which switches on the view id to start
    // the login checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.progressbarLogin, "field 'progressbarLogin'");
    target.progressbarLogin = Utils.castView(view, R.id.progressbarLogin, "field 'progressbarLogin'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'");
    target.txtBottomSheetTitle = Utils.castView(view, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply' and method 'onViewClicked'");
    target.txtBottomSheetApply = Utils.castView(view, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
    viewTxtBottomSheetApply = view;
    // The apply button of the institute sheet is also routed through the shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSearchElements, "field 'etSearchElements'");
    target.etSearchElements = Utils.castView(view, R.id.etSearchElements, "field 'etSearchElements'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recycleViewElementListing, "field 'recycleViewElementListing'");
    target.recycleViewElementListing = Utils.castView(view, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linearListingContainer, "field 'linearListingContainer'");
    target.linearListingContainer = Utils.castView(view, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llLoginPageContainer, "field 'llLoginPageContainer'");
    target.llLoginPageContainer = Utils.castView(view, R.id.llLoginPageContainer, "field 'llLoginPageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottomSheet, "field 'bottomSheet'");
    target.bottomSheet = Utils.castView(view, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
    view = Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = Utils.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.txtJoinNow, "field 'txtJoinNow' and method 'onViewClicked'");
    target.txtJoinNow = Utils.castView(view, R.id.txtJoinNow, "field 'txtJoinNow'", TextView.class);
    viewTxtJoinNow = view;
    // Join-now is the fourth view sharing `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvCountryList, "field 'rvCountryList'");
    target.rvCountryList = Utils.castView(view, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'");
    target.bottomSheetCountryList = Utils.castView(view, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
    view = Utils.findRequiredView(source, R.id.edtCountry, "field 'edtCountry'");
    target.edtCountry = Utils.castView(view, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edtMobileNumber, "field 'edtMobileNumber'");
    target.edtMobileNumber = Utils.castView(view, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = Utils.castView(view, R.id.edtPassword, "field 'edtPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'");
    target.edtMobileNumberCountryCode = Utils.castView(view, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
    // This view is both stored as a field and tied to `onTextChanged` by the watcher that follows.
    view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
    target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
    viewCountrySearchText = view;
    countrySearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      // No-op: the activity binds nothing to the before-change callback.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // No-op: the activity binds nothing to the after-change callback.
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
    // The local copy keeps the target usable for clearing after the field is nulled, and the null
    // check makes a second call fail fast.
    AuthenticationLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view from the activity so the layout is no longer reachable through it.
    target.pageMessage = null;
    target.txtForgotPassword = null;
    target.btnLogin = null;
    target.progressbarLogin = null;
    target.txtBottomSheetTitle = null;
    target.txtBottomSheetApply = null;
    target.etSearchElements = null;
    target.recycleViewElementListing = null;
    target.linearListingContainer = null;
    target.llLoginPageContainer = null;
    target.bottomSheet = null;
    target.coordinatorLayout = null;
    target.txtJoinNow = null;
    target.rvCountryList = null;
    target.bottomSheetCountryList = null;
    target.edtCountry = null;
    target.edtMobileNumber = null;
    target.edtPassword = null;
    target.edtMobileNumberCountryCode = null;
    target.countrySearchText = null;
    target.searchBar = null;

    // The saved references are needed here because the target's fields were set to null just
    // above.
    viewTxtForgotPassword.setOnClickListener(null);
    viewTxtForgotPassword = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxtBottomSheetApply.setOnClickListener(null);
    viewTxtBottomSheetApply = null;
    viewTxtJoinNow.setOnClickListener(null);
    viewTxtJoinNow = null;
    ((TextView) viewCountrySearchText).removeTextChangedListener(countrySearchTextWatcher);
    // Dropped after the removal above, which needs this exact instance to find the watcher on the
    // view.
    countrySearchTextWatcher = null;
    viewCountrySearchText = null;
  }
}
