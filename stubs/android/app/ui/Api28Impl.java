/*
 * Stand-in for the core library's API 28 view calls (ViewCompat's Api28Impl, package-private
 * there), which the library copies in app/ui call; each hands on to the platform.
 */
package app.ui;

import android.view.View;

public final class Api28Impl {
    private Api28Impl() {
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static Boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static Boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setAccessibilityHeading(View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static void setScreenReaderFocusable(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }
}
