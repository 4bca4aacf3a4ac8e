/*
 * Adapts four different composable or callback bodies to one two-argument function object by
 * storing their captured values in six generic slots plus a shared State, with an integer tag that
 * selects the body. Each public constructor fixes the tag and the order in which its captures fill
 * the slots. invoke() then casts each slot back to the type its target expects. The slot order
 * must stay in step between each constructor and its invoke branch.
 */
package unnamed

import androidx.compose.material.w
import androidx.compose.material3.K
import androidx.compose.material3.TimeInputErrorHandler
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.mohamedrejeb.richeditor.model.RichTextState
import cu.android.chatapp.ui.components.toolbarRowBody
import cu.android.chatapp.ui.navigation.runChatAppShell
import cu.android.chatapp.ui.screens.auth.AuthViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow

// One Function2 shared by four captured lambdas; each constructor stores its captures and picks the variant.
class SharedStateContentLambda private constructor(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sharedState: State<*>, val sixth: Any?, val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Tag 2. Captures fill the slots in parameter order, and steppedRange goes into the sixth
     * slot.
     */
    constructor(startState: MutableFloatState, endState: MutableFloatState, valueRange: ClosedFloatingPointRange<*>, startRef: Ref.FloatRef, endRef: Ref.FloatRef, sharedState: State<*>, steppedRange: ClosedFloatingPointRange<*>) :
        this(startState, endState, valueRange, startRef, endRef, sharedState, steppedRange, 2)

    /**
     * Tag 3. The captures are shifted: timePickerState goes into `second`, focusRef into `third`,
     * errorHandler into `fourth`, colors into `fifth` and otherTextState into `sixth`.
     */
    constructor(textState: MutableState<*>, timePickerState: TimePickerState, sharedState: State<*>, focusRef: androidx.compose.ui.node.Ref<*>, errorHandler: TimeInputErrorHandler, colors: TimePickerColors, otherTextState: MutableState<*>) :
        this(textState, timePickerState, focusRef, errorHandler, colors, sharedState, otherTextState, 3)

    /**
     * Tag 0. firstState, secondState and thirdState land in `fourth`, `fifth` and `sixth`, and
     * sharedState is stored apart from them.
     */
    constructor(navController: NavHostController, onAction: Function0<*>, authViewModel: AuthViewModel, sharedState: State<*>, firstState: State<*>, secondState: State<*>, thirdState: State<*>) :
        this(navController, onAction, authViewModel, firstState, secondState, sharedState, thirdState, 0)

    /**
     * Tag 1. extraState is stored in `fourth` and richTextState in `fifth`, the reverse of their
     * parameter order; branch 1 casts them back in that swapped order.
     */
    constructor(onEvent: Function1<*, *>, stateFlow: StateFlow<*>, onSubmit: Function1<*, *>, richTextState: RichTextState, inputState: MutableState<*>, sharedState: State<*>, extraState: State<*>) :
        this(onEvent, stateFlow, onSubmit, extraState, richTextState, sharedState, inputState, 1)

    /**
     * Because the primary constructor is private, `variant` is always 0–3, so the else branch
     * handles only tag 3.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Tags 0, 1 and 3 receive a Composer and an Int in (p1, p2). Tag 2 receives a Boolean and
        // a Float, and a wrong argument type fails at the cast.
        return when (variant) {
            0 -> runChatAppShell(first as NavHostController, second as Function0<Unit>, third as AuthViewModel, sharedState, fourth as State<*>, fifth as State<*>, sixth as State<*>, p1 as Composer, p2 as Int)
            // `fourth` is passed after sharedState because it holds extraState, which was moved
            // there by the tag-1 constructor.
            1 -> toolbarRowBody(first as Function1<*, *>, second as StateFlow<*>, third as Function1<*, *>, fifth as RichTextState, sixth as MutableState<*>, sharedState, fourth as State<*>, p1 as Composer, p2 as Int)
            2 -> w(first as MutableFloatState, second as MutableFloatState, third as ClosedFloatingPointRange<Float>, fourth as Ref.FloatRef, fifth as Ref.FloatRef, sharedState, sixth as ClosedFloatingPointRange<Float>, p1 as Boolean, p2 as Float)
            else -> K(first as MutableState<*>, second as TimePickerState, sharedState, third as androidx.compose.ui.node.Ref<*>, fourth as TimeInputErrorHandler, fifth as TimePickerColors, sixth as MutableState<*>, p1 as Composer, p2 as Int)
        }
    }
}
