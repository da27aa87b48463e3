package tabs;

import android.view.View;

/**
 * Adds nothing to View.
 */
public final class PlaceholderView extends View {
}
