/*
 * Stand-in for Material's clear-text end-icon delegate (package-private in Material), as the
 * library copy app/ui/listeners/DrawerScrimAnimator uses it; its icon fades.
 */
package textfield;

public class ClearTextEndIconDelegate extends EndIconDelegate {
}
