/*
 * Shows the files of one material store as a grid or list, loaded from the server, with a type
 * filter, pull-to-refresh and delete-with-confirmation. onCreate reads the store from the
 * launching intent, binds the views and hands off to setupViews, which wires listeners and starts
 * the first loadFiles request. The request's callback and the helper listener classes call back
 * into the package-level final methods here (loadFiles, reloadFiles, deleteFile,
 * showDiscardDialog, filterByType). filterByType builds its result from allFiles and writes it
 * into filteredFiles, the list every adapter instance is built on.
 */
package com.fensaro.materialStoreModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fensaro.Utils.AppUtils;
import com.fensaro.Utils.EndlessScrollListener;
import com.fensaro.activity.BaseActivity;
import com.fensaro.authenticationModule.brodCastReciverUtilsForNotification.NotificationReceiverHelper;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.materialStoreModule.adapter.MaterialFilesListAdapter;
import com.fensaro.model.AllMaterialFileListModel;
import com.fensaro.model.AllMaterialStoreListModel;
import com.fensaro.retrofit.retrofitClasses.ApiHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

import java.util.ArrayList;


/**
 * The view fields below are assigned by MaterialFilesListActivity_ViewBinding when
 * ButterKnife.bind runs, so they are null before that point.
 */
public class MaterialFilesListActivity extends BaseActivity {
    
    TextView txtMaterialStoreName;
    
    RelativeLayout rlTitleLayout;
    
    Spinner spinnerSelectType;
    
    ImageButton imgViewToggleBtn;
    
    LinearLayout llSpinnerToolbar;
    
    Toolbar toolbarFileList;
    
    RecyclerView rvMaterialFileList;
    
    TextView txtNoFilesFound;
    
    FloatingActionButton fabAddMaterialFiles;
    
    ImageView imgBackArrow;
    
    SwipeRefreshLayout swipeRefreshForFileList;
    
    NestedScrollView include;
    
    ImageView imgListViewType;
    String storeName = "";
    /**
     * allFiles is the source that filterByType reads; filteredFiles is handed to each adapter, so
     * it must be changed in place rather than reassigned or the adapter would keep showing the old
     * list.
     */
    ArrayList<AllMaterialFileListModel.InfoBean> allFiles = new ArrayList<>();
    ArrayList<AllMaterialFileListModel.InfoBean> filteredFiles = new ArrayList<>();
    ArrayList<AllMaterialStoreListModel.DataBean> storeList = new ArrayList<>();
    EndlessScrollListener scrollListener;
    MaterialFilesListAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    int canUploadMaterial;
    int pageIndex = 0;
    int page = 0;
    private NotificationReceiverHelper notificationHelper;
    // Whether this screen is currently in the foreground
    private static boolean resumed;
    String selectedFilter = "all";
    int backPressFlag = 0;
    private boolean firstLoad = true;
    private ArrayList<AllMaterialStoreListModel> storeModels = new ArrayList<>();
    /**
     * Built at field initialisation with this activity and reused by every adapter created in
     * setupViews and on each view toggle.
     */
    MaterialFilesListAdapter.OnOptionClickListener optionClickListener = new MaterialFilesDeleteListener(this);

    /**
     * Static, so the flag is shared by every instance of this screen and can be read through
     * isScreenResumed without holding an instance.
     */
    public static void initContexts() {
        resumed = false;
    }

    public static void markResumed() {
        resumed = true;
    }

    public static boolean isScreenResumed() {
        return resumed;
    }
    private int storeId;
    private String materialId;

