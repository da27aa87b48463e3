/*
 * A plain View subclass that adds only a Context constructor and no behavior of its own.
 */
package tabs;

import android.content.Context;
import android.view.View;

public final class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }
}
