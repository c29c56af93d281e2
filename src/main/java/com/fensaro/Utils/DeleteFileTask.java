/*
 * Runnable that deletes the given file when it is non-null and exists; the delete result is
 * ignored.
 */
package com.fensaro.Utils;

import java.io.File;

class DeleteFileTask implements Runnable{
  final DownloadResultListener owner;
  final File file;
  
  DeleteFileTask(DownloadResultListener owner, File file) {
    this.owner = owner;
    this.file = file;
  }
  
  @Override
  public void run() {
    if ((this.file != null) && (this.file.exists())) {
      this.file.delete();
    }
  }
}
