/*
 * Like DownloadCompleteCallback, but success also passes the stored requestId to
 * AppUtils.handleDownloadedFileWithId along with the URL, file name and folder; failure prints the
 * stack trace and shows the failure toast.
 */
package com.fensaro.Utils;

import android.widget.Toast;

import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

final class DownloadWithIdCallback implements DownloadNotifier.DownloadCallback {
  final String url;
  final String fileName;
  final String folderName;
  final int requestId;
  
  DownloadWithIdCallback(String url, String fileName, String folderName, int requestId)
  {
    this.url = url;
    this.fileName = fileName;
    this.folderName = folderName;
    this.requestId = requestId;
  }
  
  @Override
  public void onSuccess(File file) {
    Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
    AppUtils.handleDownloadedFileWithId(this.url, this.fileName, this.folderName, this.requestId);
  }
  
  @Override
  public void onFailure(Exception exception){
    // Never null on DownloadResultListener's failure path, which supplies a FileNotFoundException
    // when no exception was raised.
    exception.printStackTrace();
    Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
  }
}
