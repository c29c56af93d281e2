/*
 * Lists every field of one inquiry in a two-column grid and opens any file a field points to.
 * initViews reads an InquiryDetails parcel from the intent extra "inquiryDetails", copies its
 * field list and gives the adapter an OtherFieldFileListener that routes file taps to openFile.
 * openFile first looks in the download folder for a file named after the URL's last path segment
 * and, if found, picks a MIME type from the extension and opens it. Otherwise an http or https URL
 * is downloaded, and FileDownloadCallback calls openFile again once the download finishes.
 */
package com.fensaro.inquiryModule.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.fensaro.inquiryModule.adapter.InquiryDetailsAllFieldsAdapter;
import com.fensaro.model.InquiryDetails;
import com.school365.csi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InquiryAllFieldsDetailsActivity extends BaseActivity {

    /**
     * Bound by ButterKnife to R.id.recyclerViewDetails during onCreate; null before that.
     */
    RecyclerView recyclerViewDetails;
    private InquiryDetailsAllFieldsAdapter allFieldsAdapter;
    private InquiryDetails inquiryDetails;
    /**
     * The activity's own copy of the parcel's field list; the adapter reads from it, and initViews
     * fills it once.
     */
    private List<InquiryDetails.DataBean.AllFieldsBean> allFields = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_details_all_fields);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The extra is required: a missing parcel, or one without data, makes the next line throw,
        // since nothing here checks for null.
        inquiryDetails = getIntent().getParcelableExtra("inquiryDetails");
        allFields.addAll(inquiryDetails.getData().getAll_fields());

        allFieldsAdapter = new InquiryDetailsAllFieldsAdapter(context, allFields,
                new OtherFieldFileListener(this));
        recyclerViewDetails.setNestedScrollingEnabled(false);
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(recyclerViewDetails, false);
        recyclerViewDetails.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerViewDetails.setAdapter(allFieldsAdapter);
        allFieldsAdapter.notifyDataSetChanged();
        // Unlike the block above, this call has no null check, so the screen expects an action bar
        // to exist.
        getSupportActionBar().setTitle(getString(R.string.inquiryDetails));
    }

    // Opens the locally stored copy of the file, or downloads it first when only a remote URL is known
    public void openFile(String fileUrl, String fileLabel) {
        try {
            // Fallback type, used only when the file name has no '.'.
            String mime = "*/*";
            String type;

            // The local name is the text after the last '/', so ".../docs/form.pdf" gives
            // "form.pdf", which is looked for at the download folder path plus "form.pdf".
            String lastFileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
            String localPath = CommonUtil.getDownloadFolderPath(context) + lastFileName;

            File openFile = new File(localPath);
            if (openFile.exists()) {

                // The extension is taken from the last '.' in the whole URL: jpg, jpeg and png in
                // any case mean an image, and mp4 means a video. A URL without any '.' makes
                // substring throw, and the outer catch only logs it.
                String urlExtension = fileUrl.substring(fileUrl.lastIndexOf("."));
                if (urlExtension.equalsIgnoreCase(".jpg") || urlExtension.equalsIgnoreCase(".jpeg")
                        || urlExtension.equalsIgnoreCase(".png")) {
                    type = "image/*";
                } else if (urlExtension.equalsIgnoreCase(".mp4")) {
                    type = "video/*";
                } else {
                    String file_nm = lastFileName.substring(lastFileName.lastIndexOf('/') + 1);
                    if (file_nm.contains(".")) {
                        String[] fileExtentionArr = file_nm.split("\\.");
                        if (fileExtentionArr.length > 0) {
                            String fileExtention = fileExtentionArr[fileExtentionArr.length - 1];
                            if (fileExtention.equals("doc")) {
                                type = "application/msword";
                            } else if (fileExtention.equals("docx")) {
                                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                            } else if (fileExtention.equals("ppt") || fileExtention.equals("pptx")) {
                                type = "application/vnd.ms-powerpoint";
                            } else if (fileExtention.equals("pdf")) {
                                type = "application/pdf";
                            } else if (fileExtention.equals("xls")) {
                                type = "application/vnd.ms-excel";
                            } else if (fileExtention.equals("rtf")) {
                                type = "application/rtf";
                            } else {
                                type = "application/*";
                            }
                        } else {
                            type = "application/*";
                        }
                    } else {
                        type = mime;
                        Toast.makeText(context,
                                context.getResources().getString(R.string.v_file_not_properly_downloaded),
                                Toast.LENGTH_SHORT).show();
                    }
                }


                // PDFs go to a chooser with a FileProvider URI from API 23. Video and images open
                // in-app screens that receive the path as "filePath".
                if (type.equals("application/pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", openFile);
                    } else {
                        uri = Uri.fromFile(openFile);
                    }
                    intent.setDataAndType(uri, "application/pdf");
                    // NO_HISTORY keeps the viewer off the back stack, and the read grant lets
                    // whichever app is chosen open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser is shown every time; if starting it fails, a toast says no app
                    // was found.
                    Intent intentChooser = Intent.createChooser(intent, "Open File");
                    try {
                        context.startActivity(intentChooser);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                } else if (type.equals("video/*")) {
                    Intent i = new Intent(activity, MediaPlayerActivity.class);
                    i.putExtra("filePath", openFile.getPath());
                    i.putExtra("fileName", lastFileName);
                    startActivity(i);
                } else if (type.equals("image/*")) {
                    Intent i = new Intent(activity, MaterialImageActivity.class);
                    i.putExtra("filePath", openFile.getPath());
                    i.putExtra("fileName", openFile.getName());
                    startActivity(i);
                } else {
                    // Every app that can handle the intent is granted read and write access to the
                    // URI first, because this intent carries no grant flag of its own.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", openFile);
                    } else {
                        uri = Uri.fromFile(openFile);
                    }
                    intent.setDataAndType(uri, type);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (fileUrl.contains("http://") || fileUrl.contains("https://")
                    || fileUrl.contains("HTTP://") || fileUrl.contains("HTTPS://")) {
                // Without a network connection nothing happens: no dialog, no download and no
                // message.
                if (NetworkUtil.isNetworkAvailable(context)) {
                    CommonUtils.showCancelableProgressDialog(activity, "Downloading...");

                    // Casting the millisecond clock to int keeps only its low 32 bits, so the
                    // value may be negative; it is passed as the download id.
                    int getRandomId = (int) System.currentTimeMillis();
                    // The target path is "/sdcard" plus the download folder and the same file
                    // name; on success FileDownloadCallback calls this method again with that
                    // path.
                    DownloadNotifier.downloadFile(getRandomId, fileUrl,
                            "/sdcard" + CommonUtil.getDownloadFolder(context) + lastFileName,
                            new FileDownloadCallback(this, lastFileName, fileLabel));
                }
            } else {
                Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception above, including one from the extension parsing, is only logged, and
            // the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen with finish, and the event then still goes to the
                // superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
