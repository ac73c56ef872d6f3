/*
 * Zooms a view in from the bottom of its parent, overshooting upward before it settles, with fade,
 * scale and vertical offset animating together.
 */
package app.animation.zoom;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.animation3.AnimatorStep;

public class ZoomBounceBottomAnimator extends AnimatorStep {
	
	@Override
	public void animate(View view) {
		// The view must be attached to a ViewGroup parent, or the cast or the getHeight call
		// fails.
		ViewGroup parent = (ViewGroup)view.getParent();
		// This offset puts the view's top at the parent's bottom edge. For example, a parent
		// height of 800 and a top of 500 give 300.
		int from = parent.getHeight() - view.getTop();

		// Three keyframes split the duration evenly: halfway through, the view is 60 px above its
		// place, and then it drops back to 0.
		getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1),
                ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.475f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.475f, 1.0f),

                ObjectAnimator.ofFloat(view, "translationY", from, -60.0f, 0)
        );
	}

}
