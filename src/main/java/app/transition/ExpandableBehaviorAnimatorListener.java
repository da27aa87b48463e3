package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Listener bound to one behavior. Its only effect is to reset that behavior's field c to null once
 * any animation it is attached to ends.
 */
public final class ExpandableBehaviorAnimatorListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableBehaviorAnimatorListener(ExpandableTransformationBehavior expandableTransformationBehavior) {
        this.behavior = expandableTransformationBehavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.behavior.c = null;
    }
}
