/*
 * Callable that runs one of two static DefaultHeartBeatController methods on the captured
 * controller. Kind 0 selects a and any other kind selects d. call returns that method's result
 * unchanged.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
   public final int kind;
   public final DefaultHeartBeatController controller;

   public HeartBeatCallable(DefaultHeartBeatController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            return DefaultHeartBeatController.a(this.controller);
         default:
            return DefaultHeartBeatController.d(this.controller);
      }
   }
}
