/*
 * Like DownloadCompleteCallback, but on success the stored URL, file name and folder go to
 * AppUtils.handleDownloadedFileByType; failure prints the stack trace and shows the failure toast.
 */
package com.fensaro.Utils;

import android.widget.Toast;

import com.fensaro.webserviceConstant.MyApplication;
import com.school365.csi.R;

import java.io.File;

final class DownloadWithTypeCallback implements DownloadNotifier.DownloadCallback {
  final String url;
  final String fileName;
  final String folderName;
  
  DownloadWithTypeCallback(String url, String fileName, String folderName)
  {
    this.url = url;
    this.fileName = fileName;
    this.folderName = folderName;
  }
  
  @Override
  public void onSuccess(File file) {
    Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
    AppUtils.handleDownloadedFileByType(this.url, this.fileName, this.folderName);
  }
  
  @Override
  public void onFailure(Exception exception){
    // Non-null on DownloadResultListener's failure path, which supplies a FileNotFoundException
    // when none was raised.
    exception.printStackTrace();
    Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
  }
}
