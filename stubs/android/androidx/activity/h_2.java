/*
 * Stand-in for a merged task of the core library (as the library copy app/ui/WindowInsetsHelper
 * names it); case 3 shows the soft keyboard for the view.
 */
package androidx.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class h_2 implements Runnable {

    private final int index;
    private final Object target;

    public h_2(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        if (index == 3) {
            View view = (View) target;
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }
}
