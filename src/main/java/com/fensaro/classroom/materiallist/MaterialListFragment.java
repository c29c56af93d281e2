/*
 * Shows the materials of one library store as a grid, under a header with the store's owner, dates
 * and free, premium and total counts. Rows come from a network list request handled by
 * MaterialListCallback or, offline, from JSON cached in preferences under "materiallist" plus the
 * store id. Either source goes through fillMaterials, which parses the rows into the shared
 * materials list and a downloadFiles list in the same order, then hands materials to the inner
 * MaterialAdapter. The adapter may splice null ad slots into its rows, asks for more rows when the
 * last one is drawn, and filters by name or file type while keeping the full list for a reset. Row
 * actions are wired to listener objects that receive the adapter, whose methods build the matching
 * dialogs and API requests.
 */
package com.fensaro.classroom.materiallist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.attendance.model.UserProfile2;
import app.attendance.network.ApiRequest;
import app.attendance.network.RequestQueueProvider;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.classroom.materialstore.BaseClassroomFragment;
import com.fensaro.classroom.materialstore.FragmentHelperActivity;
import com.fensaro.classroom.model.MaterialItem;
import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.CommonConstants;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.utils.CircleTransform;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.instituteProfile.Utils.MaterialListOpenViewActivity;
import com.fensaro.model.DownloadFileModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.fensaro.webserviceConstant.WebServiceConstants;
import com.school365.csi.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
/**
 * Keeps the store being shown, the parsed materials, the adapter and the header views as fields.
 * The inner adapter reads several of these directly: materials, downloadFiles, searchQuery and
 * adapter. Two broadcast receivers live for the whole fragment. downloadReceiver is registered
 * between onStart and onStop, and materialReceiver from onCreateView until onDestroy.
 */
public class MaterialListFragment extends BaseClassroomFragment implements Serializable {

    /**
     * Reassigned to each item as fillMaterials parses it, so after a load it holds the last parsed
     * item. onCreateView compares its user id with the session's to decide whether the edit
     * control shows.
     */
    MaterialItem currentMaterial = new MaterialItem();
    /**
     * Rows in server order, without ad slots. downloadFiles is rebuilt to match it index for
     * index, and openMaterial relies on that when it uses an item's index here to pick its
     * DownloadFileModel. When ads are off the adapter shows this very list, so clearing it also
     * clears the adapter's rows.
     */
    ArrayList<MaterialItem> materials = new ArrayList<MaterialItem>();
    MaterialStore materialStore = new MaterialStore();
    /**
     * Text of the current search. While it is non-empty, the adapter stops asking for more rows
     * when the last one is drawn.
     */
    String searchQuery = "";
    int pageSize = 10;
    ProgressBar progressBar;
    MaterialAdapter adapter;
    TextView emptyView;
    Spinner categorySpinner;
    SwipeRefreshLayout swipeRefresh;
    TextView storeNameText;
    private GridView gridView;
    private ImageView userImage, postMaterialButton;
    private TextView createdByText, indexText, createdOnText, materialCountText,
            editText, freeCountText, premiumCountText, folderHeaderText;
    private String[] filterTypes;
    /**
     * One entry per element of materials, in the same order. It is passed whole to the viewer
     * activity together with the tapped item's index.
     */
    private List<DownloadFileModel> downloadFiles = new ArrayList<>();
    /**
     * Read from preferences in onCreate. A missing value gives the default 0, so these hold "0"
     * rather than an empty string.
     */
    String selectedYearId = "";
    String selectedDeptId = "";
    private View rootView;
    /**
     * Registered in onStart and unregistered in onStop. It listens for the "DownloadIntentFilter"
     * action that saveDownloadInfo broadcasts.
     */
    BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
    /**
     * Listens for the store-specific action "7" followed by the store id. It is registered in
     * onCreateView and unregistered in onDestroy.
     */
    BroadcastReceiver materialReceiver = new RefreshReceiver(this);

    /**
     * Stores the store under the "material_list" argument key, which onCreate reads back. Because
     * it travels in the arguments, the framework can hand the same store back when it recreates
     * the fragment.
     */
    public static MaterialListFragment newInstance(MaterialStore materialStore) {
        MaterialListFragment sampleFragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putSerializable("material_list", materialStore);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 together with RESULT_OK triggers a reload, so a cancelled child
        // screen leaves the list as it is. The reload goes to the network or, when offline, to the
        // cached JSON.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            reloadMaterials();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, the empty MaterialStore from the field initializer stays in use.
            materialStore = (MaterialStore) getArguments().getSerializable("material_list");
        }
        selectedYearId = String.valueOf(PrefsHelper.get("selected_year_id", 0));
        selectedDeptId = String.valueOf(PrefsHelper.get("selected_dept_id", 0));
        // Starts the first list request as soon as the fragment is created. MaterialListCallback
        // handles the reply.
        fetchMaterials(false, "", false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Expects the menu to already contain action_search; findItem returns null otherwise. The
        // search view is tied to the host activity's searchable configuration. A click that opens
        // it goes to ScrollToTopListener, and typed text goes to SearchQueryListener.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchViewAndroidActionBar = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchViewAndroidActionBar.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchViewAndroidActionBar.setOnSearchClickListener(new ScrollToTopListener(this));
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchQueryListener(this));
        menu.findItem(R.id.action_search).setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so when this fragment is shown again the same
        // view is reused instead of being inflated anew. The view lookups and header setup in this
        // branch therefore run only on the first call.
        if (rootView == null) {
            DatabaseUtils databaseUtils = new DatabaseUtils();
            UserProfile2 institute = databaseUtils.getCurrentInstitute();
            // An interstitial ad is shown only when a current institute exists, its interstitial
            // status is "0" and the device has a connection.
            if (institute != null && institute.getInterstitialAdStatus().equalsIgnoreCase("0") && CommonUtils.checkNetworkConnectivity(getActivity())) {
                CommonUtil.showInterstitialAd(getActivity(), getString(R.string.library_material_open));
            }
            rootView = inflater.inflate(R.layout.fragment_material_list, container, false);
            CommonUtil.logScreenView("Library detail page");

            gridView = (GridView) rootView.findViewById(R.id.fragment_material_lv_material);
            progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_material_progressbar);

