/*
 * Maps a View's accessibility pane title onto AccessibilityViewProperty. It uses its own tag id, a
 * caller-given value type, the pane title content change type and API level 28, and reads and
 * writes through Api28Impl.
 */
package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.dalmenix.pm.R;

public final class AccessibilityPaneTitleProperty extends AccessibilityViewProperty {

    public AccessibilityPaneTitleProperty(Class type) {
        super(
                R.id.tag_accessibility_pane_title,
                type,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_TITLE,
                Build.VERSION_CODES.P);
    }

    @Override
    public final Object frameworkGet(View v) {
        return Api28Impl.getAccessibilityPaneTitle(v);
    }

    @Override
    public final void frameworkSet(View v, Object value) {
        Api28Impl.setAccessibilityPaneTitle(v, (CharSequence) value);
    }

    @Override
    public final boolean shouldUpdate(Object newValue, Object lastValue) {
        // TextUtils.equals compares contents, so a String and a StringBuilder both holding "Cart"
        // are equal and this returns false. Two nulls are also equal.
        return !TextUtils.equals((CharSequence) newValue, (CharSequence) lastValue);
    }
}
