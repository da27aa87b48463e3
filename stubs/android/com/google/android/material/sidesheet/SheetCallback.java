/*
 * Stand-in for Material's side sheet callback, which the Material version on this class path
 * (1.2.1) does not have (the library copy sidesheet/AbstractSheetStateListener implements it); no
 * members are called.
 */
package com.google.android.material.sidesheet;

public interface SheetCallback {
}
