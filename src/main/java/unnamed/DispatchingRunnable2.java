/*
 * A Runnable that performs one action on a single captured target, chosen by kind. The action may
 * be a static helper call, a direct method call such as a release or countdown, or a short inline
 * routine. The target is cast only when run executes, so its type must agree with the kind given
 * at construction. Kinds 0 to 27 are matched explicitly, and every other value runs the default
 * branch.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentTransition;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.paging.LivePagedList;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.ListenableFutureKt;

import com.google.firebase.installations.FirebaseInstallations;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.Job;

import org.jivesoftware.smack.ScheduledAction;
import org.jivesoftware.smackx.commands.AdHocCommandManager;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.webrtc.EglBase;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;
import org.webrtc.EglRenderer;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

public final class DispatchingRunnable2 implements Runnable {
    // Selects which action run() performs on the target.
    public final int kind;
    /**
     * Receives the action. Its type depends on kind: a View for 23, a CountDownLatch for 24, an
     * ArrayList for 5, and so on.
     */
    public final Object target;

    /**
     * Kind is passed last. Nothing is checked here, so a mismatched target fails only later inside
     * run.
     */
    public DispatchingRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AbstractComposeView.a((AbstractComposeView) this.target);
                break;
            case 1:
                AdHocCommandManager.a((AdHocCommandManager) this.target);
                break;
            case 2:
                AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat) this.target);
                break;
            case 3:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.target);
                break;
            case 4:
                ComponentDialog.a((ComponentDialog) this.target);
                break;
            case 5:
                // The list is handed over together with the fixed value 4.
                FragmentTransition.c((ArrayList) this.target, 4);
                break;
            case 6:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) this.target);
                break;
            case 7:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) this.target);
                break;
            case 8:
                EglRenderer.h((EglRenderer) this.target);
                break;
            case 9:
                ((EglBase.EglConnection) this.target).release();
                break;
            case 10:
                ExtensionWindowBackendApi0.a((Consumer) this.target);
                break;
            case 11:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                break;
            case 12:
                FullyDrawnReporter fullyDrawnReporter = (FullyDrawnReporter) this.target;
                // The whole update runs while holding the monitor of field c, so clearing e,
                // checking d and f, and running b and a() cannot interleave with other code that
                // locks the same object.
                synchronized (fullyDrawnReporter.c) {
                    fullyDrawnReporter.e = false;
                    // The callback runs only when d is zero and f is false. For example, d = 0 and
                    // f = false invokes b and then calls a(), while d = 1 does nothing beyond
                    // clearing e.
                    if (fullyDrawnReporter.d == 0 && !fullyDrawnReporter.f) {
                        fullyDrawnReporter.b.invoke();
                        fullyDrawnReporter.a();
                    }
                }
                break;
            case 13:
                ((VideoFrame.I420Buffer) this.target).release();
                break;
            case 14:
                ListenableFutureKt.e((Job) this.target);
                break;
            case 15:
                LivePagedList.b((LivePagedList) this.target);
                break;
            case 16:
                ((PingManager) this.target).pingServerIfNecessary();
                break;
            case 17:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.f;
                // Pause is handled before stop so that c, set in this first block, is seen by the
                // stop check in the same run. With b = 0, a = 0 and c false, both ON_PAUSE and
                // ON_STOP are dispatched and d becomes true. With b = 1 and c false, neither event
                // is dispatched.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true;
                    lifecycleRegistry.c(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP requires both a zero a and a true c. A c left true by an earlier run
                // also allows it, even if b is not zero now.
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    lifecycleRegistry.c(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.d = true;
                }
                break;
            case 18:
                RippleHostView.a((RippleHostView) this.target);
                break;
            case 19:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.target);
                break;
            case 20:
                ScheduledAction.c((ScheduledAction) this.target);
                break;
            case 21:
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) this.target);
                break;
            case 22:
                ServiceDiscoveryManager.b((ServiceDiscoveryManager) this.target);
                break;
            case 23:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            case 24:
                ((CountDownLatch) this.target).countDown();
                break;
            case 25:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                break;
            case 26:
                VideoFileRenderer.b((VideoFileRenderer) this.target);
                break;
            case 27:
                WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) this.target);
                break;
            default:
                // Runs for any kind outside 0 to 27, so the target must then be a
                // WindowAreaSessionCallback.
                WindowAreaControllerImpl.b((WindowAreaSessionCallback) this.target);
                break;
        }
    }
}
