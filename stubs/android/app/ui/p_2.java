/*
 * Stand-in for the core library's insets listener (OnApplyWindowInsetsListener, as the library
 * copy app/pager/PagerInsetsListener names it).
 */
package app.ui;

import android.view.View;

public interface p_2 {

    p0_2 a(View view, p0_2 insets);
}
