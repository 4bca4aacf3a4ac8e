/*
 * Stores an int index and four objects under a fixed kind. On each call it forwards them with the
 * call's argument to one of five helpers: two exposed-dropdown-menu handlers, a date-picker helper
 * taking animation specs, a database helper and a navigation-rail placement helper. Three typed
 * constructors fix the kind at 0, 2 or 3 and put each argument into the slot its branch reads. The
 * general constructor takes any kind and the four objects in slot order. The fields are read-only,
 * so an instance always takes the same branch.
 */
package unnamed

import android.content.ContentValues
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.Ref
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

// Calls one of several captured lambdas, chosen by kind, with the stored index and four arguments.
class SwitchedFunction12 : Function1<Any?, Any?> {
    /**
     * Fixes kind at 0. It stores the ContentValues in third and the second String in second, which
     * is where branch 0 reads them.
     */
    constructor(param1: String?, param2: Int, param3: ContentValues?, param4: String?, param5: Array<Any?>?) {
        index = param2
        kind = 0
        first = param1
        third = param3
        second = param4
        fourth = param5
    }

    /**
     * Delegates with kind 2 and moves the calculator into first, so the slots match what branch 2
     * reads: first, index, second, then the two int states.
     */
    constructor(param1: WindowBoundsCalculator?, param2: Int, param3: MutableState<*>?, param4: MutableIntState?,
            param5: MutableIntState?) : this(param2, 2, param1, param3, param4, param5)

    /**
     * Delegates with kind 3, putting the node reference in first and the material calculator in
     * second.
     */
    constructor(param1: Ref<*>?, param2: androidx.compose.material.WindowBoundsCalculator?, param3: Int,
            param4: MutableIntState?, param5: MutableIntState?) : this(param3, 3, param1, param2, param4, param5)

    /**
     * Needed for any kind that has no typed constructor, such as 1 or the default branch. The
     * caller must order the four objects as that branch reads them, or a cast throws
     * ClassCastException.
     */
    constructor(param1: Int, switchId: Int, param2: Any?, param3: Any?, param4: Any?, param5: Any?) {
        index = param1
        kind = switchId
        first = param2
        second = param3
        third = param4
        fourth = param5
    }

    @JvmField
    val index: Int

    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 3 have branches, and every other value reaches the navigation-rail branch.
        // The index goes second for kinds 0 and 2, third for kind 3, and fourth for kind 1 and the
        // default branch.
        return when (kind) {
            3 -> ExposedDropdownMenu_androidKt.e(first as Ref<*>?, second as androidx.compose.material.WindowBoundsCalculator?, index, third as MutableIntState?, fourth as MutableIntState?, p1 as LayoutCoordinates?)
            2 -> ExposedDropdownMenuKt.b(first as WindowBoundsCalculator?, index, second as MutableState<*>?, third as MutableIntState?, fourth as MutableIntState?, p1 as LayoutCoordinates?)
            1 -> DatePickerKt.B(first as FiniteAnimationSpec<*>?, second as FiniteAnimationSpec<*>?, third as FiniteAnimationSpec<*>?, index, fourth as FiniteAnimationSpec<*>?, p1 as AnimatedContentTransitionScope<*>?)
            // Passes third before second, which undoes the swap made by the kind-0 constructor.
            0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.s(first as String?, index, third as ContentValues?, second as String?, fourth as Array<Any?>?, p1 as SupportSQLiteDatabase?)
            else -> `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(first as kotlin.jvm.internal.Ref.ObjectRef<*>?, second as List<*>?, third as Arrangement.Vertical?, index, fourth as State<*>?, p1 as Placeable.PlacementScope?)
        }
    }
}
