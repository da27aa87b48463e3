package sidesheet;

import com.google.android.material.sidesheet.SheetCallback;

/**
 * Declares no members; concrete subclasses supply every abstract method of SheetCallback.
 */
public abstract class AbstractSheetStateListener implements SheetCallback {}
