/*
 * Lets a user look up people by a term sent under the name, mobile, gr_no or unique_id key,
 * together with institute and year ids, and lists the matches in a RecyclerView. searchType picks
 * the key. searchResults is the single list the adapter reads, so each response refills it in
 * place. A bottom sheet hosting FilterDataFragment opens and hides from the filter menu item. The
 * QR card opens the scanner screen once camera permission is held, and pendingScannerClass carries
 * that target across the permission dialog.
 */
package com.fensaro.userDirectoryModule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fensaro.Utils.AppUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.common.utils.ParamsJsonRequest;
import com.fensaro.fragment.FilterDataFragment;
import com.fensaro.model.SearchUserProfile;
import com.fensaro.userDirectoryModule.adapters.SearchItemListAdapter;
import com.fensaro.userSummery.activity.UserSummeryFilterActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
public class SearchUserProfileActivity extends BaseActivity {

    private Activity activity;
    private Context context;

    LinearLayout linearRecyclerView;
    EditText edtSearch;
    ImageView imgCancle;
    LinearLayout mainContainer;
    ProgressBar progressBar;
    TextView txtOr;
    ImageView imgQRCode;
    CardView qrCard;
    CardView cardViewUserSummery;
    LinearLayout ll_viewUsersSummery;
    RecyclerView rvSearchResult;
    TextView txtNoDataAvailable;
    TextView txtUserSummery;
    CardView cardCategory;
    TextView txtCategory;
    View viewBlur;
    CardView cardViewBottomSheet;

    /**
     * 1 sends the term as name, 2 as mobile, 3 as gr_no, and any other value as unique_id.
     * setupViews starts it at 1.
     */
    int searchType;
    String searchText = "";
    /**
     * The adapter holds this exact list, so code must clear and refill it rather than assign a new
     * one; otherwise the view would keep showing the old list.
     */
    List<SearchUserProfile.DataBean> searchResults = new ArrayList<>();
    /**
     * Read by the cancel icon. At 0 the icon only hides the QR and cancel icons; any other value
     * also clears the text and the results.
     */
    int searchActive = 0;

    SearchItemListAdapter searchItemListAdapter;
    private SearchUserProfile searchUserProfile;

