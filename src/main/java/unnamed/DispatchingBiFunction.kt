/*
 * Adapts many two-argument lambda bodies into a single Function2 class. The constructor captures a
 * case number and two values, and invoke casts those captures plus its own two arguments to the
 * types the chosen branch needs, then forwards them to a static helper. Most branches take a
 * Composer and an Int as call arguments, the shape Compose uses for composable lambdas. Others
 * take a SubcomposeMeasureScope with Constraints, a Density with Constraints, two floats, or a
 * paging LoadType and LoadState. Only case 6 does its work inline. The three constructor values
 * are the only state, and nothing checks that a caseId was paired with captures of matching types
 * until invoke runs.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material.BottomNavigationKt
import androidx.compose.material.FabPlacement
import androidx.compose.material.MaterialThemeKt
import androidx.compose.material.ScaffoldKt
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Typography
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.LabelKt
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationRailKt
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.PagedListAdapter

import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.navigation.AppNavHostKt
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that runs one of several lambda bodies, chosen by [caseId].
 */
class DispatchingBiFunction(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Suppresses the warnings raised by the casts to types with type arguments, which the runtime
     * cannot fully check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Every branch casts before calling, so a caseId paired with captures of the wrong types
        // fails with ClassCastException at call time rather than at construction. The helper's
        // result is returned as is, and any caseId outside 0..28, negatives included, takes the
        // else branch.
        return when (caseId) {
            // The captured Ref.FloatRef is a mutable box shared with whoever built this instance,
            // so any value the helper writes into it stays visible to that code and to later
            // calls.
            0 -> AnchoredDraggableKt.f(first as AnchoredDragScope, second as Ref.FloatRef, arg1 as Float, arg2 as Float)
            // Context and NavHostController are fixed when the instance is created; only the
            // String and the CallType come from each call.
            1 -> AppNavHostKt.onStartCall(first as Context, second as NavHostController, arg1 as String, arg2 as CallType)
            2 -> BottomNavigationKt.k(first as WindowInsets, second as Function3<*, *, *, *>, arg1 as Composer, arg2 as Int)
            // Cases 3 and 4 differ only in which library's BottomSheetScaffoldState they expect:
            // material3 here and the older material package in case 4, which is why case 4 names
            // its types in full.
            3 -> BottomSheetScaffoldKt.j(
                first as Function3<*, *, *, *>,
                second as BottomSheetScaffoldState,
                arg1 as Composer,
                arg2 as Int
            )
            4 -> androidx.compose.material.BottomSheetScaffoldKt.d(
                first as Function3<*, *, *, *>,
                second as androidx.compose.material.BottomSheetScaffoldState,
                arg1 as Composer,
                arg2 as Int
            )
            // Cases 5 and 19 take a SubcomposeMeasureScope and Constraints per call, with the
            // MeasurePolicy or item content factory fixed at creation.
            5 -> BoxWithConstraintsKt.c(
                first as MeasurePolicy,
                second as Function3<*, *, *, *>,
                arg1 as SubcomposeMeasureScope,
                arg2 as Constraints
            )
            6 -> {
                // Stores each context element into the next free slot of the array
                val contexts = first as Array<CoroutineContext?>
                // The IntRef holds the next free index and is shared with the creator, so the
                // count survives between calls and stays visible outside. The Unit argument is
                // only cast and ignored, matching a fold over a CoroutineContext that starts from
                // Unit.
                val ref = second as Ref.IntRef
                arg1 as Unit
                val element = arg2 as CoroutineContext.Element
                // Post-increment stores first and then advances. With element at 0, the first call
                // writes slot 0 and leaves 1, and the second writes slot 1 and leaves 2. If more
                // elements arrive than the array holds, the write throws
                // ArrayIndexOutOfBoundsException.
                contexts[ref.element++] = element
                Unit
            }
            7 -> ContactDetailScreenKt.contactDetailContent(
                first as ContactDetailViewModel,
                second as State<*>,
                arg1 as Composer,
                arg2 as Int
            )
            8 -> DatePickerKt.t0(first as String, second as DatePickerColors, arg1 as Composer, arg2 as Int)
            9 -> DatePickerKt.W(first as RowScope, second as Function2<*, *, *>, arg1 as Composer, arg2 as Int)
            10 -> DatePickerKt.D(first as ImageVector, second as String, arg1 as Composer, arg2 as Int)
            11 -> DefaultModalWideNavigationRailOverride.g(
                first as Function2<*, *, *>,
                second as State<*>,
                arg1 as Composer,
                arg2 as Int
            )
            12 -> DefaultTextContextMenuDropdownProvider_androidKt.f(
                first as TextContextMenuDataProvider,
                second as TextContextMenuSession,
                arg1 as Composer,
                arg2 as Int
            )
            // This branch forwards arg2 without a cast, so it accepts any value, while arg1 must
            // be an Int.
            13 -> GapComposerKt.b(first as RememberManager, second as SlotWriter, arg1 as Int, arg2)
            14 -> GroupInfoScreenKt.groupInfoContent(first as GroupInfoViewModel, second as Context, arg1 as Composer, arg2 as Int)
            15 -> LabelKt.f(first as Ref.ObjectRef<*>, second as Function2<*, *, *>, arg1 as Composer, arg2 as Int)
            16 -> LabelKt.b(first as Function3<*, *, *, *>, second as TooltipScopeImpl, arg1 as Composer, arg2 as Int)
            // Cases 17 and 18 pair GridCells with a horizontal or a vertical Arrangement
            // respectively, and take Density and Constraints per call.
            17 -> LazyGridDslKt.f(first as GridCells, second as Arrangement.Horizontal, arg1 as Density, arg2 as Constraints)
            18 -> LazyGridDslKt.e(first as GridCells, second as Arrangement.Vertical, arg1 as Density, arg2 as Constraints)
            19 -> LazyLayoutKt.f(
                first as LazyLayoutItemContentFactory,
                second as LazyLayoutMeasurePolicy,
                arg1 as SubcomposeMeasureScope,
                arg2 as Constraints
            )
            20 -> MaterialThemeKt.c(first as Typography, second as Function2<*, *, *>, arg1 as Composer, arg2 as Int)
            21 -> MenuDefaults.d(first as PaddingValues, second as Function2<*, *, *>, arg1 as Composer, arg2 as Int)
            22 -> NavigationBarKt.e(first as State<*>, second as NavigationBarItemColors, arg1 as Composer, arg2 as Int)
            23 -> NavigationRailKt.e(first as Shape, second as MappedInteractionSource, arg1 as Composer, arg2 as Int)
            // Both captures are LoadStateAdapter instances; the LoadType and LoadState come from
            // each call.
            24 -> PagedListAdapter.a(
                first as LoadStateAdapter<*>,
                second as LoadStateAdapter<*>,
                arg1 as LoadType,
                arg2 as LoadState
            )
            // Cases 25, 26 and 28 go to the material ScaffoldKt imported above. Case 27 names the
            // material3 one in full because both share a simple name.
            25 -> ScaffoldKt.g(first as FabPlacement, second as Function2<*, *, *>, arg1 as Composer, arg2 as Int)
            26 -> ScaffoldKt.k(
                first as Function3<*, *, *, *>,
                second as ScaffoldLayoutContentPadding,
                arg1 as Composer,
                arg2 as Int
            )
            27 -> androidx.compose.material3.ScaffoldKt.b(
                first as Function3<*, *, *, *>,
                second as ScaffoldLayoutContentPaddingAlt,
                arg1 as Composer,
                arg2 as Int
            )
            28 -> ScaffoldKt.d(first as Function3<*, *, *, *>, second as ScaffoldState, arg1 as Composer, arg2 as Int)
            else -> SelectionContainerKt.g(first as Function2<*, *, *>, second as SelectionManager, arg1 as Composer, arg2 as Int)
        }
    }
}
