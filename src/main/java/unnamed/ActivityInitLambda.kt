/*
 * Wraps one of five zero-argument initializers around a captured ComponentActivity, so a single
 * class can serve as several factory-style functions; kind is fixed at construction and picks the
 * branch on every invoke. The branches report full draw, pass a new navigation input to the
 * activity's dispatcher, build a SavedStateViewModelFactory from the activity, or build an
 * OnBackPressedDispatcher that on API 33 and later is tied to the activity lifecycle.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

import kotlin.Unit

// No-argument function acting on the captured activity; kind selects the body.
class ActivityInitLambda(val `$this_apply`: ComponentActivity, val kind: Int)
        : () -> Any? {
    /**
     * Kinds 0 to 3 are matched explicitly; any other value, including a negative one, falls to the
     * back-dispatcher branch.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> { `$this_apply`.reportFullyDrawn()
                    // Unit is returned only so the branch fits the Any? result type; callers get
                    // no useful value from kind 0.
                    Unit
                }
            1 -> ComponentActivity.b(`$this_apply`)
            // The same input object is passed to the dispatcher and then returned, so the caller
            // holds the instance the dispatcher received.
            2 -> { val input = DirectNavigationEventInput()
                    `$this_apply`.navigationEventDispatcher.b(input)
                    input
                }
            // A missing intent gives null extras to the factory; the activity itself is the second
            // argument.
            3 -> SavedStateViewModelFactory(
                    `$this_apply`.application,
                    `$this_apply`,
                    `$this_apply`.intent?.extras,
                )
            else -> { val dispatcher = OnBackPressedDispatcher(ActivityRunnable(`$this_apply`, 0))
                    // ActivityRunnable is the dispatcher's fallback runnable; below API 33 the
                    // dispatcher is returned with no lifecycle observer added.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The lifecycle observer must be registered on the main thread
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            // Off the main thread the registration is only posted, so the
                            // dispatcher is returned before the observer exists.
                            Handler(Looper.getMainLooper()).post(RunnableLambda(4, `$this_apply`, dispatcher))
                        } else {
                            `$this_apply`.lifecycle.addObserver(LifecycleEventLambda(0, dispatcher, `$this_apply`))
                        }
                    }
                    dispatcher
                }
        }
}
