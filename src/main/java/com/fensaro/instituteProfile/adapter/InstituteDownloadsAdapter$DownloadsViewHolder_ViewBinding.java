/*
 * Connects a downloads row holder to its type icon, file name text and download icon.
 * ButterKnife.bind in the holder's constructor creates this class, which looks up each view by id
 * and throws if one is missing or has another type. unbind clears all three references.
 */
package com.fensaro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InstituteDownloadsAdapter$DownloadsViewHolder_ViewBinding implements Unbinder {
  private InstituteDownloadsAdapter.DownloadsViewHolder target;

  public InstituteDownloadsAdapter$DownloadsViewHolder_ViewBinding(
      InstituteDownloadsAdapter.DownloadsViewHolder target, View source) {
    this.target = target;

    // The id is img_InstituteDoc while the field is imgInstituteDoc; the quoted name only appears
    // in the error message.
    target.imgInstituteDoc = Utils.findRequiredViewAsType(source, R.id.img_InstituteDoc, "field 'imgInstituteDoc'", ImageView.class);
    target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
    target.img_InstituteDownloads = Utils.findRequiredViewAsType(source, R.id.img_InstituteDownloads, "field 'img_InstituteDownloads'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstituteDownloadsAdapter.DownloadsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInstituteDoc = null;
    target.txtDocName = null;
    target.img_InstituteDownloads = null;
  }
}
