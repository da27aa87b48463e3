/*
 * Stand-in for Material's end-icon delegate of text fields (as the library copy
 * app/ui/listeners/DrawerScrimAnimator names it): the end icon view, d_3.
 */
package p2;

import android.view.View;

public abstract class n_2 {

    public View d_3;
}
