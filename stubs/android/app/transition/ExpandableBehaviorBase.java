/*
 * Stand-in for the base class of the library copy app/transition/LegacyExpandableBehavior, whose
 * origin is unknown: no members are called.
 */
package app.transition;

public abstract class ExpandableBehaviorBase {
}
