/*
 * Stand-in for the base class of the library copy app/transition/LegacyExpandableBehavior, whose
 * origin is unknown: no members are called.
 */
package w1;

public abstract class ExpandableBehaviorBase {
}
