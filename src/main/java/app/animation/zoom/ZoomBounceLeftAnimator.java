/*
 * Zooms a view in from the left of its parent, overshooting 48 px to the right of its place
 * halfway through before it settles, while it fades in and scales up.
 */
package app.animation.zoom;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class ZoomBounceLeftAnimator extends AnimatorStep {

	@Override
	public void animate(View view) {
		// Starting at -getRight() puts the view's right edge on the parent's left edge.
		getAnimatorSet().playTogether(
			ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.475f, 1.0f),
			ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.475f, 1.0f),
			
			ObjectAnimator.ofFloat(view, "translationX", -view.getRight(), 48.0f, 0),
			ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1)
        );
	}

}
