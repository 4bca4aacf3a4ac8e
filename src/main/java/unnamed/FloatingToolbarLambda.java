/*
 * Defers one of two floating toolbar composable calls until Compose invokes it with a Composer and
 * flags. The constructor captures fifteen values plus kind. invoke passes all fifteen, in the same
 * order, to FloatingToolbarKt.s when kind is 0 and to FloatingToolbarKt.d for any other value.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda for the floating toolbar; {@code kind} selects which toolbar variant is invoked.
 */

public final class FloatingToolbarLambda implements Function2 {
  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // Only 0 is matched explicitly, so kind 1, -1 or any other int all take the d branch.
    return switch (kind) {
      case 0 -> FloatingToolbarKt.s(
          expanded,
          content,
          modifier,
          colors,
          contentPadding,
          scrollBehavior,
          shape,
          width,
          animationSpec,
          startOffset,
          endOffset,
          actions,
          itemCount,
          index,
          flags,
          (Composer) p1,
          (Integer) p2);
      default -> FloatingToolbarKt.d(
          expanded,
          content,
          modifier,
          colors,
          contentPadding,
          scrollBehavior,
          shape,
          width,
          animationSpec,
          startOffset,
          endOffset,
          actions,
          itemCount,
          index,
          flags,
          (Composer) p1,
          (Integer) p2);
    };
  }

  /**
   * Parameters are stored by position, not by matching name. $changed goes to width and items to
   * animationSpec. leadingAreaCount and trailingAreaCount go to startOffset and endOffset.
   * initialVerticalOffset goes to actions, targetVerticalOffset to itemCount and
   * smallRoundedCornerPercent to index. Callers must match this positional order.
   */
  public FloatingToolbarLambda(
      boolean expanded,
      Function2 content,
      Modifier modifier,
      FloatingToolbarColors colors,
      PaddingValues contentPadding,
      FloatingToolbarScrollBehavior scrollBehavior,
      Shape shape,
      int $changed,
      FiniteAnimationSpec items,
      float leadingAreaCount,
      float trailingAreaCount,
      Function3 initialVerticalOffset,
      int targetVerticalOffset,
      int smallRoundedCornerPercent,
      int flags,
      int kind) {
    this.kind = kind;
    this.expanded = expanded;
    this.content = content;
    this.modifier = modifier;
    this.colors = colors;
    this.contentPadding = contentPadding;
    this.scrollBehavior = scrollBehavior;
    this.shape = shape;
    this.width = $changed;
    this.animationSpec = items;
    this.startOffset = leadingAreaCount;
    this.endOffset = trailingAreaCount;
    this.actions = initialVerticalOffset;
    this.itemCount = targetVerticalOffset;
    this.index = smallRoundedCornerPercent;
    this.flags = flags;
  }

  /**
   * Set once in the constructor; it picks the branch in invoke on every call.
   */
  public final int kind;
  public final boolean expanded;
  public final Function2 content;
  public final Modifier modifier;
  public final FloatingToolbarColors colors;
  public final PaddingValues contentPadding;
  public final FloatingToolbarScrollBehavior scrollBehavior;
  public final Shape shape;
  public final int width;
  public final FiniteAnimationSpec animationSpec;
  public final float startOffset;
  public final float endOffset;
  public final Function3 actions;
  public final int itemCount;
  public final int index;
  public final int flags;
}
