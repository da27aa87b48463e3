package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.p0_2;
import app.ui.p_2;
import app.ui.y_2;

public final class PagerInsetsListener implements p_2 {
    public final ViewPager pager;
    public final Rect rect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        rect = new Rect();
    }

    @Override
    public final p0_2 a(View view, p0_2 insets) {
        p0_2 result = y_2.m(view, insets);

        // When result.a_4.m() holds, the insets are returned untouched and no child is consulted.
        if (result.a_4.m()) {
            return result;
        }

        rect.left = result.c();
        rect.top = result.e();
        rect.right = result.d();
        rect.bottom = result.b();

        // Keep the smallest inset on each side that any child reports
        final int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child receives the same parent insets. For example, with parent top 24 and
            // children reporting 0 and 24, top becomes 0.
            p0_2 childInsets = y_2.b(pager.getChildAt(i), result);
            rect.left = Math.min(childInsets.c(), rect.left);
            rect.top = Math.min(childInsets.e(), rect.top);
            rect.right = Math.min(childInsets.d(), rect.right);
            rect.bottom = Math.min(childInsets.b(), rect.bottom);
        }

        // rect starts from the parent's values, so each side can only stay the same or shrink.
        return result.g(rect.left, rect.top, rect.right, rect.bottom);
    }
}
