/*
 * Declares a deprecated, final subclass of ExpandableBehaviorBase with no members of its own.
 */
package app.transition;

@Deprecated
public final class LegacyExpandableBehavior extends ExpandableBehaviorBase {
}
