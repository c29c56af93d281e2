/*
 * Download callback that on success shows the downloaded toast and hands the stored URL, file name
 * and folder to AppUtils.handleDownloadedFile, and on failure prints the stack trace and shows the
 * failure toast.
 */
package com.fensaro.Utils;

import android.widget.Toast;

import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

final class DownloadCompleteCallback implements DownloadNotifier.DownloadCallback {
  final String url;
  final String fileName;
  final String folderName;
  
  DownloadCompleteCallback(String url, String fileName, String folderName)
  {
    this.url = url;
    this.fileName = fileName;
    this.folderName = folderName;
  }
  
  @Override
  public void onSuccess(File file){
    Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
    AppUtils.handleDownloadedFile(this.url, this.fileName, this.folderName);
  }
  
  @Override
  public void onFailure(Exception exception) {
    // Called with a non-null exception by ReportDownloadErrorTask.
    exception.printStackTrace();
    Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
  }
}