            ((FragmentHelperActivity) getActivity()).titleView.setText(materialStore.getStoreName());
            // Index 0 is the localized "all" entry, which is selected by default; the other
            // entries name file types.
            filterTypes = new String[]{getString(R.string.all), "PPT", "XLS", "DOC", "PDF", "IMAGE", "VIDEO", "AUDIO"};

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, filterTypes);
            categorySpinner = (Spinner) ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.spinner_layout);
            categorySpinner.setAdapter(spinnerArrayAdapter);

            userImage = (ImageView) rootView.findViewById(R.id.material_store_iv_user_image);
            createdByText = (TextView) rootView.findViewById(R.id.material_store_tv_created_by);
            indexText = (TextView) rootView.findViewById(R.id.material_store_tv_index);
            storeNameText = (TextView) rootView.findViewById(R.id.material_store_tv_store_name);
            createdOnText = (TextView) rootView.findViewById(R.id.material_store_tv_store_created_on);
            materialCountText = (TextView) rootView.findViewById(R.id.material_store_tv_material_count);
            emptyView = (TextView) rootView.findViewById(R.id.tv_no_record_found_footer);
            emptyView.setText(activity.getResources().getString(R.string.no_material_found));
            editText = (TextView) rootView.findViewById(R.id.material_store_tv_edit);
            freeCountText = (TextView) rootView.findViewById(R.id.material_store_tv_free);
            premiumCountText = (TextView) rootView.findViewById(R.id.material_store_tv_premium);
            folderHeaderText = (TextView) rootView.findViewById(R.id.tvFolderHeader);
            postMaterialButton = (ImageView) rootView.findViewById(R.id.fragment_material_store_iv_post_material);

            // A stored "material111" value of "0" hides the post button and fills the total count
            // from the store.
            if (PrefsHelper.get("material111", "").equalsIgnoreCase("0")) {
                postMaterialButton.setVisibility(View.GONE);
                materialCountText.setText(materialStore.getMaterialCount());
            }
            // The guest-dashboard flag is reset to "0" right after it is used. It therefore hides
            // the post button only for the first view created after it was set.
            if (PrefsHelper.get("fromGuestUserDashBoard", "").equalsIgnoreCase("1")) {
                postMaterialButton.setVisibility(View.GONE);
                materialCountText.setText(materialStore.getMaterialCount());
                PrefsHelper.put("fromGuestUserDashBoard", "0");
            }

            freeCountText.setText(materialStore.getFreeCount());
            premiumCountText.setText(materialStore.getPremiumCount());
            // Goes through Integer.valueOf, so the store's material count must be a numeric
            // string. Any other text throws NumberFormatException here.
            folderHeaderText.setText(Integer.valueOf(materialStore.getMaterialCount()) + "");

            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
            swipeRefresh.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);
        } else {
            // A view can have only one parent, so the cached root is detached from the container
            // it was last added to before being returned again. Without this, adding it to the new
            // container would throw IllegalStateException.
            if (rootView.getParent() != null)
                ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // This and everything below runs on every call, so the listeners, header text and list are
        // refreshed even when the cached view is reused.
        editText.setOnClickListener(new FilterMenuClickListener(this));

        postMaterialButton.setOnClickListener(new AddDiscussionClickListener(this));

        String profilePicturePath = materialStore.getProfilePicture();
        // A non-empty picture path is loaded as a circular thumbnail sized by the 'fourty'
        // dimension, with the launcher icon as placeholder and error image. Otherwise the launcher
        // icon itself is shown in the same circle.
        if (profilePicturePath != null && profilePicturePath.length() > 0) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(profilePicturePath);
            request.centerCrop();
            request.resize((int) context.getResources().getDimension(R.dimen.fourty),
                    (int) context.getResources().getDimension(R.dimen.fourty));
            request.noFade();
            request.transform(new CircleTransform());
            request.placeholder(R.mipmap.ic_launcher);
            request.error(R.mipmap.ic_launcher);
            request.into(userImage);
        } else {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.mipmap.ic_launcher);
            request.noFade();
            request.transform(new CircleTransform());
            request.centerCrop();
            request.resize((int) context.getResources().getDimension(R.dimen.fourty),
                    (int) context.getResources().getDimension(R.dimen.fourty));
            request.into(userImage);
        }

        // currentMaterial is the empty item from the field initializer until fillMaterials has
        // run, and afterwards the last item it parsed. The edit control shows only when that
        // item's user id equals the session's.
        if (currentMaterial.getUserId().equals(BaseClassroomFragment.session.getUserId())) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        createdByText.setText(materialStore.getCreatedBy());
        indexText.setText(materialStore.getIndex());
        storeNameText.setText(materialStore.getStoreName());
        createdOnText.setText(materialStore.getCreatedOn());

        // Online, the list is requested again. Offline, the last cached JSON for this store is
        // parsed directly, and a missing key leaves the grid as it was.
        if (NetworkUtil.isNetworkAvailable(context)) {
            fetchMaterials(false, "", false);
        } else {
            if (PrefsHelper.contains("materiallist" + materialStore.getStoreId())) {
                try {
                    // The cached string is parsed synchronously here. If no adapter exists yet,
                    // fillMaterials creates one, and the adapter built just below replaces it over
                    // the same materials list.
                    fillMaterials(new JSONObject(PrefsHelper.get("materiallist" + materialStore.getStoreId(), "")), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Built over the current materials list. When the institute has list ads on and the list
        // is non-empty, the adapter works on a spliced copy instead.
        adapter = new MaterialAdapter(activity, MaterialListFragment.this, materials, materialStore);
        gridView.setAdapter(adapter);
        // The type listener is attached before the selection is reset to index 0, the "all" entry.
        categorySpinner.setOnItemSelectedListener(new TypeFilterSelectedListener(this));
        categorySpinner.setSelection(0);
        // Clears any refresh indicator left over from an earlier showing of the reused view.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setOnRefreshListener(new MaterialRefreshListener(this));

        // Registered on each call to onCreateView; onDestroy unregisters it once.
        getActivity().registerReceiver(materialReceiver, new IntentFilter("7" + materialStore.getStoreId()));

        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped because unregisterReceiver throws IllegalArgumentException for a receiver
            // that is not registered, which is the case when no view was ever created for this
            // fragment.
            getActivity().unregisterReceiver(materialReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matches the action that saveDownloadInfo broadcasts, so download notices are heard only
        // while the fragment is started.
        IntentFilter intentFilter = new IntentFilter("DownloadIntentFilter");
        activity.registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // would throw.
        activity.unregisterReceiver(downloadReceiver);
    }

    /**
     * Binds material rows, and the null entries that stand for native ad slots, to grid cells.
     * items is what the grid draws and may be a filtered or ad-spliced list. displayItems holds
     * the full list that the filter searches and resetFilter restores, and filteredItems is a
     * separate copy that clearFilteredItems empties. Rows reach listeners through positions stored
     * as view tags or passed to constructors, because getItem returns null.
     */
    public class MaterialAdapter extends BaseAdapter implements Filterable {

        /**
         * getCount, getView and openMaterial all index into this list. After ad splicing or
         * filtering, its positions differ from those in materials.
         */
        public ArrayList<MaterialItem> items = new ArrayList<MaterialItem>();
        final MaterialListFragment fragment = MaterialListFragment.this;
        Activity context;
        MaterialItem currentMaterial;
        MaterialStore materialStore = new MaterialStore();
        AlertDialog progressDialog;
        ViewHolder holder;
        public LayoutInflater inflater;
        public com.android.volley.RequestQueue requestQueue;
        public UserSession imageHelper;
        /**
         * ratingDone is set when the rating dialog opens. ratingShowing and ratingValue are reset
         * to false and 0 each time it opens.
         */
        boolean ratingShowing = false, ratingDone = false;
        float ratingValue = 0;
        androidx.fragment.app.Fragment host;
        ArrayList<MaterialItem> displayItems;
        private ArrayList<MaterialItem> filteredItems;
        private MaterialFilter materialFilter;
        private Activity activity;
        /**
         * Full screen width in pixels, read once in the constructor. Each cell's preview and ad
         * container are sized to a square of (columnWidth - 10) / 2.
         */
        int columnWidth;

        public MaterialAdapter(Activity context, androidx.fragment.app.Fragment host, ArrayList<MaterialItem> items,
                               MaterialStore materialStore) {
            this.context = context;
            this.host = host;
            this.activity = context;
            DatabaseUtils databaseUtils = new DatabaseUtils();
            UserProfile2 institute = databaseUtils.getCurrentInstitute();
            // Ad slots are inserted only when a current institute exists, its list ad status is
            // "0", the device is online and there is at least one item. Otherwise items is the
            // caller's list itself, not a copy.
            if (institute != null && institute.getListAdStatus().equalsIgnoreCase("0") && CommonUtil.isOnline(context)) {
                if (items.size() > 0) {
                    this.items = insertAds(items);
                } else {
                    this.items = items;
                }
            } else {
                this.items = items;
            }
            this.filteredItems = new ArrayList<MaterialItem>();
            // filteredItems gets its own copy, while displayItems shares the same list object as
            // items until a filter replaces items.
            filteredItems.addAll(this.items);
            this.materialStore = materialStore;
            displayItems = this.items;
            DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
            columnWidth = mDisplayMetrics.widthPixels;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Every request this adapter builds uses this one queue from RequestQueueProvider.
            requestQueue = RequestQueueProvider.getQueue();
            imageHelper = new UserSession(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null and 0 for every position. Rows are looked up by position in items
            // instead, and listeners receive that position through tags.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Filter getFilter() {
            // Created once on first use and reused for every later filter call.
            if (materialFilter == null) {
                materialFilter = new MaterialFilter(this);
            }
            return materialFilter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell inflates raw_material_list and caches its child views in a ViewHolder
            // stored as the view's tag. A recycled cell reuses that holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.raw_material_list, null);
                holder = new ViewHolder();

                holder.cardView = (CardView) convertView.findViewById(R.id.raw_material_list_card_view);
                holder.cardViewForAdv = (CardView) convertView.findViewById(R.id.raw_material_list_card_view_for_adv);
                holder.adContainer = (RelativeLayout) convertView.findViewById(R.id.rl_advertise_container);
                holder.shareIcon = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_share);
                holder.actionIcon = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_action);
                holder.userImage = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_user_image);
                holder.secureImage = (ImageView) convertView.findViewById(R.id.imgSecure);
                holder.typeImage = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_type);
                holder.createdByText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_created_by);
                holder.typeText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_type);
                holder.materialNameText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_material_name);
                holder.statusText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_status);
                holder.downloadCountText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_count);
                holder.downloadOpenText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_open);
                holder.discussCountText = (TextView) convertView.findViewById(R.id.raw_material_list_tv_discuss_count);
                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.raw_material_list_ratingBar);
                holder.discussLayout = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss);
                holder.downloadOpenLayout = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_download_open);
                holder.newText = (TextView) convertView.findViewById(R.id.txtNew);

                // Without the is_member preference, the download/open text loses its click
                // listener and is disabled.
                if (!PrefsHelper.get("is_member", false)) {
                    holder.downloadOpenText.setOnClickListener(null);
                    holder.downloadOpenText.setEnabled(false);
                } else {
                    holder.downloadOpenText.setVisibility(View.VISIBLE);
                }

                holder.discussDownloadLayout = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss_download);
                holder.extTypeImage = (ImageView) convertView.findViewById(R.id.raw_material_list_img_ext_type);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reaching the last row asks for more rows. loadMoreIfNeeded repeats this position
            // check and adds the search and dialog conditions.
            if (position + 1 == items.size()) {
                loadMoreIfNeeded(position);
            }
            // A null entry is an ad slot from insertAds and takes the else branch at the end of
            // this method.
            currentMaterial = items.get(position);
            if (currentMaterial != null) {
                holder.shareIcon.setTag(position);
                String profilePicturePath = currentMaterial.getProfilePicture();
                holder.cardView.setVisibility(View.VISIBLE);
                holder.cardViewForAdv.setVisibility(View.GONE);
                // Example: a 1080-pixel-wide screen gives (1080 - 10) / 2 = 535 pixels for both
                // sides of the preview image.
                holder.typeImage.getLayoutParams().width = (columnWidth - 10) / 2;
                holder.typeImage.getLayoutParams().height = (columnWidth - 10) / 2;

                // The "new" label and the lock icon each show only for the value "1", compared
                // ignoring case.
                if (currentMaterial.getIsNew().equalsIgnoreCase("1")) {
                    holder.newText.setVisibility(View.VISIBLE);
                } else {
                    holder.newText.setVisibility(View.GONE);
                }

                if (currentMaterial.getSecure().equalsIgnoreCase("1")) {
                    holder.secureImage.setVisibility(View.VISIBLE);
                } else {
                    holder.secureImage.setVisibility(View.GONE);
                }

                holder.typeImage.requestLayout();
                // Same loading as the header picture, but sized by the 'thirty' dimension and with
                // preview_img as placeholder.
                if (profilePicturePath != null && profilePicturePath.length() > 0) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(profilePicturePath);
                    request.centerCrop();
                    request.resize((int) context.getResources().getDimension(R.dimen.thirty),
                            (int) context.getResources().getDimension(R.dimen.thirty));
                    request.noFade();
                    request.transform(new CircleTransform());
                    request.placeholder(R.drawable.preview_img);
                    request.error(R.drawable.preview_img);
                    request.into(holder.userImage);
                } else {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.mipmap.ic_launcher);
                    request.noFade();
                    request.transform(new CircleTransform());
                    request.centerCrop();
                    request.placeholder(R.drawable.preview_img);
                    request.resize((int) context.getResources().getDimension(R.dimen.thirty),
                            (int) context.getResources().getDimension(R.dimen.thirty));
                    request.into(holder.userImage);
                }
                holder.discussCountText.setText(currentMaterial.getDiscussion());
                String profileFileUrl = currentMaterial.getFilePath();
                holder.typeText.setText(currentMaterial.getFileType());

                // Images match either the localized file_type_image string or the literal
                // "images". A downloaded image is loaded from its path through Glide, otherwise
                // through Picasso with a placeholder, and both get the image badge.
                if (currentMaterial.getFileType().equals(context.getResources().getString(R.string.file_type_image)) ||
                        currentMaterial.getFileType().equals("images")) {
                    String imagePath = currentMaterial.getFilePath();
                    if (currentMaterial.isDownloaded()) {
                        com.bumptech.glide.Glide.with(context).load(imagePath).into(holder.typeImage);
                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_image);
                    } else {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(imagePath);
                        request.noFade();
                        request.placeholder(R.drawable.preview_img);
                        request.into(holder.typeImage);
                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_image);
                    }
                } else if (!currentMaterial.getFileType().equals(context.getResources().getString(R.string.file_type_video))
                        && !currentMaterial.getFileType().equals("videos")) {
                    // An "mp3" extension is checked first, ahead of links, and gets the launcher
                    // icon with an audio badge.
                    if (currentMaterial.getExtension().equalsIgnoreCase("mp3")) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.mipmap.ic_launcher);
                        request.noFade();
                        request.into(holder.typeImage);
                        holder.extTypeImage.setImageResource(R.drawable.ic_audio_new);
                    } else if (currentMaterial.getFileType().equals("link")) {
                        // Links get a thumbnail address built from the video id that
                        // AppUtils.getYoutubeVideoId extracts from the file path.
                        String imageURL = "https://img.youtube.com/vi/" + AppUtils.getYoutubeVideoId(currentMaterial.getFilePath()) + "/0.jpg";
                        com.squareup.picasso.Picasso.with(context).load(imageURL).into(holder.typeImage);
                        holder.extTypeImage.setImageResource(R.mipmap.youtube_icon);
                    } else {
                        // Takes the text after the last '/' as the file name, and the text after
                        // the name's last '.' as the extension. A path ending in
                        // "notes.final.pptx" gives the name "notes.final.pptx" and the extension
                        // "pptx". The comparisons below are case-sensitive, so "PDF" gets the
                        // launcher icon.
                        String file_extn = profileFileUrl.substring(profileFileUrl.lastIndexOf('/') + 1);
                        if (file_extn.contains(".")) {
                            try {
                                String nameParts[] = file_extn.split("\\.");
                                // split drops trailing empty strings, so a name made only of dots,
                                // such as "..", gives an empty array and takes the launcher-icon
                                // branch.
                                if (nameParts.length > 0) {
                                    String extn = file_extn.substring(file_extn.lastIndexOf('.') + 1);

                                    // Once an extension is found, the preview image is shown in
                                    // place of the type text.
                                    holder.typeImage.setVisibility(View.VISIBLE);
                                    holder.typeText.setVisibility(View.GONE);
                                    if (extn.equals("doc")) {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.preview_doc);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_doc);
                                    } else if (extn.equals("docx")) {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.preview_doc);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_doc);
                                    } else if (extn.equals("ppt")) {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.preview_ppt);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_ppt);
                                    } else if (extn.equals("pptx")) {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.preview_ppt);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_ppt);
                                    } else if (extn.equals("pdf")) {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.preview_pdf);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                        holder.extTypeImage.setImageResource(R.drawable.icon_pdf);
                                    } else if (extn.equals("xls")) {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.preview_excel);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_excel);
                                    } else if (extn.equals("rtf")) {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.prreview_rtf);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                        holder.extTypeImage.setImageResource(R.drawable.thumbnail_rtf);
                                    } else {
                                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.mipmap.ic_launcher);
                                        request.noFade();
                                        request.into(holder.typeImage);
                                    }
                                } else {
                                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.mipmap.ic_launcher);
                                    request.noFade();
                                    request.into(holder.typeImage);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // A file name without any '.' is shown with the PDF preview, and no
                            // badge is set.
                            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(context).load(R.drawable.preview_pdf);
                            request.noFade();
                            request.into(holder.typeImage);
                        }
                    }
                } else {
                    com.bumptech.glide.Glide.with(context).load(currentMaterial.getFilePath()).into(holder.typeImage);
                    holder.extTypeImage.setImageResource(R.drawable.ic_av_play);
                }
                holder.createdByText.setText(currentMaterial.getUploadBy());
                holder.materialNameText.setText(currentMaterial.getMatName());

                // Only the value "1" marks an item premium. Anything else, including an empty
                // string, shows as free in green.
                if (currentMaterial.getIsPremium().equals("1")) {
                    holder.statusText.setText(context.getResources()
                            .getString(R.string.status_premium));
                    holder.statusText.setTextColor(ContextCompat
                            .getColor(context, R.color.pink_premium));
                } else {
                    holder.statusText.setText(context.getResources()
                            .getString(R.string.status_free));
                    holder.statusText.setTextColor(ContextCompat
                            .getColor(context, R.color.green_free));
                }

                holder.downloadCountText.setText(currentMaterial.getDownloadCount());
                // Downloaded items and links get the OPEN label; others get DOWNLOAD and a light
                // gray action strip. In both cases the label itself is hidden.
                if (currentMaterial.isDownloaded() || currentMaterial.getFileType().equalsIgnoreCase("link")) {
                    holder.downloadOpenText.setText(context.getResources().getString(R.string.OPEN));
                    holder.downloadOpenText.setVisibility(View.GONE);
                } else {
                    holder.downloadOpenText.setVisibility(View.GONE);
                    holder.downloadOpenText.setText(context.getResources().getString(R.string.DOWNLOAD));
                    holder.discussDownloadLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_light_gray));
                }

                holder.actionIcon.setVisibility(View.VISIBLE);
                // Only a null or empty rating falls back to 0; any other text goes through
                // Float.parseFloat.
                String rating = currentMaterial.getRating();
                float ratings = 0;
                if (rating != null && rating.length() > 0)
                    ratings = Float.parseFloat(rating);
                // Positions are stored as tags so that the listener objects can tell which row was
                // touched.
                holder.ratingBar.setTag(position);
                holder.ratingBar.setRating(ratings);
                holder.discussLayout.setTag(position);
                holder.downloadOpenLayout.setTag(position);
                holder.actionIcon.setTag(position);

                holder.ratingBar.setOnTouchListener(new MaterialTouchListener(this));
                holder.discussLayout.setOnClickListener(new DiscussClickListener(this));
                holder.shareIcon.setOnClickListener(new ShareClickListener(this));
                holder.downloadOpenLayout.setOnClickListener(new PositionClickListener(this));
                // The action icon gets a link listener for links and a watchlist toggle for
                // downloaded items. When both apply, the second assignment wins.
                if (currentMaterial.getFileType().equalsIgnoreCase("link")) {
                    holder.actionIcon.setOnClickListener(new DownloadClickListener(this));
                }
                if (currentMaterial.isDownloaded()) {
                    holder.actionIcon.setOnClickListener(new ToggleWatchListener(this));
                }
                // A click on the whole cell carries the position directly rather than through a
                // tag.
                convertView.setOnClickListener(new MemberDownloadListener(this, position));
            } else {
                // Ad slot: the material card is hidden and a native ad is loaded into a container
                // sized like the previews, for example 535 by 535 pixels on a 1080-pixel screen.
                holder.cardViewForAdv.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.GONE);
                holder.discussDownloadLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_light_gray));
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((columnWidth - 10) / 2,
                        (columnWidth - 10) / 2);
                holder.adContainer.setLayoutParams(linearParams);
                CommonUtil.loadNativeAd(holder.adContainer, activity, null,
                        MaterialListFragment.this.getString(R.string.library_store_listing_placement_id));
            }
            return convertView;
        }

        /**
         * Works on the fragment's adapter field rather than on this. displayItems is copied before
         * items is cleared because the two can be the same list object, as they are after
         * updateItems. Clearing first would empty the source and leave the grid blank.
         */
        public void resetFilter() {
            if (adapter != null) {
                if (adapter.items != null) {
                    ArrayList<MaterialItem> allItems = new ArrayList<MaterialItem>(adapter.displayItems);
                    adapter.items.clear();
                    adapter.items.addAll(allItems);
                    notifyDataSetChanged();
                }
            }
        }

        // Loads the next page once the last item is shown and no search is active
        private void loadMoreIfNeeded(int position) {
            // Asks for more rows only when no search text is set, this is still the last position,
            // and the dialogHelper from the base fragment is not showing.
            if (searchQuery.isEmpty() && position + 1 == items.size() && !dialogHelper.isShowing()) {
                fetchMaterials(false, "", true);
            }
        }

        /**
         * Applies the constructor's ad rule to the new list and resets filteredItems and
         * displayItems, so any filter in force is dropped.
         */
        public void updateItems(ArrayList<MaterialItem> items) {
            DatabaseUtils databaseUtils = new DatabaseUtils();
            UserProfile2 institute = databaseUtils.getCurrentInstitute();
            if (institute != null && institute.getListAdStatus().equalsIgnoreCase("0") && CommonUtil.isOnline(context)) {
                if (items.size() > 0) {
                    this.items = insertAds(items);
                } else {
                    this.items = items;
                }
            } else {
                this.items = items;
            }
            this.filteredItems = new ArrayList<MaterialItem>();
            filteredItems.addAll(this.items);
            displayItems = this.items;
            notifyDataSetChanged();
        }

        // Inserts a null placeholder (ad slot) after every fifth position
        private ArrayList<MaterialItem> insertAds(ArrayList<MaterialItem> items) {
            ArrayList<MaterialItem> newList = null;
            if (items != null) {
                int total = items.size();
                newList = new ArrayList<>();
                // With fewer than five items, the items are copied and one null is appended, so
                // three items become [a, b, c, null].
                if (total < 5) {
                    for (int i = 0; i < total + 1; i++) {
                        if (i < items.size()) {
                            newList.add(i, items.get(i));
                        } else {
                            newList.add(i, null);
                        }
                    }
                } else {
                    // From five items on, each index that is a non-zero multiple of five holds
                    // null. Indices 0 to 4 take items 0 to 4, index 5 is an ad, index 6 takes item
                    // 5, and so on, up to the length given by CommonUtil.getListSizeWithAds.
                    int updatedTotal = CommonUtil.getListSizeWithAds(items.size(), 5);
                    newList = new ArrayList<>();
                    int k = 0;
                    for (int i = 0; i < updatedTotal; i++) {
                        if (i % 5 == 0 && i != 0) {
                            newList.add(i, null);
                        } else {
                            if (k < items.size()) {
                                newList.add(i, items.get(k));
                                k++;
                            }
                        }
                    }
                    // Items the loop did not reach are appended after it, without further ad
                    // slots.
                    if (k < items.size()) {
                        while (k < items.size()) {
                            newList.add(items.get(k));
                            k++;
                        }
                    }
                }
            }
            return newList;
        }

        /**
         * Deletes the downloaded copy, found at the download folder plus the item's file name.
         * Only when that file exists is the item marked as not downloaded and the dialog
         * dismissed; otherwise the dialog stays open and nothing changes.
         */
        void deleteLocalFile(MaterialItem currentMaterial, Dialog dialog) {
            if (currentMaterial.getFilePath() != null) {
                String path = CommonUtil.getDownloadPath(context) + currentMaterial.getFileName();
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                    adapter.notifyDataSetChanged();
                    currentMaterial.setDownloaded(false);
                    dialog.dismiss();
                }
            }
        }

        /**
         * Reuses the create-store popup as a delete confirmation: the name field is hidden and the
         * buttons become OK and Cancel. Back presses and outside touches do not close it, so one
         * of the two buttons must. The message differs between deleting from the phone and
         * deleting the material, and DownloadConfirmListener receives both the flag and the item.
         */
        public void showOptionsDialog(final int position, final boolean added, String materialName, String materialDescription, int canEdit, MaterialItem currentMaterial, boolean showDeleteFromPhone) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_popup_add_store);

            WindowManager.LayoutParams Wmlp = new WindowManager.LayoutParams();
            Wmlp.copyFrom(dialog.getWindow().getAttributes());
            Wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            Wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCancelable(false);
            dialog.getWindow().setAttributes(Wmlp);
            TextView title = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
            title.setText(context.getResources().getString(R.string.DELETE_MATERIAL));

            TextView message = (TextView) dialog.findViewById(R.id.popup_create_store_tv_message);
            if (showDeleteFromPhone) {
                message.setText(R.string.sure_delete_from_phone);
            } else {
                message.setText(context.getResources().getString(R.string.are_you_sure_delete_material) + "?");
            }
            message.setVisibility(View.VISIBLE);
            Button deleteButton = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
            deleteButton.setText(context.getResources().getString(R.string.OK));
            Button cancelButton = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);
            EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
            ProgressBar progressBarHolder = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
            etStoreName.setVisibility(View.GONE);
            cancelButton.setOnClickListener(new ConfirmDismissListener(this, dialog));
            deleteButton.setOnClickListener(new DownloadConfirmListener(this, showDeleteFromPhone, currentMaterial, dialog, position, added, materialName, progressBarHolder));
            dialog.show();
        }

        public void clearFilteredItems() {
            filteredItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Builds a delete request and attaches DeleteMaterialListener, which gets the progress
         * bar, dialog, position and added flag, along with the shared queue. The reply is handled
         * in that listener.
         */
        public void deleteMaterial(final int position, final boolean added, String materialName, ProgressBar progressBarHolder,
                                   Dialog dialog, MaterialItem currentMaterial) {
            ApiRequest apiRequest = new ApiRequest(1, "https://school-portal.example/api/delete_material");
            apiRequest.setListener(new DeleteMaterialListener(this, progressBarHolder, dialog, position, added));
            apiRequest.setQueue(requestQueue);
        }

        /**
         * Opens the system share chooser with a plain-text subject and body, titled with the app
         * name.
         */
        public void shareMaterial(String subject, String text) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(sharingIntent, context.getResources().
                    getString(R.string.app_name)));
        }

        /**
         * Marks ratingDone, then resets ratingShowing and ratingValue before the dialog appears.
         * The dialog starts at the given rating and, unlike the delete dialog, can be cancelled.
         * RatingChangeListener and RatingDialogDismissListener receive this adapter, and
         * SubmitRatingClickListener also gets the position, progress bar and dialog.
         */
        public void showRatingDialog(final int position, float rating) {
            ratingDone = true;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_popup_give_rating);

            WindowManager.LayoutParams Wmlp = new WindowManager.LayoutParams();
            Wmlp.copyFrom(dialog.getWindow().getAttributes());
            Wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            Wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCancelable(true);
            dialog.getWindow().setAttributes(Wmlp);
            ratingShowing = false;
            ratingValue = 0;
            Button submitButton = (Button) dialog.findViewById(R.id.popup_give_rating_btn_submit);
            Button cancelButton = (Button) dialog.findViewById(R.id.popup_give_rating_btn_cancel);
            RatingBar ratingBarHolder = (RatingBar) dialog.findViewById(R.id.popup_give_rating_ratingBar);
            ProgressBar progressBarHolder = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
            ratingBarHolder.setRating(rating);

            ratingBarHolder.setOnRatingBarChangeListener(new RatingChangeListener(this));
            cancelButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
            submitButton.setOnClickListener(new SubmitRatingClickListener(this, position, progressBarHolder, dialog));
            dialog.setOnDismissListener(new RatingDialogDismissListener(this));
            dialog.show();
        }

        /**
         * Builds the rate request; RateMaterialListener gets the position and rating and handles
         * the reply.
         */
        public void submitRating(int position, float rating, ProgressBar progressBarHolder, Dialog dialog) {
            ApiRequest apiRequest = new ApiRequest(1, WebServiceConstants.RATE_MATERIAL_URL);
            apiRequest.setListener(new RateMaterialListener(this, progressBarHolder, dialog, position, rating));
            apiRequest.setQueue(requestQueue);
        }

        /**
         * Links, videos and images open in the viewer with the whole downloadFiles list and the
         * tapped material's index in it. Other items are opened by extension, and an unknown extension only
         * shows a toast.
         */
        public void openMaterial(int position) {
            // download the file selected
            currentMaterial = items.get(position);
            // items may hold ad slots or be filtered, so the adapter position is mapped back to
            // the item's index in materials, which also indexes downloadFiles. With ads, adapter
            // position 6 is materials index 5.
            int filePosition = materials.indexOf(currentMaterial);
            if (currentMaterial.getFileType().equalsIgnoreCase("link")) {
                Intent intent = new Intent(context, MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFiles);
                intent.putExtra("position", filePosition);
                context.startActivity(intent);
            } else if (currentMaterial.getFileType().equalsIgnoreCase("video")) {
                Intent intent = new Intent(context, MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFiles);
                intent.putExtra("position", filePosition);
                context.startActivity(intent);
            } else if (currentMaterial.getFileType().equalsIgnoreCase("images")) {
                Intent intent = new Intent(context, MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFiles);
                intent.putExtra("position", filePosition);
                context.startActivity(intent);
            } else if (currentMaterial.getExtension().equalsIgnoreCase("doc") || currentMaterial.getExtension().equalsIgnoreCase("docx")
                    || currentMaterial.getExtension().equalsIgnoreCase("ppt") || currentMaterial.getExtension().equalsIgnoreCase("pptx")
                    || currentMaterial.getExtension().equalsIgnoreCase("txt") || currentMaterial.getExtension().equalsIgnoreCase("xls") ||
                    currentMaterial.getExtension().equalsIgnoreCase("xlsx") || currentMaterial.getExtension().equalsIgnoreCase("rtf")) {
                String dstPath = CommonUtil.getDownloadPath(context) + downloadFiles.get(filePosition).getFileName();
                AppUtils.openFile(downloadFiles.get(filePosition).getFilePath(),
                        downloadFiles.get(filePosition).getFileName(), dstPath);
            } else if (currentMaterial.getExtension().equalsIgnoreCase("pdf")) {
                // PDFs always go through openSecureFile. Its last argument is 1 when the item's
                // secure value is "1" and 0 otherwise.
                if (currentMaterial.getSecure().equalsIgnoreCase("1")) {
                    String dstPath = CommonUtil.getDownloadPath(context) + downloadFiles.get(filePosition).getFileName();
                    AppUtils.openSecureFile(downloadFiles.get(filePosition).getFilePath(),
                            downloadFiles.get(filePosition).getFileName(), dstPath, 1);
                } else {
                    String dstPath = CommonUtil.getDownloadPath(context) + downloadFiles.get(filePosition).getFileName();
                    AppUtils.openSecureFile(downloadFiles.get(filePosition).getFilePath(),
                            downloadFiles.get(filePosition).getFileName(), dstPath, 0);
                }
            } else if (currentMaterial.getExtension().equalsIgnoreCase("mp3") || currentMaterial.getExtension().equalsIgnoreCase("ogg")
                    || currentMaterial.getExtension().equalsIgnoreCase("aac") || currentMaterial.getExtension().equalsIgnoreCase("wma")
                    || currentMaterial.getExtension().equalsIgnoreCase("flac")) {
                String dstPath = CommonUtil.getDownloadPath(context) + downloadFiles.get(filePosition).getFileName();
                AppUtils.openFile(downloadFiles.get(filePosition).getFilePath(),
                        downloadFiles.get(filePosition).getFileName(), dstPath);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.v_premium_material),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Show item Popup
        public void showItemPopup(final int position, final boolean added, int canEdit, MaterialItem currentMaterial, boolean showDeleteFromPhone) {
            try {
                String materialName = currentMaterial.getMatName();
                String materialDescription = currentMaterial.getMatDescription();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View dialogView = inflater.inflate(R.layout.element_store_popup, null);

                alertDialog.setView(dialogView);
                TextView share = (TextView) dialogView.findViewById(R.id.tvElementStorePopupShare);
                TextView AddTo = (TextView) dialogView.findViewById(R.id.tvElementStorePopupAddTo);
                TextView deleteFromPhone = (TextView) dialogView.findViewById(R.id.tvElementStoreDeleteFromPhone);
                // The delete-from-phone entry is hidden when showDeleteFromPhone is true.
                if (showDeleteFromPhone) {
                    deleteFromPhone.setVisibility(View.GONE);
                }
                deleteFromPhone.setOnClickListener(new OpenMaterialClickListener(this, position, added, currentMaterial, canEdit));
                // The watchlist label comes from the adapter's own currentMaterial field, which
                // holds the item last bound in getView or opened, not from the parameter.
                if (this.currentMaterial.isAddedToWatchlist()) {
                    AddTo.setText(R.string.remove_from_watchlist);
                } else {
                    AddTo.setText(R.string.add_to_watchlist);

                }
                TextView delete = (TextView) dialogView.findViewById(R.id.tvElementStorePopupDelete);
                // The delete entry appears only when canEdit is exactly 1.
                if (canEdit == 1) {

                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
                share.setOnClickListener(new ShareMaterialClickListener(this, materialName));
                TextView addStore = (TextView) dialogView.findViewById(R.id.tvElementStorePopupDetail);
                AddTo.setOnClickListener(new WatchlistClickListener(this));
                delete.setOnClickListener(new ConfirmClickListener(this, position, added, materialDescription, materialName, canEdit, currentMaterial));
                addStore.setOnClickListener(new OpenMaterialStoreClickListener(this));
                alertDialog.setCancelable(true);
                // The created dialog is kept in the progressDialog field rather than in a local
                // variable.
                progressDialog = alertDialog.create();
                progressDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Picks the remove or add address from the watchlist flag of the adapter's currentMaterial
         * field, so that field must hold the intended item before this runs. WatchListCallback
         * handles the reply.
         */
        public void toggleWatchlist() {
            ApiRequest apiRequest;
            if (currentMaterial.isAddedToWatchlist()) {
                apiRequest = new ApiRequest(1, CommonConstants.REMOVE_FROM_WATCHLIST_URL);
            } else {
                apiRequest = new ApiRequest(1, CommonConstants.ADD_TO_WATCHLIST_URL);
            }

            apiRequest.setListener(new WatchListCallback(this));
            apiRequest.setQueue(requestQueue);
        }

        /**
         * Filters in two modes chosen by the constraint: text containing the marker string filters
         * by file extension, anything else by material name. performFiltering runs on a worker
         * thread and only reads displayItems, and publishResults runs on the main thread and swaps
         * the result into items.
         */
        private class MaterialFilter extends Filter {
            private MaterialAdapter adapter;

            public MaterialFilter(MaterialAdapter adapter) {
                this.adapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filter = constraint.toString();
                FilterResults results = new FilterResults();
                final List<MaterialItem> resulItems = new ArrayList<MaterialItem>();
                if (constraint.toString().contains("@@@@@@@@@@@@@@@")) {
                    for (int i = 0; i < adapter.displayItems.size(); i++) {
                        // A type constraint containing "all" keeps every entry, ad slots included.
                        // Otherwise an entry is kept when the trimmed constraint contains its
                        // extension, so a constraint with "pptx" also keeps "ppt" items, and an
                        // empty extension matches any constraint.
                        if (filter.toString().contains("all")) {
                            resulItems.add(adapter.displayItems.get(i));
                        } else if (adapter.displayItems.get(i) != null
                                && filter.toString().trim().contains(adapter.displayItems.get(i).getExtension())) {
                            resulItems.add(adapter.displayItems.get(i));
                        }
                    }
                } else {
                    // Name search drops ad slots and matches the constraint against the
                    // lower-cased name. The constraint itself is not lower-cased here, so any
                    // upper-case letter in it prevents a match.
                    for (int i = 0; i < adapter.displayItems.size(); i++) {
                        if (adapter.displayItems.get(i) != null && adapter.displayItems.get(i).getMatName().toLowerCase(
                                Locale.getDefault()).contains(constraint)) {
                            resulItems.add(adapter.displayItems.get(i));
                        }
                    }
                }
                results.values = resulItems;
                results.count = resulItems.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                ArrayList<MaterialItem> array = (ArrayList<MaterialItem>) filterResults.values;
                // items becomes the result list while displayItems stays untouched, which is what
                // lets resetFilter restore the full list.
                if (array != null) {
                    adapter.items = array;
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Caches a cell's child views, so each inflated cell looks them up only once.
         */
        public class ViewHolder {

            CardView cardView, cardViewForAdv;
            RelativeLayout adContainer;
            ImageView shareIcon, actionIcon, userImage, typeImage, extTypeImage,secureImage;
            TextView createdByText, typeText, materialNameText, statusText, downloadCountText, downloadOpenText,
                    discussCountText, newText;
            LinearLayout discussLayout, downloadOpenLayout, discussDownloadLayout;
            RatingBar ratingBar;

        }
    }

    /**
     * Moves the displayed free count by one, reading the number from the text view and writing the
     * result to both the store and the view. A decrement stops at 0, and an empty text leaves the
     * count at 0 even on increment. Example: "3" with isIncrement gives 4.
     */
    public void updateFreeCount(boolean isIncrement) {
        String freeCount = freeCountText.getText().toString().trim();
        int count = 0;
        if (freeCount != null && freeCount.length() > 0) {
            count = Integer.parseInt(freeCount);
            if (isIncrement) {
                count++;
            } else {
                if (count > 0)
                    count--;
            }
        }
        materialStore.setFreeCount(count + "");
        freeCountText.setText(count + "");
    }

    /**
     * Reuses the create-store popup as an edit form prefilled with the current name. Back presses
     * and outside touches do not close it, and StoreNameSaveListener gets the text field, progress
     * bar and dialog.
     */
    public void showEditStoreDialog(String materialName) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_store);

        WindowManager.LayoutParams Wmlp = new WindowManager.LayoutParams();
        Wmlp.copyFrom(dialog.getWindow().getAttributes());
        Wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        Wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(Wmlp);
        TextView title = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
        title.setText(activity.getResources().getString(R.string.EDIT_STORE));

        Button saveButton = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
        saveButton.setText(activity.getResources().getString(R.string.EDIT));
        Button cancelButton = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);
        EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
        ProgressBar progressBarHolder = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
        etStoreName.setText(materialName);
        cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));

        saveButton.setOnClickListener(new StoreNameSaveListener(this, etStoreName, progressBarHolder, dialog));
        dialog.show();
    }

    /**
     * Clears materials and the adapter's filtered copy only when the grid has rows and an adapter
     * exists, then refetches online or re-parses the cached JSON offline. When ads are off,
     * materials is the adapter's items list, so clearing it also empties the grid's rows until new
     * data arrives.
     */
    public void reloadList(boolean showLoader) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (gridView.getCount() > 0) {
                if (adapter != null) {
                    materials.clear();
                    adapter.clearFilteredItems();
                }
            }
            fetchMaterials(false, "", false);
        } else {
            if (PrefsHelper.contains("materiallist" + materialStore.getStoreId())) {
                try {
                    if (gridView.getCount() > 0) {
                        if (adapter != null) {
                            materials.clear();
                            adapter.clearFilteredItems();
                        }
                    }
                    fillMaterials(new JSONObject(PrefsHelper.get("materiallist" + materialStore.getStoreId(), "")), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Chooses the source the same way as reloadList, but does not clear the current rows first.
     */
    public void reloadMaterials() {
        if (NetworkUtil.isNetworkAvailable(context)) {
            fetchMaterials(false, "", false);
        } else {
            if (PrefsHelper.contains("materiallist" + materialStore.getStoreId())) {
                try {
                    fillMaterials(new JSONObject(PrefsHelper.get("materiallist" + materialStore.getStoreId(), "")), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Search mode uses the search address, otherwise the list address. The request gets
     * MaterialListCallback with the loader flag, mode and term, plus the shared queue. The adapter
     * passes showLoader as true when asking for more rows.
     */
    public void fetchMaterials(final boolean searchModel, final String searchTerm, boolean showLoader) {
        ApiRequest apiRequest;
        if (searchModel) {
            apiRequest = new ApiRequest(1, CommonConstants.SEARCH_MATERIAL_URL);
        } else {
            apiRequest = new ApiRequest(1, "https://school-portal.example/api/list_material");
        }

        apiRequest.setListener(new MaterialListCallback(this, showLoader, searchModel, searchTerm));
        apiRequest.setQueue(requestQueue);
    }

    public void fillMaterials(JSONObject object, boolean searchModel) {
        // Called from request callbacks and from the offline path. It returns without touching any
        // view when the fragment is not added or is being removed.
        if (!isAdded() || isRemoving())
            return;

        if (dialogHelper.isShowing()) {
            dialogHelper.dismiss();
        }
        // A normal load starts a fresh list; in search mode, results are appended to the existing
        // materials.
        if (!searchModel) {
            materials = new ArrayList<MaterialItem>();
        }
        // Rows are read from the "info" array; a missing or empty array takes the else branch.
        JSONArray materialObj = object.optJSONArray("info");
        if (materialObj != null && materialObj.length() > 0) {
            emptyView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            for (int i = 0; i < materialObj.length(); i++) {
                JSONObject jsonObject = materialObj.optJSONObject(i);
                currentMaterial = new MaterialItem();
                currentMaterial.setMatId(jsonObject.optString("mat_id"));
                currentMaterial.setMatName(jsonObject.optString("mat_name"));
                ArrayList<String> keywords = new ArrayList<>();
                JSONArray keywordArray = jsonObject.optJSONArray("keyword");
                if (keywordArray != null && keywordArray.length() > 0) {
                    for (int j = 0; j < keywordArray.length(); j++) {
                        keywords.add(keywordArray.optString(j));
                    }
                }
                currentMaterial.setKeywords(keywords);
                currentMaterial.setMatDescription(jsonObject.optString("mat_description"));
                currentMaterial.setStoreId(jsonObject.optString("store_id"));
                currentMaterial.setClassId(jsonObject.optString("class_id"));
                currentMaterial.setUserId(jsonObject.optString("user_id"));
                currentMaterial.setProfilePicture(jsonObject.optString("profile_picture"));
                currentMaterial.setUploadBy(jsonObject.optString("upload_by"));
                currentMaterial.setOnCreate(jsonObject.optString("on_create"));
                currentMaterial.setOnUpdate(jsonObject.optString("on_update"));
                currentMaterial.setIsPremium(jsonObject.optString("is_premium"));
                currentMaterial.setFilePath(jsonObject.optString("file_path"));
                currentMaterial.setCanEdit(jsonObject.optInt("can_edit"));
                // The server key is spelled "extention". It is read here and again further down
                // with the same result.
                currentMaterial.setExtension(jsonObject.optString("extention"));
                // optString returns the text "null" for a JSON null, so that value, like an empty
                // one, becomes a download count of "0".
                if (jsonObject.optString("download_count") != null && jsonObject.optString("download_count").length() > 0 &&
                        !jsonObject.optString("download_count").equals("null")) {
                    currentMaterial.setDownloadCount(jsonObject.optString("download_count"));
                } else {
                    currentMaterial.setDownloadCount("0");
                }
                currentMaterial.setFileType(jsonObject.optString("file_type"));
                currentMaterial.setIsActive(jsonObject.optString("is_active"));
                currentMaterial.setIsAccessible(jsonObject.optString("is_accesible"));
                currentMaterial.setRating(jsonObject.optString("Rating"));
                currentMaterial.setUserRating(jsonObject.optString("user_rating"));
                currentMaterial.setRateByPeople(jsonObject.optString("Rate_By_People"));
                // optBoolean gives false when the key is missing or not a boolean, so such items
                // count as unrated and not in the watchlist.
                currentMaterial.setRated(jsonObject.optBoolean("is_rated"));
                currentMaterial.setAddedToWatchlist(jsonObject.optBoolean("added_to_watchlist"));
                currentMaterial.setDiscussion(jsonObject.optString("discussion"));
                currentMaterial.setFileName(jsonObject.optString("file_name"));
                currentMaterial.setExtension(jsonObject.optString("extention"));
                // secure is set only when the key is present, so items without it keep the model's
                // default.
                if (jsonObject.has("secure")) {
                    currentMaterial.setSecure(jsonObject.optString("secure"));
                }

                // An item counts as downloaded when a file named by "file_name" exists in the
                // download folder. Items with an empty file_path keep the model's default flag.
                String path = currentMaterial.getFilePath();
                if (path != null && path.length() > 0) {
                    String dstPath = CommonUtil.getDownloadPath(context) + jsonObject.optString("file_name");
                    File file = new File(dstPath);
                    if (file.exists()) {
                        currentMaterial.setDownloaded(true);
                    } else {
                        currentMaterial.setDownloaded(false);
                    }
                }
                materials.add(currentMaterial);
            }
            // Rebuilt from the whole materials list, appended search results included, so index i
            // here describes materials.get(i).
            downloadFiles.clear();
            for (MaterialItem model : materials) {
                String filePath = model.getFilePath();
                // The file name is guessed from the URL by URLUtil.guessFileName, and the type is
                // derived from that name. getSecure must hold an integer string, since it is
                // parsed twice with Integer.parseInt.
                String fileName = URLUtil.guessFileName(filePath, null, null);
                String fileType = AppUtils.getFileType(fileName);
                Log.i("MaterialListFragment", "fillClassDetails: isSecure >> " + Integer.parseInt(model.getSecure()));
                DownloadFileModel downloadFileModel = new DownloadFileModel(fileName, "", fileType, filePath,
                        Integer.parseInt(model.getSecure()));
                downloadFiles.add(downloadFileModel);
            }
            // The first load creates the adapter and attaches it to the grid. Later loads pass the
            // new list to updateItems, which re-applies the ad rule and drops any filter.
            if (adapter == null) {
                adapter = new MaterialAdapter(activity, MaterialListFragment.this, materials, materialStore);
                gridView.setAdapter(adapter);
            } else {
                if (materialObj.length() > 0)
                    adapter.updateItems(materials);
            }
        } else {
            // An empty non-search reply hides the grid and shows the empty message; an empty
            // search reply leaves the current rows visible. In the non-search case, materials has
            // already been replaced by an empty list, while the adapter keeps its previous list.
            if (!searchModel) {
                gridView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Runs in both branches, so the pull-to-refresh spinner stops once a reply has been
        // processed.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Follows the same rule as updateFreeCount, for the premium count: one step up or down, never
     * below 0, and no change from an empty text.
     */
    public void updatePremiumCount(boolean isIncrement) {
        String premiumCount = premiumCountText.getText().toString().trim();
        int count = 0;
        if (premiumCount.length() > 0) {
            count = Integer.parseInt(premiumCount);
            if (isIncrement) {
                count++;
            } else {
                if (count > 0)
                    count--;
            }
        }
        materialStore.setPremiumCount(count + "");
        premiumCountText.setText(count + "");
    }

    /**
     * Builds the edit-store request; StoreNameUpdateCallback receives the new name, progress bar
     * and dialog and handles the reply.
     */
    public void editStoreName(String materialName, ProgressBar progressBarHolder, Dialog dialog) {
        ApiRequest apiRequest = new ApiRequest(1, CommonConstants.EDIT_STORE_URL);
        apiRequest.setListener(new StoreNameUpdateCallback(this, progressBarHolder, dialog, materialName));
        apiRequest.setQueue(requestQueue);
    }

    /**
     * Builds the download-count request for one material; DownloadCountListener gets the material
     * id and the row position.
     */
    public void updateDownloadCount(String materialId, final int position) {
        ApiRequest apiRequest = new ApiRequest(1, "https://school-portal.example/api/download_material_count");
        apiRequest.setListener(new DownloadCountListener(this, position, materialId));
        apiRequest.setQueue(requestQueue);
    }

    /**
     * Writes the URL, row position and file name to the "DownloadIDS" preferences, then broadcasts
     * "DownloadIntentFilter". commit writes synchronously, so the values are stored before the
     * broadcast goes out. Each call overwrites the same keys, so only one download's details are
     * held at a time.
     */
    public void saveDownloadInfo(String url, int position, String fileName) {
        SharedPreferences sharedPrefs = activity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("savedId", url);
        editor.putInt("position", position);
        editor.putString("filePath", fileName);
        editor.commit();
        Intent i = new Intent();
        i.setAction("DownloadIntentFilter");
        MyApplication.getAppContext().sendBroadcast(i);
    }

    /**
     * Moves the total by one and moves the free or premium count in the same direction. Example: a
     * total of "10" with isFree and isIncrement gives 11 and one more free. With an empty total
     * text, only the total is written, as 0, and neither sub-count changes. A decrement from 0
     * keeps the total at 0 but still calls the sub-count update, which itself stops at 0.
     */
    public void updateMaterialCount(boolean isIncrement, boolean isFree) {
        String materialCount = materialCountText.getText().toString().trim();
        int count = 0;
        if (materialCount != null && materialCount.length() > 0) {
            count = Integer.parseInt(materialCount);
            if (isIncrement) {
                count++;
                if (isFree) {
                    updateFreeCount(true);
                } else {
                    updatePremiumCount(true);
                }
            } else {
                if (count > 0)
                    count--;
                if (isFree) {
                    updateFreeCount(false);
                } else {
                    updatePremiumCount(false);
                }
            }
        }
        materialStore.setMaterialCount(count + "");
        materialCountText.setText(count + "");
    }

    /**
     * Moves one material between the premium and free counts: isFree adds one to free and takes
     * one from premium, otherwise the reverse. The count being reduced stops at 0 while the other
     * still rises, so premium 0 and free 5 with isFree gives premium 0 and free 6. Empty texts
     * count as 0.
     */
    public void updateFreePremiumCount(boolean isFree) {
        String premiumCount = premiumCountText.getText().toString().trim();
        String freeCount = freeCountText.getText().toString().trim();
        int preCount = 0, frCount = 0;
        if (premiumCount != null && premiumCount.length() > 0) {
            preCount = Integer.parseInt(premiumCount);
        }
        if (freeCount != null && freeCount.length() > 0) {
            frCount = Integer.parseInt(freeCount);
        }
        if (isFree) {
            frCount++;
            if (preCount > 0)
                preCount--;
        } else {
            preCount++;
            if (frCount > 0)
                frCount--;
        }
        materialStore.setPremiumCount(preCount + "");
        materialStore.setFreeCount(frCount + "");
        premiumCountText.setText(preCount + "");
        freeCountText.setText(frCount + "");
    }
}
