/*
 * ButterKnife binding for UserProfileDetailsActivity: it looks up the details RecyclerView in the
 * given source view, assigns it to the activity, and clears it on unbind.
 */
package com.fensaro.userDirectoryModule.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class UserProfileDetailsActivity_ViewBinding implements Unbinder {
  private UserProfileDetailsActivity target;

  public UserProfileDetailsActivity_ViewBinding(UserProfileDetailsActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks recyclerViewDetails or the view
    // is not a RecyclerView.
    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserProfileDetailsActivity target = this.target;
    // Unbinding is allowed once; a second call throws because the target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDetails = null;
  }
}
