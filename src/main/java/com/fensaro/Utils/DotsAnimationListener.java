/*
 * Moves each dot of a LoadingDots view up and back as the animator's value passes that dot's jump
 * window; before startDelay the dots are left where they are.
 */
package com.fensaro.Utils;

import android.animation.ValueAnimator;
import android.view.View;

class DotsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	final LoadingDots dots;
	
	DotsAnimationListener(LoadingDots loadingDots){
		this.dots = loadingDots;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animator){
		int i = this.dots.dotViews.size();
		int j = ((Integer) animator.getAnimatedValue()).intValue();
		if (j < this.dots.startDelay) {
			return;
		}
		for (int k = 0; k < i; k++) {
			View dotView = this.dots.dotViews.get(k);
			int m = this.dots.jumpStarts[k];
			float f = 0.0F;
			if (j >= m) {
				if (j < this.dots.jumpPeaks[k]) {
					// Rises from 0 at jumpStarts[k] to 1 at the peak; with start 100 and half
					// duration 200, value 200 gives 0.5.
					f = (float) (j - m) / this.dots.jumpHalfDuration;
				} else if (j < this.dots.jumpEnds[k]) {
					f = 1.0F - (float) (j - m - this.dots.jumpHalfDuration) / this.dots.jumpHalfDuration;
				}
			}
			dotView.setTranslationY((-this.dots.jumpHeight - 0) * f);
		}
	}
}
