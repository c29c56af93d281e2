package com.fensaro.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

/**
 * Fills the activity's view fields from an inflated layout, and clears them again on unbind.
 */
public class AddYouTubeLinkInMaterialStoreActivity_ViewBinding implements Unbinder {
  private AddYouTubeLinkInMaterialStoreActivity target;

  /**
   * Every lookup throws if the id is missing or the view has another type, so the layout must
   * define all nine ids.
   */
  public AddYouTubeLinkInMaterialStoreActivity_ViewBinding(
      AddYouTubeLinkInMaterialStoreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.txtYouTubeVideoName, "field 'txtYouTubeVideoName'", TextView.class);
    target.edtYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.edtYouTubeVideoName, "field 'edtYouTubeVideoName'", AppCompatEditText.class);
    target.cardViewYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.cardViewYouTubeVideoName, "field 'cardViewYouTubeVideoName'", CardView.class);
    target.txtYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.txtYoutubeVideoLink, "field 'txtYoutubeVideoLink'", TextView.class);
    target.edtYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.edtYoutubeVideoLink, "field 'edtYoutubeVideoLink'", AppCompatEditText.class);
    target.cardViewYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.cardViewYoutubeVideoLink, "field 'cardViewYoutubeVideoLink'", CardView.class);
    target.txtYoutubeInstruction = Utils.findRequiredViewAsType(source, R.id.txtYoutubeInstruction, "field 'txtYoutubeInstruction'", TextView.class);
    target.btnAddYouTubeLink = Utils.findRequiredViewAsType(source, R.id.btnAddYouTubeLink, "field 'btnAddYouTubeLink'", Button.class);
  }

  @Override
  public void unbind() {
    AddYouTubeLinkInMaterialStoreActivity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbound.
    target.toolbar = null;
    target.txtYouTubeVideoName = null;
    target.edtYouTubeVideoName = null;
    target.cardViewYouTubeVideoName = null;
    target.txtYoutubeVideoLink = null;
    target.edtYoutubeVideoLink = null;
    target.cardViewYoutubeVideoLink = null;
    target.txtYoutubeInstruction = null;
    target.btnAddYouTubeLink = null;
  }
}
