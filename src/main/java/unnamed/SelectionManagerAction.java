/*
 * Binds a text field selection manager to a no-argument Kotlin function, so one captured manager
 * can back several actions. Kind chooses among eight static helpers, five in
 * TextFieldSelectionManagerKt and three in its Android counterpart, and invoke returns the
 * helper's result.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction implements Function0 {
   public final int kind;
   public final TextFieldSelectionManager manager;

   public SelectionManagerAction(TextFieldSelectionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 4 use the shared helpers and 5 and 6 the Android ones; 7 and every value
      // outside 0 to 6 fall to the default.
      switch (this.kind) {
         case 0:
            return TextFieldSelectionManagerKt.f(this.manager);
         case 1:
            return TextFieldSelectionManagerKt.a(this.manager);
         case 2:
            return TextFieldSelectionManagerKt.e(this.manager);
         case 3:
            return TextFieldSelectionManagerKt.d(this.manager);
         case 4:
            return TextFieldSelectionManagerKt.b(this.manager);
         case 5:
            return TextFieldSelectionManager_androidKt.h(this.manager);
         case 6:
            return TextFieldSelectionManager_androidKt.e(this.manager);
         default:
            return TextFieldSelectionManager_androidKt.b(this.manager);
      }
   }
}
