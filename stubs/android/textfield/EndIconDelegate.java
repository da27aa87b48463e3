/*
 * Stand-in for Material's end-icon delegate of text fields (package-private in Material), as the
 * library copy app/ui/listeners/DrawerScrimAnimator uses it: the end icon view.
 */
package textfield;

import android.view.View;

public abstract class EndIconDelegate {

    public View endIconView;
}
