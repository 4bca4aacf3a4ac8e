/*
 * A Compose lambda that takes a Composer and a changed-flags Integer and forwards both, with the
 * held padding and content, to one of six button content functions from the material and material3
 * libraries. The selector set at construction picks the target, and the target's result is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonSwitchFunction2 implements Function2 {
  public final int selector;
  public final PaddingValues padding;
  public final Function3 content;

  public ButtonSwitchFunction2(PaddingValues padding, Function3 content, int selector) {
    this.selector = selector;
    this.padding = padding;
    this.content = content;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    final int selector = this.selector;
    final Composer composer = (Composer) first;
    final int changed = (Integer) second;
    // Selectors 0 to 4 each name one target; any other value, including negatives, lands on
    // ToggleButtonKt.b, so a selector of 5 and one of 9 behave alike.
    switch (selector) {
      case 0:
        return ButtonKt.b(padding, content, composer, changed);
      case 1:
        return androidx.compose.material3.ButtonKt.k(padding, content, composer, changed);
      case 2:
        return androidx.compose.material3.ButtonKt.g(padding, content, composer, changed);
      case 3:
        return ButtonKt.d(padding, content, composer, changed);
      case 4:
        return SplitButtonDefaults.o(padding, content, composer, changed);
      default:
        return ToggleButtonKt.b(padding, content, composer, changed);
    }
  }
}
