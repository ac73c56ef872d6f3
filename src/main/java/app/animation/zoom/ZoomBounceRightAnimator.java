/*
 * Zooms a view in from the right, passing 48 px left of its place halfway through before it
 * settles, while it fades in and scales up.
 */
package app.animation.zoom;

import android.animation.ObjectAnimator;
import android.view.View;

import app.animation3.AnimatorStep;

public class ZoomBounceRightAnimator extends AnimatorStep {

	@Override
	public void animate(View view){
		// The start offset is the view's own width plus its right padding. For example, 200 + 10
		// gives 210 px.
		float from = view.getWidth() + view.getPaddingRight();
		getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.475f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.475f, 1.0f),

                ObjectAnimator.ofFloat(view, "translationX", from, -48.0f, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1)
        );
	}

}
