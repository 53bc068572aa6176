/*
 * Single shared factory that builds linear, endlessly repeating full-turn rotations around a
 * view's own centre.
 */
package app.player;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class SpinAnimations {
    public static final SpinAnimations INSTANCE = new SpinAnimations();

    private SpinAnimations() {
    }

    private final RotateAnimation createSpinAnimation(int i) {
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f puts the pivot at the view's centre;
        // each 0 to 360 degree turn lasts 4000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(4000);
        rotateAnimation.setRepeatCount(i);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return rotateAnimation;
    }

    public final RotateAnimation createInfiniteSpin() {
        // -1 equals Animation.INFINITE, so the spin repeats until it is cancelled.
        return createSpinAnimation(-1);
    }
}
