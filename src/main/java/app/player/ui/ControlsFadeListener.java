/*
 * Switches the controls root's visibility around a DefaultPlayerUi fade, based on the fade's
 * target alpha.
 */
package app.player.ui;

import android.animation.Animator;
import android.view.View;

class ControlsFadeListener implements Animator.AnimatorListener {

    final DefaultPlayerUi ui;
    final float targetAlpha;

    ControlsFadeListener(DefaultPlayerUi ui, float targetAlpha) {
        this.ui = ui;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only an exact target of 1 makes the root visible before it fades in, so the fade can be
        // seen.
        if (targetAlpha == 1f) {
            ui.controlsRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only an exact target of 0 removes the root from layout once the fade-out ends; alpha
        // alone would leave it in place.
        if (targetAlpha == 0f) {
            ui.controlsRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
