/*
 * Builds the guest user's dashboard: a materials card, round option icons for about us, contact
 * us, sharing the app and a guest inquiry form, and a two-tab pager of class listings.
 * onCreateView inflates the layout and runs setupViews, which wires views, pager and tabs and then
 * calls bindData. Only after that does it attach the app bar listener that drives the bottom
 * sheet. Institute settings and department counts come from the local database and preferences.
 * The inquiry form opens in a custom tab whose service connection is rebound on each launch and
 * unbound on destroy.
 */
package com.fensaro.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fensaro.classroom.materialstore.FragmentHelperActivity;
import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.model.GuestDashboardOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.school365.csi.R;

import app.attendance.model.Department;
import app.attendance.model.UserProfile2;

import app.storage.prefs.PrefsHelper;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Guest user dashboard with Contact us, About us and Share app options.
 */
public class GuestDashboardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Log tag for bindData's diagnostics.
     */
    private static final String TAG = "E";
    /**
     * These views are static, so updateTabCount can be static. They point to the views of the
     * most recently created instance, and are cleared when that instance's view is destroyed.
     */
    private static TabLayout tabLayout;
    private static ViewPager viewPager;
    private UserProfile2 dashboardSettings;
    private final String browserPackage = "com.android.chrome";
    private CustomTabsServiceConnection serviceConnection;
    /**
     * Package-private so CustomTabsConnection can set and clear it.
     */
    CustomTabsClient customTabsClient;
    private CustomTabsIntent customTabsIntent;
    /**
     * Set by CustomTabsConnection once a binding completes; null before that.
     */
    CustomTabsSession customTabsSession;
    private RecyclerView optionsRecycler;
    private Button newMaterialsButton;
    private ArrayList<GuestDashboardOptions> dashboardOptions = new ArrayList<>();
    private String departmentId;
    private TextView contactUsView, aboutUsView, shareAppView;
    private TextView materialTitleView, materialCountView;
    private TextView aboutUsBackground, contactUsBackground, shareAppBackground, guestInquiryBackground;
    private TextView guestInquiryView;
    private View mView;
    private DashboardActivity dashboardActivity;
    private CardView guestDashboardCard;
    /**
     * Package-private so AppBarOffsetListener can switch its state.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private AppBarLayout appBarLayout;
    /**
     * Departments of the selected year, searched by id in bindData.
     */
    private RealmList<Department> departmentResults;
    private CardView bottomSheetCard;
    /**
     * Title shown on the materials card, reused as the title of the placeholder MaterialStore
     * opened on click.
     */
    private String materialTitle;

    /**
     * Any earlier binding is released before a new one is made, so repeated taps keep at most one
     * connection. When bindCustomTabsService returns false the connection is dropped, so
     * unbindCustomTabsService will not try to unbind it. The tab launches with whatever session is
     * stored at this moment, since the binding completes later through CustomTabsConnection.
     */
    private void openCustomTab(String url) {
        try {
            String packageName = "com.android.chrome";
            unbindCustomTabsService();
            serviceConnection = new CustomTabsConnection(this);
            if (!CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection)) {
                serviceConnection = null;
            }

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
            builder.setShowTitle(true);
            builder.setToolbarColor(getResources().getColor(R.color.primary));

            customTabsIntent = builder.build();
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (Resources.NotFoundException e) {
            // Only a missing colour resource is caught; in that case the tab is not launched.
            e.printStackTrace();
        }
    }

    public GuestDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Initialize the fragment
     *
     * @return GuestDashboardFragment
     */
    public static GuestDashboardFragment newInstance() {
        // No arguments are set; the fragment reads everything it shows from preferences and the
        // local database.
        return new GuestDashboardFragment();
    }

    /**
     * Must run after setupViews, which sets the appBarLayout used here and the bottomSheetBehavior
     * the listener switches.
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    private void setupViews() {
        appBarLayout = mView.findViewById(R.id.appBarStart);
        optionsRecycler = mView.findViewById(R.id.recyclerview);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        newMaterialsButton = mView.findViewById(R.id.btnTotalNewMaterials);
        newMaterialsButton.setOnClickListener(this);
        bottomSheetCard = mView.findViewById(R.id.bottomSheet);
        guestDashboardCard = mView.findViewById(R.id.cardViewGuestDashboard);
        guestDashboardCard.setOnClickListener(this);
        // A peek height of 0 makes the collapsed sheet fully hidden until the app bar listener
        // expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(mView.findViewById(R.id.bottomSheet));
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        contactUsView = mView.findViewById(R.id.txtContentContactUs);
        aboutUsView = mView.findViewById(R.id.txtContentAboutUs);
        shareAppView = mView.findViewById(R.id.txtContentShareApp);
        materialTitleView = mView.findViewById(R.id.txtMaterialTitle);
        materialCountView = mView.findViewById(R.id.txtMaterialCount);
        aboutUsBackground = mView.findViewById(R.id.txtBackgroundAboutUs);
        contactUsBackground = mView.findViewById(R.id.txtBackgroundContactUs);
        shareAppBackground = mView.findViewById(R.id.txtBackgroundShareApp);
        guestInquiryBackground = mView.findViewById(R.id.txtBackgroundGuestInquiry);
        guestInquiryView = mView.findViewById(R.id.txtContentGuestInquiry);

        aboutUsView.setText(getString(R.string.about_us));
        shareAppView.setText(getString(R.string.share_app));
        contactUsView.setText(getString(R.string.contact_us));

        aboutUsBackground.setOnClickListener(this);
        contactUsBackground.setOnClickListener(this);
        shareAppBackground.setOnClickListener(this);
        guestInquiryBackground.setOnClickListener(this);

        // The pager needs its adapter before setupWithViewPager, which creates one tab per page;
        // setupTabs then relies on those two tabs existing.
        viewPager = mView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = mView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();

        // bindData runs last because it writes into the views found above.
        prepareMaterials();
        bindData();
    }

    /**
     * Set data into material views and option icons
     */
    private void bindData() {
        // An empty material title falls back to "Materials". Each icon is tinted with the
        // institute's colour code, which Color.parseColor rejects with IllegalArgumentException if
        // it is not a valid colour string.
        dashboardSettings = new DatabaseUtils().getCurrentInstitute();
        if (dashboardSettings != null) {
            if (dashboardSettings.getMaterialTitle().isEmpty()) {
                materialTitle = "Materials";
                materialTitleView.setText(materialTitle);
            } else {
                materialTitle = dashboardSettings.getMaterialTitle();
                materialTitleView.setText(materialTitle);
            }
            setCircleIcon(aboutUsBackground, dashboardSettings.getColorCode());
            setCircleIcon(contactUsBackground, dashboardSettings.getColorCode());
            setCircleIcon(shareAppBackground, dashboardSettings.getColorCode());
            setCircleIcon(guestInquiryBackground, dashboardSettings.getColorCode());
        }
        // Both ids default to 0 when unset. Departments are looked up for the year, then the one
        // whose id equals the selected department is taken.
        String yearId = String.valueOf(PrefsHelper.get("selected_year_id", 0));
        departmentId = String.valueOf(PrefsHelper.get("selected_dept_id", 0));
        Log.i(TAG, "setData: departmentId >> " + departmentId + " yearId >> " + yearId);
        departmentResults = new DatabaseUtils().getMemberItemsById(yearId);
        Log.i(TAG, "setData: departmentList >> " + departmentResults);
        // If no department list is found for the year, the material count and the new-materials
        // button are left as inflated.
        if (departmentResults != null) {
            RealmQuery<Department> departmentRealmQuery = departmentResults.where();
            departmentRealmQuery.equalTo("id", Integer.parseInt(departmentId));
            Department rDepartment = departmentRealmQuery.findFirst();
            if (rDepartment != null) {
                String totalMaterials = rDepartment.getTotalMaterials();
                materialCountView.setText(totalMaterials + " " + getString(R.string.materials));
                Log.i(TAG, "setData: total Materials >> " + totalMaterials);
                String newMaterials = rDepartment.getNewMaterials();
                if (newMaterials != null) {
                    // The button shows only for a non-empty count other than "0"; for example "3"
                    // gives "3 New". INVISIBLE keeps its space in the layout.
                    if (!newMaterials.isEmpty() && !newMaterials.equalsIgnoreCase("0")) {
                        newMaterialsButton.setText(newMaterials + " New");
                        newMaterialsButton.setVisibility(View.VISIBLE);
                    } else {
                        newMaterialsButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    newMaterialsButton.setVisibility(View.INVISIBLE);
                }
            } else {
                // When no department matches, the count is hidden and the button is left
                // unchanged.
                materialCountView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void prepareMaterials() {
        ArrayList<String> optionsName = new ArrayList<>();
        UserProfile2 dashboardSettings = new DatabaseUtils().getCurrentInstitute();
    }

    private void setupTabs() {
        // Tab 0 is my classes and tab 1 is other classes, matching the order in which
        // setupViewPager adds the pages. Each custom view also holds the tvClassCount text that
        // updateTabCount writes.
        for (int tab = 0; tab < 2; tab++) {
            View tabLayouts = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);
            if (tab == 0) {
                ((TextView) tabLayouts.findViewById(R.id.tvTabTitle)).setText(getString(R.string.my_classes));
            } else {
                ((TextView) tabLayouts.findViewById(R.id.tvTabTitle)).setText(getString(R.string.other_classes));
            }
            tabLayout.getTabAt(tab).setCustomView(tabLayouts);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // dashboardActivity stays null under any other host, and the about us and contact us
        // clicks call into it.
        if (context instanceof DashboardActivity) {
            dashboardActivity = (DashboardActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The new-materials button and the card open the same screen with a placeholder
            // MaterialStore. It has id "1", the current material title, zero counts and empty
            // strings elsewhere, plus a preference marking that it came from this dashboard.
            case R.id.btnTotalNewMaterials:
            case R.id.cardViewGuestDashboard:
                PrefsHelper.put("fromGuestUserDashBoard", "1");
                MaterialStore materialStore = new MaterialStore();
                materialStore.setId("1");
                materialStore.setDescription("");
                materialStore.setCategoryId("");
                materialStore.setSubCategoryId("");
                materialStore.setTitle(materialTitle);
                materialStore.setImage("");
                materialStore.setPrice("");
                materialStore.setCreatedDate("");
                materialStore.setCount("0");
                materialStore.setUrl("");
                materialStore.setType("");
                materialStore.setNewCount("0");
                materialStore.setIsPaid("0");
                Intent intent = new Intent(context, FragmentHelperActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("MaterialStoreList", materialStore);
                startActivity(intent);
                break;
            case R.id.txtBackgroundAboutUs:
                dashboardActivity.openGridOption(R.mipmap.ic_grid_about);
                break;
            case R.id.txtBackgroundContactUs:
                dashboardActivity.openGridOption(R.mipmap.ic_grid_contactus);
                break;
            case R.id.txtBackgroundShareApp:
                String app_url;
                DatabaseUtils databaseUtils = new DatabaseUtils();
                UserProfile2 response = databaseUtils.getCurrentInstitute();
                // With no stored institute the share text still goes out, with an empty app link
                // and an empty institute code.
                if (response != null)
                    app_url = response.getAppLink();
                else
                    app_url = "";
                String body = getString(R.string.i_am_using) + " " + PrefsHelper.get("institute_name", "") + " " + getString(R.string.share_mobile_app) + getString(R.string.share_download) + " " + getString(R.string.app_name) + " \n\n" + app_url + "\n\n" + getString(R.string.in_contains_attendance) + "\n" + getString(R.string.join_now_connect) + "\n" + " \n" + getString(R.string.use_institute_code) + " " + (response != null ? response.getInstituteCode() : "");
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
                sharingIntent.setType("text/*");
                startActivityForResult(Intent.createChooser(sharingIntent, getString(R.string.share_with)), 0);
                break;
            case R.id.txtBackgroundGuestInquiry:
                openCustomTab("http://inquiry.example/inquiry-form.php");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_guest_user_dashboard, container, false);
        setupViews();
        setupAppBarListener();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each static is cleared only while it still points to this instance's view, so destroying
        // an older instance does not clear a newer instance's references.
        if (mView != null && tabLayout == mView.findViewById(R.id.tabs)) {
            tabLayout = null;
        }
        if (mView != null && viewPager == mView.findViewById(R.id.viewpager)) {
            viewPager = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases any custom tabs binding made by openCustomTab before the fragment is torn down.
        unbindCustomTabsService();
        super.onDestroy();
    }

    private void unbindCustomTabsService() {
        // The null check and the reset let this run any number of times while unbinding at most
        // once per binding.
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * Does nothing while no view is shown, when the static tabLayout and viewPager are null.
     * classTabPosition must be 0 or 1.
     */
    public static void updateTabCount(int classTabPosition, int totalClasses) {
        if (tabLayout == null || viewPager == null) {
            return;
        }
        // Writes the total into the tvClassCount view of the chosen tab; for example (1, 5) shows
        // "5" on the other classes tab.
        for (int child = 0; child < viewPager.getChildCount(); child++) {
            ((TextView) tabLayout.getTabAt(classTabPosition).getCustomView().findViewById(R.id.tvClassCount)).setText(totalClasses + "");
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are kept by the child fragment manager, and the order they are added in sets the
        // tab indices that setupTabs and updateTabCount use.
        GuestPagerAdapter adapter = new GuestPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new ClassListingFragment(), "My Class");
        adapter.addFragment(new ClassListingFragment2(), "Other Class");
        viewPager.setAdapter(adapter);
    }

    /**
     * Set image with alter color
     *
     * @param textView      Where icon need to set
     * @param replacedColor Alter color to get changed
     */
    private void setCircleIcon(TextView textView, String replacedColor) {
        // MULTIPLY blends the parsed colour into the circle drawable before it is set as the text
        // view's left compound drawable.
        Drawable circle = getResources().getDrawable(R.drawable.circular_view);
        circle.setColorFilter(Color.parseColor(replacedColor), PorterDuff.Mode.MULTIPLY);
        textView.setCompoundDrawablesWithIntrinsicBounds(circle, null, null, null);
    }

    /**
     * Pager adapter backed by two parallel lists; addFragment appends to both so that one position
     * gives a page and its title.
     */
    class GuestPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public GuestPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added; getPageTitle and getItem throw
            // IndexOutOfBoundsException outside 0 to count minus 1.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
