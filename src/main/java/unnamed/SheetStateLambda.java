/*
 * Pairs a SheetState with a CoroutineScope. When invoked with no arguments, it passes both to one
 * of four BottomSheetScaffoldKt helpers or to SheetDefaultsKt.m, picked by classId.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SheetStateLambda implements Function0 {
   public final int classId;
   public final SheetState sheetState;
   public final CoroutineScope scope;

   public SheetStateLambda(SheetState sheetState, CoroutineScope scope, int classId) {
      this.classId = classId;
      this.sheetState = sheetState;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      int id = this.classId;
      CoroutineScope scope = this.scope;
      SheetState sheetState = this.sheetState;
      boolean result;
      switch(id) {
         case 0:
            // Case 0 returns the helper's value directly. Cases 1 to 3 and the default store a
            // boolean, which is boxed as a Boolean on return.
            return BottomSheetScaffoldKt.h(sheetState, scope);
         case 1:
            result = BottomSheetScaffoldKt.d(sheetState, scope);
            break;
         case 2:
            result = BottomSheetScaffoldKt.p(sheetState, scope);
            break;
         case 3:
            result = BottomSheetScaffoldKt.g(sheetState, scope);
            break;
         default:
            result = SheetDefaultsKt.m(sheetState, scope);
            break;
      }

      return result;
   }
}
