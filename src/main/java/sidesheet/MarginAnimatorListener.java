/*
 * Moves a side sheet's margin from startMargin toward 0 on each animation frame. It interpolates
 * with the animator's fraction, writes the result through the behavior's sheetDelegate, and then
 * asks the view to lay itself out again.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final SideSheetBehavior behavior;

  public final ViewGroup.MarginLayoutParams params;

  public final int startMargin;

  public final View view;

  public MarginAnimatorListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params,
      int startMargin, View view) {
    this.behavior = behavior;
    this.params = params;
    this.startMargin = startMargin;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    behavior.sheetDelegate.setMargin(
        params, com.google.android.material.animation.AnimationUtils.lerp(startMargin, 0, animation.getAnimatedFraction()));
    // setMargin only changes the layout params, so the new margin takes effect on screen only
    // after this layout pass.
    view.requestLayout();
  }
}
