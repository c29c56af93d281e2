/*
 * Connects each view field of MaterialFilesListAdapter.ViewHolderOne to the matching view in an
 * inflated row, and later clears those fields again. The constructor runs when ButterKnife.bind is
 * called from the holder's constructor. unbind undoes that work. The two must run in that order,
 * and each only once.
 */
package com.fensaro.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class MaterialFilesListAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private MaterialFilesListAdapter.ViewHolderOne target;

  /**
   * Each lookup searches source by resource id and casts the view to the stated class.
   * ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the field text,
   * when an id is absent from the layout or the view found has another type. The row layout must
   * therefore contain all eleven ids.
   */
  public MaterialFilesListAdapter$ViewHolderOne_ViewBinding(MaterialFilesListAdapter.ViewHolderOne target, View source) {
    this.target = target;

    target.imgMoreOptionBtn = Utils.findRequiredViewAsType(source, R.id.imgMoreOptionBtn, "field 'imgMoreOptionBtn'", ImageButton.class);
    target.imgViewFileThumbnail = Utils.findRequiredViewAsType(source, R.id.imgViewFileThumbnail, "field 'imgViewFileThumbnail'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.imgSecurePdfIcon = Utils.findRequiredViewAsType(source, R.id.imgSecurePdfIcon, "field 'imgSecurePdfIcon'", ImageView.class);
    target.imgFileTypeIcon = Utils.findRequiredViewAsType(source, R.id.imgFileTypeIcon, "field 'imgFileTypeIcon'", ImageView.class);
    target.imgViewVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgViewVideoPlay, "field 'imgViewVideoPlay'", ImageView.class);
    target.imgViewYoutubePlay = Utils.findRequiredViewAsType(source, R.id.imgViewYoutubePlay, "field 'imgViewYoutubePlay'", ImageView.class);
    target.llContentImage = Utils.findRequiredViewAsType(source, R.id.llContentImage, "field 'llContentImage'", LinearLayout.class);
    target.llContentCardLayout = Utils.findRequiredViewAsType(source, R.id.llContentCardLayout, "field 'llContentCardLayout'", LinearLayout.class);
    target.cardViewFileList = Utils.findRequiredViewAsType(source, R.id.cardViewFileList, "field 'cardViewFileList'", CardView.class);
    target.llMainFileList = Utils.findRequiredViewAsType(source, R.id.llMainFileList, "field 'llMainFileList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialFilesListAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before touching the fields means a second unbind hits the null
    // check above and throws, rather than running twice.
    this.target = null;

    // Nulling every field drops the holder's references to this row's views.
    target.imgMoreOptionBtn = null;
    target.imgViewFileThumbnail = null;
    target.txtFileName = null;
    target.imgSecurePdfIcon = null;
    target.imgFileTypeIcon = null;
    target.imgViewVideoPlay = null;
    target.imgViewYoutubePlay = null;
    target.llContentImage = null;
    target.llContentCardLayout = null;
    target.cardViewFileList = null;
    target.llMainFileList = null;
  }
}
