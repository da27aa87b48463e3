/*
 * Declares a deprecated, final subclass of ExpandableBehaviorCompatBase with no members of its
 * own.
 */
package app.transition;

@Deprecated
public final class LegacyExpandableBehaviorCompat extends ExpandableBehaviorCompatBase {
}
