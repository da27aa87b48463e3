/*
 * Stand-in for Material's animation utilities (as the library copies in tabs/ name them): linear
 * interpolation between two values.
 */
package animation;

public final class FloatColorInterpolator {

    private FloatColorInterpolator() {
    }

    public static int interpolate(float fraction, int start, int end) {
        return Math.round(start + fraction * (end - start));
    }

    /** The value between outputMin and outputMax as value moves from inputMin to inputMax. */
    public static float interpolateInRange(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return outputMin + (value - inputMin) / (inputMax - inputMin) * (outputMax - outputMin);
    }
}
