/*
 * A four-argument function whose only state is kind. Kind 0 renders animated top-bar content from
 * an AnimatedContentScope, a Boolean, a Composer and an Integer. Every other kind passes a
 * CoroutineContext, a Context, a SelectedTextType and a LocaleList to a platform text-selection
 * helper.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;

import cu.android.chatapp.ui.components.bar.ComposableSingletons$MainTopBarKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class ComposableSelectionFunction implements Function4 {
   public final int kind;

   public ComposableSelectionFunction(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
      // Each branch casts the four arguments to its own types, so a caller must supply the types
      // of the branch its kind selects. A mismatch throws ClassCastException at the cast.
      switch (this.kind) {
         default: {
            return PlatformSelectionBehaviors_androidKt.b((CoroutineContext)o, (Context)o2, (SelectedTextType)o3, (LocaleList)o4);
         }
         case 0: {
            return ComposableSingletons$MainTopBarKt.animatedTopBarContent((AnimatedContentScope)o, (Boolean)o2, (Composer)o3, (Integer)o4);
         }
      }
   }
}
