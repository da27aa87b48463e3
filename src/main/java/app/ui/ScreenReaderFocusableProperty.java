package app.ui;

import android.os.Build;
import android.view.View;

import com.dalmenix.pm.R;

import app.ui.y_2;

/**
 * Tag-backed Boolean property for screen-reader focusability. Platform level P is passed to the
 * base.
 */
public final class ScreenReaderFocusableProperty extends y_2.b_2 {
    public ScreenReaderFocusableProperty() {
        super(
                R.id.tag_screen_reader_focusable,
                Boolean.class,
                0,
                Build.VERSION_CODES.P);
    }

    @Override
    public final Object b(View v) {
        return y_2.m_2.d(v);
    }

    @Override
    public final void c(View v, Object value) {
        y_2.m_2.i(v, (Boolean) value);
    }

    @Override
    public final boolean f(Object newValue, Object lastValue) {
        // Returns true only when y_2.b_2.a finds the two Booleans unequal.
        return !y_2.b_2.a((Boolean) newValue, (Boolean) lastValue);
    }
}
