/*
 * A Compose lambda that forwards a Composer and a changed-flags Integer, with the held content
 * lambda, to TabKt.a when the selector is 0 and to TextFieldImplKt.x for any other value.
 */
package unnamed;

import androidx.compose.material.TabKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentSwitchFunction2 implements Function2 {
  public final int selector;
  public final Function2 content;

  public ContentSwitchFunction2(int selector, Function2 content) {
    this.selector = selector;
    this.content = content;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    final int selector = this.selector;
    final Function2 content = this.content;
    // Both targets take the composer and flags first and the content last, which is the reverse of
    // the argument order used by the other forwarding classes.
    Composer composer = (Composer) first;
    final int changed = (Integer) second;
    switch (selector) {
      case 0:
        return TabKt.a(composer, changed, content);
      default:
        return TextFieldImplKt.x(composer, changed, content);
    }
  }
}
