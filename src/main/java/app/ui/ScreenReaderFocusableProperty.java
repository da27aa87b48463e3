/*
 * Maps a View's screen reader focusable flag onto AccessibilityViewProperty. It passes its own
 * view tag id, Boolean values, an undefined content change type and API level 28, and Api28Impl
 * does the actual reads and writes.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.dalmenix.pm.R;

public final class ScreenReaderFocusableProperty extends AccessibilityViewProperty {
    public ScreenReaderFocusableProperty() {
        super(
                R.id.tag_screen_reader_focusable,
                Boolean.class,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_UNDEFINED,
                Build.VERSION_CODES.P);
    }

    @Override
    public final Object frameworkGet(View v) {
        return Api28Impl.isScreenReaderFocusable(v);
    }

    @Override
    public final void frameworkSet(View v, Object value) {
        // The cast means the value passed in must be a Boolean or null.
        Api28Impl.setScreenReaderFocusable(v, (Boolean) value);
    }

    @Override
    public final boolean shouldUpdate(Object newValue, Object lastValue) {
        // Returns true only when booleanNullToFalseEquals finds the two Booleans unequal.
        return !booleanNullToFalseEquals((Boolean) newValue, (Boolean) lastValue);
    }
}
