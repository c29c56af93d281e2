/*
 * Shows an institute's profile: onCreate calls initViews, which binds views, sets up the toolbar,
 * applies the current institute's flags, attaches three list adapters to their backing lists and
 * starts loadProfile. loadProfile sends the request only when the network is up and hands the
 * response to InstituteProfileCallback. bindProfile copies the profile field into the views, hides
 * each section whose data is empty, and then either asks for location permission or connects a
 * location client. appBarListener uses the shared title field and initialised flag to move the
 * name between the toolbar title and subtitle as the app bar collapses. Clicks route through
 * onViewClicked, and permission results come back through onRequestPermissionsResult under request
 * codes 200 (location) and 1001 (call).
 */
package com.fensaro.instituteProfile.activity;

import android.Manifest;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.attendance.model.UserProfile2;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.activityViews.InstituteName;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.instituteProfile.MyGalleryOpenViewActivity;
import com.fensaro.instituteProfile.Utils.ExpandableTextHelper;
import com.fensaro.instituteProfile.adapter.InstituteAchievementAdapter;
import com.fensaro.instituteProfile.adapter.InstituteDownloadsAdapter;
import com.fensaro.instituteProfile.adapter.InstituteInfraAdapter;
import com.fensaro.instituteProfile.call.CallDialogFragment;
import com.fensaro.model.DownloadFileModel;
import com.fensaro.model.InstituteProfileModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.school365.csi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class InstituteProfileActivity extends BaseActivity {
    private static final String TAG = InstituteProfileActivity.class.getSimpleName();
    @BindView(R.id.btnVisitweb)
    Button btnVisitweb;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.txtInstName)
    TextView txtInstName;
    @BindView(R.id.txtInstAddress)
    TextView txtInstAddress;
    @BindView(R.id.ll_instituteAddress)
    LinearLayout llInstituteAddress;
    @BindView(R.id.txtInstPhoneNum)
    TextView txtInstPhoneNum;
    @BindView(R.id.ll_institutePhone)
    LinearLayout llInstitutePhone;
    @BindView(R.id.txtInstEmail)
    TextView txtInstEmail;
    @BindView(R.id.ll_instituteEmail)
    LinearLayout llInstituteEmail;
    @BindView(R.id.txtInstAboutus)
    TextView txtInstAboutus;
    @BindView(R.id.instituteContainer)
    CoordinatorLayout instituteContainer;
    @BindView(R.id.imgCntctBtn)
    Button imgCntctBtn;
    @BindView(R.id.rv_downloads)
    RecyclerView rvDownloads;
    @BindView(R.id.ll_alldownloads)
    LinearLayout llAlldownloads;
    @BindView(R.id.rv_infrastructure)
    RecyclerView rvInfrastructure;
    @BindView(R.id.ll_infrastructure)
    LinearLayout llInfrastructure;
    @BindView(R.id.rv_achievement)
    RecyclerView rvAchievement;
    @BindView(R.id.ll_achievement)
    LinearLayout llAchievement;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.txtInstAddress2)
    TextView txtInstAddress2;
    @BindView(R.id.img_InstituteIcon)
    CircleImageView img_InstituteIcon;
    @BindView(R.id.ll_instituteDirection)
    LinearLayout llInstituteDirection;
    @BindView(R.id.imgCallBtn)
    Button imgCallBtn;
    @BindView(R.id.cardInstituteRemark)
    CardView cardInstituteRemark;
    @BindView(R.id.remarkCount)
    TextView remarkCount;
    @BindView(R.id.ll_instituteProfile)
    LinearLayout llInstituteProfile;
    @BindView(R.id.imgInstitute_direction)
    ImageView imgInstituteDirection;
    @BindView(R.id.dummyLineInfra)
    LinearLayout dummyLineInfra;
    @BindView(R.id.dummyLineDownload)
    LinearLayout dummyLineDownload;
    @BindView(R.id.dummyLineAchivemnts)
    LinearLayout dummyLineAchivemnts;
    int position;
    /**
     * True while the bar is not fully collapsed. It becomes false on a full collapse, so each
     * title and subtitle swap runs once per transition rather than on every offset callback.
     */
    boolean initialised = true;
    /**
     * Starts as the institute_profile string in initViews and becomes the institute name in
     * bindProfile. appBarListener reads it on the next collapse or expand.
     */
    String title = "";
    /**
     * A full collapse is detected when the offset's magnitude equals the total scroll range. For
     * example, a range of 300 and an offset of -300 gives 300 - 300 = 0. Any other offset clears
     * the toolbar title, and if the bar has just left the collapsed state, it moves title into the
     * subtitle.
     */
    AppBarLayout.OnOffsetChangedListener appBarListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Logs on every offset callback, whatever the offset.
            Log.d("appbarListener", "appbar collappsed");
            if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                // Collapsed
                if (initialised) {
                    initialised = false;
                    // On collapse the name moves to the title and the fixed institute_profile
                    // string becomes the subtitle, the reverse of the expanded layout.
                    toolbar.setTitle(title);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setSubtitle(getString(R.string.institute_profile));
                    }
                }
            } else if (verticalOffset == 0) {
                // Expanded
                toolbar.setTitle("");
                if (!initialised) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setSubtitle(title);
                    }
                    initialised = true;
                }
            } else {
                // Somewhere in between
                toolbar.setTitle("");
                if (!initialised) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setSubtitle(title);
                    }
                    initialised = true;
                }
            }
        }
    };
    private InstituteAchievementAdapter achievementAdapter;
    private InstituteInfraAdapter infraAdapter;
    private InstituteDownloadsAdapter downloadsAdapter;
    private ExpandableTextHelper textExpander;
    /**
     * bindProfile refills these three lists in place with clear and addAll, then notifies the
     * adapter that initViews built on the same list.
     */
    private List<String> infraList = new ArrayList<>();
    private List<String> achievementList = new ArrayList<>();
    private List<String> downloadList = new ArrayList<>();
    /**
     * bindProfile, openWebsite and the map and logo clicks in onViewClicked all dereference this,
     * so it must be set before any of them runs.
     */
    InstituteProfileModel profile;
    /**
     * Stays empty until bindProfile sees a non-empty phone. It may hold several numbers separated
     * by commas, which CallDialogFragment splits into rows.
     */
    private String phoneNumber = "";
    private UserProfile2 userSession;
    private List<String> tempList = new ArrayList<>();
    /**
     * At most one client is kept. requestLocationUpdates replaces it, and onDestroy disconnects it
     * and clears the field.
     */
    private com.google.android.gms.common.api.GoogleApiClient locationClient;


    /**
     * Builds a Play services client with the LocationServices API and starts connecting it.
     */
    private void requestLocationUpdates() {
        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(activity);
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        // bindProfile calls this on every bind, so the previous client is disconnected before the
        // field is overwritten.
        if (locationClient != null) {
            locationClient.disconnect();
        }
        locationClient = builder.build();
        locationClient.connect();
    }

    /**
     * Runs from onCreate and again after location permission is granted. Each run repeats every
     * step, including adding appBarListener and calling loadProfile.
     */
    private void initViews() {
        // Sets the inherited activity and context fields that the rest of this class passes to
        // adapters, dialogs and permission calls.
        activity = this;
        context = this;
        // setContentView in onCreate must run before this, and every @BindView field is null until
        // it runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        title = context.getString(R.string.institute_profile);
        // A tap anywhere on the toolbar acts as back, not only on the up arrow.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read once per initViews call, and it may be null when there is no current institute.
        userSession = new DatabaseUtils().getCurrentInstitute();

        // If there is no current institute, the contact button keeps its layout visibility. It is
        // shown only when isContactEnabled() returns 1.
        if (userSession != null) {
            if (userSession.isContactEnabled() == 1) {
                imgCntctBtn.setVisibility(View.VISIBLE);
            } else {
                imgCntctBtn.setVisibility(View.GONE);
            }
        }
        appBar.addOnOffsetChangedListener(appBarListener);
        // The request is asynchronous, so enqueue returns before any response, and the next line
        // runs first.
        loadProfile();
        instituteContainer.setVisibility(View.INVISIBLE);

        // The labels are built here once and applied to the about text in bindProfile.
        ExpandableTextHelper.Builder builder = new ExpandableTextHelper.Builder(context);
        builder.setMoreLabel(context.getResources().getString(R.string.read_more));
        builder.setLessLabel(context.getResources().getString(R.string.read_less_));
        builder.setMoreLabelColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setLessLabelColor(context.getResources().getColor(R.color.deep_blue_new));
        builder.setUnderlineLabels(false);
        builder.setMoreLabelSize(30f);
        builder.setLessLabelSize(30f);
        textExpander = builder.build();

        // The flag is ORed into the existing paint flags so the other flags are kept. This text
        // opens the map when clicked.
        txtInstAddress2.setPaintFlags(txtInstAddress2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        achievementAdapter = new InstituteAchievementAdapter(context, achievementList);
        // Achievements and infrastructure scroll horizontally, while downloads scroll vertically.
        LinearLayoutManager achievementLayoutManager = new LinearLayoutManager(InstituteProfileActivity.this, RecyclerView.HORIZONTAL, false);
        rvAchievement.setLayoutManager(achievementLayoutManager);
        rvAchievement.setAdapter(achievementAdapter);

        infraAdapter = new InstituteInfraAdapter(context, infraList);
        LinearLayoutManager infraLayoutManager = new LinearLayoutManager(InstituteProfileActivity.this, RecyclerView.HORIZONTAL, false);
        rvInfrastructure.setLayoutManager(infraLayoutManager);
        rvInfrastructure.setAdapter(infraAdapter);

        downloadsAdapter = new InstituteDownloadsAdapter(context, downloadList);
        LinearLayoutManager downloadsLayoutManager = new LinearLayoutManager(InstituteProfileActivity.this, RecyclerView.VERTICAL, false);
        rvDownloads.setLayoutManager(downloadsLayoutManager);
        rvDownloads.setAdapter(downloadsAdapter);

        // Unlike the contact button, a missing institute hides the remark card.
        if (userSession == null || userSession.isRemarksTimelineEnabled() == 0) {
            cardInstituteRemark.setVisibility(View.GONE);
        } else {
            cardInstituteRemark.setVisibility(View.VISIBLE);
        }

       cardInstituteRemark.setOnClickListener(new RemarkTimelineClickListener(this));

    }

    /**
     * Parses web_url exactly as received and lets the system choose a handler for ACTION_VIEW. If
     * no installed app handles it, startActivity throws ActivityNotFoundException.
     */
    private void openWebsite() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(profile.getInfo().getWeb_url()));
        startActivity(i);
    }

    /**
     * When offline, this returns silently, with no progress or message, leaving the container
     * invisible. When online, it sends the request with user and institute ids from
     * AppUtils.UserSession.
     */
    private void loadProfile() {
        instituteContainer.setVisibility(View.INVISIBLE);
        if (!CommonUtils.isNetworkAvailable(context))
            return;
        showProgress();
        ApiHelper.getApiService().getInstituteProfile(AppUtils.UserSession.getUserId(), AppUtils.UserSession.getInstituteId())
                .enqueue(new InstituteProfileCallback(this));
    }

    /**
     * Both coarse and fine location must be granted. If either is missing, bindProfile asks for
     * both.
     */
    private boolean hasLocationPermission() {
        int coarseResult = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineResult = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return coarseResult == PackageManager.PERMISSION_GRANTED && fineResult == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        // Code 200 is matched by the first case in onRequestPermissionsResult.
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 200);

    }

    /**
     * Every string and list read from profile.getInfo() is dereferenced with isEmpty or size, so
     * each must be non-null.
     */
    final void bindProfile() {
        toolbar.setTitle(profile.getInfo().getInstitute_name());
        // The toolbar is set as the action bar again only when one already exists.
        if (getSupportActionBar() != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        txtInstAboutus.setText(profile.getInfo().getAbout());
        txtInstName.setText(profile.getInfo().getInstitute_name());
        // appBarListener now shows the institute name instead of the generic label.
        title = profile.getInfo().getInstitute_name();
        // isEmpty and length() == 0 are the same test. An address of only spaces is not empty, so
        // it is still shown.
        if (profile.getInfo().getAddress().isEmpty() || profile.getInfo().getAddress().length() == 0) {
            llInstituteAddress.setVisibility(View.GONE);
        } else {
            llInstituteAddress.setVisibility(View.VISIBLE);
            txtInstAddress.setText(profile.getInfo().getAddress());
        }
        // The location check runs on every bind. A grant under code 200 reruns initViews, which
        // reloads and binds again, and this time requestLocationUpdates runs.
        boolean locationPermission = hasLocationPermission();
        if (!locationPermission) {
            requestLocationPermission();
        } else {
            requestLocationUpdates();
        }
        if (profile.getInfo().getPhone().isEmpty()) {
            llInstitutePhone.setVisibility(View.GONE);
        } else {
            llInstitutePhone.setVisibility(View.VISIBLE);
            txtInstPhoneNum.setText(profile.getInfo().getPhone());
            // Updated only for a non-empty phone, so an empty phone keeps any number stored by an
            // earlier bind.
            phoneNumber = profile.getInfo().getPhone();
        }
        if (profile.getInfo().getEmail().isEmpty()) {
            llInstituteEmail.setVisibility(View.GONE);
        } else {
            llInstituteEmail.setVisibility(View.VISIBLE);
            txtInstEmail.setText(profile.getInfo().getEmail());
        }
        if (profile.getInfo().getInfrastructure().isEmpty() || profile.getInfo().getInfrastructure().size() == 0) {
            llInfrastructure.setVisibility(View.GONE);
        } else {
            llInfrastructure.setVisibility(View.VISIBLE);
            // Clearing first keeps a rebind from duplicating entries. Three items bound twice stay
            // three. When the new list is empty, this branch is skipped and the old entries stay
            // in infraList.
            infraList.clear();
            infraList.addAll(profile.getInfo().getInfrastructure());
            infraAdapter.notifyDataSetChanged();
        }
        if (profile.getInfo().getAchivement().isEmpty() || profile.getInfo().getAchivement().size() == 0) {
            llAchievement.setVisibility(View.GONE);
        } else {
            llAchievement.setVisibility(View.VISIBLE);
            achievementList.clear();
            achievementList.addAll(profile.getInfo().getAchivement());
            achievementAdapter.notifyDataSetChanged();
        }
        if (profile.getInfo().getDownloads().isEmpty() || profile.getInfo().getDownloads().size() == 0) {
            llAlldownloads.setVisibility(View.GONE);
        } else {
            llAlldownloads.setVisibility(View.VISIBLE);
            downloadList.clear();
            downloadList.addAll(profile.getInfo().getDownloads());
            downloadsAdapter.notifyDataSetChanged();
        }

        // A non-empty logo URL is loaded from the network, and an empty one loads the bundled user
        // drawable. Both show the launcher icon as placeholder and on error.
        if (!profile.getInfo().getInstitute_logo().isEmpty()) {
            RequestCreator creator = Picasso.with(context)
                    .load(profile.getInfo().getInstitute_logo());
            creator.error(R.mipmap.ic_launcher);
            creator.placeholder(R.mipmap.ic_launcher);
            creator.into(img_InstituteIcon);
        } else {
            RequestCreator creator = Picasso.with(context)
                    .load(R.drawable.user);
            creator.error(R.mipmap.ic_launcher);
            creator.placeholder(R.mipmap.ic_launcher);
            creator.into(img_InstituteIcon);
        }
        // Applies the read-more and read-less labels configured in initViews to the same about
        // text.
        textExpander.applyTo(txtInstAboutus, profile.getInfo().getAbout());


        // These divider checks test the shared lists rather than the profile's own lists.
        if (downloadList.isEmpty()) {
            dummyLineDownload.setVisibility(View.GONE);
        } else {
            dummyLineDownload.setVisibility(View.VISIBLE);
        }

        if (achievementList.isEmpty()) {
            dummyLineAchivemnts.setVisibility(View.GONE);
        } else {
            dummyLineAchivemnts.setVisibility(View.VISIBLE);
        }

        if (infraList.isEmpty()) {
            dummyLineInfra.setVisibility(View.GONE);
        } else {
            dummyLineInfra.setVisibility(View.VISIBLE);
        }

        // String.valueOf keeps a numeric count from being taken by setText as a string resource
        // id.
        remarkCount.setText(String.valueOf(profile.getInfo().getRemarks_count()));
    }

    /**
     * If CALL_PHONE is missing, both branches send the same request under code 1001. The grant
     * handler only logs, so a second tap is what opens the dialog.
     */
    private void checkCallPermission() {
        Log.e(TAG, "getCallPermission: ");
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1001);
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1001
                );
            }
        } else {
            Log.e(TAG, "permission already granted");
            // Shows the dialog only when bindProfile stored a number. Otherwise it shows a toast.
            if (!phoneNumber.isEmpty()) {
                showCallDialog();
            } else {
                Toast.makeText(context, R.string.mobile_no_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passes the possibly comma-separated phoneNumber to CallDialogFragment under the key phone.
     */
    private void showCallDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Removes any dialog already showing under the same tag within the same transaction, so
        // only one is open.
        android.app.Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding to the back stack lets back dismiss the dialog and reverse this transaction.
        ft.addToBackStack(null);

        // Create and show the dialog.
        DialogFragment newFragment = new CallDialogFragment();

        // show commits the transaction, and the bundle is attached on the next line.
        // CallDialogFragment reads it in onCreateView.
        newFragment.show(ft, "dialog");
        newFragment.setArguments(bundle);


    }

    /**
     * The up arrow behaves like back and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_profile);
        initViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home runs onBackPressed and still falls through to the superclass handler.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Results come in the order requested, coarse then fine. Only when both are granted
            // does initViews rerun, which reloads the profile.
            case 200:
                if (grantResults.length > 0) {
                    boolean coarseLocationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean fineLocationPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (coarseLocationPermission && fineLocationPermission) {
                        initViews();
                    } else {
                        // Below Android M a denial does nothing. On M and above, a dialog offers
                        // to retry or close through the two listener classes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showConfirmDialog(getResources().getString(R.string.use_this_feature), new PermissionRetryListener(this), new DialogCloseListener(this));
                        }
                    }
                }
                break;
            // A granted call permission is only logged, and the dialog is not opened here.
            case 1001:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "permission granted");

                } else
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the superclass tears the activity down.
        if (locationClient != null) {
            locationClient.disconnect();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * ButterKnife routes clicks on these five views here after bind in initViews.
     */
    @OnClick({R.id.btnVisitweb, R.id.txtInstAddress2, R.id.img_InstituteIcon, R.id.imgCallBtn, R.id.imgCntctBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVisitweb:
                openWebsite();
                break;
            case R.id.txtInstAddress2:

                // Builds a geo query from latitude, longX and the address as a label. For example,
                // 12.9, 77.6 and "Main Rd" give "geo:00?q=12.9,77.6(Main Rd)".
                String geoUri = "geo:00?q=" + profile.getInfo().getLat() + "," + profile.getInfo().getLongX() + "(" + profile.getInfo().getAddress() + ")";

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                // Restricts the intent to that one package, so only that app can receive it.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
                break;
            case R.id.img_InstituteIcon:
                // Opens the logo as a one-item attachment list in the gallery viewer, starting at
                // position 0.
                ArrayList<DownloadFileModel> attachmentdata = new ArrayList<>();
                String downloadurl = profile.getInfo().getInstitute_logo();
                // With no content disposition or MIME type, the name comes from the URL. For
                // example, ".../logo.png" gives "logo.png".
                String filename = URLUtil.guessFileName(downloadurl, null, null);
                String filePath = AppUtils.getFilePath(filename);
                attachmentdata.add(new DownloadFileModel(filename, "", filePath, downloadurl));
                Intent in = new Intent(context, MyGalleryOpenViewActivity.class);
                in.putExtra("attachmentdata", attachmentdata);
                in.putExtra("position", 0);
                startActivity(in);
                break;
            case R.id.imgCallBtn:

                checkCallPermission();
                break;
            case R.id.imgCntctBtn:
                // Opens the InstituteName screen with a type extra of 1.
                Intent contactIntent = new Intent(InstituteProfileActivity.this, InstituteName.class);
                contactIntent.putExtra("type", 1);
                startActivity(contactIntent);
                break;
        }
    }

    /**
     * The button labels are fixed English strings, and each button runs the listener passed in.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener onConfirmListener, DialogInterface.OnClickListener onCancelListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.context);
        builder.setMessage(message);
        builder.setPositiveButton("OK", onConfirmListener);
        builder.setNegativeButton("Cancel", onCancelListener);
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
