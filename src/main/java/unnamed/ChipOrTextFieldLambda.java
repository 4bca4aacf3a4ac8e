/*
 * Adapts one of two Compose content calls to a three-argument Kotlin function. The constructor
 * used fixes kind and what the shared style field holds: the first stores a second content
 * function there, the second a TextStyle. invoke then casts style and its own three arguments to
 * suit that kind and forwards them with the captured key and content.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipOrTextFieldLambda implements Function3 {
   public final int kind;
   public final long key;
   /**
    * Holds a Function2 when kind is 0 and a TextStyle when kind is 1; the cast in invoke relies on
    * this pairing.
    */
   public final Object style;
   public final Function2 content;

   public ChipOrTextFieldLambda(Function2 content, Function2 style, long key) {
      this.kind = 0;
      this.content = content;
      this.style = style;
      this.key = key;
   }

   public ChipOrTextFieldLambda(long key, TextStyle style, Function2 content) {
      this.kind = 1;
      this.key = key;
      this.style = style;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      int kind = this.kind;
      Object stored = this.style;
      Function2 first;
      Function2 second;
      long keyValue;
      int changed;
      switch (kind) {
         case 0:
            first = this.content;
            second = (Function2)stored;
            keyValue = this.key;
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
            Composer composer = (Composer)composerArg;
            // Unboxing the change flags throws NullPointerException if changedArg is null; the
            // same holds in the other branch.
            changed = (Integer)changedArg;
            return ChipKt.A(first, second, keyValue, scope, composer, changed);
         default:
            TextStyle textStyle = (TextStyle)stored;
            Modifier modifier = (Modifier)scopeArg;
            Composer textComposer = (Composer)composerArg;
            int textChanged = (Integer)changedArg;
            return TextFieldImplKt.g(this.key, textStyle, this.content, modifier, textComposer, textChanged);
      }
   }
}
