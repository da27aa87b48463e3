package app.ui;

import android.os.Build;
import android.view.View;

import com.dalmenix.pm.R;

import app.ui.y_2;

/**
 * Tag-backed Boolean property for the accessibility heading flag, with level P passed to the base.
 */
public final class AccessibilityHeadingProperty extends y_2.b_2 {
    public AccessibilityHeadingProperty() {
        super(
                R.id.tag_accessibility_heading,
                Boolean.class,
                0,
                Build.VERSION_CODES.P);
    }

    @Override
    public final Object b(View v) {
        return y_2.m_2.c(v);
    }

    @Override
    public final void c(View v, Object value) {
        y_2.m_2.g(v, (Boolean) value);
    }

    @Override
    public final boolean f(Object newValue, Object lastValue) {
        // Returns true only when y_2.b_2.a finds the two Booleans unequal.
        return !y_2.b_2.a((Boolean) newValue, (Boolean) lastValue);
    }
}
