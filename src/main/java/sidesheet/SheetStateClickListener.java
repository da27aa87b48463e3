/*
 * Accessibility command that moves a side sheet to a state fixed when the command is created.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SheetStateClickListener implements AccessibilityViewCommand {

  public final SideSheetBehavior behavior;

  public final int state;

  public SheetStateClickListener(SideSheetBehavior behavior, int state) {
    this.behavior = behavior;
    this.state = state;
  }

  @Override
  public boolean perform(View id, AccessibilityViewCommand.CommandArguments arguments) {
    // The view and arguments are ignored, so every invocation requests the same state.
    behavior.setState(state);
    // Always returns true after passing the stored state to behavior.setState.
    return true;
  }
}
