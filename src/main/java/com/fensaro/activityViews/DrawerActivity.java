/*
 * A shared base for screens with a navigation drawer. onCreate sets the drawer layout, finds the
 * header and drawer views, wires the header clicks and fills in the user's name and picture. The
 * menu list is built by buildDrawerItems from parallel string and icon arrays, filtered by flags
 * on the current institute. A menu tap goes through DrawerItemClickListener to displayView, which
 * routes by matching the item's title text. A static profile image reference is shared across all
 * drawer activities, and logout sends a POST carrying the user, institute and push key.
 */
package com.fensaro.activityViews;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.attendance.adapter.DrawerMenuAdapter;
import app.attendance.model.UserProfile2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.fensaro.activity.BaseActivity;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.CalendarActivity;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.ClassroomHelper;
import com.fensaro.common.DrawerMenuItem;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.galleryModule.GalleryAlbumListActivity;
import com.fensaro.noticeboard.NoticeboardActivity;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.ServiceUris;
import com.school365.csi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
/**
 * this activity will be base activity for each nav drawer activity
 * all the common functionality of drawer  will be here
 */

public class DrawerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * items present in drawer
     */
    protected LinearLayout departmentLayout, profileContainer, yearLayout, drawerSpinnerLayout;
    /**
     * This is static so getProfileImage can return it without an instance. It holds the view from
     * the drawer activity that was created or resumed most recently, until that activity is
     * destroyed.
     */
    private static ImageView profileImage;
    public Spinner instituteSpinner, departmentSpinner, yearSpinner;
    //refresh button
    public LinearLayout refreshContainer;
    public ListView drawerList;

    //drawer layout
    public DrawerLayout drawerLayout;

    private ImageView profileImageView;
    /**
     * items present in menu header
     */

    private TextView  roleNameView, userNameView, classroomLinkView;
    /**
     * Created in initViews from the application context, so it does not hold a reference to this
     * activity; populateProfile reads userDetails from it.
     */
    public ClassroomHelper userInfoHelper;
    /**
     * log tag
     */

    private static final String TAG = "DrawerActivity";


    /**
     * Parallel to drawerIcons: index n in both arrays describes the same menu entry, and
     * buildDrawerItems picks entries by fixed indices.
     */
    private String[] drawerItems;
    private TypedArray drawerIcons;
    /**
     * Rebuilt from scratch on every buildDrawerItems call.
     */
    private ArrayList<DrawerMenuItem> menuItems;
    /**
     * Created on the first buildDrawerItems call; later calls only hand it the new items.
     */
    private DrawerMenuAdapter drawerAdapter;
    /**
     * Filled by populateProfile and read again when the profile header is clicked.
     */
    private HashMap<String, String> userDetails;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there looks inside
        // it.
        setContentView(R.layout.drawer_layout_temp);

        // The order matters: initViews creates userInfoHelper and the header views that
        // setClickListeners and populateProfile use, so calling either of them first would hit
        // null fields.
        initViews();
        setClickListeners();
        populateProfile();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume, so the static reference points at the header view of the
        // drawer activity now in front.
        profileImage = (ImageView) findViewById(R.id.imgDrawerProfilePicture);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still holds this activity's view. Destroying a background activity
        // therefore leaves alone the reference set by one that resumed later.
        if (profileImage == findViewById(R.id.imgDrawerProfilePicture)) {
            profileImage = null;
        }
        super.onDestroy();
    }

    /**
     * this method will find all the views in drawer
     */
    private void initViews() {

        userInfoHelper = new ClassroomHelper(getApplicationContext());
        //menu items and icons
        drawerItems = getResources().getStringArray(R.array.nav_drawer_items);
        drawerIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        //header views
        roleNameView = (TextView) findViewById(R.id.txtDashboardRoleName);
        userNameView = (TextView) findViewById(R.id.txtDashboardUserName);
        classroomLinkView = (TextView) findViewById(R.id.tvClassroomLink);
        // Assigned here as well as in onResume so it is already set when populateProfile runs
        // during onCreate.
        profileImage = (ImageView) findViewById(R.id.imgDrawerProfilePicture);
        profileImageView = (ImageView) findViewById(R.id.imgViewProfile);

        //drawer layout and spinners
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        instituteSpinner = (Spinner) findViewById(R.id.spinner_layout_drawer);
        departmentSpinner = (Spinner) findViewById(R.id.spinnerDepartment);
        yearSpinner = (Spinner) findViewById(R.id.spinnerYear);

        //refresh
        refreshContainer = (LinearLayout) findViewById(R.id.linearRefreshContainer);

        //containers in drawer
        departmentLayout = (LinearLayout) findViewById(R.id.llSpinnerDepartment);
        yearLayout = (LinearLayout) findViewById(R.id.llSpinnerYear);
        drawerSpinnerLayout = (LinearLayout) findViewById(R.id.llSpinnerDrawer);
        profileContainer = (LinearLayout) findViewById(R.id.linearNavDrawerProfileContainer);
        //drawer list
        drawerList = (ListView) findViewById(R.id.list_slidermenu);
        //drawer listener
        drawerLayout.addDrawerListener(new DrawerListener(this));
    }

    /**
     * Get the user details and update header views
     */
    private void populateProfile() {

        userDetails = userInfoHelper.getUserDetails();
        userNameView.setText(userDetails.get("name"));
        String tx = getString(R.string.powered_by);

        SpannableString content = new SpannableString(tx);
        // The underline covers index 11 to the end, so the first 11 characters stay plain; the
        // powered_by text must be at least 11 characters or setSpan throws.
        content.setSpan(new UnderlineSpan(), 11, content.length(), 0);
        classroomLinkView.setText(content);

        //set Profile image
        profileImage.setImageResource(R.drawable.pic_dummy);

        if (!TextUtils.isEmpty(AppUtils.LoggedInUser.getProfilePictureUrl())) {
            // Picasso shows the dummy while the image loads and keeps it if loading fails.
            RequestCreator rc = Picasso.with(DrawerActivity.this).load(AppUtils.LoggedInUser.getProfilePictureUrl());
            rc.error(R.drawable.pic_dummy);
            rc.placeholder(R.drawable.pic_dummy);
            rc.into(profileImage);
        }
    }

    /**
     * Lets subclasses put the current role in the header, which populateProfile leaves unset.
     */
    public void setRoleName(String roleName) {
        roleNameView.setText(roleName);
    }

    /**
     * set click listeners to drawer header items
     */
    private void setClickListeners() {
        classroomLinkView.setOnClickListener(this);
        profileContainer.setOnClickListener(this);
    }


    /**
     * logout user from classroom
     */

    private void logoutUser() {

        CommonUtils.showCancelableProgressDialog(this, "Please Wait..");
        Map<String, String> paramMap = new HashMap<>();
        // Uses the stored user_id, falling back to the session's user id when none is stored.
        paramMap.put("user_id", PrefsHelper.get("user_id", new UserSession(this).getUserId()));
        // The institute id and push key default to empty strings when not stored, and are then
        // sent empty.
        paramMap.put("i_id", PrefsHelper.get("institute_id", ""));
        paramMap.put("cklogout", "cklogout");
        paramMap.put("device_id", PrefsHelper.get("push_key", ""));
        // Posts the form parameters to the service URI; DrawerLogoutResponseListener handles the
        // reply and DrawerErrorListener handles failures.
        Request<JSONObject> jor = new DebugJsonRequest(Request.Method.POST,
                ServiceUris.getUriM().toString(), paramMap,
                new DrawerLogoutResponseListener(this), new DrawerErrorListener(this));
        // The 20-second timeout with zero retries means a silent server fails once and is not
        // resent.
        int socketTimeout = 20000;//20 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jor.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(jor, "logoutUser");
    }



    /**
     * Returns whichever view was last assigned in initViews or onResume. It is null before any
     * drawer activity has been created, and after the activity that assigned it is destroyed.
     */
    public static ImageView getProfileImage() {
        return profileImage;
    }

    /**
     * Routes a menu tap by comparing the trimmed title with localized strings, and the first match
     * wins; a title matching none of them does nothing. Most branches close the drawer first, but
     * logout, share, query developer and add users leave it as it is.
     */
    void displayView(String view) {

        Log.i(TAG, "displayView: selected Item >> " + view);
        Intent i;
        String viewName = view.trim();


        if (viewName.equals(getString(R.string.dashboard))) {
            drawerLayout.closeDrawers();
            // With calendar-only set to "1", role "4" still opens DashboardActivity and any other
            // role opens CalendarActivity. When the flag is missing it defaults to "0", which
            // opens DashboardActivity.
            String isCalenderSlave = PrefsHelper.get("is_calender_only", "0");
            if (isCalenderSlave.equalsIgnoreCase("1")) {
                String user_role = PrefsHelper.get("role", "0");
                if (user_role.equalsIgnoreCase("4")) {
                    i = new Intent(this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
                } else {
                    i = new Intent(this, CalendarActivity.class);
                }
            } else {
                i = new Intent(this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
            }
            // CLEAR_TOP plus NEW_TASK, followed by finish, makes the dashboard replace this screen
            // instead of stacking on top of it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } else if (viewName.equals(getString(R.string.noticeboard))) {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, NoticeboardActivity.class));

        } else if (viewName.equals(getString(R.string.institute_profile))) {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, InstituteName.class));

        } else if (viewName.equals(getString(R.string.gallery))) {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, GalleryAlbumListActivity.class));

        } else if (viewName.equals(getString(R.string.logout))) {
            // Logout is attempted only when online; otherwise just a toast is shown.
            if (CommonUtil.isInternetAvailable(this)) {
                logoutUser();
            } else {
                CommonUtils.showNoInternetToast(this);
            }

        } else if (viewName.equals(getString(R.string.about_us))) {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, AboutUs.class));

        } else if (viewName.equals(getString(R.string.my_settings))) {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, SettingActivity.class));

        } else if (viewName.equals(getString(R.string.redeem))) {
            drawerLayout.closeDrawers();
            i = new Intent(this, InstituteCodeRedeemActivity.class);
            startActivity(i);
        } else if (viewName.equals(getString(R.string.parent_dashboard))) {
            drawerLayout.closeDrawers();
            startActivity(new Intent(this, DashboardActivity.class));
        } else if (viewName.equals(getString(R.string.share_app))) {
            String appUrl = "";
            // With no current institute, both the app URL and the institute code in the share text
            // are left empty.
            UserProfile2 iData = new DatabaseUtils().getCurrentInstitute();
            if (iData != null)
                appUrl = iData.getAppUrl();
            String shareBody = getString(R.string.i_am_using) + " " + PrefsHelper.get("institute_name", "") + " " + getString(R.string.share_mobile_app)
                    + getString(R.string.share_download) + " " + getString(R.string.app_name) + " \n\n" + appUrl +
                    "\n\n"+getString(R.string.in_contains_attendance)+"\n"+getString(R.string.join_now_connect)
                    +"\n \n"+getString(R.string.use_institute_code)+" "+(iData != null ? iData.getInstituteCode() : "");

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sendIntent.setType("text/*");
            // Opens the system chooser with request code 0.
            startActivityForResult(Intent.createChooser(sendIntent, getString(R.string.share_with)), 0);
        } else if (viewName.equals(getString(R.string.query_developer))) {
            i = new Intent(DrawerActivity.this, InstituteName.class);
            // Opens InstituteName with type 4 in its extras; the other InstituteName entry passes
            // no type.
            i.putExtra("type", 4);
            startActivity(i);

        } else if (viewName.equals(getString(R.string.add_users))) {
            i = new Intent(DrawerActivity.this, WebScreen.class);
            startActivity(i);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvClassroomLink:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://portal-site.example/"));
                startActivity(intent);
                break;

            case R.id.linearNavDrawerProfileContainer:
                drawerLayout.closeDrawers();
                // Reads the name filled in by populateProfile, so this relies on onCreate having
                // run.
                AppUtils.openProfile(AppUtils.LoggedInUser.getProfileId(), userDetails.get("name"));
                break;
        }
    }

    /**
     * Closes the drawer only if it is open on the start side; otherwise it does nothing.
     */
    public void initContexts() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    /**
     * Item 0 is always added. With a current institute the rest follow in this order: 3 if
     * flagged, 9 if flagged, 4 always, 10 if flagged, 7 if flagged, then 6 if
     * CommonUtil.drawerItemSixEnabled. Menu order follows this sequence, not the array index. For
     * example, flags three=1, nine=0, ten=1, seven=0 with six disabled give items 0, 3, 4, 10.
     * With no institute, the menu holds only item 0 and a message is shown.
     */
    public void buildDrawerItems(){
        menuItems = new ArrayList<>();
        menuItems.add(new DrawerMenuItem(drawerItems[0], drawerIcons.getResourceId(0, -1)));
        UserProfile2 mUser = new DatabaseUtils().getCurrentInstitute();
        if (mUser!=null) {
            // The Setting call comes before the flag read for items three, nine and ten, and its
            // return value is not used. Item seven's flag is read without such a call.
            mUser.getDrawerItemThreeSetting();
            if (mUser.getDrawerItemThreeFlag() == 1)
                menuItems.add(new DrawerMenuItem(drawerItems[3], drawerIcons.getResourceId(3, -1)));
            mUser.getDrawerItemNineSetting();
            if (mUser.getDrawerItemNineFlag() == 1)
                menuItems.add(new DrawerMenuItem(drawerItems[9], drawerIcons.getResourceId(9, -1)));
            menuItems.add(new DrawerMenuItem(drawerItems[4], drawerIcons.getResourceId(4, -1)));
            mUser.getDrawerItemTenSetting();
            if (mUser.getDrawerItemTenFlag() == 1)
                menuItems.add(new DrawerMenuItem(drawerItems[10], drawerIcons.getResourceId(10, -1)));
            if (mUser.getDrawerItemSevenFlag() == 1)
                menuItems.add(new DrawerMenuItem(drawerItems[7], drawerIcons.getResourceId(7, -1)));
            if (CommonUtil.drawerItemSixEnabled)
                menuItems.add(new DrawerMenuItem(drawerItems[6], drawerIcons.getResourceId(6, -1)));
        }
        else
            AppUtils.showMessage(getString(R.string.institute_data_not_found));

        // The adapter and item click listener are set up only once; later calls just swap the
        // items, so the listener is never attached twice.
        if(drawerAdapter==null){
            drawerAdapter = new DrawerMenuAdapter(getApplicationContext(),menuItems);
            drawerList.setAdapter(drawerAdapter);
            // on selecting a single drawer item
            drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        }else
            drawerAdapter.updateItems(menuItems);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }
}
