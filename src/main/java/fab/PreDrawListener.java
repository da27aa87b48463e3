package fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class PreDrawListener  implements ViewTreeObserver.OnPreDrawListener {

 public final FloatingActionButtonImpl fabImpl;

 @Override
 public final boolean onPreDraw() {
  FloatingActionButtonImpl fabImpl = this.fabImpl;
  // m() runs only when the rotation differs from j. Returning true never cancels the draw.
  float rotation = fabImpl.q.getRotation();
  if (fabImpl.j != rotation) {
   fabImpl.j = rotation;
   fabImpl.string();
  }
  return true;
 }
 public PreDrawListener(FloatingActionButtonImpl fabImpl) {

  this.fabImpl = fabImpl;
 }
}
