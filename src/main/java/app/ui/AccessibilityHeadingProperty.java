/*
 * Maps the accessibility heading flag of a View onto AccessibilityViewProperty. It passes a view
 * tag id, Boolean as the value type, an undefined content change type and API level 28. Reads and
 * writes go straight to Api28Impl.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.dalmenix.pm.R;

public final class AccessibilityHeadingProperty extends AccessibilityViewProperty {
    public AccessibilityHeadingProperty() {
        super(
                R.id.tag_accessibility_heading,
                Boolean.class,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED,
                Build.VERSION_CODES.P);
    }

    @Override
    public final Object frameworkGet(View v) {
        // Returns whatever Api28Impl reports, boxed as an Object for the base class.
        return Api28Impl.isAccessibilityHeading(v);
    }

    @Override
    public final void frameworkSet(View v, Object value) {
        Api28Impl.setAccessibilityHeading(v, (Boolean) value);
    }

    @Override
    public final boolean shouldUpdate(Object newValue, Object lastValue) {
        // Returns true only when booleanNullToFalseEquals finds the two Booleans unequal.
        return !booleanNullToFalseEquals((Boolean) newValue, (Boolean) lastValue);
    }
}
