/*
 * Captures the arguments of one of two composable calls and replays them with a Composer and
 * Integer flags. Kind 0 calls NavigationItemKt.p with a shape and callback, and kind 1 calls
 * PullRefreshIndicatorKt.e with a refresh state and modifier. Both pass the stored changed value
 * alongside the flags given at invoke time.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShapeOrRefreshLambda implements Function2 {
  public final int kind;
  public final long value;
  public final Object primary;
  public final Object secondary;
  public final int changed;

  public ShapeOrRefreshLambda(long l, Shape shape, Function0 function0, int n) {
    this.kind = 0;
    this.value = l;
    this.primary = shape;
    this.secondary = function0;
    this.changed = n;
  }

  public ShapeOrRefreshLambda(PullRefreshState pullRefreshState, long l, Modifier modifier, int n) {
    this.kind = 1;
    this.primary = pullRefreshState;
    this.value = l;
    this.secondary = modifier;
    this.changed = n;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    // Only case 1 is listed; kind 0 reaches the default branch, so any unexpected kind is also
    // treated as the navigation-item form.
    switch (this.kind) {
      default: {
        Shape shape = (Shape)this.primary;
        Function0 function0 = (Function0)this.secondary;
        long l = this.value;
        return NavigationItemKt.p(l, shape, function0, this.changed, (Composer)composer, (Integer)changedFlags);
      }
      case 1: 
    }
    PullRefreshState pullRefreshState = (PullRefreshState)this.primary;
    Modifier modifier = (Modifier)this.secondary;
    long l = this.value;
    return PullRefreshIndicatorKt.e(pullRefreshState, l, modifier, this.changed, (Composer)composer, (Integer)changedFlags);
  }
}
