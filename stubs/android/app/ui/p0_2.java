/*
 * Stand-in for the core library's window insets (WindowInsetsCompat, as the library copy
 * app/pager/PagerInsetsListener names it), handing on to the platform's insets: a_4.m() whether
 * they are consumed, c/e/d/b the left, top, right and bottom system window insets, g a copy with
 * other system window insets.
 */
package app.ui;

import android.view.WindowInsets;

public final class p0_2 {

    final WindowInsets insets;
    public final State a_4;

    public p0_2(WindowInsets insets) {
        this.insets = insets;
        this.a_4 = new State();
    }

    public int c() {
        return insets.getSystemWindowInsetLeft();
    }

    public int e() {
        return insets.getSystemWindowInsetTop();
    }

    public int d() {
        return insets.getSystemWindowInsetRight();
    }

    public int b() {
        return insets.getSystemWindowInsetBottom();
    }

    public p0_2 g(int left, int top, int right, int bottom) {
        return new p0_2(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    /** Whether the insets are consumed. */
    public final class State {
        public boolean m() {
            return insets.isConsumed();
        }
    }
}
