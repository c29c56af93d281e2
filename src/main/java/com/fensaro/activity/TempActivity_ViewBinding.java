/*
 * Butter Knife binding for TempActivity. The constructor finds the toolbar, floating action
 * button, frame container and bottom-sheet card under the root view, each required to exist with
 * the right type, and assigns them to the activity's fields. unbind nulls those four fields and
 * drops the target.
 */
package com.fensaro.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.school365.csi.R;

public class TempActivity_ViewBinding implements Unbinder {
  private TempActivity target;

  public TempActivity_ViewBinding(TempActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frameContainer, "field 'frameContainer'", FrameLayout.class);
    target.cardViewBottomSheet = Utils.findRequiredViewAsType(source, R.id.cardViewBottomSheet, "field 'cardViewBottomSheet'", CardView.class);
  }

  @Override
  public void unbind() {
    TempActivity target = this.target;
    // A repeated unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fab = null;
    target.frameContainer = null;
    target.cardViewBottomSheet = null;
  }
}
