/*
 * Runnable that hands the stored exception to the owning listener's callback.onFailure when its
 * posted delay expires.
 */
package com.fensaro.Utils;

class ReportDownloadErrorTask  implements Runnable {
  final DownloadResultListener owner;
  final Exception exception;
  
  ReportDownloadErrorTask(DownloadResultListener owner, Exception exception)
  {
    this.owner = owner;
    this.exception = exception;
  }
  
  @Override
  public void run(){
    this.owner.callback.onFailure(this.exception);
  }
}
