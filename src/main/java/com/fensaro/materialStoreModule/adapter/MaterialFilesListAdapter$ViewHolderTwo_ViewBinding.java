/*
 * Connects each view field of MaterialFilesListAdapter.ViewHolderTwo, the thumbnail card holder,
 * to the matching view in an inflated row, and clears those fields again on unbind. Unlike the
 * ViewHolderOne binding, it also fills txtFileType, txtUploadBy and rlImageContainer, and it has
 * no llContentImage. It therefore needs the thumbnail card layout rather than the plain row
 * layout. Construction happens once per holder, and unbind may follow once.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class MaterialFilesListAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private MaterialFilesListAdapter.ViewHolderTwo target;

  /**
   * Runs once per holder from ButterKnife.bind. Every findRequiredViewAsType call throws
   * IllegalStateException, naming the field, when its id is missing from source or the view found
   * is not of the given class. All thirteen ids must therefore exist in the inflated layout.
   */
  public MaterialFilesListAdapter$ViewHolderTwo_ViewBinding(MaterialFilesListAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    target.imgViewFileThumbnail = Utils.findRequiredViewAsType(source, R.id.imgViewFileThumbnail, "field 'imgViewFileThumbnail'", ImageView.class);
    target.imgViewVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgViewVideoPlay, "field 'imgViewVideoPlay'", ImageView.class);
    target.imgViewYoutubePlay = Utils.findRequiredViewAsType(source, R.id.imgViewYoutubePlay, "field 'imgViewYoutubePlay'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.imgMoreOptionBtn = Utils.findRequiredViewAsType(source, R.id.imgMoreOptionBtn, "field 'imgMoreOptionBtn'", ImageButton.class);
    target.txtFileType = Utils.findRequiredViewAsType(source, R.id.txtFileType, "field 'txtFileType'", TextView.class);
    target.txtUploadBy = Utils.findRequiredViewAsType(source, R.id.txtUploadBy, "field 'txtUploadBy'", TextView.class);
    target.imgSecurePdfIcon = Utils.findRequiredViewAsType(source, R.id.imgSecurePdfIcon, "field 'imgSecurePdfIcon'", ImageView.class);
    target.imgFileTypeIcon = Utils.findRequiredViewAsType(source, R.id.imgFileTypeIcon, "field 'imgFileTypeIcon'", ImageView.class);
    target.cardViewFileList = Utils.findRequiredViewAsType(source, R.id.cardViewFileList, "field 'cardViewFileList'", CardView.class);
    target.llContentCardLayout = Utils.findRequiredViewAsType(source, R.id.llContentCardLayout, "field 'llContentCardLayout'", LinearLayout.class);
    target.llMainFileList = Utils.findRequiredViewAsType(source, R.id.llMainFileList, "field 'llMainFileList'", LinearLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rlImageContainer, "field 'rlImageContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialFilesListAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is cleared first, so a repeated unbind fails at the null check instead of
    // nulling the fields a second time.
    this.target = null;

    // Setting each field to null means the holder stops referencing this row's views after
    // unbinding.
    target.imgViewFileThumbnail = null;
    target.imgViewVideoPlay = null;
    target.imgViewYoutubePlay = null;
    target.txtFileName = null;
    target.imgMoreOptionBtn = null;
    target.txtFileType = null;
    target.txtUploadBy = null;
    target.imgSecurePdfIcon = null;
    target.imgFileTypeIcon = null;
    target.cardViewFileList = null;
    target.llContentCardLayout = null;
    target.llMainFileList = null;
    target.rlImageContainer = null;
  }
}
