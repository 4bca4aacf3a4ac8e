/*
 * Transition callback for a NavHost. When called with an AnimatedContentTransitionScope, it
 * forwards that scope with the captured navigator, two Function1 values and a MutableState. The
 * call goes to NavHostKt.C for kind 0 and to NavHostKt.b for any other kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

public final class NavHostTransitionLambda implements Function1 {
  @Override
  public final Object invoke(final Object p1) {
    return switch (kind) {
      case 0 -> NavHostKt.C(
          navigator,
          visibleState,
          exitTransition,
          enterTransition,
          (AnimatedContentTransitionScope) p1);
      default -> NavHostKt.b(
          navigator,
          visibleState,
          exitTransition,
          enterTransition,
          (AnimatedContentTransitionScope) p1);
    };
  }

  /**
   * Parameters are stored by position. The MutableState arrives fourth and is held in
   * enterTransition, while visibleState and exitTransition hold the two Function1 values.
   */
  public NavHostTransitionLambda(
      ComposeNavigator navigator,
      Function1 visibleState,
      Function1 exitTransition,
      MutableState enterTransition,
      int kind) {
    this.kind = kind;
    this.navigator = navigator;
    this.visibleState = visibleState;
    this.exitTransition = exitTransition;
    this.enterTransition = enterTransition;
  }

  public final int kind;
  public final ComposeNavigator navigator;
  public final Function1 visibleState;
  public final Function1 exitTransition;
  public final MutableState enterTransition;
}
