/*
 * Exposes twelve static operations on TextFieldDecoratorModifierNode as zero-argument functions
 * over one captured node, with the selector choosing the operation. Branches whose target returns
 * a boolean store it in flag first, so it is boxed to a Boolean when returned as an Object. The
 * other branches return the target's result directly.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorDispatchFunction0 implements Function0 {
   public final int selector;
   public final TextFieldDecoratorModifierNode node;

   public TextFieldDecoratorDispatchFunction0(TextFieldDecoratorModifierNode node, int selector) {
      this.selector = selector;
      this.node = node;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      TextFieldDecoratorModifierNode node = this.node;
      Object result;
      boolean flag;
      // Selectors 1, 2, 8, 9 and 10, and the default branch, return booleans; 0 and 3 to 7 return
      // objects. Any selector above 10 or below 0 calls k.
      switch (selector) {
         case 0:
            result = TextFieldDecoratorModifierNode.j(node);
            return result;
         case 1:
            flag = TextFieldDecoratorModifierNode.r(node);
            result = flag;
            return result;
         case 2:
            flag = TextFieldDecoratorModifierNode.z(node);
            result = flag;
            return result;
         case 3:
            result = TextFieldDecoratorModifierNode.a(node);
            return result;
         case 4:
            result = TextFieldDecoratorModifierNode.p(node);
            return result;
         case 5:
            result = TextFieldDecoratorModifierNode.t(node);
            return result;
         case 6:
            result = TextFieldDecoratorModifierNode.m(node);
            return result;
         case 7:
            result = TextFieldDecoratorModifierNode.i(node);
            return result;
         case 8:
            flag = TextFieldDecoratorModifierNode.f(node);
            result = flag;
            return result;
         case 9:
            flag = TextFieldDecoratorModifierNode.s(node);
            result = flag;
            return result;
         case 10:
            flag = TextFieldDecoratorModifierNode.o(node);
            result = flag;
            return result;
         default:
            flag = TextFieldDecoratorModifierNode.k(node);
            result = flag;
            return result;
      }
   }
}
