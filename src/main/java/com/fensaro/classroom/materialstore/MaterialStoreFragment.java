/*
 * Shows a class's material stores in a RecyclerView and, in a second mode, its materials,
 * switching on the searchingMaterials flag that refreshList sets. Online, refreshList clears the
 * current adapter and queues an ApiRequest whose callback class receives the reply. Offline, it
 * reads the JSON kept in PrefsHelper under "store" plus classId and passes it to showStores, which
 * builds a new StoreAdapter over the shared stores list. Search text arrives through
 * onKeywordChanged, which filters whichever adapter is active and reloads stores when the box is
 * emptied. Create, rename and delete dialogs hand their buttons to listener classes, and a
 * download-complete receiver is registered between onStart and onStop.
 */
package com.fensaro.classroom.materialstore;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fensaro.classroom.adapter.ClassroomPagerAdapter;
import com.fensaro.classroom.model.MaterialItem;
import com.fensaro.classroom.model.MaterialStore;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.ApiConstants;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.UserSession;
import com.fensaro.common.WebServiceUrls;
import com.melnykov.fab.FloatingActionButton;
import com.fensaro.common.utils.CircleTransform;
import com.school365.csi.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.prefs.PrefsHelper;
import app.attendance.network.ApiRequest;
/**
 * This is the fragment class for displaying list of material stores in a class
 *
 *          A fragment for displaying all material stores.
 *          Each material store is a component of e-learning application containing any number of materials.
 */

public class MaterialStoreFragment extends BaseClassroomFragment implements ClassroomPagerAdapter.KeywordListener {

    /**
     * Inflated once and reused on later onCreateView calls, so the view fields and adapters
     * survive when the fragment's view is recreated.
     */
    private View rootView; // fragment layout

    String logTag = "MaterialStoreFragment";

    /**
     * Scratch holder while parsing; showStores replaces it with a fresh MaterialStore for every
     * row, so each list entry is a distinct object.
     */
    MaterialStore currentStore = new MaterialStore();
    MaterialItem currentMaterial = new MaterialItem();
    /**
     * The StoreAdapter built in showStores takes this very list as its displayedStores, so
     * filtering the adapter also shrinks this list.
     */
    ArrayList<MaterialStore> stores = new ArrayList<MaterialStore>(); // list of stores (loaded from API call)
    ArrayList<MaterialItem> materials = new ArrayList<MaterialItem>();
    StoreAdapter storeAdapter;
    MaterialAdapter materialAdapter;

    RecyclerView recyclerView;
    TextView noStoreText;
    ProgressBar progressBar;
    EditText searchEditText;

    FloatingActionButton createStoreButton;

    private LinearLayoutManager layoutManager;
    /**
     * Which list is on screen: true for materials, false for stores. Set only in refreshList and
     * read by onResume and onKeywordChanged to pick the adapter.
     */
    boolean searchingMaterials = false;
    /**
     * Read from PrefsHelper in onCreateView and used to form the offline cache key "store" +
     * classId, so refreshList depends on onCreateView having set it first.
     */
    String classId;
    /**
     * Length of the previous keyword; onKeywordChanged reloads stores only when the box goes from
     * non-empty to empty, e.g. 1 then 0, not on repeated empty input.
     */
    int lastSearchLength = 0;

    // pull to refresh
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Passed to loadMaterials when refreshList runs in material mode.
     */
    private String searchQuery = ""; // latest search query entered by user

    /**
     * Set from the "type" argument only when no "data" argument is present.
     */
    int storeType;

    /**
     * Stays empty unless the arguments carry "data".
     */
    String guestId = "";

