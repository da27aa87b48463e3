/*
 * Declares the edge-specific geometry that a side sheet needs, such as margin limits, the hidden
 * offset, the hide and settle tests, and reading and writing margins. The left-edge and right-edge
 * subclasses answer each question for their own side.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Helper class that abstracts and applies Side Sheet logic for the different edges.
 */
public abstract class SheetEdgeHelper {

  /**
   * The left helper returns 1 and the right helper returns 0.
   */
  public abstract int getSign();

  public abstract int getHiddenOffset();

  /**
   * Together with getMaxMargin, this bounds the margin offsets that getFraction maps onto 0 to 1.
   */
  public abstract int getMinMargin();

  public abstract int getMaxMargin();

  /**
   * The subclasses compare a sheet edge against the midpoint between the margin bounds to decide
   * whether the sheet hides.
   */
  public abstract boolean shouldHide(@NonNull View sheet);

  public abstract int getParentEdge(@NonNull CoordinatorLayout parent);

  public abstract int getMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams);

  public abstract int getOppositeMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams);

  /**
   * Writes the margin on the helper's own side (left or right) of the params.
   */
  public abstract void setMargin(
      @NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int sheetEdgePosition);

  public abstract void updateMargins(
      @NonNull ViewGroup.MarginLayoutParams marginLayoutParams,
      int sheetEdgePosition,
      int oppositeMarginOffset);

  public abstract int getSheetWidth();

  /**
   * The left helper maps getMinMargin to 0 and getMaxMargin to 1. The right helper maps
   * parentWidth to 0 and the max margin to 1.
   */
  public abstract float getFraction(int marginOffset);

  /**
   * The sign of the velocity is read per edge: positive counts as forward on the left edge and
   * negative on the right edge.
   */
  public abstract boolean isSettlingForward(float endXVelocity);

  public abstract <V extends View> int getViewEdge(@NonNull V child);

  /**
   * Both subclasses require a mostly horizontal velocity whose size exceeds 500.
   */
  public abstract boolean isFastFling(float xVelocity, float yVelocity);

  public abstract boolean shouldSettle(@NonNull View child, float endXVelocity);
}
