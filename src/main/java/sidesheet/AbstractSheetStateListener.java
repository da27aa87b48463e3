package sidesheet;

/**
 * Declares no members; concrete subclasses supply every abstract method of l2.c_2.
 */
public abstract class AbstractSheetStateListener implements l2.c_2 {}
