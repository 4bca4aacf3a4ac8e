/*
 * Holds the arguments of one composable menu-item call and replays them when invoked with a
 * Composer and an Integer of changed flags, which every call to invoke must supply. The
 * constructor chosen fixes kind and thus the call made: an AppBarMenuState goes to AppBarDslKt.g
 * and a ButtonGroupMenuState to ButtonGroupDefaults.c. Both forms share the same fields, so one
 * instance can be invoked repeatedly with identical captured values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class MenuStateLambda implements Function2 {
  public final int kind;
  /**
   * Typed Object because it holds either menu state; invoke casts it by kind, so it must match the
   * constructor that set kind.
   */
  public final Object menuState;
  public final Modifier modifier;
  public final boolean enabled;
  public final IconButtonColors colors;
  public final MutableInteractionSource interactionSource;
  public final Shape shape;
  public final String label;

  public MenuStateLambda(AppBarMenuState appBarMenuState, Modifier modifier, boolean bl, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, String label) {
    this.kind = 0;
    this.menuState = appBarMenuState;
    this.modifier = modifier;
    this.enabled = bl;
    this.colors = iconButtonColors;
    this.interactionSource = mutableInteractionSource;
    this.shape = shape;
    this.label = label;
  }

  /**
   * Takes shape before the colors and interaction source, unlike the other constructor, so
   * positional callers must keep the two orders apart.
   */
  public MenuStateLambda(ButtonGroupMenuState buttonGroupMenuState, Modifier modifier, boolean bl, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, String label) {
    this.kind = 1;
    this.menuState = buttonGroupMenuState;
    this.modifier = modifier;
    this.enabled = bl;
    this.shape = shape;
    this.colors = iconButtonColors;
    this.interactionSource = mutableInteractionSource;
    this.label = label;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    // Any kind but 0 is treated as the button-group form; only the two constructors set kind, so
    // in practice that means kind 1.
    switch (this.kind) {
      default: {
        ButtonGroupMenuState buttonGroupMenuState = (ButtonGroupMenuState)this.menuState;
        Modifier modifier = this.modifier;
        boolean bl = this.enabled;
        Shape shape = this.shape;
        IconButtonColors iconButtonColors = this.colors;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        String label = this.label;
        return ButtonGroupDefaults.c(buttonGroupMenuState, modifier, bl, shape, iconButtonColors, mutableInteractionSource, label, (Composer)composer, (Integer)changedFlags);
      }
      case 0: 
    }
    AppBarMenuState appBarMenuState = (AppBarMenuState)this.menuState;
    Modifier modifier = this.modifier;
    boolean bl = this.enabled;
    IconButtonColors iconButtonColors = this.colors;
    MutableInteractionSource mutableInteractionSource = this.interactionSource;
    Shape shape = this.shape;
    String label = this.label;
    return AppBarDslKt.g(appBarMenuState, modifier, bl, iconButtonColors, mutableInteractionSource, shape, label, (Composer)composer, (Integer)changedFlags);
  }
}
