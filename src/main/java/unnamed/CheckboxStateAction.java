/*
 * Binds a boolean and a one-argument callback into a no-argument action. Calling it forwards both
 * values, callback first, to one of eight target functions picked by kind, and returns that
 * target's result.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.MenuKt;

import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxStateAction implements Function0 {
   public final boolean checked;
   public final Function1 callback;
   public final int kind;

   /**
    * The constructor takes kind, checked, callback in that order, while every target receives
    * callback before checked.
    */
   public CheckboxStateAction(final int kind, final boolean checked, final Function1 callback) {
      this.kind = kind;
      this.callback = callback;
      this.checked = checked;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 6 each map to their own target. Any other kind, such as 7 or a negative value,
      // reaches MenuKt.v.
      switch (this.kind) {
         default: {
            return MenuKt.v(this.callback, this.checked);
         }
         case 6: {
            return MediaSettingsScreenKt.toggleSetting(this.callback, this.checked);
         }
         case 5: {
            return ListItemKt.g(this.callback, this.checked);
         }
         case 4: {
            return ListItemKt.s(this.callback, this.checked);
         }
         case 3: {
            return ExposedDropdownMenu_androidKt.i(this.callback, this.checked);
         }
         case 2: {
            // CheckboxKt here is the imported material3 class, the same one case 0 uses.
            return CheckboxKt.d(this.callback, this.checked);
         }
         case 1: {
            // This is the older material CheckboxKt, named in full because the simple name already
            // refers to the material3 class. Swapping it with case 0 or 2 changes which library
            // runs.
            return androidx.compose.material.CheckboxKt.a(this.callback, this.checked);
         }
         case 0: {
            return CheckboxKt.h(this.callback, this.checked);
         }
      }
   }
}
