package app.transition;

import w1.ExpandableBehaviorBase;

/**
 * Deprecated and empty. It behaves exactly as ExpandableBehaviorBase, as a final concrete class.
 */
@Deprecated
public final class LegacyExpandableBehavior extends ExpandableBehaviorBase {
}
