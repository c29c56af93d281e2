/*
 * Shows one gallery album as a grid of image and video thumbnails, with the album's title,
 * creator, description and dates above it. onCreate calls loadGallery, which either posts the
 * album id to the list_images endpoint or, when offline, rebuilds albumJson from the stored copy
 * and passes it to showAlbum. showAlbum fills the header, rebuilds downloadFiles and gives the
 * grid its items; tapping a cell opens MyGalleryOpenViewActivity with that list and the cell's
 * position. The edit and delete menu items are switched in both onCreateOptionsMenu and showAlbum,
 * because either can run first. On back, the caller gets RESULT_OK only if the album was created
 * or edited.
 */
package com.fensaro.galleryModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.DatabaseUtils;
import com.fensaro.activity.BaseActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.classroom.utill.DebugJsonRequest;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.instituteProfile.MyGalleryOpenViewActivity;
import com.fensaro.model.DownloadFileModel;
import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.attendance.model.UserProfile2;
import app.storage.prefs.PrefsHelper;
public class GalleryItemListActivity extends BaseActivity {
    private GridView galleryGrid;
    private ImageButton addImageButton;
    private EditText descriptionText;
    private TextView modifiedTimeText;
    private TextView createdTimeText;
    private GalleryAdapter galleryAdapter;
    public JSONObject albumJson;
    /**
     * Assigned in onCreateOptionsMenu, so they stay null until the menu exists; hideEditActions
     * and showEditActions must allow for that.
     */
    MenuItem deleteMenuItem;
    MenuItem editMenuItem;
    /**
     * These equal the literals 2 and 3 that onActivityResult tests for a reload.
     */
    private final int imageRequestCode = 2;
    private final int videoRequestCode = 3;
    /**
     * Taken from the "Check" extra; when true, showEditActions never makes the edit and delete
     * items visible, even for an editable album.
     */
    boolean checkMode = false;
    /**
     * Starts from the "isAlbumCreated" extra and becomes true after a successful edit (request
     * 122); onBackPressed turns it into the result code.
     */
    private boolean albumChanged = false;
    String tag = "Gallery";

