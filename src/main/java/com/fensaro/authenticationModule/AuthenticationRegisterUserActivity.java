/*
 * Runs a two-step sign-up. Step one takes a country, chosen from a bottom-sheet list, and a mobile
 * number. Once the number passes local checks, registerFirstPhase sends it with the selected
 * country's id, and RegisterFirstPhaseCallback handles the reply. Step two, in
 * scrollViewRegisterSecondPhase, checks the visible name, password and city fields, then sendOtp
 * posts the number and country id. Countries come from the local database and are fetched from the
 * server when it has none. selectedCountry, countryList and cityId are shared by the validation,
 * the city picker and the country sheet.
 */
package com.fensaro.authenticationModule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppConstants;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.activityViews.CitySelectActivity;
import com.fensaro.activityViews.WebViewActivity;
import com.fensaro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.fensaro.authenticationModule.helpers.ActivityHelper;
import com.fensaro.authenticationModule.listeners.EditorActionListener;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.AuthenticationCountryListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import app.attendance.model.Country2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationRegisterUserActivity extends BaseActivity {

    /**
     * Empty until CitySelectActivity returns a city on request code 1.
     */
    private String cityId = "";
    private String placeholderText = "";
    /**
     * Holds the device locale's region code (for example "US" under en_US). setupViews compares it
     * with each country's ISO code to pick the default country.
     */
    String countryCode = "";
    BottomSheetBehavior bottomSheetBehavior;

    LinearLayout llRegisterFirstPhaseContainer;

    LinearLayout llRegisterSecondPhaseContainer;

    TextView pageMessageSmall;

    TextInputLayout edtCountry;

    TextInputLayout edtMobileNumberCountryCode;

    TextInputLayout edtMobileNumber;

    Button btnRegister;

    ProgressBar progressbarRegister;

    TextInputLayout edtInstituteCode;

    Button btnRegisterSecondPhase;

    ProgressBar progressbarRegisterSecondPhase;

    CoordinatorLayout coordinatorLayout;

    LinearLayout llRegisterPageContainer;

    ScrollView scrollViewRegisterSecondPhase;

    TextInputLayout edtCountryCode;

    TextView txtLoginHere;

    LinearLayout llParentMobileNumberContainer;

    TextInputLayout edtParentName;

    TextInputLayout edtParentMobileNumber;

    TextView termsConditionMessage;

    TextInputLayout edtCity;
    View viewBlur;

    TextView txtInstituteCodeMessage;

    TextInputLayout edtUSerName;

    TextInputLayout edtPassword;

    TextView txtTermsCondition;

    TextView txtPrivacyPolicy;

    //Create Bottom sheet for country selection
    CardView bottomSheetCountryList;

    RecyclerView rvCountryList;

    EditText countrySearchText;

    CardView searchBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_user);
        ActivityHelper.init(this);
        // Has to be read before setupViews, whose default-country loop compares against it.
        countryCode = context.getResources().getConfiguration().locale.getCountry();
        Log.d("TAG", "onCreate: ===========locale ======== "+countryCode );
        setupViews();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtLoginHere:
                startActivity(new Intent(context, AuthenticationLoginActivity.class));
                break;
            case R.id.btnRegister:
                AppUtils.hideKeyboard(activity);
                validatePhoneAndProceed();
                break;
            case R.id.btnRegisterSecondPhase:
                AppUtils.hideKeyboard(activity);
                validateSecondPhase();
                break;
            case R.id.txtPrivacyPolicy:
                Intent webIntent = new Intent(context, WebViewActivity.class);
                webIntent.putExtra("loadUrl", "https://app.example/Privacy");
                startActivity(webIntent);
                break;
            case R.id.txtTermsCondition:
                Intent webIntent2 = new Intent(context, WebViewActivity.class);
                webIntent2.putExtra("loadUrl", "https://app.example/Privacy");
                startActivity(webIntent2);
                break;
        }
    }


    /**
     * The countryCode argument receives selectedCountry.getId() from validateSecondPhase, so the
     * request carries a country id, not a dialling code.
     */
    private void sendOtp(String mobileNumber, String countryCode) {
        AppUtils.hideKeyboard(activity);
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        btnRegisterSecondPhase.setVisibility(View.GONE);
        progressbarRegisterSecondPhase.setVisibility(View.VISIBLE);
        ApiHelper.getApiInterface().getRegisterSendOtpCall(mobileNumber, countryCode).enqueue(new RegisterSecondPhaseCallback(this, mobileNumber, countryCode));
    }

    /**
     * Only visible fields are checked, and every one is checked before deciding, so all errors
     * show at once. For example, an empty name with a filled password and city flags only the name
     * and sends nothing. The parent name and parent mobile fields are not checked here.
     */
    private void validateSecondPhase() {
        boolean isError = false;
        if (edtUSerName.getVisibility() == View.VISIBLE) {
            if (edtUSerName.getEditText().getText().toString().isEmpty()) {
                edtUSerName.setErrorEnabled(true);
                edtUSerName.setError(getResources().getString(R.string.enter_your_name));
                isError = true;
            } else {
                edtUSerName.setError(null);
                edtUSerName.setErrorEnabled(false);
            }
        }

        if (edtPassword.getVisibility() == View.VISIBLE) {
            if (edtPassword.getEditText().getText().toString().isEmpty()) {
                edtPassword.setErrorEnabled(true);
                edtPassword.setError(getResources().getString(R.string.enter_password));
                isError = true;
            } else {
                edtPassword.setError(null);
                edtPassword.setErrorEnabled(false);
            }
        }

        if (edtCity.getVisibility() == View.VISIBLE) {
            if (edtCity.getEditText().getText().toString().isEmpty()) {
                edtCity.setErrorEnabled(true);
                edtCity.setError(getResources().getString(R.string.enter_city));
                isError = true;
            } else {
                edtCity.setError(null);
                edtCity.setErrorEnabled(false);
            }
        }

        if (!isError) {
            sendOtp(edtMobileNumber.getEditText().getText().toString().trim(), selectedCountry.getId());
        }
    }

    private void setupViews() {
        // Must run first: every bound field below stays null until the views are attached.
        ButterKnife.bind( this);
        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));

        //Bottom sheet to select country from Country List

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        // A peek height of 0 with the collapsed state keeps the country sheet fully off screen
        // until showBottomSheet expands it.
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The local database is tried first; a null or empty result falls to fetchCountryList in
        // the else branch.
        countryList = new DatabaseUtils().getAllItems();
        rvCountryList.setLayoutManager(new LinearLayoutManager(activity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // Picking a country rewrites the name and the "+code " prefix.
        countryListAdapter = new AuthenticationCountryListAdapter(context, countryList, new RegisterCountrySelectListener(this));

        rvCountryList.setAdapter(countryListAdapter);
        countryListLoaded = false;
        if (countryList != null && countryList.size() > 0) {
            countryListAdapter.notifyDataSetChanged();
            //Adding Default Country
            for (Country2 country : countryList) {
                if (country.getIsoCode().equalsIgnoreCase(countryCode)) {
                    selectedCountry = country;
                    edtCountry.getEditText().setText(selectedCountry.getName());
                    // The code field shows "+", the phone code and a trailing space; a phone code
                    // of 44 displays "+44 ".
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getPhoneCode() + " ");
                    break;
                } else {
                    selectedCountry = countryList.get(0);
                    edtCountry.getEditText().setText(selectedCountry.getName());
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getPhoneCode() + " ");
                }
            }
        } else {
            fetchCountryList();
        }
        // TYPE_NULL keeps the soft keyboard away, so these fields act only as pickers or displays.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        edtCity.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtCountryCode.setFocusable(false);
        edtCountryCode.setEnabled(false);
        edtCountryCode.getEditText().setEnabled(false);
        edtCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);
        edtCountryCode.getEditText().setClickable(false);
        edtCountryCode.setClickable(false);

        // Both click and focus open the sheet. The first tap on an unfocused EditText only gives
        // it focus, so without the focus listener it would take a second tap to open the sheet.
        edtCountry.getEditText().setOnClickListener(view -> showBottomSheet());
        edtCountry.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showBottomSheet();
            }
        });
        // The read-only code fields send focus on to the mobile number, and a tap on them goes to
        // the country field, which opens the sheet.
        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener((view, i) -> {
            if (i) {
                edtMobileNumber.getEditText().requestFocus();
            }
        });
        edtMobileNumberCountryCode.getEditText().setOnClickListener((view) -> edtCountry.getEditText().requestFocus());
        edtCountryCode.getEditText().setOnFocusChangeListener((view, i) -> {
            if (i) {
                edtMobileNumber.getEditText().requestFocus();
            }
        });
        edtCountryCode.getEditText().setOnClickListener((view) -> edtCountry.getEditText().requestFocus());
        // The city comes from CitySelectActivity, searched in the selected country. Request code 1
        // is read back in onActivityResult as city_name and city_id.
        edtCity.getEditText().setOnFocusChangeListener((view, i) -> {
            if (i) {
                Intent cityIntent = new Intent(context, CitySelectActivity.class);
                // Reads selectedCountry.getId(), so a country must already be selected when the
                // city field is touched.
                cityIntent.putExtra("countryId", selectedCountry.getId());
                startActivityForResult(cityIntent, 1);
            }
        });
        edtCity.getEditText().setOnClickListener((view) -> {
            Intent cityIntent = new Intent(context, CitySelectActivity.class);
            cityIntent.putExtra("countryId", selectedCountry.getId());
            startActivityForResult(cityIntent, 1);
        });

        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
        });

        edtMobileNumber.getEditText().setOnEditorActionListener(new EditorActionListener());
        edtParentMobileNumber.getEditText().setOnEditorActionListener(new EditorActionListener());
    }

    boolean countryListLoaded = false;
    /**
     * Starts as an empty list but is replaced in setupViews by the database result, which may be
     * null; that is why later checks test for null and size.
     */
    List<Country2> countryList = new ArrayList<>();
    AuthenticationCountryListAdapter countryListAdapter;
    /**
     * Null until setupViews picks a default or the user taps a country; validation and the city
     * picker read its id.
     */
    Country2 selectedCountry;
    AuthenticationCountryListModel countryListModel;

    /**
     * An already expanded sheet is collapsed before being expanded again. The callback is set anew
     * on each call, replacing the previous one, so only one callback is ever active.
     */
    final void showBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setPeekHeight(0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The search text is cleared when the sheet closes, so the next opening starts
                // with an empty query.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN)
                    countrySearchText.setText("");
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //Bottom sheet is in collapsed state.
                    //So set the pick height and lock it from here.
                    bottomSheetBehavior.setPeekHeight(0);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Returns silently when offline. The callback hides the progress on both response and failure,
     * so the progress shown here never stays up.
     */
    final void fetchCountryList() {
        if (!CommonUtils.checkNetworkConnectivity(context)) return;
        showProgress();
        ApiHelper.getApiInterface().getAuthenticationCountryListing().enqueue(new RegisterUserCountryCallback(this));
    }

    /**
     * Passes the typed text to filterCountries.
     */
    protected void onTextChanged(CharSequence s) {
        String query = s.toString();
        filterCountries(query);
    }

    /**
     * The full countryList is filtered each time, not the previous result, so deleting characters
     * widens the list again. Matching is a case-insensitive substring test: "ind" keeps "India"
     * and "Indonesia", and an empty query keeps every country.
     */
    public void filterCountries(String query) {
        List<Country2> filteredList = new ArrayList<>();
        for (Country2 country : countryList) {
            if (country.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(country);
            }
        }
        countryListAdapter.setCountries(filteredList);
    }

    /**
     * Converts with the screen density; at density 2.0, 16 dp gives 32 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result on request code 1 updates the city name and cityId; a cancelled picker
        // keeps the earlier city.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                edtCity.getEditText().setText(data.getStringExtra("city_name"));
                this.cityId = data.getStringExtra("city_id");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks run in order: country chosen, number present, length 7 to 15 after trimming, then
     * digits only. For example, "12345" gets the 7-to-15 message, and "123-4567" (8 characters)
     * gets the digits message. Only a number passing all of these reaches the network check.
     */
    private void validatePhoneAndProceed() {
        String mobile = edtMobileNumber.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setErrorEnabled(true);
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(mobile)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if ((edtMobileNumber.getEditText().getText().toString().trim().length() >= 7) &&
                (edtMobileNumber.getEditText().getText().toString().trim().length() <= 15)) {
            edtMobileNumber.setError(null);
            edtMobileNumber.setErrorEnabled(false);
            if (!TextUtils.isDigitsOnly(mobile)) {
                edtMobileNumber.setErrorEnabled(true);
                edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
            } else {
                edtMobileNumber.setError(null);
                edtMobileNumber.setErrorEnabled(false);
                if (NetworkUtil.isNetworkAvailable(context)) {
                    // With no countries loaded, this tap only starts fetchCountryList, and the
                    // user must tap register again after the list arrives.
                    if (countryList != null && countryList.size() > 0) {
                        registerFirstPhase(mobile, selectedCountry.getId());
                    } else {
                        fetchCountryList();
                    }

                } else {
                    AppUtils.showMessage(getString(R.string.msg_no_internet));
                }

            }
        } else {
            edtMobileNumber.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));
        }
    }

    /**
     * The countryCode argument gets selectedCountry.getId(). The register button is replaced by
     * the progress bar while the request runs.
     */
    private void registerFirstPhase(final String mobile, final String countryCode) {
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;
        btnRegister.setVisibility(View.GONE);
        progressbarRegister.setVisibility(View.VISIBLE);
        ApiHelper.getApiInterface().getRegisterFirstPhaseCall(mobile, countryCode).enqueue(new RegisterFirstPhaseCallback(this));
    }

    @Override
    public void onBackPressed() {
        // From step two, back clears all five field errors and shows step one again. From step one
        // it opens the login screen and finishes this one.
        if (scrollViewRegisterSecondPhase.getVisibility() == View.VISIBLE) {
            edtUSerName.setError(null);
            edtUSerName.setErrorEnabled(false);
            edtPassword.setError(null);
            edtPassword.setErrorEnabled(false);
            edtCity.setError(null);
            edtCity.setErrorEnabled(false);
            edtParentMobileNumber.setError(null);
            edtParentMobileNumber.setErrorEnabled(false);
            edtParentName.setError(null);
            edtParentName.setErrorEnabled(false);
            scrollViewRegisterSecondPhase.setVisibility(View.GONE);
            llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
        } else {
            startActivity(new Intent(context, AuthenticationLoginActivity.class));
            finish();
        }
    }
}
