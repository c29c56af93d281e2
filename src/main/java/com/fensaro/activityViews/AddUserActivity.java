/*
 * Shows the add-users web page in a WebView. onCreate sets the title and layout, enables the up
 * button and calls initViews. initViews builds the page address from the institute, department,
 * year and user ids stored in PrefsHelper plus an MD5 token over the same values, configures the
 * WebView, and loads the page or shows the offline views. A file input on the page opens a chooser
 * offering gallery images and the camera, and the chosen image comes back through onActivityResult
 * under request code 1.
 */
package com.fensaro.activityViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import com.fensaro.activity.BaseActivity;
import com.fensaro.common.NetworkUtil;
import com.school365.csi.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.storage.prefs.PrefsHelper;
public class AddUserActivity extends BaseActivity {

    /**
     * Read only on the pre-Lollipop path, as the result when the returned intent is null.
     */
    private Uri cameraFileUri = null;

    /**
     * Pending WebView callback from onShowFileChooser. onActivityResult answers it once and then
     * clears it, so the next chooser starts fresh.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Path of the last photo file created for the camera, with a file: prefix. It is used as the
     * result when the camera returns no data string.
     */
    private String cameraImagePath;
    /**
     * Single-Uri callback, used only on the KitKat-and-older branch of onActivityResult.
     */
    private ValueCallback<Uri> fileUploadCallback;

