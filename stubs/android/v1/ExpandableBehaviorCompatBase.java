/*
 * Stand-in for the base class of the library copy app/transition/LegacyExpandableBehaviorCompat,
 * whose origin is unknown: no members are called.
 */
package v1;

public abstract class ExpandableBehaviorCompatBase {
}
