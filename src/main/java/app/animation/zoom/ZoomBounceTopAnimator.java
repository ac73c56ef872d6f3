/*
 * Zooms a view in from above its parent, dipping 60 px below its place halfway through before it
 * settles, while it fades in and scales up.
 */
package app.animation.zoom;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class ZoomBounceTopAnimator extends AnimatorStep {

	@Override
	public void animate(View view) {
		// Starting at -getBottom() puts the view's bottom edge at the parent's top edge.
		getAnimatorSet().playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.475f, 1.0f),
            ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.475f, 1.0f),

            ObjectAnimator.ofFloat(view, "translationY", -view.getBottom(), 60.0f, 0),
            ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1)
        );
	}

}
