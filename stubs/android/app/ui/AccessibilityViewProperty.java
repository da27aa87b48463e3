/*
 * Stand-in for the core library's accessibility property of a view (ViewCompat's
 * AccessibilityViewProperty, package-private there), which the library copies in app/ui extend:
 * a property read and written through the platform.
 */
package app.ui;

import android.view.View;

public abstract class AccessibilityViewProperty {
    public AccessibilityViewProperty(int tagKey, Class<?> type, int contentChangeType, int frameworkMinimumSdk) {
    }

    /** Reads the property from the platform. */
    public abstract Object frameworkGet(View view);

    /** Writes the property to the platform. */
    public abstract void frameworkSet(View view, Object value);

    /** Whether the new value differs from the last. */
    public abstract boolean shouldUpdate(Object newValue, Object lastValue);

    /** Whether two flags are equal, null counting as false. */
    public static boolean booleanNullToFalseEquals(Boolean first, Boolean second) {
        return (first != null && first) == (second != null && second);
    }
}
