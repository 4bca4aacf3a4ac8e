/*
 * Dispatches a layout placement step to one of many placement routines, picked by the integer
 * given at construction. Each branch passes the stored Placeable and the call's argument, cast to
 * Placeable.PlacementScope, to its routine and returns that routine's result unchanged. Branch 2
 * is the only one that does the placing itself. Any argument that is not a PlacementScope makes
 * the cast throw a ClassCastException before any routine runs.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.TextFieldSizeKt
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.ClockFaceSizeModifier
import androidx.compose.material3.DragHandleKt
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.FabVisibleNode
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.ui.layout.Placeable

import coil.compose.ConstraintsSizeResolver
import coil.compose.ContentPainterNode

/**
 * Both values are fixed at construction, so an instance always runs the same branch each time it
 * is invoked.
 */
class PlacementSwitchFunction1(
    val arity: Int,
    val placeables: Placeable,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Branches are matched by value, not by the order they are written in. Any value not
        // listed, such as 21 or a negative number, goes to the final else branch.
        return when (arity) {
            4 -> ClockFaceSizeModifier.a(this.placeables, p1 as Placeable.PlacementScope)
            0 -> AppBarKt.c(this.placeables, p1 as Placeable.PlacementScope)
            2 -> {
                val scope = p1 as Placeable.PlacementScope
                // place is a member extension of PlacementScope, so it can only be called inside
                // this scope.
                with(scope) {
                    // Puts the placeable's top-left corner at offset (0, 0) in the parent, with no
                    // shift.
                    this@PlacementSwitchFunction1.placeables.place(0, 0)
                }
                // Returns Unit so this branch yields a value, as the other branches do.
                Unit
            }

            3 -> BasicTextFieldKt.v(this.placeables, p1 as Placeable.PlacementScope)
            14 -> SliderDefaults.n(this.placeables, p1 as Placeable.PlacementScope)
            7 -> DragHandleKt.c(this.placeables, p1 as Placeable.PlacementScope)
            13 -> SliderDefaults.s(this.placeables, p1 as Placeable.PlacementScope)
            1 -> BadgeKt.e(this.placeables, p1 as Placeable.PlacementScope)
            17 -> TextFieldSizeKt.c(this.placeables, p1 as Placeable.PlacementScope)
            15 -> TextAnnotatedStringNode.b(this.placeables, p1 as Placeable.PlacementScope)
            8 -> `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.h(this.placeables, p1 as Placeable.PlacementScope)
            9 -> FabVisibleNode.a(this.placeables, p1 as Placeable.PlacementScope)
            11 -> FloatingActionButtonMenuKt.e(this.placeables, p1 as Placeable.PlacementScope)
            10 -> FloatingActionButtonKt.l(this.placeables, p1 as Placeable.PlacementScope)
            20 -> ToggleFloatingActionButtonDefaults.d(this.placeables, p1 as Placeable.PlacementScope)
            19 -> TextStringSimpleNode.c(this.placeables, p1 as Placeable.PlacementScope)
            16 -> TextFieldImplKt.m(this.placeables, p1 as Placeable.PlacementScope)
            6 -> ContentPainterNode.a(this.placeables, p1 as Placeable.PlacementScope)
            5 -> ConstraintsSizeResolver.a(this.placeables, p1 as Placeable.PlacementScope)
            18 -> TextFieldTextLayoutModifierNode.a(this.placeables, p1 as Placeable.PlacementScope)
            12 -> LazyLayoutBeyondBoundsProviderModifierNode.a(this.placeables, p1 as Placeable.PlacementScope)
            else -> TooltipKt.k(this.placeables, p1 as Placeable.PlacementScope)
        }
    }
}
