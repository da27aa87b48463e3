/*
 * Applies window insets to a ViewPager and then to each of its pages, and returns insets cut down
 * to the smallest value on each side. The pager's own handling runs first. Each child then
 * receives the same insets, and their results narrow the shared Rect, which is fully rewritten on
 * each call before it is read.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect rect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        rect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets);

        // When the insets are consumed, they are returned untouched and no child is consulted.
        if (result.isConsumed()) {
            return result;
        }

        // Starts from the pager's own result, so with no children the returned insets equal it.
        rect.left = result.getSystemWindowInsetLeft();
        rect.top = result.getSystemWindowInsetTop();
        rect.right = result.getSystemWindowInsetRight();
        rect.bottom = result.getSystemWindowInsetBottom();

        // Keep the smallest inset on each side that any child reports
        final int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child gets the same result, not what earlier children returned. For example, a
            // top of 80 with children reporting 80 and 0 ends at 0.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), result);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }

        return result.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
