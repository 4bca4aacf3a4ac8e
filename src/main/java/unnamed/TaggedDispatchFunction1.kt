/*
 * Holds the captured values for one of two one-argument callbacks, chosen by which public
 * constructor built the object. On invoke it forwards them, together with the call's argument, to
 * a single function and returns its result. The CoroutineScope and State sit in typed fields used
 * by both cases. The rest are stored untyped in arg0 to arg6 and cast back in invoke. Because the
 * primary constructor is private, selector is only ever 0 or 1.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SliderKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import cu.android.chatapp.ui.screens.call.list.CallListViewModel
import cu.android.chatapp.ui.screens.call.list.addCallHistoryItems
import java.time.LocalDate
import java.time.ZoneId
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.CoroutineScope

// Dos lambdas fusionadas; cada constructor fija el 'selector' de la suya.
public class TaggedDispatchFunction1 private constructor(
    @JvmField val selector: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val scope: CoroutineScope,
    @JvmField val state: State<*>,
    @JvmField val arg6: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds selector 1. value through function fill arg0 to arg5 in parameter order, scope and
     * state go to their typed fields, and range lands in arg6.
     */
    public constructor(
        value: MutableFloatState,
        value1: MutableFloatState,
        list: List<*>,
        ref: Ref.FloatRef,
        ref1: Ref.FloatRef,
        function: Function0<*>,
        scope: CoroutineScope,
        state: State<*>,
        range: ClosedFloatingPointRange<*>
    ) : this(1, value, value1, list, ref, ref1, function, scope, state, range)

    /**
     * Builds selector 0. Storage order differs from parameter order: scope comes fifth here but
     * goes to its typed field, so function becomes arg4, model arg5 and snackbarHostState arg6.
     */
    public constructor(
        items: LazyPagingItems<*>,
        zoneId: ZoneId,
        date: LocalDate,
        context: Context,
        scope: CoroutineScope,
        function: Function2<*, *, *>,
        model: CallListViewModel,
        state: State<*>,
        snackbarHostState: SnackbarHostState
    ) : this(0, items, zoneId, date, context, function, model, scope, state, snackbarHostState)

    /**
     * p1 is the callback's own argument: a LazyListScope for selector 0 and a Boolean for selector
     * 1. Anything else, or null, makes its cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val items = arg0 as LazyPagingItems<*>
                val zoneId = arg1 as ZoneId
                val date = arg2 as LocalDate
                val context = arg3 as Context
                val function = arg4 as Function2<*, *, *>
                val model = arg5 as CallListViewModel
                val snackbarHostState = arg6 as SnackbarHostState
                val listScope = p1 as LazyListScope

                // scope and state are read from their typed fields and slotted between the cast
                // values. The call follows the constructor's parameter order rather than the arg
                // slots, with listScope passed last.
                return addCallHistoryItems(items, zoneId, date, context, scope, function, model, state, snackbarHostState, listScope)
            }
            else -> {
                val value = arg0 as MutableFloatState
                val value1 = arg1 as MutableFloatState
                val list = arg2 as List<*>
                val ref = arg3 as Ref.FloatRef
                val ref1 = arg4 as Ref.FloatRef
                val function = arg5 as Function0<*>
                val range = arg6 as ClosedFloatingPointRange<*>
                // The Boolean is unboxed from p1 and passed as the last argument.
                val booleanValue = p1 as Boolean

                return SliderKt.d(value, value1, list, ref, ref1, function, scope, state, range, booleanValue)
            }
        }
    }
}