    boolean isLoading = false;
    private String filterText = "";
    private int pendingCount = 0;
    boolean isGridView = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_files_list);
        // Must follow setContentView, because the bound views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        // Integer.parseInt throws NumberFormatException if materialId is not a decimal integer;
        // backPressFlag is only set on this path.
        if (getIntent().hasExtra("materialId")){
            materialId = getIntent().getStringExtra("materialId");
            storeId = Integer.parseInt(materialId);
            backPressFlag = getIntent().getIntExtra("backPressFlag",0);
        }
        // Checked after materialId, so when both extras are present store_id decides storeId.
        if (getIntent().hasExtra("store_id")) {
            storeId = getIntent().getIntExtra("store_id", 1003232);
            storeName = getIntent().getStringExtra("store_name");
            canUploadMaterial = getIntent().getIntExtra("can_upload_material", 23);
        }
        setupViews();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        imgBackArrow.setOnClickListener(new MaterialFilesBackListener(this));
        txtMaterialStoreName.setText(storeName);
        // The layout manager is set before the adapter, and its value is also passed to the scroll
        // listener created below.
        updateLayoutManager();
        adapter = new MaterialFilesListAdapter(context, filteredFiles, canUploadMaterial);
        adapter.setPlainList(isGridView);
        rvMaterialFileList.setAdapter(adapter);
        selectedFile = new AllMaterialFileListModel.InfoBean();
        page = 0;

        rvMaterialFileList.addOnScrollListener(new MaterialFilesScrollListener(this));

        swipeRefreshForFileList.setOnRefreshListener(new SwipeRefreshListener(this));

        // Receives whatever layoutManager holds at this moment; the view toggle later assigns a
        // new one to the field.
        scrollListener = new FilesScrollChangeListener(this, layoutManager);

        include.setOnScrollChangeListener(scrollListener);
        notificationHelper = new NotificationReceiverHelper(activity, new NotificationHandler(this));
        // Each toggle flips isGridView, swaps the layout manager and icon, and builds a fresh
        // adapter over the same filteredFiles list, so the current filter survives the switch; the
        // option listener has to be set again on every new adapter.
        imgListViewType.setOnClickListener(view -> {
            if (isGridView) {
                isGridView = false;
                updateLayoutManager();
                imgListViewType.setImageResource(R.drawable.ic_gridview_layout);
                adapter = new MaterialFilesListAdapter(context, filteredFiles, canUploadMaterial);
                adapter.setPlainList(isGridView);
                adapter.setOptionClickListener(optionClickListener);
                rvMaterialFileList.setAdapter(adapter);
            } else {
                isGridView = true;
                updateLayoutManager();
                imgListViewType.setImageResource(R.drawable.ic_listview_menu);
                adapter = new MaterialFilesListAdapter(context, filteredFiles, canUploadMaterial);
                adapter.setPlainList(isGridView);
                adapter.setOptionClickListener(optionClickListener);
                rvMaterialFileList.setAdapter(adapter);
            }
        });
        // Only the value 1 shows the add button; any other value, including the missing-extra
        // default, hides it.
        if (canUploadMaterial == 1) {
            fabAddMaterialFiles.setVisibility(View.VISIBLE);
        } else {
            fabAddMaterialFiles.setVisibility(View.GONE);
        }
        fabAddMaterialFiles.setOnClickListener(new FabClickListener(this));

        page = 0;
        // page is reset to 0 just before the first request, so the initial load always asks for
        // the first page.
        loadFiles();


        // Each label lower-cased equals one case in filterByType, for example "IMAGE" becomes
        // "image".
        fileTypes = new String[]{"ALL", "IMAGE", "PDF", "PPT", "DOC", "XLS", "VIDEO", "AUDIO"};

        // This local adapter shadows the file-list adapter field, which is why the option listener
        // below is set through this.adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_for_material, fileTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerSelectType.setAdapter(adapter);
        spinnerSelectType.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

        this.adapter.setOptionClickListener(optionClickListener);


    }

    public AllMaterialFileListModel.InfoBean selectedFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Returns without any message when offline; otherwise the result, with the item position, is
     * handled by MaterialFileDeleteCallback. Note the argument order is fileId then position.
     */
    final void deleteFile(int fileId, int position) {
        if (!CommonUtils.checkNetworkConnectivity(context))
            return;

        showProgress();
        ApiHelper.getApiInterface().getDeleteMaterialFile(AppUtils.UserSession.getUserId(), fileId).enqueue(new MaterialFileDeleteCallback(this, position));
    }

    /**
     * Takes position before fileId, the reverse of deleteFile, and passes both to
     * DiscardYesListener. The dialog cannot be dismissed by tapping outside, so the user must
     * answer Yes or No.
     */
    final void showDiscardDialog(int position, int fileId) {
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);

        dialog.setTitle(R.string.material_alert_msg);

        dialog.setMessage(getResources().getString(R.string.description_for_discard_this_file));

        dialog.setPositiveButton(R.string.yes, new DiscardYesListener(this, position, fileId));
        dialog.setNegativeButton(R.string.No, new DiscardNoListener(this));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * When offline it stops the pull-to-refresh spinner and hides progress so neither stays on
     * screen; otherwise it shows progress and requests the current page for storeId, leaving the
     * response to MaterialFileListCallback.
     */
    final void loadFiles() {
        if (!CommonUtils.checkNetworkConnectivity(context)) {
            if (swipeRefreshForFileList.isRefreshing()) {
                swipeRefreshForFileList.setRefreshing(false);
            }
            dismissProgress();
            return;
        }
        showProgress();
        ApiHelper.getApiInterface().getAllMaterialFileList(AppUtils.UserSession.getUserId(), storeId, 60, page).enqueue(new MaterialFileListCallback(this));


    }

    /**
     * Does not touch page, so it requests whatever page is current.
     */
    final void reloadFiles() {
        loadFiles();
    }

    private void updateLayoutManager() {
        if (isGridView) {
            // Grid mode uses two columns; list mode a single vertical column.
            layoutManager = new GridLayoutManager(context, 2);
            rvMaterialFileList.setLayoutManager(layoutManager);
        } else {
            layoutManager = new LinearLayoutManager(context);
            rvMaterialFileList.setLayoutManager(layoutManager);

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; when the screen was opened with backPressFlag 1 the
        // store list screen is then started, otherwise finish is called.
        super.onBackPressed();
        if (backPressFlag==1){
            startActivity(new Intent(context, MaterialStoreListActivity.class));
        }else {
            finish();
        }
      

    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so isScreenResumed turns false as soon as the screen starts
        // leaving the foreground.
        initContexts();
        super.onPause();
    }

    @Override
    protected void onResume() {
        markResumed();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Registering in onStart and unregistering in onStop keeps the notification receiver
        // active only while the screen is visible, with each register matched by one unregister.
        notificationHelper.register();
        super.onStart();
    }

    @Override
    protected void onStop() {
        notificationHelper.unregister();
        super.onStop();
    }
    
    
    // Shows only the files whose extension belongs to the chosen type group
    final void filterByType(String item) {
        // Starts empty on each call, so a label that matches no case leaves it empty and shows the
        // no-files message.
        ArrayList<AllMaterialFileListModel.InfoBean> tempFile = new ArrayList<>();
        switch (item.toLowerCase()) {
            case "all":
                tempFile.clear();
                tempFile.addAll(allFiles);
                break;
            case "image":
                for (int i = 0; i < allFiles.size(); i++) {
                    String filePath = allFiles.get(i).getFile_path();
                    if (filePath.contains(".")) {
                        // The extension runs from the last dot to the end and includes the dot,
                        // e.g. "notes/Week1.final.PDF" gives ".pdf"; paths with no dot are skipped
                        // by every type except "all".
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());

                        if (extension.contains(".png") || extension.contains(".jpg") || extension.contains(".jpeg")) {
                            tempFile.add(allFiles.get(i));
                        }
                    }
                }
                break;
            case "pdf":
                for (int i = 0; i < allFiles.size(); i++) {
                    String filePath = allFiles.get(i).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());

                        if (extension.contains(".pdf")) {
                            tempFile.add(allFiles.get(i));
                        }
                    }
                }
                break;
            case "ppt":
                for (int i = 0; i < allFiles.size(); i++) {
                    String filePath = allFiles.get(i).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());

                        // Matching uses contains, so ".pptx" already passes the "ppt" test; the
                        // same holds for ".docx" under "doc" and ".xlsx" under "xls".
                        if (extension.contains("ppt") || extension.contains("pptx")) {
                            tempFile.add(allFiles.get(i));
                        }
                    }
                }
                break;
            case "doc":
                for (int i = 0; i < allFiles.size(); i++) {
                    String filePath = allFiles.get(i).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());

                        // The DOC group also takes text, rich text, HTML and OpenDocument text and
                        // spreadsheet extensions.
                        if (extension.contains("doc") || extension.contains("docx") || extension.contains("rtf")
                                || extension.contains("odt") || extension.contains("ods") || extension.contains("html")
                                || extension.contains("htm")
                                || extension.contains("txt")) {
                            tempFile.add(allFiles.get(i));
                        }
                    }
                }
                break;
            case "xls":
                for (int i = 0; i < allFiles.size(); i++) {
                    String filePath = allFiles.get(i).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());

                        if (extension.contains("xls") || extension.contains("xlsx")) {
                            tempFile.add(allFiles.get(i));
                        }
                    }
                }
                break;
            case "video":
                for (int i = 0; i < allFiles.size(); i++) {
                    String filePath = allFiles.get(i).getFile_path();
                    String fileType = allFiles.get(i).getFile_type();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());

                        if (extension.contains("avi") || extension.contains("flv") || extension.contains("wmv")
                                || extension.contains("mov") || extension.contains("mp4") || extension.contains("mpg")
                                || extension.contains("mpeg") || extension.contains("3g2")
                                || extension.contains("MOV") || extension.contains("3gp")) {
                            tempFile.add(allFiles.get(i));
                        }
                    }
                }
                break;
            case "audio":
                for (int i = 0; i < allFiles.size(); i++) {
                    String filePath = allFiles.get(i).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());

                        if (extension.contains("mp3") || extension.contains("ogg") || extension.contains("aac")
                                || extension.contains("wma") || extension.contains("flac")) {
                            tempFile.add(allFiles.get(i));
                        }
                    }
                }
                break;
        }

        // Both branches replace filteredFiles with the result and notify the adapter; they differ
        // only in whether the list or the empty message is shown. Example: with three files, one
        // ".png", choosing IMAGE leaves one item and keeps the list visible.
        if (tempFile.size() > 0) {
            filteredFiles.clear();
            filteredFiles.addAll(tempFile);
            adapter.notifyDataSetChanged();
            txtNoFilesFound.setVisibility(View.GONE);
            rvMaterialFileList.setVisibility(View.VISIBLE);
        } else {
            filteredFiles.clear();
            filteredFiles.addAll(tempFile);
            txtNoFilesFound.setVisibility(View.VISIBLE);
            rvMaterialFileList.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        Log.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response tempFile : " + tempFile);
    }

    /**
     * Filled in setupViews with the spinner labels; null before that.
     */
    private String[] fileTypes;
}
