/*
 * Bundles several two-argument callbacks into one object that holds four captured values plus a
 * Boolean. invoke switches on kind, casts the stored values to the types the chosen target expects
 * and forwards them with its own two arguments. Most kinds take a Composer and an Int, so the
 * object serves as a composable slot, while kind 5 takes a pointer input change and an Offset
 * instead. The four constructors fill the slots in different orders: two fix kind at 5 and 2, and
 * two let the caller choose it. The slot each value lands in must match the casts in the selected
 * branch.
 */
package unnamed

import androidx.collection.IntList
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ChipColors
import androidx.compose.material.ChipKt
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.MenuKt
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Function2 whose behaviour is chosen by [kind]; the other fields hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class FlaggedComposeSlotLambda : (Any?, Any?) -> Any? {
    /**
     * Any value outside 0 to 5 falls through to the time picker branch.
     */
    val kind: Int
    /**
     * Holds a different type per kind, for example a SheetState for kind 0, a State for kind 1 and
     * a Ref.LongRef for kind 5.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean

    /**
     * Fixes kind 5, whose branch reads first and fourth as the two Ref.LongRef values and second
     * as the selection state, so the parameters are stored out of their declared order.
     */
    constructor(handle: Handle, state: TextFieldSelectionState, firstRef: Ref.LongRef, secondRef: Ref.LongRef, flag: Boolean) {
        kind = 5
        first = firstRef
        second = state
        third = handle
        fourth = secondRef
        this.flag = flag
    }

    /**
     * Parameters arrive as first, second, third, flag, fourth, kind, which differs from the field
     * declaration order.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        this.fourth = fourth
    }

    /**
     * Fixes kind 2, whose branch reads first as a Function0, third as the icon vector and fourth
     * as the text.
     */
    constructor(function: Function0<*>, modifier: Modifier, flag: Boolean, vector: ImageVector, text: String) {
        kind = 2
        first = function
        second = modifier
        this.flag = flag
        third = vector
        fourth = text
    }

    /**
     * Stores the Function2 in second, which kinds 3 and 4 cast to a composable Function2 and pass
     * to their targets ahead of first.
     */
    constructor(function: Function2<*, *, *>, first: Any?, flag: Boolean, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        second = function
        this.first = first
        this.flag = flag
        this.third = third
        this.fourth = fourth
    }

    /**
     * p1 and p2 are a Composer and an Int for every kind except 5, which takes a
     * PointerInputChange and an Offset.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> BottomSheetScaffoldKt.c(first as SheetState, second as Function2<Composer, Int, Unit>, third as CoroutineScope, flag, fourth as Function3<Any?, Composer, Int, Unit>, p1 as Composer, p2 as Int)
            1 -> ChipKt.g(first as State<Any?>, second as Function2<Composer, Int, Unit>, third as ChipColors, flag, fourth as Function3<Any?, Composer, Int, Unit>, p1 as Composer, p2 as Int)
            2 -> DatePickerKt.o(first as Function0<Unit>, second as Modifier, flag, third as ImageVector, fourth as String, p1 as Composer, p2 as Int)
            // Passes second before first, matching the constructor that puts its Function2 in
            // second.
            3 -> MenuKt.E(second as Function2<Composer, Int, Unit>, first as Function2<Composer, Int, Unit>, flag, third as FiniteAnimationSpec<Float>, fourth as FiniteAnimationSpec<IntSize>, p1 as Composer, p2 as Int)
            4 -> NavigationDrawerKt.h(second as Function2<Composer, Int, Unit>, first as NavigationDrawerItemColors, flag, third as Function2<Composer, Int, Unit>, fourth as Function2<Composer, Int, Unit>, p1 as Composer, p2 as Int)
            // The only branch without a Composer; it reads the two Ref.LongRef values from first
            // and fourth.
            5 -> TextFieldSelectionState.g(first as Ref.LongRef, second as TextFieldSelectionState, third as Handle, fourth as Ref.LongRef, flag, p1 as PointerInputChange, p2 as Offset)
            else -> TimePickerKt.c0(first as TimePickerColors, second as IntList, third as AnalogTimePickerState, flag, fourth as FocusManager, p1 as Composer, p2 as Int)
        }
    }
}
