/*
 * Packs many unrelated two-argument Kotlin functions into one class, and kind chooses the body on
 * each invoke. Kinds 0 to 23 treat the inputs as a Composer and an Integer change mask and forward
 * them to a static composable; 25 forwards a contact id and source; 26 to 28 are folding steps
 * over coroutine context elements; 24 returns its first input as is; any other kind passes an
 * update message and a throwable to DataStoreImpl. The caller must pass inputs of the types the
 * chosen kind casts to, or a ClassCastException is thrown.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Message;

import cu.android.chatapp.ui.components.ComposableSingletons$VoiceRecordPanelKt;
import cu.android.chatapp.ui.navigation.ContactSource;
import cu.android.chatapp.ui.screens.call.videocall.ComposableSingletons$VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.ComposableSingletons$VoiceCallScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.welcome.ComposableSingletons$WelcomeScreenKt;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

public final class ComposableLambdaDispatcher implements Function2 {
   /**
    * Fixed at construction and chooses the branch of invoke; values outside 0 to 28, negative ones
    * included, all take the default branch.
    */
   public final int kind;

   public ComposableLambdaDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object firstInput, Object secondInput) {
      Integer intArg;
      Composer composerArg;
      switch (this.kind) {
         case 0:
            // Cases 0 to 23 all share this shape: cast the inputs to Composer and Integer, forward
            // both, and return whatever the target returns.
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallEndIcon(composerArg, intArg);
         case 1:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallMicIcon(composerArg, intArg);
         case 2:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallMicOffIcon(composerArg, intArg);
         case 3:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallCameraIcon(composerArg, intArg);
         case 4:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallCameraOffIcon(composerArg, intArg);
         case 5:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallSwitchCameraIcon(composerArg, intArg);
         case 6:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallSpeakerIcon(composerArg, intArg);
         case 7:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VideoCallScreenKt.videoCallBackIcon(composerArg, intArg);
         case 8:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceCallScreenKt.rejectCallIconPreview(composerArg, intArg);
         case 9:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceCallScreenKt.acceptCallIconPreview(composerArg, intArg);
         case 10:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceCallScreenKt.endCallIconPreview(composerArg, intArg);
         case 11:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceCallScreenKt.previewIncomingCallFirst(composerArg, intArg);
         case 12:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceCallScreenKt.previewIncomingCallSecond(composerArg, intArg);
         case 13:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceCallScreenKt.previewActiveCallTopGradient(composerArg, intArg);
         case 14:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceCallScreenKt.previewActiveCallMediaGradient(composerArg, intArg);
         case 15:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceRecordPanelKt.invokeCancelIconPreview(composerArg, intArg);
         case 16:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$VoiceRecordPanelKt.invokeSendIconPreview(composerArg, intArg);
         case 17:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$WelcomeScreenKt.welcomeScreenSimple(composerArg, intArg);
         case 18:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$WelcomeScreenKt.welcomeScreenDefault(composerArg, intArg);
         case 19:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$WelcomeScreenKt.welcomeScreenPlain(composerArg, intArg);
         case 20:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$WelcomeScreenKt.themedWelcomeScreen(composerArg, intArg);
         case 21:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$WelcomeScreenKt.welcomeScreenBasic(composerArg, intArg);
         case 22:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$WelcomeScreenKt.themedWelcomeScreenPreview(composerArg, intArg);
         case 23:
            composerArg = (Composer)firstInput;
            intArg = (Integer)secondInput;
            return ComposableSingletons$WideNavigationRail_androidKt.a(composerArg, intArg);
         case 24:
            Object obj = firstInput;
            // reading the field makes sure ConcurrentWeakMap is initialized; the input is returned unchanged
            AtomicIntegerFieldUpdater updaterRef = ConcurrentWeakMap.b;
            return obj;
         case 25:
            // Takes the first input as a String and the second as a ContactSource, the order the
            // handler expects.
            return ContactListScreenKt.onContactSelected((String)firstInput, (ContactSource)secondInput);
         case 26:
            // Combines an accumulated context with one more element and drops any element with the
            // same key. Example: acc holds A and B and the element A2 shares A's key; minusKey
            // leaves only B, no interceptor is found, and the result combines A2 with B.
            CoroutineContext acc = (CoroutineContext)firstInput;
            CoroutineContext.Element element = (CoroutineContext.Element)secondInput;
            CoroutineContext result = (CoroutineContext)secondInput;
            // Calling getClass on each value acts as a null check: a null input throws
            // NullPointerException before any context is built.
            acc.getClass();
            result.getClass();
            CoroutineContext remaining = acc.minusKey(element.getKey());
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // When removing the key leaves nothing, result still holds the second input, so the
            // element alone is returned.
            if (remaining != empty) {
               // An interceptor found among the remaining elements is pulled out and placed
               // outermost, so it keeps a fixed position however many elements are added after it.
               ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.a;
               ContinuationInterceptor interceptor = (ContinuationInterceptor)remaining.get(interceptorKey);
               if (interceptor == null) {
                  result = new CombinedContext(element, remaining);
               } else {
                  remaining = remaining.minusKey(interceptorKey);
                  // If the interceptor was the only other element, the result is just the
                  // interceptor with the element; otherwise the element and the rest are combined
                  // first.
                  if (remaining == empty) {
                     result = new CombinedContext(interceptor, result);
                  } else {
                     // Here the element and the remaining elements form the inner context and the
                     // interceptor wraps them.
                     result = new CombinedContext(interceptor, new CombinedContext(element, remaining));
                  }
               }
            }

            return result;
         case 27:
            // Predicate step for a fold: once the running value is true it stays true, otherwise
            // it turns true when the element is copyable. Example: false with a copyable element
            // gives true; true with any element stays true.
            return ((Boolean)firstInput).booleanValue() || secondInput instanceof CopyableThreadContextElement;
         case 28:
            // A fold step that rebuilds a context one element at a time.
            CoroutineContext accumulator = (CoroutineContext)firstInput;
            CoroutineContext.Element contextElement = (CoroutineContext.Element)secondInput;
            CoroutineContext merged;
            // A copyable element is not added itself; the context returned by its q() is added in
            // its place, while other elements are added unchanged.
            if (contextElement instanceof CopyableThreadContextElement) {
               merged = ((CopyableThreadContextElement)contextElement).q();
               merged = accumulator.plus(merged);
            } else {
               merged = accumulator.plus(contextElement);
            }

            return merged;
         default:
            // Reached for kind 29 and any other value not listed above.
            return DataStoreImpl.c((Message.Update)firstInput, (Throwable)secondInput);
      }
   }
}
