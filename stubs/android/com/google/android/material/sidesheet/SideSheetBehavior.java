/*
 * Stand-in for Material's side sheet behaviour, which the Material version on this class path
 * (1.2.1) does not have, with only what the library copies in sidesheet/ read: the sheet's
 * measures (o child width, p_3 inner margin, m parent width, n sheet edge, l hide friction), the
 * edge helper b, and x, which sets the sheet's state.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sidesheet.SheetEdgeHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int o;
    public int p_3;
    public int m;
    public int n;
    public float l = 0.1f;
    public SheetEdgeHelper b;
    public int state;

    public void x(int state) {
        this.state = state;
    }
}
