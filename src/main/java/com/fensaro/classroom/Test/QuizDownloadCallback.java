/*
 * Receives the result of the test paper download that SolutionFragment.loadTestPaper starts when
 * the file is not yet on disk. Both outcomes close the progress dialog. Success opens the
 * downloaded file in a PdfViewerFragment added over the solution screen, and failure shows an
 * error toast and prints the stack trace.
 */
package com.fensaro.classroom.Test;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.fensaro.Utils.DownloadNotifier;
import com.fensaro.common.utils.CommonUtils;
import com.fensaro.pdfViewer.PdfViewerFragment;

import java.io.File;

class QuizDownloadCallback  implements DownloadNotifier.DownloadCallback {


	final SolutionFragment fragment;

	QuizDownloadCallback(final SolutionFragment frag) {

		this.fragment = frag;
	}

	@Override
	public void onSuccess(File result) {
		CommonUtils.dismissProgressDialog();
		Toast.makeText(fragment.context, "Quiz is downloaded", Toast.LENGTH_SHORT).show();
		Log.i(SolutionFragment.TAG, "onSuccess: file >> " + result.getAbsolutePath());

		// These are the same arguments loadTestPaper builds for a file already on disk, so the
		// viewer opens the same way in both cases.
		Bundle bundle = new Bundle();
        bundle.putString("filePath", result.getAbsolutePath());
        bundle.putString("purpose", "quiz");
		androidx.fragment.app.Fragment pdfFragment = new PdfViewerFragment();
        pdfFragment.setArguments(bundle);
        fragment.showFragment(pdfFragment);
	}

	@Override
	public void onFailure(Exception e) {
		CommonUtils.dismissProgressDialog();
		Toast.makeText(fragment.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
		e.printStackTrace();
	}

}
