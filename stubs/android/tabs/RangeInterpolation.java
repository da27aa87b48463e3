/*
 * Stand-in for newer Material's AnimationUtils.lerp over an input range, which the Material
 * version on the class path lacks (the library copy tabs/FadeTabIndicatorInterpolator calls it).
 */
package tabs;

public final class RangeInterpolation {

    private RangeInterpolation() {
    }

    /** The value between outputMin and outputMax as value moves from inputMin to inputMax. */
    public static float lerp(float outputMin, float outputMax, float inputMin, float inputMax, float value) {
        if (value <= inputMin) {
            return outputMin;
        }
        if (value >= inputMax) {
            return outputMax;
        }
        return outputMin + (value - inputMin) / (inputMax - inputMin) * (outputMax - outputMin);
    }
}
