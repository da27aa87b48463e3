package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

public final class LollipopFabImpl extends FloatingActionButtonImpl {

 public StateListAnimator stateListAnimator;

 @Override
 public final float e() {
  return q.getElevation();
 }


 public LollipopFabImpl(FloatingActionButton button, FloatingActionButton.ShadowDelegate shadowDelegate) {
  super(button, shadowDelegate);
 }

 /**
  * Elevation jumps with zero duration while translationZ animates over 100 ms alongside it, both
  * using interpolator x.
  */
 public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
  AnimatorSet set = new AnimatorSet();
  set.play(ObjectAnimator.ofFloat(q, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
  set.setInterpolator(x);
  return set;
 }

 public final boolean shouldHideShadow() {
  return ((FloatingActionButton.ShadowDelegate) r).fab.k || (b && q.getSizeDimension() < 0);
 }

 @Override
 public final void i(int[] state) {
  // State is applied by hand only on API 21; other levels do nothing here. Pressed wins over
  // focused or hovered, and disabled drops both elevation and translationZ to 0.
  if (Build.VERSION.SDK_INT == 21) {
   float translationZ = 0.0F;
   if (q.isEnabled()) {
    q.setElevation(d_3);
    if (q.isPressed()) {
     q.setTranslationZ(f);
    } else if (q.isFocused() || q.isHovered()) {
     q.setTranslationZ(e);
    } else {
     q.setTranslationZ(0.0F);
    }
   } else {
    q.setElevation(0.0F);
    q.setTranslationZ(translationZ);
   }
  }

 }
 @Override
 public final void l() {
 }
 @Override
 public final void m() {
 }
 @Override
 public final void g() {
 }
 @Override
 public final void f(Rect rect) {
    if((((FloatingActionButton.ShadowDelegate) r).fab.k)) {
     super.f(rect);
    } else {
     // Insets are nonzero only when b is set and the size dimension is negative. A size of -40
     // gives 20 on each side, and -41 also gives 20 because the division truncates.
     boolean enforceSize = b;
     boolean expand = true;
     int padding = 0;
     if (!(enforceSize && q.getSizeDimension() < 0)) {
      expand = false;
     }

     if (expand) {
      padding = (0 - q.getSizeDimension()) / 2;
     }
     rect.set(padding, padding, padding, padding);
    }
 }
 @Override
 public final void h() {
  n();
  throw null;
 }

 @Override
 public final void j(float elevation, float translationZ, float pressedTranslationZ) {
  int sdk = Build.VERSION.SDK_INT;
  if (sdk == 21) {
   q.refreshDrawableState();
  } else if (q.getStateListAnimator() == stateListAnimator) {
   StateListAnimator animator = new StateListAnimator();
   animator.addState(FloatingActionButtonImpl.C, createElevationAnimator(elevation, pressedTranslationZ));
   animator.addState(FloatingActionButtonImpl.D, createElevationAnimator(elevation, translationZ));
   animator.addState(FloatingActionButtonImpl.E, createElevationAnimator(elevation, translationZ));
   animator.addState(FloatingActionButtonImpl.F, createElevationAnimator(elevation, translationZ));
   AnimatorSet set = new AnimatorSet();
   ArrayList list = new ArrayList();
   list.add(ObjectAnimator.ofFloat(q, "elevation", new float[]{elevation}).setDuration(0L));
   // On API 22 to 24 an extra 100 ms step holds the current translationZ before it falls to 0. The
   // steps play in sequence.
   if (sdk >= 22 && sdk <= 24) {
    list.add(ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, new float[]{q.getTranslationZ()}).setDuration(100L));
   }

   list.add(ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
   set.playSequentially((Animator[])list.toArray(new Animator[0]));
   set.setInterpolator(x);
   animator.addState(FloatingActionButtonImpl.G, set);
   animator.addState(FloatingActionButtonImpl.H, createElevationAnimator(0.0F, 0.0F));
   stateListAnimator = animator;
   q.setStateListAnimator(animator);
  }

  if((this.shouldHideShadow())) {
   n();
   throw null;
  }
 }
}
