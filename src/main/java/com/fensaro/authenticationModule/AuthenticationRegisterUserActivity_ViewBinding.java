/*
 * Wires the registration screen's layout to AuthenticationRegisterUserActivity. The constructor
 * finds each required view by id in source, casts it to the field's type and stores it on the
 * target. It also attaches click listeners to five views and a text watcher to the country search
 * box. All five clicks go to target.onViewClicked, and typing in the search box goes to
 * target.onTextChanged. The views that got listeners are also kept in this object's own fields so
 * unbind can detach them. unbind nulls every bound field on the target, then removes the listeners
 * and the watcher; a second call throws.
 */
package com.fensaro.authenticationModule;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

public class AuthenticationRegisterUserActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private AuthenticationRegisterUserActivity target;

    /**
     * Views that received listeners, held so unbind can remove those listeners without looking the
     * views up again.
     */
    private View btnRegisterView;
    private View txtLoginHereView;
    private View btnRegisterSecondPhaseView;
    private View txtTermsConditionView;
    private View txtPrivacyPolicyView;
    private View countrySearchView;
    /**
     * The same watcher instance that was added, since removeTextChangedListener needs that exact
     * object to remove it.
     */
    private TextWatcher searchWatcher;

    /**
     * Every lookup uses ButterKnife's required helpers, so if the layout lacks one of these ids,
     * or holds a view of another type, it fails here with an error naming the quoted field.
     */
    public AuthenticationRegisterUserActivity_ViewBinding(final AuthenticationRegisterUserActivity target, View source) {
        this.target = target;

        target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
        target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edtCountry, "field 'edtCountry'", TextInputLayout.class);
        target.edtMobileNumberCountryCode = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberCountryCode, "field 'edtMobileNumberCountryCode'", TextInputLayout.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", TextInputLayout.class);
        // Views that take a listener are found as a plain View first, so the same reference can go
        // into btnRegisterView and receive the listener, while the cast copy goes to the target
        // field.
        View view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        // A debouncing listener drops further clicks until a re-enable task posted to the main
        // thread has run, so a quick double tap on register reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.progressbarRegister = Utils.findRequiredViewAsType(source, R.id.progressbarRegister, "field 'progressbarRegister'", ProgressBar.class);
        // The view local is reused for each view that takes a listener; its value is copied into a
        // dedicated field before it is overwritten.
        view = Utils.findRequiredView(source, R.id.txtLoginHere, "field 'txtLoginHere' and method 'onViewClicked'");
        target.txtLoginHere = Utils.castView(view, R.id.txtLoginHere, "field 'txtLoginHere'", TextView.class);
        txtLoginHereView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // viewBlur is bound as a plain View, with no cast.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.rvCountryList = Utils.findRequiredViewAsType(source, R.id.rvCountryList, "field 'rvCountryList'", RecyclerView.class);
        target.bottomSheetCountryList = Utils.findRequiredViewAsType(source, R.id.bottomSheetCountryList, "field 'bottomSheetCountryList'", CardView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.llRegisterFirstPhaseContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterFirstPhaseContainer, "field 'llRegisterFirstPhaseContainer'", LinearLayout.class);
        target.llParentMobileNumberContainer = Utils.findRequiredViewAsType(source, R.id.llParentMobileNumberContainer, "field 'llParentMobileNumberContainer'", LinearLayout.class);
        target.edtUSerName = Utils.findRequiredViewAsType(source, R.id.edtUSerName, "field 'edtUSerName'", TextInputLayout.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", TextInputLayout.class);
        target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", TextInputLayout.class);
        target.edtParentName = Utils.findRequiredViewAsType(source, R.id.edtParentName, "field 'edtParentName'", TextInputLayout.class);
        target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", TextInputLayout.class);
        target.edtParentMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtParentMobileNumber, "field 'edtParentMobileNumber'", TextInputLayout.class);
        target.edtInstituteCode = Utils.findRequiredViewAsType(source, R.id.edtInstituteCode, "field 'edtInstituteCode'", TextInputLayout.class);
        target.txtInstituteCodeMessage = Utils.findRequiredViewAsType(source, R.id.txtInstituteCodeMessage, "field 'txtInstituteCodeMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnRegisterSecondPhase, "field 'btnRegisterSecondPhase' and method 'onViewClicked'");
        target.btnRegisterSecondPhase = Utils.castView(view, R.id.btnRegisterSecondPhase, "field 'btnRegisterSecondPhase'", Button.class);
        btnRegisterSecondPhaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.progressbarRegisterSecondPhase = Utils.findRequiredViewAsType(source, R.id.progressbarRegisterSecondPhase, "field 'progressbarRegisterSecondPhase'", ProgressBar.class);
        target.termsConditionMessage = Utils.findRequiredViewAsType(source, R.id.termsConditionMessage, "field 'termsConditionMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txtTermsCondition, "field 'txtTermsCondition' and method 'onViewClicked'");
        target.txtTermsCondition = Utils.castView(view, R.id.txtTermsCondition, "field 'txtTermsCondition'", TextView.class);
        txtTermsConditionView = view;
        // Terms and privacy use named listener classes instead of anonymous ones, but both still
        // pass the click to target.onViewClicked.
        view.setOnClickListener(new TermsConditionClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy' and method 'onViewClicked'");
        target.txtPrivacyPolicy = Utils.castView(view, R.id.txtPrivacyPolicy, "field 'txtPrivacyPolicy'", TextView.class);
        txtPrivacyPolicyView = view;
        view.setOnClickListener(new PrivacyPolicyClickListener(this, target));
        target.llRegisterSecondPhaseContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterSecondPhaseContainer, "field 'llRegisterSecondPhaseContainer'", LinearLayout.class);
        target.llRegisterPageContainer = Utils.findRequiredViewAsType(source, R.id.llRegisterPageContainer, "field 'llRegisterPageContainer'", LinearLayout.class);
        target.scrollViewRegisterSecondPhase = Utils.findRequiredViewAsType(source, R.id.scrollViewRegisterSecondPhase, "field 'scrollViewRegisterSecondPhase'", ScrollView.class);
        // The search box takes a text watcher rather than a click listener, and the watcher
        // forwards the typed text to target.onTextChanged.
        view = Utils.findRequiredView(source, R.id.countrySearchText, "field 'countrySearchText' and method 'onTextChanged'");
        target.countrySearchText = Utils.castView(view, R.id.countrySearchText, "field 'countrySearchText'", EditText.class);
        countrySearchView = view;
        // Built from this binding and the target, then added through a TextView cast because the
        // field is typed View.
        searchWatcher = new SearchTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(searchWatcher);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", CardView.class);
    }

    /**
     * Clears the target's view references first, then detaches the listeners and watcher that the
     * constructor added.
     */
    @Override
    public void unbind() {
        AuthenticationRegisterUserActivity target = this.target;
        // A null target means unbind already ran; throwing here stops the rest of the method from
        // dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so this instance counts as spent even if a later step
        // throws.
        this.target = null;

        target.pageMessageSmall = null;
        target.edtCountry = null;
        target.edtMobileNumberCountryCode = null;
        target.edtMobileNumber = null;
        target.btnRegister = null;
        target.progressbarRegister = null;
        target.txtLoginHere = null;
        target.viewBlur = null;
        target.rvCountryList = null;
        target.bottomSheetCountryList = null;
        target.coordinatorLayout = null;
        target.llRegisterFirstPhaseContainer = null;
        target.llParentMobileNumberContainer = null;
        target.edtUSerName = null;
        target.edtPassword = null;
        target.edtCity = null;
        target.edtParentName = null;
        target.edtCountryCode = null;
        target.edtParentMobileNumber = null;
        target.edtInstituteCode = null;
        target.txtInstituteCodeMessage = null;
        target.btnRegisterSecondPhase = null;
        target.progressbarRegisterSecondPhase = null;
        target.termsConditionMessage = null;
        target.txtTermsCondition = null;
        target.txtPrivacyPolicy = null;
        target.llRegisterSecondPhaseContainer = null;
        target.llRegisterPageContainer = null;
        target.scrollViewRegisterSecondPhase = null;
        target.countrySearchText = null;
        target.searchBar = null;

        // Setting each listener to null drops the views' references to the target held inside
        // those listeners.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        txtLoginHereView.setOnClickListener(null);
        txtLoginHereView = null;
        btnRegisterSecondPhaseView.setOnClickListener(null);
        btnRegisterSecondPhaseView = null;
        txtTermsConditionView.setOnClickListener(null);
        txtTermsConditionView = null;
        txtPrivacyPolicyView.setOnClickListener(null);
        txtPrivacyPolicyView = null;
        ((TextView) countrySearchView).removeTextChangedListener(searchWatcher);
        // Dropped only after the watcher was removed above, since removal needs this reference.
        searchWatcher = null;
        countrySearchView = null;
    }
}
