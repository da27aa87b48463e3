/*
 * Stand-in for Material's clear-text end-icon delegate (as the library copy
 * app/ui/listeners/DrawerScrimAnimator names it), whose icon fades.
 */
package p2;

public class e_2 extends n_2 {
}
