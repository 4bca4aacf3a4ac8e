/*
 * A lifecycle observer that does one of four jobs, chosen by kind, using two untyped fields whose
 * types depend on that kind. Kind 0 acts on ON_CREATE, passing the activity's
 * OnBackInvokedDispatcher to an OnBackPressedDispatcher. Kind 1 forwards every event to
 * FragmentNavigator.g. Kind 2 drives a LifecycleController and its DispatchQueue from the owner's
 * current state. Any other kind calls MenuHostHelper.c with a MenuProvider on ON_DESTROY.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import kotlinx.coroutines.Job;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) this.first;
                Activity activity = (ComponentActivity) this.second;
                int i = ComponentActivity.a;
                if (event == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
                    // Calling getClass makes a null dispatcher throw NullPointerException here,
                    // before it is handed to onBackPressedDispatcher.d.
                    onBackInvokedDispatcher.getClass();
                    onBackPressedDispatcher.d(onBackInvokedDispatcher);
                    return;
                }
                return;
            case 1:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.second;
                // Unlike the other kinds, this branch ignores the event type and passes the
                // navigator, the entry, the owner and the event on unchanged.
                FragmentNavigator.g((FragmentNavigator) this.first, navBackStackEntry, lifecycleOwner, event);
                return;
            case 2:
                LifecycleController lifecycleController = (LifecycleController) this.first;
                Job job = (Job) this.second;
                // On DESTROYED the job is cancelled with a null cause first, and the controller's
                // a() runs after it.
                if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    job.cancel(null);
                    lifecycleController.a();
                    return;
                } else {
                    // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED,
                    // RESUMED. With the owner in STARTED and controller.b at RESUMED, compareTo is
                    // negative, so only the queue's a flag is set.
                    int compareTo = lifecycleOwner.getLifecycle().getCurrentState().compareTo(lifecycleController.b);
                    DispatchQueue dispatchQueue = lifecycleController.c;
                    if (compareTo < 0) {
                        dispatchQueue.a = true;
                        return;
                    } else {
                        // At or above the threshold, a pending a flag is acted on only while b is
                        // false. Clearing a before calling dispatchQueue.a() keeps a repeat event
                        // from running it twice.
                        if (dispatchQueue.a) {
                            if (!dispatchQueue.b) {
                                dispatchQueue.a = false;
                                dispatchQueue.a();
                                return;
                            }
                            // Reached only when both a and b are true.
                            Failures.fail("Cannot resume a finished dispatcher");
                        }
                        return;
                    }
                }
            default:
                MenuHostHelper menuHostHelper = (MenuHostHelper) this.first;
                MenuProvider menuProvider = (MenuProvider) this.second;
                // getClass makes a null helper fail here, whatever the event is.
                menuHostHelper.getClass();
                if (event == Lifecycle.Event.ON_DESTROY) {
                    menuHostHelper.c(menuProvider);
                    return;
                }
                return;
        }
    }
}
