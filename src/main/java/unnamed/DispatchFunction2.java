/*
 * Serves thirteen unrelated two-argument callbacks through one class: the selector picks a static
 * target, and the untyped fields first and second are cast to that target's parameter types.
 * Because both fields are plain Object, the constructor checks nothing, and a mismatch between the
 * selector and the stored values shows up only as a ClassCastException when invoke runs. Most
 * branches treat invoke's arguments as a Composer and an Integer, while the saver and context-menu
 * branches use them differently.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TabRowKt$ScrollableTabRowImpl$1$scope$1$1;
import androidx.compose.material3.TabRowKt$TabRowImpl$1$scope$1$1;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldImplKt$DecoratedLabel$labelScope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.savedstate.serialization.SavedStateConfiguration;

import cu.android.chatapp.ui.share.ShareTargetScreenKt;
import cu.android.chatapp.ui.theme.ThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

public final class DispatchFunction2 implements Function2 {
   public final int selector;
   public final Object first;
   public final Object second;

   /**
    * Callers must pair each selector with values of the types its branch expects; for example,
    * selector 10 needs first to be a ColorScheme and second a Function2.
    */
   public DispatchFunction2(int selector, Object first, Object second) {
      this.selector = selector;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      int selector = this.selector;
      Object second = this.second;
      Object value = this.first;
      switch (selector) {
         case 0:
            // Selector 0 leaves secondArg uncast and passes it on as a raw Object, while firstArg
            // must be a SaverScope.
            value = SerializableSaverKt.b((KSerializer)value, (SavedStateConfiguration)second, (SaverScope)firstArg, secondArg);
            return value;
         case 1:
            value = ShareTargetScreenKt.shareTargetContent((Function0)value, (State)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 2:
            value = SnackbarHostKt.b((Function3)value, (SnackbarData)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 3:
            // Cases 2 and 3 look alike but use different libraries: case 2 takes the material
            // SnackbarHostKt and SnackbarData, and case 3 the material3 ones, written with full
            // names because the simple names clash.
            value = androidx.compose.material3.SnackbarHostKt.e((Function3)value, (androidx.compose.material3.SnackbarData)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 4:
            value = SnackbarKt.b((androidx.compose.material3.SnackbarData)value, (String)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 5:
            value = TabRowKt.u((Function3)value, (TabRowKt$TabRowImpl$1$scope$1$1)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 6:
            value = TabRowKt.m((Function3)value, (TabRowKt$ScrollableTabRowImpl$1$scope$1$1)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 7:
            value = TextFieldImplKt.j((Function3)value, (TextFieldImplKt$DecoratedLabel$labelScope$1$1)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 8:
            // Selectors 8 and 9 cast secondArg to Context and firstArg to
            // TextContextMenuBuilderScope, then pass the builder scope last. A caller that
            // supplies them in the usual Composer-first order gets a ClassCastException.
            value = TextFieldSelectionManager_androidKt.l((TextFieldSelectionManager)value, (CoroutineScope)second, (Context)secondArg, (TextContextMenuBuilderScope)firstArg);
            return value;
         case 9:
            value = TextFieldSelectionState_androidKt.b((TextFieldSelectionState)value, (CoroutineScope)second, (Context)secondArg, (TextContextMenuBuilderScope)firstArg);
            return value;
         case 10:
            value = ThemeKt.themedContent((ColorScheme)value, (Function2)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         case 11:
            value = TimePickerKt.p((TimePickerState)value, (TimePickerColors)second, (Composer)firstArg, (Integer)secondArg);
            return value;
         // Every selector above 11, and any negative one, reaches TooltipKt.o, so a wrong selector
         // casts first to MutableState instead of failing at the switch.
         default:
            value = TooltipKt.o((MutableState)value, (Function2)second, (Composer)firstArg, (Integer)secondArg);
            return value;
      }
   }
}