    com.android.volley.toolbox.RequestFuture<JSONObject> jsonRequest;
    /**
     * Registered in onStart and unregistered in onStop; the two calls must stay paired, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

    /**
     * requests the list of stores
     */
    public void loadStores(){
        // Method code 1 and the store-list URL define the call; StoreListCallback, built with this
        // fragment, receives the reply once the request is handed to requestQueue.
        ApiRequest request = new ApiRequest(1,"https://service.example/api/list_store");
        request.setListener(new StoreListCallback(this));
        request.setQueue(requestQueue);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // With a "data" argument only guestId is read; without it only the int "type" goes into
        // storeType, so the two are never both taken from one bundle. A null bundle leaves both at
        // their defaults, "" and 0.
        Bundle bundle = this.getArguments();
        if(bundle!=null){
            if(bundle.getString("data")!=null){
                guestId = bundle.getString("guestId");
            }else
                storeType = bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds and wires the view; later calls reuse rootView and only detach it
        // from its old parent, since a view that already has a parent cannot be added to a new
        // container.
        if (rootView == null) {
            classId = PrefsHelper.get("class_id", "17");

            // get the fragment layout
            rootView = inflater.inflate(R.layout.fragment_material_store_list, container, false);

            CommonUtil.logEvent("Library page tab");
            // initializing view members
            recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_material_store_rv_stores);
            noStoreText = (TextView) rootView.findViewById(R.id.fragment_material_store_tv_no_store_found);
            progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_material_store_progressbar);
            searchEditText = (EditText) rootView.findViewById(R.id.et_search);
            createStoreButton = (FloatingActionButton) rootView.findViewById(R.id.fragment_material_store_iv_create_store);
            // Hidden until showStores sees create_store equal to 1 in a response.
            createStoreButton.setVisibility(View.GONE);

            PrefsHelper.get("is_member", false);
            PrefsHelper.get("is_admin", false);
            PrefsHelper.get("is_premium", false);

            layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);

