/*
 * Eases an animation with a damped cosine that starts at 0 when f is 0, overshoots and rings, then
 * settles toward 1.
 */
package app.ui;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {
    public static final DampedCosineInterpolator INSTANCE = new DampedCosineInterpolator();

    // Damped oscillation settling at 1: 1 - e^(-t / 0.2) * cos(20t)
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // At f = 1 the decay factor is e^-5, about 0.0067, so the output is within about 0.007 of
        // 1.
        return (float) ((Math.cos(f * 20.0d) * (Math.pow(2.718281828459045d, -f / 0.2d) * (-1.0d))) + 1.0d);
    }
}
