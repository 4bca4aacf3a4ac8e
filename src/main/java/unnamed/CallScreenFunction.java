/*
 * Wraps a CallState and an int mode as a two-argument function. When it is called with a Composer
 * and an int, it renders call-state content through the video-call screen or the voice-call
 * screen, as chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.domain.model.CallState;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function2;

public final class CallScreenFunction implements Function2 {
   public final CallState callState;
   public final int mode;
   public final int kind;

   public CallScreenFunction(final CallState callState, final int mode, final int kind) {
      this.kind = kind;
      this.callState = callState;
      this.mode = mode;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      // Only kind 0 goes to the video-call screen. Any other value, such as 1 or -3, falls through
      // to the voice-call screen. The second argument is unboxed to int, so null throws
      // NullPointerException.
      switch (this.kind) {
         default: {
            return VoiceCallScreenKt.callStateContent(this.callState, this.mode, (Composer)o, (int)o2);
         }
         case 0: {
            return VideoCallScreenKt.callStateContent(this.callState, this.mode, (Composer)o, (int)o2);
         }
      }
   }
}
