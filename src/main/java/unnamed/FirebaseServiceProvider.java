/*
 * Supplies values on demand through the Firebase Provider interface, with kind selecting the
 * source: an empty set, one of four ExecutorsRegistrar methods, or one of two FirebaseMessaging
 * methods.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class FirebaseServiceProvider implements Provider {
   public final int kind;

   public FirebaseServiceProvider(final int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      // Each get() call runs the chosen method again. Kind 0 returns the immutable
      // Collections.emptySet(), and any kind above 5 or below 0 reaches FirebaseMessaging.h.
      switch (this.kind) {
         default: {
            return FirebaseMessaging.h();
         }
         case 5: {
            return FirebaseMessaging.k();
         }
         case 4: {
            return ExecutorsRegistrar.b();
         }
         case 3: {
            return ExecutorsRegistrar.h();
         }
         case 2: {
            return ExecutorsRegistrar.c();
         }
         case 1: {
            return ExecutorsRegistrar.f();
         }
         case 0: {
            return Collections.emptySet();
         }
      }
   }
}