    String logTag = "AddUserActivity";
    TextView noInternetText;
    ImageView noInternetImage;
    /**
     * tokenParams is the concatenated id string whose MD5 becomes the token query parameter of
     * webUrl.
     */
    private String tokenParams, webUrl;
    private Context appContext;
    WebView webView;
    ProgressBar progressBar;
    private long lastActionTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.add_users);
        setContentView(R.layout.activity_add_user);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like Back, and every item is reported as handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Chrome client that overrides only onShowFileChooser. It answers the page's file input with a
     * chooser of gallery images, plus a camera capture when one can be offered.
     */
    private class FileChooserChromeClient extends WebChromeClient {
        Context context;

        public FileChooserChromeClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A chooser that is still pending is first answered with null. The WebView expects
            // each callback to be answered exactly once, and an unanswered one can block later
            // file inputs.
            if (AddUserActivity.this.filePathCallback != null) {
                AddUserActivity.this.filePathCallback.onReceiveValue(null);
            }
            AddUserActivity.this.filePathCallback = filePathCallback;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera entry is offered only when some app handles image capture and a file
            // could be created for its output.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e(logTag, "Unable to create Image File", ex);
                }

                if (photoFile != null) {
                    // The "file:" prefix lets onActivityResult turn the path straight back into a
                    // Uri when the camera returns no intent. The camera gets the same file as a
                    // content Uri through the app's FileProvider.
                    cameraImagePath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddUserActivity.this, getPackageName() + ".provider", photoFile));
                } else {
                    // A null intent drops the camera from the chooser and leaves only the gallery
                    // picker.
                    takePictureIntent = null;
                }
            }
            // The gallery entry accepts any openable image and is the chooser's main intent; the
            // camera is added as an extra initial intent.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            // onActivityResult matches request code 1 to send the result back to filePathCallback.
            AddUserActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    /**
     * The name is JPEG_, then the local time as yyyyMMdd_HHmmss, an underscore, and the random
     * part that createTempFile adds, ending in .jpg. It throws IOException if the file cannot be
     * created in the shared Pictures folder.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Results for other request codes, or arriving with no pending chooser, go to the
            // default handling.
            if (requestCode != 1 || filePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            // results stays null for a cancelled pick, which tells the WebView that the chooser
            // returned nothing.
            Uri[] results = null;
            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                // A camera capture that uses EXTRA_OUTPUT commonly returns no intent, so the saved
                // photo path is the only way to find the image.
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    // A gallery pick carries a content URI as its data. An intent without data
                    // falls back to the camera file.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                }
            }
            // Every result for request code 1, including a cancel, answers the callback and then
            // clears it.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // KitKat and older use the single-file callback
            if (requestCode == 1) {
                if (fileUploadCallback != null) {

                    if (requestCode != 1 || fileUploadCallback == null) {
                        return;
                    }

                    Uri result = null;

                    try {
                        if (resultCode != RESULT_OK) {
                            result = null;
                        } else {
                            // retrieve from the private variable if the intent is null
                            result = intent == null ? cameraFileUri : intent.getData();
                        }
                    } catch (Exception e) {

                        // If reading the result throws, a toast is shown and the callback is still
                        // answered with null.
                        Toast.makeText(getApplicationContext(), "activity :" + e,
                                Toast.LENGTH_LONG).show();
                    }

                    fileUploadCallback.onReceiveValue(result);
                    fileUploadCallback = null;
                    return;
                }
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void initViews() {
        appContext = this;
        noInternetImage = findViewById(R.id.imgNoInternet);
        noInternetText = findViewById(R.id.txtNoInternetMassage);
        noInternetImage.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        webView = findViewById(R.id.webViewAddUser);
        progressBar = findViewById(R.id.progressBarAddUser);
        progressBar.setVisibility(View.GONE);
        // The token input is the institute id, department id, year id and institute user id,
        // concatenated with no separator, followed by NetworkUtil's suffix. For ids 12, 3, 7 and
        // 45 it begins with 123745.
        tokenParams = PrefsHelper.get("institute_id", "0") + PrefsHelper.get("selected_dept_id", 0) +
                PrefsHelper.get("selected_year_id", 0) + PrefsHelper.get("institute_user_id", "0") + NetworkUtil.getTokenSuffix();
        // The query carries the same four preference values that feed the token, and the token is
        // md5Hex of tokenParams, so the two must be kept in step.
        webUrl = ("https://school-portal.example/webView/user?i_id=" + PrefsHelper.get("institute_id", "0") +
                "&d_id="+ PrefsHelper.get("selected_dept_id", 0) + "&y_id=" + PrefsHelper.get("selected_year_id", 0) +
                "&i_user_id=" + PrefsHelper.get("institute_user_id", "0") + "&token=" + md5Hex(tokenParams));

        setupWebView();
        loadUrlOrShowOffline(webUrl);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        // Page scripts see the bridge object under the name ajaxHandler. From API 17 on, only its
        // methods annotated with JavascriptInterface can be called from JavaScript.
        webView.addJavascriptInterface(new AjaxJsBridge(this), "ajaxHandler");
        webView.setWebViewClient(new AddUserWebViewClient(this));
        webView.setDownloadListener(new AddUserDownloadListener(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        // File and content access let the WebView read local files. The two from-file-URL settings
        // below stay off, so scripts in file: pages cannot reach other files or origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setNeedInitialFocus(true);
    }

    public class AjaxJsBridge {
        private final Context context;

        public AjaxJsBridge(Context context) {
            this.context = context;
        }
    }

    /**
     * Returns the lowercase hex MD5 of the message's bytes in the platform default charset: two
     * digits per byte, 32 characters in all. If no MD5 provider is available, it returns an empty
     * string.
     */
    private String md5Hex(String message) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(message.getBytes());
            byte[] digestBytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte digestByte : digestBytes) {
                // 0xFF & turns the signed byte into 0 to 255. Byte -1 gives 255, which is ff, and
                // byte 10 gives a, which the loop below pads to 0a.
                String h = Integer.toHexString(0xFF & digestByte);
                while (h.length() < 2) h = "0" + h;
                sb.append(h);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Check if the user is connected to the internet and loads URL accordingly.
     * @param url - URL to be loaded
     */
    private void loadUrlOrShowOffline(String url) {
        // When offline, the WebView and progress bar are hidden and the no-internet image and text
        // are shown instead.
        if (NetworkUtil.isNetworkAvailable(appContext)) {
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noInternetImage.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.VISIBLE);
        }
    }
}
