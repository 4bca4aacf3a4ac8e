/*
 * A Compose lambda that stores every argument of a chip call up front and replays them when
 * invoked with a Composer and a changed-flags Integer. The selector picks ChipKt.H for 0 or
 * ChipKt.q for any other value. Both receive the same twelve stored values in the same order,
 * followed by the composer and flags, and the call's result is returned.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipSwitchFunction2 implements Function2 {
  public final int selector;
  public final Function0 onClick;
  public final Function2 label;
  public final Modifier modifier;
  public final boolean enabled;
  public final Function2 leadingIcon;
  public final Shape shape;
  public final ChipColors colors;
  public final ChipElevation elevation;
  public final ChipBorder border;
  public final MutableInteractionSource interactionSource;
  /**
   * firstInt and secondInt are passed straight through after interactionSource and before the
   * composer; what they mean is decided by the ChipKt target.
   */
  public final int firstInt;
  public final int secondInt;

  /**
   * selector comes last, so call sites supply the chip values in the target's own order and then
   * append the branch choice.
   */
  public ChipSwitchFunction2(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Shape shape, ChipColors colors, ChipElevation elevation, ChipBorder border, MutableInteractionSource interactionSource, int firstInt, int secondInt, int selector) {
    this.selector = selector;
    this.onClick = onClick;
    this.label = label;
    this.modifier = modifier;
    this.enabled = enabled;
    this.leadingIcon = leadingIcon;
    this.shape = shape;
    this.colors = colors;
    this.elevation = elevation;
    this.border = border;
    this.interactionSource = interactionSource;
    this.firstInt = firstInt;
    this.secondInt = secondInt;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (selector) {
      case 0: {
        // The second argument is unboxed to int, so a null there raises NullPointerException
        // before any chip call is made.
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return ChipKt.H(onClick, label, modifier, enabled, leadingIcon, shape, colors, elevation, border, interactionSource, firstInt, secondInt, composer, changed);
      }
      default: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return ChipKt.q(onClick, label, modifier, enabled, leadingIcon, shape, colors, elevation, border, interactionSource, firstInt, secondInt, composer, changed);
      }
    }
  }
}