    private TextView titleText;
    private TextView subtitleText;
    /**
     * Built in the same order as the grid's items, so a grid position is also an index into this
     * list.
     */
    private List<DownloadFileModel> downloadFiles = new ArrayList<>();
    /**
     * Registered in onCreate for the action "4" and unregistered in onDestroy.
     */
    BroadcastReceiver refreshReceiver = new GalleryRefreshReceiver(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 122 is the edit screen started from onOptionsItemSelected, so it also marks the
        // album as changed. Requests 2 and 3 only reload the grid and leave albumChanged as it
        // was.
        if (resultCode == RESULT_OK && requestCode == 122) {
            loadGallery();
            this.albumChanged = true;
        } else if (resultCode == RESULT_OK && (requestCode == 2 || requestCode == 3)) {
            loadGallery();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (this.albumChanged) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Registered before loadGallery so that a broadcast arriving during the first load is not
        // missed.
        registerReceiver(this.refreshReceiver, new IntentFilter("4"));
        CommonUtil.logScreenView("Gallery detail page");
        this.descriptionText = (EditText) findViewById(R.id.tvGalleryDescriptions);
        this.createdTimeText = (TextView) findViewById(R.id.tvGalleryAlbumCreatedTime);
        this.modifiedTimeText = (TextView) findViewById(R.id.tvGalleryAlbumModifiedTime);
        this.galleryGrid = (GridView) findViewById(R.id.gvGallery);
        this.addImageButton = (ImageButton) findViewById(R.id.fbGalleryAddImage);
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        ActionBar actionBar = getSupportActionBar();
        // titleText and subtitleText are looked up only when an action bar exists; showAlbum
        // writes to them later.
        if (actionBar != null) {
            this.titleText = (TextView) findViewById(R.id.tvActionBarTitle);
            this.subtitleText = (TextView) findViewById(R.id.tvActionBarTitle1);
            getSupportActionBar().setTitle(R.string.gallery);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Read before loadGallery, because showAlbum's call to showEditActions depends on it.
        this.checkMode = getIntent().getBooleanExtra("Check", false);
        this.addImageButton.setOnClickListener(new OpenPicturesClickListener(this));
        this.albumChanged = getIntent().getBooleanExtra("isAlbumCreated", false);

        loadGallery();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        this.deleteMenuItem = menu.findItem(R.id.action_delete);
        this.editMenuItem = menu.findItem(R.id.action_edit);
        // Both items show only when the loaded album reports can_edit as 1.
        if (this.albumJson != null && this.albumJson.optInt("can_edit") == 1) {
            showEditActions();
        } else {
            hideEditActions();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so the call is wrapped to let super.onDestroy still run.
            unregisterReceiver(this.refreshReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Home runs onBackPressed, which sets the result and finishes. The method still falls
        // through to super.onOptionsItemSelected.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.action_delete) {
                // Edit and delete do nothing until albumJson has been loaded.
                if (itemId == R.id.action_edit && this.albumJson != null) {
                    // Opens GalleryCreateAlbum in update mode with the album's current fields. The
                    // class and standard arrays are passed as JSON strings, and request code 122
                    // makes onActivityResult reload and set albumChanged.
                    startActivityForResult(new Intent(this, GalleryCreateAlbum.class).putExtra("update", true).putExtra("albumId", this.albumJson.optString("albumId")).putExtra("name", this.albumJson.optString("name")).putExtra("classNameId", this.albumJson.optJSONArray("class").toString()).putExtra("standardNameId", this.albumJson.optJSONArray("standard").toString()).putExtra("desc", this.albumJson.optString("desc")), 122);
                }
            } else if (this.albumJson != null) {
                // The album label and an empty id are handed to ItemOptionDialogListener, which
                // receives this activity through the dialog.
                showDeleteConfirmDialog(this, getString(R.string.delete_album_), getString(R.string.are_you_sure_want_delete_album), getString(R.string.album), "");
            }
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Precondition: albumJson must be non-null, because its albumId is read without a check. The
     * delete menu path tests this before opening the dialog.
     */
    public void deleteAlbum() {
        Map<String, String> params = new HashMap<>();
        params.put("albumId", this.albumJson.optString("albumId"));
        showProgress();
        Request<JSONObject> debugJsonRequest = new DebugJsonRequest(1, "https://portal.example/api/delete_album", params, new ImageDeleteListener(this), new ImageDeleteErrorListener(this));
        // Volley retry policy: a 20 000 ms timeout, zero retries and a backoff multiplier of 1, so
        // a slow server fails once instead of repeating a delete.
        debugJsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(debugJsonRequest, "DeleteAlbum");
    }

    public void loadGallery() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            // Offline: show the cached album, if one was stored
            try {
                // The cache key joins "galleryAlbum" with the intent's albumId. For id "57" the
                // key is "galleryAlbum57"; a missing extra gives "galleryAlbumnull". When no entry
                // exists, nothing is shown and albumJson keeps its earlier value.
                if (PrefsHelper.contains("galleryAlbum" + getIntent().getStringExtra("albumId"))) {
                    this.albumJson = new JSONObject(PrefsHelper.get("galleryAlbum" + getIntent().getStringExtra("albumId"), ""));
                    showAlbum(this.albumJson);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Online path: albumJson is not set here; the request is handled by
            // GalleryAlbumResponseListener and GalleryItemListErrorListener.
            CommonUtils.showMessage(this, getString(R.string.loading));
            Map params = new HashMap<>();
            params.put("user_id", PrefsHelper.get("user112", ""));
            params.put("albumId", getIntent().getStringExtra("albumId"));
            Log.e(this.tag, "getGalleryImages:URL: https://portal.example/api/list_images | Params: " + params);
            Request<JSONObject> debugJsonRequest = new DebugJsonRequest(1, "https://portal.example/api/list_images", params, new GalleryAlbumResponseListener(this), new GalleryItemListErrorListener(this));
            debugJsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            // The "GetAlbumImages" tag labels this request in the application's shared Volley
            // queue.
            MyApplication.getInstance().addToRequestQueue(debugJsonRequest, "GetAlbumImages");
        }
    }

    public void hideEditActions() {
        // Only editMenuItem is tested. The two items are assigned together in onCreateOptionsMenu,
        // so both are null or both are set.
        if (this.editMenuItem == null) {
            return;
        }
        this.deleteMenuItem.setVisible(false);
        this.editMenuItem.setVisible(false);
    }

    public void showEditActions() {
        // Called before the menu exists, the items are null; the resulting exception is caught,
        // and onCreateOptionsMenu applies visibility again later.
        try {
            if (!this.checkMode) {
                this.deleteMenuItem.setVisible(true);
                this.editMenuItem.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDeleteConfirmDialog(Context context, String title, String message, String itemType, String itemId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), new ItemOptionDialogListener(this, itemType, itemId));
        builder.setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Posts the photo id to the delete_images endpoint with the same no-retry policy as album
     * deletion. The progress indicator is shown before the request is queued, and the result goes
     * to ImageFileDeleteListener or ImageFileDeleteErrorListener.
     */
    public void deletePhoto(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("photoId", id);
        showProgress();
        final Request<JSONObject> debugJsonRequest = new DebugJsonRequest(1, "https://portal.example/api/delete_images", params, new ImageFileDeleteListener(this), new ImageFileDeleteErrorListener(this));
        debugJsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(debugJsonRequest, "DeleteGalleryImages");
    }

    public static void openFile(Activity context, File url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // From API 23 the file is shared through FileProvider under the authority
            // "<package>.provider", which must be declared in the manifest. Older versions use a
            // plain file URI.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", url) : Uri.fromFile(url);
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url.getName()));
            if (mimeTypeFromExtension == null) {
                mimeTypeFromExtension = "*/*";
            }
            intent.setDataAndType(uri, mimeTypeFromExtension);
            for (ResolveInfo next : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus
                // FLAG_GRANT_WRITE_URI_PERMISSION (2), granted to each package that can handle the
                // intent.
                context.grantUriPermission(next.activityInfo.packageName, uri, 3);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAlbum(JSONObject response) {
        JSONArray items = response.optJSONArray("images");

        // All grid data comes from the first element of "images". Its imageDetails object holds
        // both the total count and the per-item list.
        JSONObject firstImage = items.optJSONObject(0);

        // The add button and the edit/delete menu items follow can_edit: the value 1 shows them,
        // and any other value or a missing key hides them.
        if (response.optInt("can_edit") == 1) {
            this.addImageButton.setVisibility(View.VISIBLE);
            showEditActions();
        } else {
            this.addImageButton.setVisibility(View.GONE);
            hideEditActions();
        }
        JSONObject imageDetails = firstImage != null ? firstImage.optJSONObject("imageDetails") : null;
        // The header is updated only when both "name" and "desc" are present; otherwise the
        // earlier header text stays.
        if (response.has("name") && response.has("desc")) {
            // With name "Sports Day" and totalImages "12", the title becomes "Sports Day(12)".
            // Without imageDetails, only the name is shown.
            this.titleText.setText(imageDetails != null ? response.optString("name") + "(" + imageDetails.optString("totalImages") + ")" : response.optString("name"));
            this.subtitleText.setText("By : " + response.optString("creator_name"));
            // A description of only spaces counts as empty after trim and hides the field.
            if (!response.optString("desc").trim().equalsIgnoreCase("")) {
                this.descriptionText.setText(response.optString("desc"));
                this.descriptionText.setVisibility(View.VISIBLE);
            } else {
                this.descriptionText.setVisibility(View.GONE);
            }
            this.createdTimeText.setText(response.optString("dateCreated"));
            // A JSON null or an empty string hides the modified date rather than showing a blank
            // line.
            if (!response.isNull("dateModified") && !response.optString("dateModified").isEmpty()) {
                this.modifiedTimeText.setText(response.optString("dateModified"));
                this.modifiedTimeText.setVisibility(View.VISIBLE);
            } else {
                this.modifiedTimeText.setVisibility(View.GONE);
            }

        }
        if (imageDetails != null) {
            JSONArray array = imageDetails.optJSONArray("images");

            // An empty or missing list leaves the grid and downloadFiles as they were.
            if (array != null && array.length() > 0) {

                // The adapter is built once; later loads only swap its items. downloadFiles is
                // rebuilt on every load.
                this.downloadFiles.clear();
                for (int i = 0; i < array.length(); i++) {
                    String fileUrl = array.optJSONObject(i).optString("name");
                    // With no content disposition or MIME type, the name is taken from the URL's
                    // last path segment; for example, ".../photos/a1.jpg" gives "a1.jpg".
                    String fileName = URLUtil.guessFileName(fileUrl, null, null);
                    this.downloadFiles.add(new DownloadFileModel(fileName, "", AppUtils.getFileType(fileName), fileUrl));
                }
                // A later load only swaps the adapter's items, so the canEdit value captured when
                // the adapter was first built stays in effect.
                if (this.galleryAdapter != null) {
                    this.galleryAdapter.setItems(array);
                } else {
                    this.galleryAdapter = new GalleryAdapter(this, array, response.optInt("can_edit"));
                    this.galleryGrid.setAdapter(this.galleryAdapter);
                }
            }

        }
    }

    /**
     * Adapter over the JSONArray of album items. Each cell is a square thumbnail, with a video
     * icon for items of type "video", a long-click action when canEdit is 1, and a tap that opens
     * the full viewer at that position.
     */
    public class GalleryAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private boolean selectionMode = false;
        /**
         * These ids and selectionMode are never used by getView or setItems.
         */
        HashSet<String> selectedIds = new HashSet<>();
        JSONArray items;
        /**
         * Shared by every cell; it holds the last non-zero measured width and is used as the
         * height of each cell. It stays 0 until some image view has been measured.
         */
        int itemWidth;
        private int canEdit;
        Activity activity;

        public GalleryAdapter(Activity activity, JSONArray items, int canEdit) {
            UserProfile2 currentInstitute = new DatabaseUtils().getCurrentInstitute();
            if (currentInstitute != null && currentInstitute.getListAdStatus().equalsIgnoreCase("0") && CommonUtils.isOnline((Context) activity)) {
                this.items = items;
            } else {
                this.items = items;
            }
            this.canEdit = canEdit;
            this.activity = activity;
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Log.d(GalleryItemListActivity.this.tag, "GalleryAdapter: ===data size== " + this.items.length());
        }

        /**
         * Replaces the whole array and redraws the grid. canEdit keeps its value.
         */
        public void setItems(JSONArray items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.length();
        }

        @Override
        public Object getItem(int position) {
            return this.items.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the JSON items carry no id the adapter uses.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view already carries its ViewHolder in its tag, so the findViewById
            // lookups run once per inflated cell.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.element_gallery, parent, false);
                holder = new ViewHolder();
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
                holder.imageView = (ImageView) convertView.findViewById(R.id.ivElementDetails);
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.ivElementGalleryCheckImageVideo);
                holder.downloadLayout = (LinearLayout) convertView.findViewById(R.id.llElementGalleryDownload);
                holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.rl_content_layout);
                holder.adContainer = (RelativeLayout) convertView.findViewById(R.id.rl_ad_container);
                holder.defaultImage = (ImageView) convertView.findViewById(R.id.default_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final JSONObject item = this.items.optJSONObject(position);
            if (item != null) {
                // Each bind resets these visibilities, because a recycled cell may come from an
                // earlier state.
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.adContainer.setVisibility(View.GONE);
                if (item != null) {
                    holder.defaultImage.setVisibility(View.GONE);
                    // Cleared first because cells are recycled: a cell that showed a video would
                    // otherwise keep the video icon when reused for a photo.
                    holder.typeIcon.setImageDrawable(null);
                    if (item.optString("type").equalsIgnoreCase("video")) {
                        holder.typeIcon.setImageResource(R.drawable.gallery_video);
                    }

                    // Keep the last non-zero measured width so cells stay square-sized
                    if (holder.imageView.getMeasuredWidth() != 0) {
                        this.itemWidth = holder.imageView.getMeasuredWidth();
                    }
                    // Width matches the parent and height is itemWidth, which makes each cell
                    // square; the same params also size the download overlay.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.itemWidth);
                    holder.imageView.setLayoutParams(layoutParams);
                    holder.downloadLayout.setLayoutParams(layoutParams);
                    if (this.canEdit == 1) {
                        holder.imageView.setOnLongClickListener(new ImageLongClickListener(this, item));
                    }
                    // Videos load the item's "name" URL into Glide; other items load the smaller
                    // "thumb_path". Each path has its own listener, which is given the holder.
                    if (item.optString("type").equalsIgnoreCase("video")) {
                        RequestBuilder<Drawable> request = Glide.with(GalleryItemListActivity.this.context).load(item.optString("name"));
                        request.listener(new ImageLoadListener(this, holder));
                        request.into(holder.imageView);
                    } else {
                        RequestBuilder<Drawable> request = Glide.with(GalleryItemListActivity.this.context).load(item.optString("thumb_path"));
                        request.listener(new ImageLoadListenerAlt(this, holder));
                        request.into(holder.imageView);
                    }
                    Log.d(GalleryItemListActivity.this.tag, "getView: ========== " + item.optString("name") + "== Postiion == " + position);
                    // The full downloadFiles list is sent with this position, so the viewer can
                    // page through the whole album starting at the tapped item.
                    holder.imageView.setOnClickListener(vw -> {

                        Intent openFileIntent = new Intent(GalleryItemListActivity.this.activity, MyGalleryOpenViewActivity.class);
                        // The cast selects the Serializable overload of putExtra, since List
                        // itself is not Serializable. Each DownloadFileModel must therefore be
                        // serializable for the extra to be written.
                        openFileIntent.putExtra("attachmentdata", (ArrayList) GalleryItemListActivity.this.downloadFiles);
                        openFileIntent.putExtra("position", position);
                        GalleryItemListActivity.this.startActivity(openFileIntent);
                    });

                }
            }
            return convertView;
        }

        /**
         * Caches one cell's child views so getView can rebind a recycled view without looking them
         * up again.
         */
        class ViewHolder {
            ImageView imageView;
            private ImageView typeIcon;
            ProgressBar progressBar;
            private LinearLayout downloadLayout;
            private RelativeLayout contentLayout;
            private RelativeLayout adContainer;
            private ImageView defaultImage;

            private ViewHolder() {
            }
        }
    }

}
