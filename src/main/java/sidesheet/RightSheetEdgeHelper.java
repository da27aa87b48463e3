package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Helper class for right edge of Side Sheet. */
public final class RightSheetEdgeHelper extends SheetEdgeHelper {

  public final SideSheetBehavior<? extends View> sheetBehavior;

  public RightSheetEdgeHelper(@NonNull SideSheetBehavior<? extends View> sheetBehavior) {
    this.sheetBehavior = sheetBehavior;
  }

  @Override
  public int getMaxMargin() {
    // Clamped at zero; e.g. parentWidth=1080, childWidth=300, innerMargin=16
    // gives 764.
    return Math.max(0, sheetBehavior.parentWidth - sheetBehavior.childWidth - sheetBehavior.innerMargin);
  }

  @Override
  public int getMinMargin() {
    return sheetBehavior.parentWidth;
  }

  @Override
  public boolean shouldHide(@NonNull View sheet) {
    // With parentWidth 1080 and max 764 the threshold is (1080 + 764) / 2 = 922, so a left edge
    // at 923 hides.
    return sheet.getLeft() > (sheetBehavior.parentWidth + getMaxMargin()) / 2;
  }

  @Override
  public int getParentEdge(@NonNull CoordinatorLayout parent) {
    return parent.getRight();
  }

  @Override
  public int getSign() {
    return 0;
  }

  @Override
  public int getOppositeMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.rightMargin;
  }

  @Override
  public void setMargin(
      @NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int sheetEdgePosition) {
    marginLayoutParams.rightMargin = sheetEdgePosition;
  }

  @Override
  public void updateMargins(
      @NonNull ViewGroup.MarginLayoutParams marginLayoutParams,
      int sheetEdgePosition,
      int oppositeMarginOffset) {
    if (sheetEdgePosition <= sheetBehavior.parentWidth) {
      // Stores the distance from parentWidth; the guard keeps the position at most parentWidth,
      // so the result is never negative, e.g. 1080 - 900 = 180.
      marginLayoutParams.rightMargin = sheetBehavior.parentWidth - sheetEdgePosition;
    }
  }

  @Override
  public int getMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
    return marginLayoutParams.rightMargin;
  }

  @Override
  public int getSheetWidth() {
    return sheetBehavior.parentWidth;
  }

  @Override
  public boolean isSettlingForward(float endXVelocity) {
    // Only negative velocity counts as forward; zero never does.
    return endXVelocity < 0;
  }

  @Override
  public float getFraction(int marginOffset) {
    // Offset parentWidth gives 0 and the max margin gives 1; with parentWidth 1080 and max 764,
    // offset 922 gives 158/316 = 0.5.
    return (sheetBehavior.parentWidth - marginOffset)
        / (float) (sheetBehavior.parentWidth - getMaxMargin());
  }

  @Override
  public <V extends View> int getViewEdge(@NonNull V child) {
    return child.getLeft() - sheetBehavior.innerMargin;
  }

  @Override
  public boolean isFastFling(float xVelocity, float yVelocity) {
    if (Math.abs(xVelocity) > Math.abs(yVelocity)
        && Math.abs(xVelocity) > 500) {
      return true;
    }
    return false;
  }

  @Override
  public boolean shouldSettle(@NonNull View child, float endXVelocity) {
    float futureChildRight = child.getRight() + sheetBehavior.hideFriction * endXVelocity;
    // Same projection as the left edge but taken from the right edge; only magnitudes above 0.5
    // settle.
    return Math.abs(futureChildRight) > 0.5f;
  }

  @Override
  public int getHiddenOffset() {
    // The hidden offset always equals the clamped maximum margin.
    return getMaxMargin();
  }
}
