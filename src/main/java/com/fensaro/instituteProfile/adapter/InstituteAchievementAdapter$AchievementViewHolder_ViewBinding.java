/*
 * Connects an achievement row holder to its image view. ButterKnife.bind in the holder's
 * constructor creates this class, which looks up the view by id and throws if it is missing or has
 * another type. unbind later clears the reference.
 */
package com.fensaro.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.school365.csi.R;

public class InstituteAchievementAdapter$AchievementViewHolder_ViewBinding implements Unbinder {
  private InstituteAchievementAdapter.AchievementViewHolder target;

  public InstituteAchievementAdapter$AchievementViewHolder_ViewBinding(
      InstituteAchievementAdapter.AchievementViewHolder target, View source) {
    this.target = target;

    target.img_InstituteAchieve = Utils.findRequiredViewAsType(source, R.id.img_InstituteAchieve, "field 'img_InstituteAchieve'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstituteAchievementAdapter.AchievementViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_InstituteAchieve = null;
  }
}
