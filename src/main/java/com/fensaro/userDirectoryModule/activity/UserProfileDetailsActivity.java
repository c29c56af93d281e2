/*
 * Shows one part of a user profile in a two-column grid, either the custom fields (extra
 * "otherDetails") or the user detail fields (extra "userDetails"). Taps on file entries in the
 * custom fields call openOrDownloadFile. That method opens a file already in the download folder
 * with a viewer chosen by its extension, and otherwise starts a download of the URL with a
 * notification. The options menu swaps between edit and save items.
 */
package com.fensaro.userDirectoryModule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.activity.BaseActivity;
import com.fensaro.activityViews.MediaPlayerActivity;
import com.fensaro.classroom.materialstore.MaterialImageActivity;
import com.fensaro.classroom.utill.CommonUtil;
import com.fensaro.common.NetworkUtil;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.model.UserProfile;
import com.fensaro.userDirectoryModule.adapters.OtherFieldListAdapter;
import com.fensaro.userDirectoryModule.adapters.UserDetailFieldsAdapter;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserProfileDetailsActivity extends BaseActivity {

    /**
     * Bound by UserProfileDetailsActivity_ViewBinding during ButterKnife.bind in onCreate.
     */
    RecyclerView recyclerViewDetails;
    private OtherFieldListAdapter customFieldAdapter;
    private UserDetailFieldsAdapter userDetailAdapter;
    /**
     * Backing lists given to the adapters; they are refilled in place so the adapters keep the
     * same list objects.
     */
    private List<UserProfile.CustomFieldBean> customFields = new ArrayList<>();
    private List<UserProfile.UserDetailBean> userDetails = new ArrayList<>();
    private UserProfile userProfile;

    /**
     * Assigned when the menu is inflated, so they are null until onCreateOptionsMenu has run.
     */
    MenuItem saveMenuItem;
    MenuItem editMenuItem;
    /**
     * Mode codes passed to setMode.
     */
    final private int editMode = 0;
    final private int saveMode = 1;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit item starts hidden, so only save shows at first.
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        editMenuItem = menu.findItem(R.id.action_edit);
        editMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Edit and save each hide themselves and show the other; every item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_edit) {
            editMenuItem.setVisible(false);
            saveMenuItem.setVisible(true);
            setMode(editMode);
        } else if (item.getItemId() == R.id.action_save) {
            editMenuItem.setVisible(true);
            saveMenuItem.setVisible(false);
            setMode(saveMode);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setMode(int mode){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_details);
        // Binding must come before setup, because setupDetailsView uses recyclerViewDetails.
        ButterKnife.bind(this);
        setupDetailsView();
    }

    private void setupDetailsView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // "otherDetails" is checked first, so it wins if both extras are present. With neither
        // extra, no adapter is set and the title is left unchanged.
        if (getIntent().hasExtra("otherDetails")) {
            userProfile = getIntent().getParcelableExtra("otherDetails");
            // The adapter's file callback passes a URL and a message, which go to
            // openOrDownloadFile.
            customFieldAdapter = new OtherFieldListAdapter(context, customFields, (url, fileName) -> openOrDownloadFile(url, fileName));
            recyclerViewDetails.setNestedScrollingEnabled(false);
            // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
            // own.
            androidx.core.view.ViewCompat.setNestedScrollingEnabled(recyclerViewDetails, false);
            recyclerViewDetails.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerViewDetails.setAdapter(customFieldAdapter);

            // Clear then add, so the list holds only this profile's custom fields.
            customFields.clear();
            customFields.addAll(userProfile.getCustomField());
            customFieldAdapter.notifyDataSetChanged();

            getSupportActionBar().setTitle(getString(R.string.otherDetails));
        } else if (getIntent().hasExtra("userDetails")) {
            userProfile = getIntent().getParcelableExtra("userDetails");
            userDetailAdapter = new UserDetailFieldsAdapter(context, userDetails);
            recyclerViewDetails.setNestedScrollingEnabled(false);
            androidx.core.view.ViewCompat.setNestedScrollingEnabled(recyclerViewDetails, false);
            recyclerViewDetails.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerViewDetails.setAdapter(userDetailAdapter);

            // Same refill pattern for the user detail list.
            userDetails.clear();
            userDetails.addAll(userProfile.getUser_detail());
            userDetailAdapter.notifyDataSetChanged();

            getSupportActionBar().setTitle(getString(R.string.user_detail));
        }


    }


    /**
     * Opens the file if it is already in the download folder, or downloads it if the input is an
     * http(s) URL. Any exception is caught at the end and only printed.
     */
    public void openOrDownloadFile(String file, String msg) {

        try {
            // The name after the last '/': "a/b/report.pdf" gives "report.pdf". Input with no '/'
            // is used whole.
            String fileName = file.substring(file.lastIndexOf('/') + 1);
            String type = "*/*";
            File expectedFile = new File(CommonUtil.getDownloadFolderPath(context) + fileName);
            if (expectedFile.exists()) {
                // The extension includes the dot and comes from the full input. If there is no
                // '.', substring(-1) throws, and the outer catch ends the call silently.
                String extension = file.substring(file.lastIndexOf("."));

                if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".png")) {
                    type = "image/*";
                } else if (extension.equalsIgnoreCase(".mp4")) {
                    type = "video/*";
                } else {
                    String showName = fileName.substring(fileName.lastIndexOf('/') + 1);
                    if (showName.contains(".")) {
                        String[] nameParts = showName.split("\\.");
                        if (nameParts.length > 0) {
                            String strFile = nameParts[nameParts.length - 1];
                            if (strFile.equals("doc")) {
                                type = "application/msword";
                            } else if (strFile.equals("docx")) {
                                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (strFile.equals("ppt") || strFile.equals("pptx")) {
                                type = "application/vnd.ms-powerpoint";
                            } else if (strFile.equals("pdf")) {
                                type = "application/pdf";
                            } else if (strFile.equals("xls")) {
                                type = "application/vnd.ms-excel";
                            } else if (strFile.equals("rtf")) {
                                type = "application/rtf";
                            } else {
                                type = "application/*";
                            }
                        } else {
                            type = "application/*";
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.v_file_not_properly_downloaded), Toast.LENGTH_SHORT).show();
                    }
                }

                // A PDF opens in a chooser; NO_HISTORY keeps the viewer off the back stack, and
                // the read grant lets the chosen app read the URI.
                if (type.equals("application/pdf")) { // if file is pdf
                    // pdf file is present , open it
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // From API 23 on, a content URI from FileProvider with authority package name
                    // plus ".provider" is used; below that, a file URI is used.
                    Uri pdf = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", expectedFile) : Uri.fromFile(expectedFile);
                    intent.setDataAndType(pdf, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intentShareFile = Intent.createChooser(intent, "Open File");
                    try {
                        context.startActivity(intentShareFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                } else if (type.equals("video/*")) {
                    // Videos play in the app's own player from the local path.
                    Intent intentCfgCourse = new Intent(activity, MediaPlayerActivity.class);
                    intentCfgCourse.putExtra("filePath", expectedFile.getPath());
                    intentCfgCourse.putExtra("fileName", fileName);
                    startActivity(intentCfgCourse);
                } else if (type.equals("image/*")) {
                    // Images open in the app's image viewer; the name comes from the File, which
                    // here equals fileName.
                    Intent intentCfgChapter = new Intent(activity, MaterialImageActivity.class);
                    intentCfgChapter.putExtra("filePath", expectedFile.getPath());
                    intentCfgChapter.putExtra("fileName", expectedFile.getName());
                    startActivity(intentCfgChapter);
                } else {
                    // Any other type goes to an implicit VIEW intent, using the same URI choice as
                    // for PDFs.
                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_VIEW);
                    Uri doc = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        doc = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", expectedFile);
                    } else {
                        doc = Uri.fromFile(expectedFile);
                    }

                    myIntent.setDataAndType(doc, type);
                    // NEW_TASK is set because the start goes through the context field, not
                    // necessarily this activity.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Read and write access is granted explicitly to every package that can handle
                    // the intent, since this intent carries no grant flags.
                    List<ResolveInfo> resolvedIntentActivities = getPackageManager().queryIntentActivities(myIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                        String packageName = resolvedIntentInfo.activityInfo.packageName;
                        grantUriPermission(packageName, doc, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                   }

                   try {
                       context.startActivity(myIntent);
                   } catch (Exception e) {
                       e.printStackTrace();
                       Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                   }
                }
            } else {
                if (file.contains("http://") || file.contains("https://") || file.contains("HTTP://") || file.contains("HTTPS://")) {
                    // When offline, nothing happens and no message is shown.
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        CommonUtils.showProgressDialog(activity, "Downloading...");
                        // The target path is "/sdcard" plus the relative download folder and file
                        // name, so a later call finds the file through the exists check above.
                        String url = file, path = "/sdcard" + CommonUtil.getDownloadFolderRelativePath(context) + fileName;
                        // The current time cast to int gives a per-download notification id.
                        int notificationId = (int) System.currentTimeMillis();
                        // The callback gets the file name and message so the finished download can
                        // be handled for this file.
                        DownloadNotifier.downloadFile(notificationId, url, path, new FileDownloadCallback(UserProfileDetailsActivity.this, fileName, msg));
                    }
                } else {
                    Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
