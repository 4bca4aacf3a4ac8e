/*
 * Holds one long argument and, when Compose invokes it, passes that value with the composer and
 * change flags to DateRangePickerDefaults.b for kind 0, or to
 * VoiceCallScreenKt.composeMinimizeIcon for any other kind.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function2;

public final class IndexedComposableLambda implements Function2 {
   public final int kind;
   public final long argument;

   public IndexedComposableLambda(long argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return DateRangePickerDefaults.b(this.argument, (Composer)composer, (Integer)changed);
         default:
            return VoiceCallScreenKt.composeMinimizeIcon(this.argument, (Composer)composer, (Integer)changed);
      }
   }
}
