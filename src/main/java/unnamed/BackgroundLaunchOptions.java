/*
 * Static helpers over Android activity and broadcast options. The two setters return whatever the
 * platform setter returns, so their calls can be chained, and the sender passes a ready options
 * Bundle to Context.sendBroadcast.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BackgroundLaunchOptions {
   public static void noOpFirst() {}

   public static ActivityOptions allowBackgroundActivityStart(ActivityOptions options) {
      return options.setPendingIntentBackgroundActivityStartMode(1);
   }

   public static void noOpSecond() {}

   public static BroadcastOptions allowShareIdentity(BroadcastOptions options) {
      return options.setShareIdentityEnabled(true);
   }

   public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
      // A null receiver permission means receivers need no permission to get this broadcast.
      context.sendBroadcast(intent, null, options);
   }
}
