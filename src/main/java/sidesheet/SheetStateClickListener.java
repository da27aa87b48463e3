package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import j0.k_2;

public final class SheetStateClickListener implements k_2 {

  public final SideSheetBehavior behavior;

  public final int state;

  public SheetStateClickListener(SideSheetBehavior behavior, int state) {
    this.behavior = behavior;
    this.state = state;
  }

  @Override
  public boolean a(View id) {
    behavior.x(state);
    // Always returns true after passing the stored state to behavior.x.
    return true;
  }
}