    /**
     * Screen to open when the camera permission dialog returns; it is set only when the permission
     * was missing.
     */
    private Class<?> pendingScannerClass;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Views must be bound before any field here is touched, which is why ButterKnife.bind runs
     * first.
     */
    private void setupViews() {
        activity = this;
        context = this;
        ButterKnife.bind(activity);


        // The cancel icon, results list, QR icon and list container all start hidden.
        imgCancle.setVisibility(View.GONE);

        rvSearchResult.setVisibility(View.GONE);
        imgQRCode.setVisibility(View.GONE);
        linearRecyclerView.setVisibility(View.GONE);

        // Name search is the default until the category is changed.
        searchType = 1;

        showProgress(false);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given searchResults itself, which is why later updates mutate that list
        // and call notifyDataSetChanged.
        searchItemListAdapter = new SearchItemListAdapter(context, searchResults);
        rvSearchResult.setAdapter(searchItemListAdapter);

        setupSearchListener();
        bottomSheetBehavior = BottomSheetBehavior.from(cardViewBottomSheet);
        // The sheet starts hidden; the filter menu item is what opens it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The sheet holds the audience filter, whose buttons collapse it again (initContexts).
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, new FilterDataFragment()).commit();

    }

    private void setupSearchListener() {
        // Each text change goes to SearchUserProfileTextWatcher, which receives this activity.
        edtSearch.addTextChangedListener(new SearchUserProfileTextWatcher(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profile);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.user_profile_detail));
        getSupportActionBar().setElevation(0f);
        // Keeps the keyboard up on entry so typing can start at once.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        );
        setupViews();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                // The keyboard is dropped first so it does not sit over the sheet.
                AppUtils.hideKeyboard(activity);
                // Only a hidden sheet expands. From collapsed or expanded it hides, so after
                // initContexts a tap hides the sheet rather than expanding it.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                return true;
            case android.R.id.home:
                AppUtils.hideKeyboard(activity);
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request made in startActivityWithCameraPermission. An empty result
        // array, as when the dialog is cancelled, counts as a denial and shows the toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingScannerClass != null) {
                    startActivity(new Intent(this, pendingScannerClass));
                }
            } else {
                Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shared click handler for the cancel icon, QR icon and card, summary card and category card;
     * any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCancle:
                if (searchActive == 0) {
                    imgQRCode.setVisibility(View.GONE);
                    imgCancle.setVisibility(View.GONE);
                } else {
                    // Clearing the text, the shared list and the adapter together keeps the list
                    // view empty and in step with the data.
                    edtSearch.setText("");
                    searchResults.clear();
                    searchItemListAdapter.notifyDataSetChanged();
                    rvSearchResult.setVisibility(View.GONE);
                    linearRecyclerView.setVisibility(View.GONE);
                }

                break;
            case R.id.imgQRCode:
            case R.id.qrCard:
                // Both the QR icon and the QR card open the scanner, asking for camera permission
                // first when it is missing.
                startActivityWithCameraPermission(CustomViewFinderScannerActivity.class);
                break;
            case R.id.cardViewUserSummery:
                Intent intent = new Intent(activity, UserSummeryFilterActivity.class);
                startActivity(intent);
                break;
            case R.id.cardCategory:
                showPopup(cardCategory);
                break;
        }
    }

    public void initContexts() {
        // Collapsed rather than hidden, so the sheet stays at its peek height instead of leaving
        // the screen.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_search_userprofileby, popup.getMenu());
        popup.show();

        // The listener is attached after show(). This still works, because selections only arrive
        // once the menu is on screen.
        popup.setOnMenuItemClickListener(new SearchCategoryMenuListener(this));
    }

    /**
     * Sends one search request for search_term. When offline it shows a toast and returns before
     * any request is made or the spinner appears. For example, searchType 2 and 98765 send
     * mobile=98765, plus institute_id from prefs (an empty string when unset) and year_id.
     */
    final void searchUsers(final String search_term) {

        if (CommonUtils.checkNetworkConnectivity(context) == true) {
            showProgress(true);
        } else {
            Toast.makeText(context, "Internet Not Available" , Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> mParamsMonthlySummery = new HashMap<>();
        if (searchType == 1) {
            mParamsMonthlySummery.put("name", search_term);
        } else if (searchType == 2) {
            mParamsMonthlySummery.put("mobile", search_term);
        } else if (searchType == 3) {
            mParamsMonthlySummery.put("gr_no", search_term);
        } else {
            mParamsMonthlySummery.put("unique_id", search_term);
        }
        mParamsMonthlySummery.put("institute_id", PrefsHelper.get("institute_id", ""));
        mParamsMonthlySummery.put("year_id", AppUtils.UserSession.getYearId());
        AppUtils.logWebServiceCall("SearchUserProfile", "https://portal.example/api/search_users_2", mParamsMonthlySummery);
        ParamsJsonRequest jsonRequest = new ParamsJsonRequest(Request.Method.POST, "https://portal.example/api/search_users_2", mParamsMonthlySummery,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("SearchUserProfile", "callWebServiceFetchNotesListing : onResponse: >> " + response.toString());
                        // Status 0 is success. The whole JSON is parsed by Gson into
                        // SearchUserProfile, its data is copied into the shared list, and an empty
                        // result shows the no-data label.
                        if (response.optInt("status") == 0) {
                            showProgress(false);
                            Gson gson = new Gson();
                            searchUserProfile = gson.fromJson(response.toString(), SearchUserProfile.class);
                            searchResults.clear();
                            searchResults.addAll(searchUserProfile.getData());
                            searchItemListAdapter.notifyDataSetChanged();

                            if (searchUserProfile.getData().size() == 0) {
                                txtNoDataAvailable.setVisibility(View.VISIBLE);
                            } else {
                                txtNoDataAvailable.setVisibility(View.GONE);
                            }

                        } else {
                            // Any other status empties the list, shows the no-data label and
                            // toasts the server's msg field.
                            showProgress(false);
                            searchResults.clear();
                            searchItemListAdapter.notifyDataSetChanged();
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                            Toast.makeText(context, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure leaves the same empty state as a failed status, but
                // only logs the message.
                showProgress(false);
                searchResults.clear();
                searchItemListAdapter.notifyDataSetChanged();
                txtNoDataAvailable.setVisibility(View.VISIBLE);
                Log.e("SearchUserProfile", "Error" + error.getMessage());
            }
        });

        // 1000 * 60 * 5 is 300000 ms for the first attempt, and with 2 retries Volley tries at
        // most three times.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(1000 * 60 * 5, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebServiceProfile");

    }

    /**
     * Opens activityClass at once if camera permission is held. Otherwise it remembers the class
     * and asks for permission, and onRequestPermissionsResult starts it if the permission is
     * granted.
     */
    public void startActivityWithCameraPermission(Class<?> activityClass) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingScannerClass = activityClass; // Store the class for later
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivity(new Intent(this, activityClass));
        }
    }


    private void showProgress(boolean show) {

        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


}
