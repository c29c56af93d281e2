/*
 * Login screen: the user picks a country, enters a mobile number and a password, and the activity
 * sends a login request. On creation it reads the device locale, binds the views and fills a
 * country bottom sheet from the local database. It preselects the locale's country, or fetches the
 * list from the server when the database is empty. A login press runs the checks in
 * `validateAndLogin`, which then calls `performLogin`; server responses go to callback classes. A
 * second bottom sheet lists institutes and shares `instituteId` with the login request.
 */
package com.fensaro.authenticationModule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.Utils.GlobalPreferences;
import com.fensaro.activity.BaseActivity;
import com.fensaro.activityViews.SplashPagerActivity;
import com.fensaro.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.fensaro.authenticationModule.helpers.ActivityHelper;
import com.fensaro.authenticationModule.listeners.EditorActionListener;
import com.fensaro.common.GcmMessageHandler;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.AuthenticationCountryListModel;
import com.fensaro.model.AuthenticationLoginDataModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.school365.csi.R;

import app.attendance.adapters.common.GenericRecyclerAdapter;
import app.attendance.model.Country2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationLoginActivity extends BaseActivity {
    @BindView(R.id.pageMessage)
    TextView pageMessage;
    @BindView(R.id.txtForgotPassword)
    TextView txtForgotPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.progressbarLogin)
    ProgressBar progressbarLogin;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.etSearchElements)
    EditText etSearchElements;
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;
    @BindView(R.id.llLoginPageContainer)
    LinearLayout llLoginPageContainer;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    /**
     * Controls the institute sheet. It is created hidden in `initViews`, and its callback is
     * replaced when `setupInstituteSheet` opens it.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.txtJoinNow)
    TextView txtJoinNow;
    static final String TAG = "AuthenticationLoginActivity";


    GenericRecyclerAdapter<AuthenticationLoginDataModel.InstitutesBean> instituteAdapter;
    private GlobalPreferences deviceInfoHelper;
    private String deviceId;

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    /**
     * The full country list. `filterCountries` always searches this list, so clearing the search
     * text restores every country.
     */
    List<Country2> countries = new ArrayList<>();
    AuthenticationCountryListAdapter countryListAdapter;
    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;
    BottomSheetBehavior countryListSheetBehavior;
    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;
    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;
    @BindView(R.id.edtPassword)
    TextInputLayout edtPassword;
    ArrayList<AuthenticationLoginDataModel.InstitutesBean> institutes = new ArrayList<>();
    /**
     * Set from `selectedCountry` right before each login call; empty until then.
     */
    private String countryId = "";
    /**
     * Empty until an institute is chosen. The apply button refuses an empty value, and the id is
     * sent with every login request.
     */
    String instituteId = "", instituteName = "";
    Country2 selectedCountry;
    AuthenticationCountryListModel countryListModel;
     @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;
    /**
     * Country code from the device locale, set in `onCreate` before `initViews` uses it to
     * preselect a country.
     */
    private String localeCountry="";
    @BindView(R.id.countrySearchText)
    EditText countrySearchText;
    @BindView(R.id.searchBar)
    CardView searchBar;
    boolean isCountryListLoading = false;
    boolean isInstituteListLoaded = false;


    // Loads the country list from the server.
    final void fetchCountries() {

        // Returns without a request when there is no connectivity. The list then stays as it was.
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        showProgress();
        // The request runs asynchronously, and `CountryListCallback` handles the result later on
        // the callback thread.
        ApiHelper.getApiInterface().getAuthenticationCountryListing().enqueue(new CountryListCallback(this));
    }

    private void validateAndLogin() {
        // Trimming removes only leading and trailing spaces. For example, " 98 76 " becomes "98
        // 76", and its inner space later fails the digits check.
        String mobileNumberString =  edtMobileNumber.getEditText().getText().toString().trim();
        // Checks run in order (country, mobile, password, digits only, network), and only the
        // first failing field gets an error.
        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(mobileNumberString)) {
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (TextUtils.isEmpty(edtPassword.getEditText().getText().toString().trim())) {
            edtPassword.setError(getResources().getString(R.string.activity_login_password_validation));
        }
        else if (!TextUtils.isDigitsOnly(mobileNumberString)) {
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
        } else if (NetworkUtil.isNetworkAvailable(context)) {
            // With no countries loaded, this starts a fetch instead of logging in. The user has to
            // press login again after the list arrives.
            if (countries != null && countries.size() > 0) {
                countryId = selectedCountry.getCountryId() ;
                performLogin( countryId,  mobileNumberString, edtPassword.getEditText().getText().toString().trim(), GcmMessageHandler.getDeviceId(context));
            } else {
                fetchCountries();
            }

        } else {
            AppUtils.showToast(getString(R.string.msg_no_internet));
        }
    }


    private void initViews() {
        // Binding must come first: every `@BindView` field is null until this call.
        ButterKnife.bind(this);
        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/CircularStd_Medium.otf"));

        // Peek height 0 plus the collapsed state keeps the institute sheet fully hidden until it
        // is expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new LoginBottomSheetCallback2(this));

        // The country sheet starts hidden the same way and is opened by `showCountrySheet`.
        countryListSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        countryListSheetBehavior.setPeekHeight(0);
        countryListSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(activity));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());

        deviceInfoHelper = new GlobalPreferences();
        deviceId = GcmMessageHandler.getDeviceId(activity);

        // Reads cached countries from the local database. A null or empty result falls through to
        // `fetchCountries` below.
        countries = new DatabaseUtils().getAllItems();
        rvCountryList.setLayoutManager(new LinearLayoutManager(activity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // Picking a row sets selectedCountry and fills the country and code fields.
        countryListAdapter = new AuthenticationCountryListAdapter(context, countries, new CountrySelectionListener(this));
        rvCountryList.setAdapter(countryListAdapter);
        isCountryListLoading = false;
        if (countries != null && countries.size() > 0) {
            countryListAdapter.notifyDataSetChanged();
            // Preselect the country of the device locale, otherwise the first one.
            for (Country2 country : countries) {
                if(country.getIsoCode().equalsIgnoreCase(localeCountry)) {
                    selectedCountry = country;
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getPhoneCode() + " ");
                    break;
                } else {

                    selectedCountry = countries.get(0);
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getPhoneCode() + " ");
                }
            }
        } else {
            fetchCountries();
        }
        // `TYPE_NULL` stops the keyboard from typing into the country field, so it can only be
        // changed through the click listener that opens the list.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        // The country-code field is display-only: it is filled from `selectedCountry`, and both
        // the layout and its edit text are disabled.
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);
        edtCountry.getEditText().setOnClickListener(new LoginClickListener2(this));
        edtCountry.getEditText().setOnFocusChangeListener(new LoginFocusListenerOne(this));
        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new LoginFocusListenerTwo(this));
        edtMobileNumberCountryCode.getEditText().setOnClickListener(new LoginHideKeyboardClickListener(this));
        // The password field's editor action is handled by `EditorActionListener`.
        edtPassword.getEditText().setOnEditorActionListener(new EditorActionListener());
    }

    final void setupInstituteSheet() {
        // Rebuilt on every call over the current `institutes` list, then the sheet is expanded.
        instituteAdapter = new GenericRecyclerAdapter<>(activity, institutes, new InstituteRowBinder(this));
        recycleViewElementListing.setAdapter(instituteAdapter);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Replaces the callback set in `initViews`, so only this one receives state changes from
        // now on.
        bottomSheetBehavior.setBottomSheetCallback(new LoginBottomSheetCallback(this));
    }


    final void showCountrySheet() {
        // If the sheet is already open, it is collapsed first and then expanded again.
        if (countryListSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListSheetBehavior.setPeekHeight(0);
            countryListSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        countryListSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        countryListSheetBehavior.setBottomSheetCallback(new LoginBottomSheetCallbackTwo(this));
    }

    @Override
    public void onBackPressed() {
        // Back closes only the country sheet when it is open. Otherwise it leaves for the splash
        // pager and finishes this activity.
        if (countryListSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListSheetBehavior.setPeekHeight(0);
            countryListSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            startActivity(new Intent(context, SplashPagerActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_login);
        ActivityHelper.initialize(this);
        // Read before `initViews` because the country preselection there compares against this
        // value.
        localeCountry = context.getResources().getConfiguration().locale.getCountry();
        Log.d("TAG", "onCreate: ===========locale ======== " +localeCountry);
        initViews();
    }


    protected void onTextChanged(CharSequence text) {
        // Called by the view binding's watcher on each edit of the country search box.
        filterCountries(text.toString());
    }


    @OnClick({R.id.txtForgotPassword, R.id.btnLogin, R.id.txtBottomSheetApply, R.id.txtJoinNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtForgotPassword:
                startActivity(new Intent(context, AuthenticationForgotPasswordActivity.class));
                break;
            case R.id.btnLogin:
                // The network is checked here and again inside `validateAndLogin`, so offline
                // shows a dialog here but a toast in the other path.
                if(NetworkUtil.isNetworkAvailable(context)) {
                    validateAndLogin();
                } else {
                    NetworkUtil.showAlertDialog(context,getResources().getString(R.string.app_name),getResources().getString(R.string.msg_no_internet));
                }
                break;
            case R.id.txtBottomSheetApply:
                // An institute must be chosen before applying.
                if (instituteId.isEmpty())
                    AppUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                else {
                    validateAndLogin();
                    // Runs `ResetLoginStateRunnable` 2000 ms later on the thread that created the
                    // Handler.
                    new Handler().postDelayed(new ResetLoginStateRunnable(this), 2000);
                }
                break;
            case R.id.txtJoinNow:

                Intent intent=new Intent(context, AuthenticationRegisterUserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // `setFlags` replaces the `CLEAR_TOP` flag added above, so the intent ends with
                // only `NEW_TASK` and `CLEAR_TASK`, which clear the task before starting
                // registration.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Shows only the countries whose name contains the given text, ignoring case.
     *
     * @param filter the text to search for in the country names
     */
    public void filterCountries(String filter){
        // Case-insensitive substring match. For example, filter "in" keeps "India" and "Finland"
        // but not "Peru"; an empty filter keeps every country.
        List<Country2> filtered = new ArrayList<>();
        for (Country2 country : countries) {
            if (country.getCountryName().toLowerCase().contains(filter.toLowerCase())) {
                filtered.add(country);
            }
        }
        countryListAdapter.setCountries(filtered);
    }


    private void performLogin(final String countryId, final String username, final String password, final String deviceID) {

        // The keyboard is hidden before the connectivity check, so it closes even when the method
        // then returns.
        AppUtils.hideKeyboard(activity);
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        // The login button is swapped for the progress bar while the request is in flight.
        btnLogin.setVisibility(View.GONE);
        progressbarLogin.setVisibility(View.VISIBLE);

        // Sends the country, the credentials and the device id, plus the FCM token, the device
        // info and `instituteId`. `LoginCallback` receives the response asynchronously.
        ApiHelper.getApiInterface().getLoginDataCall(countryId, username, password, deviceID, "android",
                deviceInfoHelper.getFcmToken(), AppUtils.getDeviceInfo(), "91", "10.0", instituteId)
                .enqueue(new LoginCallback(this));

    }
}
