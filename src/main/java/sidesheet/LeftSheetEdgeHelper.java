package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Helper class for left edge of Side Sheet */
public final class LeftSheetEdgeHelper extends SheetEdgeHelper {

  public final SideSheetBehavior<? extends View> sheetBehavior;

  public LeftSheetEdgeHelper(@NonNull SideSheetBehavior<? extends View> sheetBehavior) {
    this.sheetBehavior = sheetBehavior;
  }

  @Override
  public int getMaxMargin() {
    // Clamped at zero, so the maximum margin is never negative; e.g. parentInnerEdge=-40 with
    // innerMargin=16 gives 0.
    return Math.max(0, sheetBehavior.parentInnerEdge + sheetBehavior.innerMargin);
  }

  @Override
  public int getMinMargin() {
    // The negated sum; e.g. childWidth=300 with innerMargin=16 gives -316.
    return -sheetBehavior.childWidth - sheetBehavior.innerMargin;
  }

  @Override
  public boolean shouldHide(@NonNull View sheet) {
    // Integer halving truncates; with max 16 and min -316 the threshold is 166, so a right edge at
    // 165 hides.
    return sheet.getRight() < (getMaxMargin() - getMinMargin()) / 2;
  }

  @Override
  public int getParentEdge(@NonNull CoordinatorLayout parent) {
    return parent.getLeft();
  }

  @Override
  public int getSign() {
    return 1;
  }

  @Override
  public int getMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.leftMargin;
  }

  @Override
  public int getOppositeMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.leftMargin;
  }

  @Override
  public void setMargin(
      @NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int sheetEdgePosition) {
    marginLayoutParams.leftMargin = sheetEdgePosition;
  }

  @Override
  public void updateMargins(
      @NonNull ViewGroup.MarginLayoutParams marginLayoutParams,
      int sheetEdgePosition,
      int oppositeMarginOffset) {
    // Margins change only when the edge position is at most parentWidth; larger positions leave
    // leftMargin as it is.
    if (sheetEdgePosition <= sheetBehavior.parentWidth) {
      marginLayoutParams.leftMargin = oppositeMarginOffset;
    }
  }

  @Override
  public int getSheetWidth() {
    return sheetBehavior.innerMargin;
  }

  @Override
  public boolean isSettlingForward(float endXVelocity) {
    // Only positive velocity counts as forward; zero never does.
    return endXVelocity > 0;
  }

  @Override
  public float getFraction(int marginOffset) {
    // Maps the min margin to 0 and the max to 1; with min -316 and max 16, offset -150 gives
    // 166/332 = 0.5. Equal bounds give NaN or infinity, not an exception.
    return (marginOffset - getMinMargin()) / (float) (getMaxMargin() - getMinMargin());
  }

  @Override
  public <V extends View> int getViewEdge(@NonNull V child) {
    return child.getRight() + sheetBehavior.innerMargin;
  }

  @Override
  public boolean isFastFling(float xVelocity, float yVelocity) {
    // Horizontal speed must strictly exceed both the vertical speed and 500; equal magnitudes do
    // not count.
    if (Math.abs(xVelocity) > Math.abs(yVelocity)
        && Math.abs(xVelocity) > 500) {
      return true;
    }
    return false;
  }

  @Override
  public boolean shouldSettle(@NonNull View child, float endXVelocity) {
    // Projects the left edge by hideFriction times the velocity; e.g. left 0, hideFriction 0.1,
    // velocity 3 gives 0.3, which does not settle.
    float futureChildLeft = child.getLeft() + sheetBehavior.hideFriction * endXVelocity;
    return Math.abs(futureChildLeft) > 0.5f;
  }

  @Override
  public int getHiddenOffset() {
    return -sheetBehavior.childWidth;
  }
}
