/*
 * execute resolves the static folders once, shows a dialog that cannot be cancelled and runs
 * download on a new thread. It then posts back to the main thread to close the dialog, report a
 * failure and refresh the practice list. download writes the archive to storageDir, unpacks it
 * entry by entry, and makes the version folder only after every entry is written, so a failed run
 * leaves no version marker.
 */
package com.fensaro.classroom.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.school365.csi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a practice test's archive (its questions in details.json and their images) into
 * storageDir and unpacks it into calendarDir/&lt;test id&gt;/, marking the version it holds with a
 * &lt;test id&gt;/&lt;version&gt; folder, which the practice list reads to offer start or update.
 */
public class ZipDownloadTask {

    /** Where the unpacked tests are: calendarDir + test id + "/details.json". */
    public static String calendarDir;
    /** Where the archives are downloaded. */
    public static String storageDir;

    private final Activity activity;

    public ZipDownloadTask(Activity activity) {
        this.activity = activity;
    }

    /** fileName is the archive's URL, or its path under the server's base URL. */
    public void execute(final Activity activity, final String fileName, final String testId, final String version) {
        // The static folders come from the first activity passed in, and every instance then
        // shares them.
        if (calendarDir == null) {
            calendarDir = CommonUtil.getCalendarDir(activity);
        }
        if (storageDir == null) {
            storageDir = CommonUtil.getStorageDir(activity);
        }
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        // The dialog cannot be cancelled, so the user waits until the main-thread callback closes
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Network and file work run on a plain thread, but the dialog, toast and list adapter may
        // only be touched on the main thread, hence the Handler on the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = download(fileName, testId, version);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (!done) {
                            Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
                        }
                        refreshList();
                    }
                });
            }
        }).start();
    }

    private boolean download(String fileName, String testId, String version) {
        // Anything starting with "http" (so "https" too) is used as is; "tests/12.zip" becomes
        // AppConfig.BASE_URL followed by "tests/12.zip".
        String url = fileName.startsWith("http") ? fileName : AppConfig.BASE_URL + fileName;
        // There is one archive per test id, and each download of that test overwrites it.
        File archive = new File(storageDir, testId + ".zip");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(archive)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed download returns before any test folder is made.
            return false;
        }
        File testDir = new File(calendarDir + testId);
        testDir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(archive))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(testDir, entry.getName());
                // Both paths are canonical, so ".." parts and links are resolved before the check.
                String basePath = testDir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // Rejects any entry that resolves outside the test folder. The separator matters:
                // with a test folder ".../12", an entry "../123/a.png" resolves to
                // ".../123/a.png", which starts with ".../12" but not with ".../12/". The
                // IOException stops the unpack, and download returns false, keeping the files
                // already written.
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Entry outside test folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // A file entry may come before any entry for its folder, so the parent folders
                    // are created here.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // ZipInputStream reads -1 at the end of the current entry, so this copies
                        // that one entry only.
                        copy(zip, out);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Reached only when every entry was written; the practice list reads this version folder
        // to tell which version the test holds.
        new File(testDir, version).mkdirs();
        return true;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read may fill less than the buffer and returns -1 only at the end, so only the bytes
        // read are written.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** The practice tab's list shows the new state of the test (start instead of download). */
    private void refreshList() {
        android.widget.ListView list = com.fensaro.classroom.PracticeTestFragment.practiceList;
        // When the static list is null nothing is refreshed; otherwise the adapter redraws its
        // rows, which then reflect the new folders.
        if (list != null) {
            ListAdapter adapter = list.getAdapter();
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }
    }
}
