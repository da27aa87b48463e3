/*
 * Hides Android version differences behind one controller that makes the status and navigation
 * bars light and shows the soft keyboard. The constructor picks a ControllerImpl from the running
 * SDK level and keeps it in impl: ApiR30Impl on R and up, Api26Impl from O, Api23Impl from M, and
 * BaseImpl below that. Each subclass overrides only what its level supports, and anything it lacks
 * falls through to the defaults in ControllerImpl. Below R, the bars are driven through window
 * flags and the decor view's system UI visibility flags. From R on, they are driven through
 * WindowInsetsController appearance bits.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public final class WindowInsetsHelper {
    /**
     * Set once per helper and final, so the SDK checks are never redone.
     */
    public final ControllerImpl impl;

    public WindowInsetsHelper(Window window, View view) {
        // The checks run from the highest level down. On API 29 the first test fails and the
        // second picks Api26Impl, which also carries Api23Impl's status bar handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ApiR30Impl r30Impl = new ApiR30Impl(window.getInsetsController());
            // The window is assigned after construction because ApiR30Impl takes only the
            // controller. With the window set, the light bar setters also mirror each change into
            // the decor view's flags.
            r30Impl.window = window;
            impl = r30Impl;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            impl = new Api26Impl(window, view);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new Api23Impl(window, view);
        } else {
            impl = new BaseImpl(window, view);
        }
    }

    @Deprecated
    public WindowInsetsHelper(WindowInsetsController insetsController) {
        // Here the window stays null, so ApiR30Impl works through the controller alone and skips
        // every decor view step.
        impl = new ApiR30Impl(insetsController);
    }

    /**
     * Base defaults: both light setters do nothing and isStatusBarLight reports false. BaseImpl
     * keeps all of these below M, and Api23Impl keeps the navigation bar setter.
     */
    public static class ControllerImpl {

        public ControllerImpl() {
        }

        public void setStatusBarLight(boolean light) {
        }

        public boolean isStatusBarLight() {
            return false;
        }

        public void setNavigationBarLight(boolean light) {
        }

        public void show() {
            throw null;
        }
    }

    public static class BaseImpl extends ControllerImpl {
        public final Window window;
        public final View view;

        public BaseImpl(Window window, View view) {
            super();
            this.window = window;
            this.view = view;
        }

        @Override
        public final void show() {
            // Walks the single-bit values 1, 2, 4 up to 256, nine in all, and acts only on those
            // that share a bit with the mask 8.
            for (int i = 1; i <= 256; i = i << 1) {
                if ((8 & i) != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 8) {
                                // Focus the given view if it edits text, else the window's current focus
                                View viewToFocus = this.view;
                                // A view in edit mode, or one that edits text, requests focus and
                                // is used. Otherwise the window's current focus is used, which can
                                // be null.
                                if (!viewToFocus.isInEditMode()
                                        && !viewToFocus.onCheckIsTextEditor()) {
                                    viewToFocus = this.window.getCurrentFocus();
                                } else {
                                    viewToFocus.requestFocus();
                                }

                                // With nothing focused, falls back to the window's content view.
                                if (viewToFocus == null) {
                                    viewToFocus =
                                            this.window.findViewById(android.R.id.content);
                                }

                                // The keyboard is requested only when that view has window focus.
                                // The request is posted to run later on the view's message queue
                                // rather than inline.
                                if (viewToFocus != null && viewToFocus.hasWindowFocus()) {
                                    final View focusedView = viewToFocus;
                                    viewToFocus.post(() -> {
                                        InputMethodManager imm = (InputMethodManager) focusedView.getContext()
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput(focusedView, 0);
                                    });
                                }
                            }
                        } else {
                            clearSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        }
                    } else {
                        clearSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }
            }
        }

        /**
         * Clears just the given bits and keeps the rest. For example, visibility 0b1100 with flags
         * 0b0100 becomes 0b1000.
         */
        public final void clearSystemUiFlag(int flags) {
            this.window
                    .getDecorView()
                    .setSystemUiVisibility(
                            ~flags & this.window.getDecorView().getSystemUiVisibility());
        }
    }

    public static class Api23Impl extends BaseImpl {
        public Api23Impl(Window window, View view) {
            super(window, view);
        }

        /**
         * On M the navigation bar setter stays the base no-op. Only Api26Impl adds it.
         */
        @Override
        public final void setStatusBarLight(boolean light) {
            if (light) {
                // Clears one window flag and adds another, then ORs in the light status bar bit on
                // the decor view. isStatusBarLight reads that same bit.
                this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                this.window
                        .getDecorView()
                        .setSystemUiVisibility(
                                this.window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        @Override
        public final boolean isStatusBarLight() {
            return (this.window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }
    }

    public static final class Api26Impl extends Api23Impl {
        public Api26Impl(Window window, View view) {
            super(window, view);
        }

        /**
         * Clearing goes through the shared clearSystemUiFlag, so other visibility bits are left
         * alone.
         */
        @Override
        public final void setNavigationBarLight(boolean light) {
            if (light) {
                // Same sequence as the status bar, using the light navigation bar bit.
                this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                this.window
                        .getDecorView()
                        .setSystemUiVisibility(
                                this.window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    /**
     * The window is mutable and stays null when the helper is built through the deprecated
     * constructor. Every method here reads the controller.
     */
    public static final class ApiR30Impl extends ControllerImpl {
        public Window window;
        public final WindowInsetsController controller;

        public ApiR30Impl(WindowInsetsController insetsController) {
            this.controller = insetsController;
        }

        @Override
        public final void show() {
            if (this.window != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
                final InputMethodManager imm =
                        (InputMethodManager)
                                this.window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.isActive();
            }

            // Asks the controller to show the input method inset type.
            this.controller.show(WindowInsets.Type.ime());
        }

        @Override
        public final void setStatusBarLight(boolean light) {
            if (light) {
                if (this.window != null) {
                    this.window
                            .getDecorView()
                            .setSystemUiVisibility(
                                    this.window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // setSystemBarsAppearance changes only the bits in its mask argument. Passing the
                // light flag as both value and mask sets it, and passing 0 with the same mask
                // clears it, leaving other appearance bits as they were.
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                if (this.window != null) {
                    this.window
                            .getDecorView()
                            .setSystemUiVisibility(
                                    this.window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                controller.setSystemBarsAppearance(
                        0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }

        @Override
        public final boolean isStatusBarLight() {
            // Reads only the controller's appearance bits, not the decor view flags that the
            // setters also write.
            return (controller.getSystemBarsAppearance()
                            & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    != 0;
        }

        @Override
        public final void setNavigationBarLight(boolean light) {
            if (light) {
                if (this.window != null) {
                    this.window
                            .getDecorView()
                            .setSystemUiVisibility(
                                    this.window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                // Same value and mask pattern as the status bar, using the light navigation bars
                // bit.
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            } else {
                if (this.window != null) {
                    this.window
                            .getDecorView()
                            .setSystemUiVisibility(
                                    this.window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                controller.setSystemBarsAppearance(
                        0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        }
    }
}
