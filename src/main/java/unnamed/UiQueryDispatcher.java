/*
 * Packs thirty one-argument Kotlin functions into one class; kind is fixed at construction and
 * chooses which static helper gets the receiver on each invoke. Each case casts the receiver to
 * the type its helper takes, across swipe and switch state, text field key handling and selection,
 * text layout results, a database connection and a night-mode check, and returns the helper's
 * result unchanged. A receiver of the wrong type for the chosen kind throws ClassCastException.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextFieldKeyInputKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.DismissDirection;
import androidx.compose.material.DismissValue;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UiQueryDispatcher implements Function1 {
   /**
    * Any value outside 0 to 28, negative ones included, takes the default branch.
    */
   public final int kind;

   public UiQueryDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object receiver) {
      int i = this.kind;
      Object obj = receiver;
      switch (i) {
         case 0:
            return SwipeToDismissKt.d((DismissValue) obj);
         case 1:
            return SwipeToDismissKt.b((DismissDirection) obj);
         case 2:
            // Cases 2, 3, 4 and 25 pass the receiver without a cast, so their helpers accept any
            // Object.
            return SwipeableKt.f(obj);
         case 3:
            return SwipeableKt.b(obj);
         case 4:
            return SwipeableState.d(obj);
         case 5:
            // Cases 5 and 9 expect a boxed Float receiver.
            return SwitchKt.f((Float) obj);
         // The result is autoboxed to Boolean to fit the Object return type.
         case 6:
            // true when the night-mode bits of uiMode say "night"
            return (((Resources) obj).getConfiguration().uiMode & 48) == 32;
         case 7:
            // The one database call here; the receiver must be a SQLiteConnection.
            return SystemIdInfoDao_Impl.c((SQLiteConnection) obj);
         case 8:
            return TabIndicatorOffsetNode.b((Placeable.PlacementScope) obj);
         case 9:
            return TargetedFlingBehaviorKt.a((Float) obj);
         case 10:
            // Cases 10 and 11 take the deletion context used by the key event handler.
            return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
         case 11:
            return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) obj);
         case 12:
            // Cases 12 to 19 each apply one TextFieldKeyInput helper to a prepared selection; 20
            // and 21 take the plain TextFieldValue instead.
            return TextFieldKeyInput.a((TextFieldPreparedSelection) obj);
         case 13:
            return TextFieldKeyInput.j((TextFieldPreparedSelection) obj);
         case 14:
            return TextFieldKeyInput.f((TextFieldPreparedSelection) obj);
         case 15:
            return TextFieldKeyInput.e((TextFieldPreparedSelection) obj);
         case 16:
            return TextFieldKeyInput.b((TextFieldPreparedSelection) obj);
         case 17:
            return TextFieldKeyInput.c((TextFieldPreparedSelection) obj);
         case 18:
            return TextFieldKeyInput.i((TextFieldPreparedSelection) obj);
         case 19:
            return TextFieldKeyInput.h((TextFieldPreparedSelection) obj);
         case 20:
            return TextFieldKeyInput.d((TextFieldValue) obj);
         case 21:
            return TextFieldKeyInputKt.b((TextFieldValue) obj);
         case 22:
            return TextFieldScrollerPosition.b((List) obj);
         case 23:
            return TextFieldSelectionManager.a((TextFieldValue) obj);
         case 24:
            return TextFieldSelectionState.d((Rect) obj);
         case 25:
            return TextFieldValue.b(obj);
         case 26:
            // Cases 26 to 28 use the material3 TextKt; the default uses the material one, fully
            // qualified because the simple names clash.
            return TextKt.c((TextLayoutResult) obj);
         case 27:
            return TextKt.b((TextLayoutResult) obj);
         case 28:
            return TextKt.j((TextLayoutResult) obj);
         default:
            return androidx.compose.material.TextKt.h((TextLayoutResult) obj);
      }
   }
}
