/*
 * Stand-in for the view helpers of the core library (ViewCompat, as the library copies in app/ui
 * and app/pager name it): accessibility properties kept on a view (b_2), their platform calls
 * (m_2, API 28 and up), and the dispatch of window insets (m, b). Each hands on to the platform.
 */
package app.ui;

import android.view.View;

public final class y_2 {

    private y_2() {
    }

    /** Lets the view apply the insets itself. */
    public static p0_2 m(View view, p0_2 insets) {
        return new p0_2(view.onApplyWindowInsets(insets.insets));
    }

    /** Dispatches the insets to the view and its children. */
    public static p0_2 b(View view, p0_2 insets) {
        return new p0_2(view.dispatchApplyWindowInsets(insets.insets));
    }

    /** An accessibility property of a view, read and written through the platform. */
    public abstract static class b_2 {
        public b_2(int tagKey, Class<?> type, int contentChangeType, int frameworkMinimumSdk) {
        }

        /** Reads the property from the platform. */
        public abstract Object b(View view);

        /** Writes the property to the platform. */
        public abstract void c(View view, Object value);

        /** Whether the new value differs from the last. */
        public abstract boolean f(Object newValue, Object lastValue);

        /** Whether two flags are equal, null counting as false. */
        public static boolean a(Boolean first, Boolean second) {
            return (first != null && first) == (second != null && second);
        }
    }

    /** The platform's accessibility calls of API 28. */
    public static final class m_2 {
        private m_2() {
        }

        public static CharSequence b(View view) {
            return view.getAccessibilityPaneTitle();
        }

        public static Boolean c(View view) {
            return view.isAccessibilityHeading();
        }

        public static Boolean d(View view) {
            return view.isScreenReaderFocusable();
        }

        public static void g(View view, boolean heading) {
            view.setAccessibilityHeading(heading);
        }

        public static void h(View view, CharSequence title) {
            view.setAccessibilityPaneTitle(title);
        }

        public static void i(View view, boolean focusable) {
            view.setScreenReaderFocusable(focusable);
        }
    }
}
