/*
 * Bundles an auto-download policy with a change callback into a no-argument function, so the
 * callback can run later with nothing passed in; invoke hands both stored values to one of two
 * AutoDownloadScreenKt helpers and returns whatever that helper returns.
 */
package unnamed;

import cu.android.chatapp.data.local.datastore.AutoDownloadPolicy;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AutoDownloadPolicyAction implements Function0 {
   // Selects which screen callback invoke dispatches to.
   public final int variant;
   public final Function1 onPolicyChange;
   public final AutoDownloadPolicy policy;

   public AutoDownloadPolicyAction(Function1 onPolicyChange, AutoDownloadPolicy policy, int variant) {
      this.variant = variant;
      this.onPolicyChange = onPolicyChange;
      this.policy = policy;
   }

   @Override
   public final Object invoke() {
      // Only 0 reaches invokePolicyCallback; every other value, including negatives, falls through
      // to invokePolicyChange.
      switch (this.variant) {
         case 0:
            return AutoDownloadScreenKt.invokePolicyCallback(this.onPolicyChange, this.policy);
         default:
            return AutoDownloadScreenKt.invokePolicyChange(this.onPolicyChange, this.policy);
      }
   }
}
