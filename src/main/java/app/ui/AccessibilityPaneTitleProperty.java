package app.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.dalmenix.pm.R;

import app.ui.y_2;

/**
 * Tag-backed pane-title property. The value type comes from the caller, and level P is passed to
 * the base.
 */
public final class AccessibilityPaneTitleProperty extends y_2.b_2 {

    public AccessibilityPaneTitleProperty(Class type) {
        super(
                R.id.tag_accessibility_pane_title,
                type,
                8,
                Build.VERSION_CODES.P);
    }

    @Override
    public final Object b(View v) {
        return y_2.m_2.b(v);
    }

    @Override
    public final void c(View v, Object value) {
        y_2.m_2.h(v, (CharSequence) value);
    }

    @Override
    public final boolean f(Object newValue, Object lastValue) {
        // TextUtils.equals treats two nulls as equal and compares contents, so an equal but
        // distinct string is not a change.
        return !TextUtils.equals((CharSequence) newValue, (CharSequence) lastValue);
    }
}
