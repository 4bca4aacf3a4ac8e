/*
 * Adapts a Choreographer frame callback to one of three actions chosen by kind, with target
 * holding what that action needs: a Runnable, a RenderSynchronizer, or a Context for delayed work.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import org.webrtc.RenderSynchronizer;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
  public final int kind;
  public final Object target;

  /**
   * The initializer argument is not stored; only the context is kept, under kind 0.
   */
  public FrameCallbackDispatcher(ProfileInstallerInitializer initializer, Context context) {
    this.kind = 0;
    this.target = context;
  }

  public FrameCallbackDispatcher(Object object, int n) {
    this.kind = n;
    this.target = object;
  }

  @Override
  public final void doFrame(long l) {
    switch (this.kind) {
      default: {
        TextInputServiceAndroid_androidKt.b(l, (Runnable)this.target);
        return;
      }
      case 1: {
        RenderSynchronizer.b((RenderSynchronizer)this.target, l);
        return;
      }
      case 0: 
    }
    Context context = (Context)this.target;
    // Posts to the main looper, asynchronously on API 28 and above.
    Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
    int jitter = new Random().nextInt(Math.max(1000, 1));
    // nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms after the frame; a jitter of
    // 250 gives 5250.
    int delay = jitter + 5000;
    handler.postDelayed(new DelayedContextTask(context, 0), delay);
  }
}
