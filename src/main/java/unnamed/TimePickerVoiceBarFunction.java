/*
 * Stores a count, a modifier, two int flag values and a source object. It replays them, with the
 * Composer and int of each invocation, into either a time-picker dialog helper or a
 * voice-recording waveform bar. The constructor decides which: the TimePickerDialogDefaults form
 * sets kind 0, and the SnapshotStateList form sets kind 1.
 */
package unnamed;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.VoiceRecordingBarKt;

import kotlin.jvm.functions.Function2;

public final class TimePickerVoiceBarFunction implements Function2 {
   public final int count;
   public final Modifier modifier;
   public final int flagsA;
   public final int flagsB;
   public final int kind;
   /**
    * Holds a TimePickerDialogDefaults for kind 0 or a SnapshotStateList for kind 1. invoke casts
    * it back to the matching type.
    */
   public final Object source;

   /**
    * Takes source first, whereas the other constructor takes count first. Both pass the two flag
    * ints in the same order.
    */
   public TimePickerVoiceBarFunction(final TimePickerDialogDefaults source, final int count, final Modifier modifier, final int flagsA, final int flagsB) {
      this.kind = 0;
      this.source = source;
      this.count = count;
      this.modifier = modifier;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   public TimePickerVoiceBarFunction(final int count, final SnapshotStateList source, final Modifier modifier, final int flagsA, final int flagsB) {
      this.kind = 1;
      this.count = count;
      this.source = source;
      this.modifier = modifier;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      // Only 0 and 1 are ever set, so the default branch serves exactly the SnapshotStateList
      // form.
      switch (this.kind) {
         default: {
            return VoiceRecordingBarKt.waveformBarContent(this.count, (SnapshotStateList)this.source, this.modifier, this.flagsA, this.flagsB, (Composer)o, (int)o2);
         }
         case 0: {
            return TimePickerDialogDefaults.e((TimePickerDialogDefaults)this.source, this.count, this.modifier, this.flagsA, this.flagsB, (Composer)o, (int)o2);
         }
      }
   }
}