            // setting up pull to refresh
            swipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
            swipeRefreshLayout.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen,
                    R.color.popup_orange, R.color.popup_sky);


        } else if (rootView != null && rootView.getParent() != null) {
            // fragment view already exists: detach it from its previous parent
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // setting placeholder for searchbox
        searchEditText.setHint(activity.getResources().getString(R.string.search_any_material));

        // If the reused search box still holds text, material mode is loaded; an empty box loads
        // stores. The text is trimmed first, so spaces alone count as empty.
        if(searchEditText.getText().toString().trim().length()>0) {
            refreshList(true);
        }
        else {
            refreshList(false);
        }


        // registering action listeners
        createStoreButton.setOnClickListener(new ShowCreateStoreDialogListener(this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // IME_ACTION_DONE sets the keyboard's action key, and SearchEditorActionListener receives
        // that action.
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        swipeRefreshLayout.setOnRefreshListener(new StoreRefreshListener(this));



        return rootView;
    }

    /**
     * refresh the list when the fragment is resumed
     */
    @Override
    public void onResume(){
        // Reloads whichever list was last requested, so returning to the fragment fetches again
        // online or re-reads the cache offline.
        super.onResume();
        refreshList(searchingMaterials);

    }

    /**
     * register receiver on activity start
     */
    @Override
    public void onStart(){
        super.onStart();
        IntentFilter intentFilter =  new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        activity.registerReceiver(downloadReceiver,intentFilter);
    }

    /**
     * unregister receiver on activity stop
     */
    @Override
    public void onStop(){
        // Unregisters before super.onStop, matching the registration made in onStart.
        activity.unregisterReceiver(downloadReceiver);
        super.onStop();
    }

    /**
     * Refresh list of stores/ materials
     * @param gp true: refresh all materials, false: refresh all stores
     */
    public void refreshList(boolean gp){
        // checking internet connectivity
        if (NetworkUtil.isOnline(context)) {
            // true selects material mode; the flag is stored before any clearing so later keyword
            // events filter the matching adapter.
            if (gp) {
                // search materials intended
                searchingMaterials = true;
                // resetting recycler view and adapter if the recycler view in not empty, i.e
                // if there are items being displayed in it

                if ((recyclerView.getChildCount() > 0) && (materialAdapter != null)) {
                    // Clearing happens only when rows are shown and an adapter exists; with an
                    // empty list there is nothing to reset.
                    materials.clear();
                    materialAdapter.clearAll();
                }
                // load materials from online
                loadMaterials(gp, searchQuery);
            } else {
                // search stores intended
                searchingMaterials = false;
                // resetting recycler view and adapter if the recycler view in not empty, i.e
                // if there are items being displayed in it

                if ((recyclerView.getChildCount() > 0) && (storeAdapter != null)) {
                    // stores is the same list the adapter shows, so this clear empties the visible
                    // rows, and resetFilter then empties the adapter's unfiltered copy and
                    // redraws.
                    stores.clear();
                    storeAdapter.resetFilter();
                }

                // load store details from online
                loadStores();
            }
        }else{
            // Offline, the response kept under "store" + classId is shown. A value that is not
            // valid JSON is only logged, and the list stays as it was. With nothing kept, nothing
            // changes except that the refresh spinner is stopped.
            if(PrefsHelper.contains("store" + classId)){
                // load stored store details when offline
                try {
                    JSONObject cachedStores = new JSONObject(PrefsHelper.get("store" + classId, ""));
                    showStores(cachedStores);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Shows the list of stores from the response, using recyclerView adapter
     */

    public void showStores(JSONObject receiveObject) {
        JSONArray response;
        JSONObject object;
        // status status

        String statusCode = receiveObject.optString("status");


        // Only status "0" updates the list; any other value, or a missing one (optString gives
        // ""), leaves the list and the create button as they are and just stops the spinner at the
        // end.
        if (statusCode.equals("0")) {
            // success


            response = receiveObject.optJSONArray("info");


            // optJSONArray yields null when "info" is absent or not an array; that case and an
            // empty array both show the no-store message instead of the list.
            if (response != null && response.length() > 0) {

                recyclerView.setVisibility(View.VISIBLE);
                noStoreText.setText("");
                noStoreText.setVisibility(View.GONE);

                // A new list only when stores are shown; the new adapter below takes it over.
                stores = new ArrayList<MaterialStore>();
                for (int i = 0; i < response.length(); i++) {

                    object = response.optJSONObject(i);
                    currentStore = new MaterialStore();
                    // The index is one-based: the first entry, i = 0, gets "1".
                    currentStore.setIndex("" + (i + 1));
                    currentStore.setStoreId(object.optString("store_id"));
                    currentStore.setClassId(object.optString("class_id"));
                    currentStore.setUserId(object.optString("user id"));
                    currentStore.setStoreName(object.optString("store_name"));
                    currentStore.setOnCreate(object.optString("on_create"));
                    currentStore.setOnUpdate(object.optString("on_update"));
                    currentStore.setActive(object.optString("is_active"));
                    currentStore.setFileCount(object.optString("file_count"));
                    currentStore.setProfilePicture(object.optString("profile_picture"));
                    currentStore.setCreateBy(object.optString("create_by"));
                    currentStore.setFreeCount(object.optString("free_count"));
                    currentStore.setPremiumCount(object.optString("premium_count"));
                    // optInt gives 0 for a missing can_edit or upload_material, so such a store
                    // shows no action button.
                    currentStore.setCanEdit(object.optInt("can_edit"));
                    currentStore.setUploadMaterial(object.optInt("upload_material"));
                    stores.add(currentStore);
                }

                // displaying stores, using stores list (above) and recycler view adapter
                storeAdapter = new StoreAdapter(activity, stores, getParentFragment());
                // A fresh adapter is made on every successful load, so any filter set on the old
                // one is dropped; materialAdapter is then nulled so material-mode checks find no
                // adapter.
                recyclerView.setAdapter(storeAdapter);
                storeAdapter.notifyDataSetChanged();
                // resetting material adapter
                materialAdapter = null;


            } else {
                // no store to display
                recyclerView.setVisibility(View.GONE);
                noStoreText.setText(activity.getResources().getString(R.string.no_store_found));
                noStoreText.setVisibility(View.VISIBLE);

            }

            Log.e(logTag, "create_store flag: " + receiveObject.optInt("create_store"));

            // optInt gives 0 when create_store is absent, so the button appears only for an
            // explicit 1; this check also runs when the store list is empty.
            if (receiveObject.optInt("create_store") == 1) {
                createStoreButton.setVisibility(View.VISIBLE);

            }


        }

        // stop pull to refresh
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * RecyclerView Adapter in MaterialStoreFragment to handle displaying multiple rows each containing details of a material store
     */
    public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {


        /**
         * Replaced in the constructor by the list passed in, i.e. the fragment's stores object;
         * filterStores clears and refills it in place.
         */
        ArrayList<MaterialStore> displayedStores = new ArrayList<MaterialStore>(); //  filtered list of stores
        /**
         * Separate list holding every store given at construction; filterStores reads from it and
         * resetFilter empties it.
         */
        private ArrayList<MaterialStore> allStores; // unfiltered list of stores
        private Activity activity;
        private androidx.fragment.app.Fragment fragmentManager;
        final MaterialStoreFragment fragment = MaterialStoreFragment.this;
        public UserSession helper;

        private int editRequestCode = 101, deleteRequestCode = 102;
        // Temporary holder for current Store Item
        MaterialStore selectedStore = new MaterialStore();
        /**
         * Kept between calls so showPopupMenu can close an open popup instead of opening a second
         * one.
         */
        PopupWindow  popupWindow = null;

        /**
         * constructor for storeAdapter
         * @param activity The activity containing the recycler view
         * @param stores The list of stores
         * @param fm The parent fragment
         */
        public StoreAdapter(Activity activity, ArrayList<MaterialStore> stores, androidx.fragment.app.Fragment fm) {
            this.activity = activity;
            this.displayedStores = stores;
            allStores = new ArrayList<MaterialStore>();
            // Copying into allStores keeps the full set even after filterStores has cleared
            // displayedStores.
            allStores.addAll(displayedStores);
            this.fragmentManager = fm;

            helper = new UserSession(activity);   // login session helper
        }


        /**
         * clears all stores and notifies adapter
         */
        public void resetFilter() {
            // Only the unfiltered copy is cleared here; refreshList clears displayedStores itself
            // just before calling this.
            allStores.clear();
            notifyDataSetChanged();
        }


        /**
         * Binds the details of a store to the view holder
         * @param holder View holder
         * @param position position of the view
         */

        @Override
        public void onBindViewHolder(StoreViewHolder holder, int position) {
            // selectedStore is overwritten on every bind, so after scrolling it holds the last row
            // bound, not a row the user picked.
            selectedStore = displayedStores.get(position);
            final String imageUrl = selectedStore.getProfilePicture();
            // A non-empty URL is loaded through Picasso, cropped to a square of the fourty
            // dimension and made round, with the launcher icon while loading and on error;
            // otherwise the launcher icon itself is drawn the same way.
            if (imageUrl != null && imageUrl.length() > 0) {
                com.squareup.picasso.RequestCreator rc = com.squareup.picasso.Picasso.with(activity).load(imageUrl);
                rc.centerCrop();
                rc.resize((int) activity.getResources().getDimension(R.dimen.fourty), (int) activity.getResources().getDimension(R.dimen.fourty));
                rc.noFade();
                rc.transform(new CircleTransform());
                rc.placeholder(R.mipmap.ic_launcher);
                rc.error(R.mipmap.ic_launcher);
                rc.into(holder.userImage);
            } else {
                com.squareup.picasso.RequestCreator rc = com.squareup.picasso.Picasso.with(activity).load(R.mipmap.ic_launcher);
                rc.noFade();
                rc.transform(new CircleTransform());
                rc.centerCrop();
                rc.resize((int) activity.getResources().getDimension(R.dimen.fourty), (int) activity.getResources().getDimension(R.dimen.fourty));
                rc.into(holder.userImage);
            }

            holder.createdByText.setText(selectedStore.getCreatedBy());
            // The row number comes from the adapter position, not the stored index, so after a
            // filter the first match shows 1 even if it was the third store.
            holder.indexText.setText(""+(position+1));
            holder.storeNameText.setText(selectedStore.getStoreName());
            holder.createdOnText.setText(selectedStore.getCreatedOn());
            holder.materialCountText.setText(selectedStore.getMaterialCount());
            holder.freeCountText.setText(selectedStore.getFreeCount());
            holder.premiumCountText.setText(selectedStore.getPremiumCount());
            holder.folderText.setText(selectedStore.getMaterialCount());


            // Only can_edit 1 shows the action button; the else branch is needed because a
            // recycled row may still have it visible.
            if (selectedStore.getCanEdit() == 1) {
                holder.actionButton.setVisibility(View.VISIBLE);
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }


            // The position captured here is the one at bind time; each bind replaces the previous
            // listener.
            holder.actionButton.setOnClickListener(new MaterialItemClickListener(this,position));

        }


        /**
         * Create new views (invoked by the layout manager)
         */
        @Override
        public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row its layout params while leaving
            // the adding to RecyclerView.
            View itemLayoutView = LayoutInflater.from(activity).inflate(R.layout.raw_material_store_list, parent, false);
            // create ViewHolder

            StoreViewHolder viewHolder = new StoreViewHolder(itemLayoutView);
            return viewHolder;
        }




        /**
         * class containing details of each view, and click action
         */

        public class StoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            LinearLayout contentLayout;
            ImageView userImage;
            TextView createdByText;
            TextView indexText;
            TextView storeNameText;
            TextView createdOnText;
            TextView materialCountText;
            TextView freeCountText;
            TextView premiumCountText;
            TextView folderText;
            ImageView actionButton;


            public StoreViewHolder(View itemLayoutView) {
                super(itemLayoutView);

                contentLayout = (LinearLayout) itemLayoutView.findViewById(R.id.llContentCardLayout);
                userImage = (ImageView) itemLayoutView.findViewById(R.id.raw_store_list_iv_user_image);
                createdByText = (TextView) itemLayoutView.findViewById(R.id.raw_store_list_tv_created_by);
                indexText = (TextView) itemLayoutView.findViewById(R.id.raw_store_list_tv_index);
                storeNameText = (TextView) itemLayoutView.findViewById(R.id.raw_store_list_tv_store_name);
                createdOnText = (TextView) itemLayoutView.findViewById(R.id.raw_store_list_tv_store_created_on);
                materialCountText = (TextView) itemLayoutView.findViewById(R.id.raw_store_list_tv_material_count);
                freeCountText = (TextView) itemLayoutView.findViewById(R.id.raw_store_list_tv_free);
                premiumCountText = (TextView) itemLayoutView.findViewById(R.id.raw_store_list_tv_premium);
                folderText = (TextView) itemLayoutView.findViewById(R.id.tvFolder);
                actionButton = (ImageView) itemLayoutView.findViewById(R.id.raw_store_list_iv_action);

                // The whole row opens the store; the action button has its own listener set in
                // onBindViewHolder.
                itemLayoutView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // getLayoutPosition indexes displayedStores, so after filtering the click opens
                // the store shown in that row.
                int position = getLayoutPosition();

                    // The store object itself goes in as an extra, which putExtra accepts only
                    // because MaterialStore is Parcelable or Serializable.
                    Intent intent = new Intent(activity,FragmentHelperActivity.class);
                    intent.putExtra("from",2);
                    intent.putExtra("MaterialStoreList",displayedStores.get(position));
                    activity.startActivity(intent);
            }


        }

        @Override
        public int getItemCount() {
            return displayedStores.size();
        }



        /**
         * Rebuilds displayedStores from allStores: an empty key restores all, otherwise a store
         * stays when its lower-cased name contains the lower-cased key, so "MA" matches "Math
         * notes". Both sides use the default locale. Because displayedStores is the fragment's
         * stores list, the fragment sees the same filtered result.
         */
        public void filterStores(String text) {


            String key = text.toLowerCase(Locale.getDefault());
            // clear the adapter
            displayedStores.clear();
            if (key.length() == 0) {

                if (allStores != null) {
                    displayedStores.addAll(allStores);
                }

            } else {
                if (allStores != null && allStores.size() > 0) {
                    for (MaterialStore store : allStores) {
                        // Checking if the entered text matches any of the store names
                        // If yes display those stores
                        if (store.getStoreName().toLowerCase(Locale.getDefault()).contains(key)) {
                            displayedStores.add(store);
                        }
                    }
                }


            }

            notifyDataSetChanged();

        }


        /**
         * Toggles a popup anchored below view: if one is showing it is closed and nothing new
         * appears, otherwise a new one is built from the freshly inflated layout. Share goes to
         * PopupFalseActionListener, flag to PopupActionListener, and a tap on the popup background
         * to DismissPopupClickListener.
         */
        public void showPopupMenu(final int position,View view, final String storeId, final String storeName) {


            LayoutInflater li = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View vv = li.inflate(R.layout.custom_popup_edit_delete, null, false);

            TextView shareText, flagText;
            final RelativeLayout mainLayout;


            shareText = (TextView) vv.findViewById(R.id.popup_edit_delete_tv_share);
            shareText.setOnClickListener(new PopupFalseActionListener(this,storeName,storeId));


            flagText = (TextView) vv.findViewById(R.id.popup_edit_delete_tv_flag);

            mainLayout = (RelativeLayout) vv.findViewById(R.id.popup_edit_delete_rl_main);

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // setFocusable(true) overrides the false given here, and with outside-touchable a
                // tap outside closes the popup; a background drawable is set as well, which older
                // platform versions need for outside touches.
                popupWindow = new PopupWindow(vv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
                popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), ""));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(view);
            }
            mainLayout.setOnClickListener(new DismissPopupClickListener(this));
            flagText.setOnClickListener(new PopupActionListener(this,position,storeId,storeName));

        }






    }


    /**
     * Dialog to create a new store or edit the name of a store
     */

    public void showStoreDialog(Boolean isCreate, String title, String storeId) {
        // One layout serves both modes: create keeps the layout's own texts, while edit (isCreate
        // false) swaps the title and button text and pre-fills the current name. isCreate must not
        // be null, since it is unboxed.
        final Dialog createStoreDialog;
        final ProgressBar progressBar;
        Button createButton, cancelButton;
        final EditText storeNameEditText;
        TextView titleText;
        WindowManager.LayoutParams lp;

        createStoreDialog = new Dialog(activity);
        createStoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        createStoreDialog.setContentView(R.layout.custom_popup_add_store);

        lp = new WindowManager.LayoutParams();
        // Copying the current window attributes first keeps everything but the size, which is then
        // set to wrap content.
        lp.copyFrom(createStoreDialog.getWindow().getAttributes());
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        // Not cancelable, so the back key and touches outside leave the dialog open; only its
        // buttons' listeners act on it.
        createStoreDialog.setCancelable(false);

        createStoreDialog.getWindow().setAttributes(lp);

        titleText = (TextView) createStoreDialog.findViewById(R.id.popup_create_store_tv_title);
        createButton = (Button) createStoreDialog.findViewById(R.id.popup_create_store_btn_create);
        cancelButton = (Button) createStoreDialog.findViewById(R.id.popup_create_store_btn_cancel);
        storeNameEditText = (EditText) createStoreDialog.findViewById(R.id.popup_create_store_et_store_name);
        progressBar = (ProgressBar) createStoreDialog.findViewById(R.id.popup_progressbar);

        if (!isCreate) {
            // edit store
            titleText.setText(R.string.edit_store_name);
            storeNameEditText.setText(title);
            createButton.setText(R.string.edit);
        }

        // registering action listeners
        cancelButton.setOnClickListener(new StoreDialogDismissListener(this,createStoreDialog));
        // isCreate and storeId are handed on unchanged, so the choice between create and update is
        // made later in submitStore.
        createButton.setOnClickListener(new CreateStoreClickListener(this, storeNameEditText, progressBar, createStoreDialog, isCreate, storeId));

        createStoreDialog.show();

    }


    /**
     * Picks the create or update endpoint by isCreate; both use method code 1. CreateStoreCallback
     * receives the chosen url along with the name, id, dialog and progress bar to handle the
     * reply.
     */
    public void submitStore(final String storeName, final ProgressBar progressBar, final Dialog createStoreDialog, final Boolean isCreate, final String storeId) {

        // prepare API request
        ApiRequest request;
        String url;
        if (isCreate) {
            url = "https://service.example/api/create_store";
            request = new ApiRequest(1,url);
        } else {
            url = "https://service.example/api/update_store";
            request = new ApiRequest(1,url);
        }

        // register callback
        request.setListener(new CreateStoreCallback(this, progressBar, createStoreDialog, isCreate, storeName, storeId, url));
        request.setQueue(requestQueue);

    }


    /**
     * Queues a material-list request; MaterialListListener gets the mode flag and keyword, which
     * refreshList passes as true and searchQuery.
     */
    public void loadMaterials(boolean searchMaterial, String searchK) {
        ApiRequest request = new ApiRequest(1,ApiConstants.MATERIAL_LIST_URL);
        request.setListener(new MaterialListListener(this,searchMaterial,searchK));
        request.setQueue(requestQueue);
    }

    /**
     * Calling the API to count a finished download of the material
     * @param materialId
     */
    public void deleteMaterial(String materialId, int position){
        // DownloadCountCallback receives the row position and material id together with the reply.
        ApiRequest request = new ApiRequest(1,WebServiceUrls.DOWNLOAD_COUNT_URL);
        request.setListener(new DownloadCountCallback(this,position,materialId));
        request.setQueue(requestQueue);
    }

    public void prepareDownload(String url,int position,String fileName){
        IntentFilter intentFilter =  new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    }

    /**
     * Dialog asking the user to confirm a deletion
     */

    public void showDeleteDialog(final int position, final String storeId, final String storeName) {

        // Reuses the create-store layout: the name field is hidden, the message line is shown and
        // the main button becomes OK. The dialog is built on context rather than activity.
        final Dialog confirmDeleteDialog;
        final ProgressBar progressBar;
        Button button, cancelButton;
        final EditText storeNameEditText;
        TextView messageText, title;
        WindowManager.LayoutParams lp;

        confirmDeleteDialog = new Dialog(context);
        confirmDeleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDeleteDialog.setContentView(R.layout.custom_popup_add_store);

        lp = new WindowManager.LayoutParams();
        lp.copyFrom(confirmDeleteDialog.getWindow().getAttributes());
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        confirmDeleteDialog.setCancelable(false);

        confirmDeleteDialog.getWindow().setAttributes(lp);
        title = (TextView) confirmDeleteDialog.findViewById(R.id.popup_create_store_tv_title);
        title.setText(context.getResources().getString(R.string.DELETE_MATERIAL));
        messageText = (TextView) confirmDeleteDialog.findViewById(R.id.popup_create_store_tv_message);
        // The name is wrapped in single quotes and followed by a question mark, e.g. a store named
        // Biology gives the resource text plus " 'Biology'?".
        String message = context.getResources().getString(R.string.are_you_sure_delete_material)+" '" + storeName + "'?";
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
        button = (Button) confirmDeleteDialog.findViewById(R.id.popup_create_store_btn_create);
        String buttonText = context.getResources().getString(R.string.OK);
        button.setText(buttonText);
        cancelButton = (Button) confirmDeleteDialog.findViewById(R.id.popup_create_store_btn_cancel);
        storeNameEditText = (EditText) confirmDeleteDialog.findViewById(R.id.popup_create_store_et_store_name);
        progressBar = (ProgressBar) confirmDeleteDialog.findViewById(R.id.popup_progressbar);
        // Hiding the name field leaves only the message and the two buttons in this dialog.
        storeNameEditText.setVisibility(View.GONE);


        // registering action listeners
        cancelButton.setOnClickListener(new DismissDialogListener2(this, confirmDeleteDialog));
        // Confirm hands storeId and the dialog to DeleteStoreClickListener; cancel goes to
        // DismissDialogListener2.
        button.setOnClickListener(new DeleteStoreClickListener(this, storeId, confirmDeleteDialog));

        confirmDeleteDialog.show();
    }


    /**
     * calling recycler view adapter filter function on search input change
     * @param searchInput
     */
    @Override
    public void onKeywordChanged(String searchInput) {
        // Stored first, so a later refreshList in material mode queries with the latest text even
        // when no adapter exists yet.
        searchQuery = searchInput;
        if (searchInput.length() > 0) {
                /*
                 *if search text matches any stores, displays that stores from store list
                 */

            if (searchingMaterials) {
                // With no adapter there is nothing to filter, so the list is only scrolled to the
                // top.
                if (materialAdapter != null) {
                    materialAdapter.filter(searchInput);
                }else{
                    recyclerView.scrollToPosition(0);
                }

                // Visibility is judged only when an adapter exists, from the size of materials.
                if (materialAdapter != null) {
                    if (materials.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noStoreText.setText("");
                        noStoreText.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noStoreText.setText(activity.getResources().getString(R.string.no_material_found));
                        noStoreText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // search stores
                if (storeAdapter != null) {
                    storeAdapter.filterStores(searchInput);
                }else{
                    recyclerView.scrollToPosition(0);
                }

                if (storeAdapter != null) {
                    // stores is the adapter's displayed list, so after filterStores its size is
                    // the number of matches; zero matches hides the list and shows no_store_found.
                    if (stores.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noStoreText.setText("");
                        noStoreText.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noStoreText.setText(activity.getResources().getString(R.string.no_store_found));
                        noStoreText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // An emptied box always calls refreshList(false), so stores are reloaded even from
            // material mode; online this also sets searchingMaterials back to false.
            if (lastSearchLength > 0) {
                // Refresh items (clearing previous search results)
                refreshList(false);
            }
        }

        // Updated last so the check above compares against the previous keyword.
        lastSearchLength = searchInput.length();

    }
}
