/*
 * Chains the splash animations: when the top animation ends it slides the text view in and sets
 * the activity's listener on that animation. When any other animation ends, API 23 and above opens
 * the permission screen and finishes the splash, while older versions go to the connectivity
 * check.
 */
package com.fensaro.activityViews;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fensaro.authenticationModule.AuthenticationPermissionActivity;
import com.school365.csi.R;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashScreenActivity activity;

    SplashAnimationListener(SplashScreenActivity act) {
        activity = act;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only a reference comparison with topAnimation tells the animations apart, so every other
        // animation this listener watches is treated as the last one.
        if (animation == activity.topAnimation) {
            Animation animText = AnimationUtils.loadAnimation(activity, R.anim.anim_right_center);
            activity.animText.setAnimation(animText);
            activity.animText.setVisibility(View.VISIBLE);
            animText.setAnimationListener(activity.animationListener);
            animText.start();
        } else {
            // Runtime permissions exist from API 23 (M) onward, so older devices skip the
            // permission screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(activity.appContext, AuthenticationPermissionActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.checkConnectivity();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
