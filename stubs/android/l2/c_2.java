/*
 * Stand-in for Material's side sheet callback (as the library copy
 * sidesheet/AbstractSheetStateListener names it); no members are called.
 */
package l2;

public interface c_2 {
}
