/*
 * ButterKnife binding for ComplaintWebViewFragment. The constructor looks up six views in the
 * inflated layout by id and writes them into the fragment's package-private fields, and unbind
 * nulls those fields again. The fragment creates this binding through ButterKnife.bind in
 * onCreateView and calls unbind in onDestroyView.
 */
package com.fensaro.complaintModule;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class ComplaintWebViewFragment_ViewBinding implements Unbinder {
  private ComplaintWebViewFragment target;

  public ComplaintWebViewFragment_ViewBinding(ComplaintWebViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field description goes into that error message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_main_webview, "field 'mWebView'", WebView.class);
    target.progressBarComplaint = Utils.findRequiredViewAsType(source, R.id.progressBarComplaint, "field 'progressBarComplaint'", ProgressBar.class);
    target.linearWebViewContainer = Utils.findRequiredViewAsType(source, R.id.linearWebViewContainer, "field 'linearWebViewContainer'", LinearLayout.class);
    target.imgNoInternet = Utils.findRequiredViewAsType(source, R.id.imgNoInternet, "field 'imgNoInternet'", ImageView.class);
    target.txtNoInternetMassage = Utils.findRequiredViewAsType(source, R.id.txtNoInternetMassage, "field 'txtNoInternetMassage'", TextView.class);
    target.linearNoInternetContainer = Utils.findRequiredViewAsType(source, R.id.linearNoInternetContainer, "field 'linearNoInternetContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintWebViewFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the fragment.
    this.target = null;

    target.mWebView = null;
    target.progressBarComplaint = null;
    target.linearWebViewContainer = null;
    target.imgNoInternet = null;
    target.txtNoInternetMassage = null;
    target.linearNoInternetContainer = null;
  }
}
