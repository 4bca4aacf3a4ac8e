/*
 * Adapts three kinds of lifecycle-driven work to one LifecycleEventObserver, whose three
 * constructor slots are reinterpreted per kind. Kinds 0 and 1 run a stored effect when the
 * lifecycle enters resumed or started, respectively. They keep its result in a shared ObjectRef,
 * then hand that result back and clear it on the matching pause or stop. Any other kind adds and
 * removes a MenuProvider on a MenuHostHelper as events cross the stored Lifecycle.State.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

import java.io.Serializable

import kotlin.jvm.internal.Ref

/**
 * resultHolder is typed Serializable because it holds either a Ref.ObjectRef (kinds 0 and 1) or a
 * Lifecycle.State (other kinds), and both qualify.
 */
class DispatchLifecycleObserver(
    val dynamicStateHolder: Any?,
    val resultHolder: Serializable,
    val staticStateHolder: Any?,
    val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val results = resultHolder as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val contents = staticStateHolder as (LifecycleResumePauseEffectScope) -> Any?
                val scope = dynamicStateHolder as LifecycleResumePauseEffectScope

                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        results.element = contents(scope)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        val lifecycleResult =
                            results.element as LifecyclePauseOrDisposeEffectResult?
                        lifecycleResult?.runPauseOrOnDisposeEffect()
                        // Clearing after the cleanup call means a repeated ON_PAUSE finds null and
                        // the ?. call skips it, so the cleanup runs at most once per resume.
                        results.element = null
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val results = resultHolder as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val contents = staticStateHolder as (LifecycleStartStopEffectScope) -> Any?
                val scope = dynamicStateHolder as LifecycleStartStopEffectScope

                when (event) {
                    // This branch uses the same store-then-clear pairing as kind 0, but keyed on
                    // ON_START and ON_STOP.
                    Lifecycle.Event.ON_START -> {
                        results.element = contents(scope)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        val lifecycleResult =
                            results.element as LifecycleStopOrDisposeEffectResult?
                        lifecycleResult?.a()
                        results.element = null
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            else -> {
                val helper = dynamicStateHolder as MenuHostHelper
                val invalidateCallback = helper.a
                val providers = helper.b
                val state = resultHolder as Lifecycle.State
                val provider = staticStateHolder as MenuProvider

                // The callback runs only after an add or a remove, never on ON_DESTROY. ON_DESTROY
                // is tested before the Event.a comparison, so if Event.a(state) yields ON_DESTROY
                // the provider goes to helper.c instead of the remove branch. Events matching none
                // of the three checks are ignored.
                if (event == Lifecycle.Event.b(state)) {
                    providers.add(provider)
                    invalidateCallback.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    helper.c(provider)
                } else if (event == Lifecycle.Event.a(state)) {
                    providers.remove(provider)
                    invalidateCallback.run()
                }
            }
        }
    }
}
