package app.ui.scroll;

import android.view.animation.Interpolator;

public class ExponentialBounceInterpolator implements Interpolator {

    // Calculate here so we don't have to when getInterpolation is called
    private static final float normalizer = 1f / easeBounce(1f);
    private static final float offset = 1.0f - normalizer * easeBounce(1f);

    private static float easeBounce(float time) {
        // Scale time by a factor of 8
        float normalizedTime = time * 8.0f;
        // Both phases give e^-1 ≈ 0.3679 at normalizedTime 1, so the curve has no jump.
        if (normalizedTime < 1f)
            return normalizedTime - (1f - (float) Math.exp(-normalizedTime));

        // Past the first phase, approach 1 exponentially
        return (1f - (float) Math.exp(1f - normalizedTime)) * 0.63212055f + 0.36787945f;
    }

    @Override
    public float getInterpolation(float input) {
        // Get corresponding Y value
        float y = normalizer * easeBounce(input) ;
        // An input of 0 yields exactly 0 and is not shifted.
        if (y > 0.0f) {
            y += offset;
        }

        return y;
    }
}
