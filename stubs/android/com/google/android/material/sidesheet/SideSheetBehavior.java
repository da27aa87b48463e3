/*
 * Stand-in for Material's side sheet behaviour, which the Material version on this class path
 * (1.2.1) does not have, with only what the library copies in sidesheet/ read: the sheet's
 * measures, the edge helper, and setState.
 */
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sidesheet.SheetEdgeHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int parentInnerEdge;
    public int innerMargin;
    public int childWidth;
    public int parentWidth;
    public float hideFriction = 0.1f;
    public SheetEdgeHelper sheetDelegate;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
