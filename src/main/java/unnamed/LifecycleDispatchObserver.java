/*
 * Lifecycle observer that routes each event to a target chosen at construction, with kind telling
 * how to treat the untyped target. The target can be a callback, a fragment navigator, a state
 * flow, a producer scope, a navigation controller, a saved-state registry or a compose view. Kinds
 * 0, 1, 4 and the default forward owner and event to a static handler, while kinds 2, 3 and 5 act
 * on the target directly.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.internal.NavControllerImpl;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
   public final int kind;
   /**
    * Its runtime type must match kind, because each branch casts it without a check.
    */
   public final Object target;

   public LifecycleDispatchObserver(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      switch (this.kind) {
         case 0:
            AccessibilityServiceStateProvider_androidKt.c((Function1)this.target, owner, event);
            break;
         case 1:
            FragmentNavigator.h((FragmentNavigator)this.target, owner, event);
            break;
         case 2:
            ((MutableStateFlow)this.target).setValue(event.c());
            break;
         case 3:
            ProducerScope scope = (ProducerScope)this.target;
            // Every event is offered to the channel, including ON_DESTROY, before the scope is
            // closed. The collector therefore receives the destroy event and then completes.
            scope.trySend_JP2dKIU(event);
            if (event == Lifecycle.Event.ON_DESTROY) {
               scope.close(null);
            }
            break;
         case 4:
            NavControllerImpl.g((NavControllerImpl)this.target, owner, event);
            break;
         case 5:
            SavedStateRegistryImpl registry = (SavedStateRegistryImpl)this.target;
            // The flag h becomes true on ON_START and false on ON_STOP; every other event leaves
            // it unchanged.
            if (event == Lifecycle.Event.ON_START) {
               registry.h = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
               registry.h = false;
            }
            break;
         default:
            ViewCompositionStrategy_androidKt.a((AbstractComposeView)this.target, owner, event);
      }
   }
}
