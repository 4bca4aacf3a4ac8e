/*
 * Holds one captured target and an integer kind, and on invoke forwards the target and three
 * positional arguments to the call chosen by kind. Most branches fall into three shapes. Measure
 * lambdas take a MeasureScope, Measurable and Constraints. Composable content lambdas take a
 * scope, the Composer and the changed-flags Int. Coroutine cancellation handlers take a Throwable
 * and a CoroutineContext. Nothing checks the kind against the target when the object is built, so
 * a mismatched pair only fails with ClassCastException when invoked.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.ToggleableAppBarItem
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt
import com.mohamedrejeb.richeditor.model.ImageLoader
import com.mohamedrejeb.richeditor.model.ImageLoaderKt
import com.mohamedrejeb.richeditor.model.RichSpanStyle
import com.mohamedrejeb.richeditor.model.RichTextMaxImageWidthProvider
import com.mohamedrejeb.richeditor.model.RichTextState
import cu.android.chatapp.ui.components.inputBarVisibilityContent
import cu.android.chatapp.ui.components.bar.messageActionsRowContent
import cu.android.chatapp.ui.components.bar.navigationRailRouteContent
import cu.android.chatapp.ui.conversation.MessageContextActions
import cu.android.chatapp.ui.conversation.reminderBubbleRowContent
import cu.android.chatapp.ui.models.ChatUiModel
import cu.android.chatapp.ui.navigation.BottomNavRoute
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileUiState
import cu.android.chatapp.ui.screens.auth.completeProfile.completeProfileRowContent
import cu.android.chatapp.ui.screens.auth.register.RegisterUiState
import cu.android.chatapp.ui.screens.auth.register.registerRowContent
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel
import cu.android.chatapp.ui.screens.chat.detail.privateChatVisibilityContent
import cu.android.chatapp.ui.screens.chat.list.brushListItemContent
import cu.android.chatapp.ui.screens.chat.list.chatRowContent
import cu.android.chatapp.ui.screens.group.call.callVisibilityContent
import cu.android.chatapp.ui.screens.reminder.timePickerColumnContent
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlinx.coroutines.sync.b

// kind selects which call invoke() forwards the captured target to
class ComposableDispatcher2(
    val target: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind 21 and stores only the image as target, so invoke renders that image's inline
     * text content.
     */
    constructor(image: RichSpanStyle.Image, state: RichTextState) : this(
        target = image,
        kind = 21,
    )

    /**
     * The meaning of p1, p2 and p3 depends entirely on kind. For kind 3, p1 is a RowScope, p2 the
     * Composer and p3 the changed bitmask. For kind 22, they are an Int, a String and a NavType.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 28 have explicit branches, and kind 29 or any other value reaches the
        // ToggleableAppBarItem call in else.
        return when (kind) {
            // Measure-lambda shape: the target supplies the captured state and the three arguments
            // are the measure inputs, passed in order.
            0 -> AppBarKt.J(target as BottomAppBarScrollBehavior, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            1 -> BasicTextFieldKt.e(target as TextLayoutState, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            // Cancellation-handler shape: p1 is the cancellation cause and p3 the coroutine
            // context, and the branch always returns Unit.
            2 -> {
                val handler = target as b
                val cause = p1 as Throwable
                val context = p3 as CoroutineContext
                val updater: AtomicIntegerFieldUpdater<*> = CancellableContinuationImpl.f
                // The captured handler receives only the cause.
                handler.invoke(cause)
                Unit
            }
            // Composable content shape: the captured model comes first, then the receiver scope,
            // the Composer and the changed flags.
            3 -> chatRowContent(target as ChatUiModel, p1 as RowScope, p2 as Composer, p3 as Int)
            4 -> brushListItemContent(target as Brush, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            5 -> ClickableAppBarItem.e(target as ClickableAppBarItem, p1 as TooltipScope, p2 as Composer, p3 as Int)
            6 -> ClickableButtonGroupItem.a(target as ClickableButtonGroupItem, p1 as RowScope, p2 as Composer, p3 as Int)
            7 -> completeProfileRowContent(target as CompleteProfileUiState, p1 as RowScope, p2 as Composer, p3 as Int)
            // Here, and in kind 27, the arguments are two Ints and a Boolean, forwarded in the
            // same order.
            8 -> CoreTextFieldSemanticsModifierNode.c(target as CoreTextFieldSemanticsModifierNode, p1 as Int, p2 as Int, p3 as Boolean)
            9 -> timePickerColumnContent(target as TimePickerState, p1 as ColumnScope, p2 as Composer, p3 as Int)
            // The target is a callback on a PointerInputChange, and p3 is an Offset rather than a
            // scope.
            10 -> DragGestureDetectorKt.o(target as (PointerInputChange) -> Unit, p1 as PointerInputChange, p2 as PointerInputChange, p3 as Offset)
            11 -> FloatingActionButtonMenuKt.o(target as Ref.ObjectRef<*>, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            12 -> callVisibilityContent(target as ColumnScope, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            13 -> ListItemKt.O(target as FloatProducer, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            14 -> navigationRailRouteContent(target as BottomNavRoute, p1 as BoxScope, p2 as Composer, p3 as Int)
            15 -> messageActionsRowContent(target as MessageContextActions, p1 as RowScope, p2 as Composer, p3 as Int)
            16 -> inputBarVisibilityContent(target as RichTextState, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            // Instead of making a call, this branch returns a new DualTargetDispatcher built with
            // tag 22, the mutex and p2. p1 is cast to SelectInstance and p3 is not forwarded.
            17 -> {
                val mutex = target as MutexImpl
                val instance = p1 as SelectInstance<*>
                val updater: AtomicReferenceFieldUpdater<*, *> = MutexImpl.k
                DualTargetDispatcher(22, mutex, p2)
            }
            18 -> privateChatVisibilityContent(target as PrivateChatViewModel, p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
            19 -> registerRowContent(target as RegisterUiState, p1 as RowScope, p2 as Composer, p3 as Int)
            20 -> reminderBubbleRowContent(target as ColorScheme, p1 as RowScope, p2 as Composer, p3 as Int)
            // Kind 21 is the composable inline content for a rich-text image: p1 is the
            // placeholder String, p2 the Composer and p3 the changed flags.
            21 -> {
                val image = target as RichSpanStyle.Image
                val placeholder = p1 as String
                val composer = p2 as Composer
                val changed = p3 as Int

                // The first argument is false only when the bits masked by 0x11 equal exactly 16.
                // For example, changed = 16 gives 16 & 0x11 = 16 and so false, while changed = 17
                // gives 17 and so true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 0x1)) {
                    // Tracing starts only when a trace is already in progress, matching the
                    // guarded traceEventEnd below, so each start has one end.
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        907038366,
                        changed,
                        -1,
                        "com.mohamedrejeb.richeditor.model.RichSpanStyle.Image.createInlineTextContent.<anonymous> (RichSpanStyle.kt:266)",
                    )

                    // These composition locals are read from the current Composer, so they take
                    // the values provided above this content.
                    val density: Density = composer.consume(CompositionLocalsKt.getLocalDensity())
                    // The image loader and the maximum-width provider come from locals that
                    // ImageLoaderKt exposes, and they are cast to their expected types.
                    val imageLoader = composer.consume(ImageLoaderKt.a) as ImageLoader
                    val maxImageWidth = composer.consume(ImageLoaderKt.b) as RichTextMaxImageWidthProvider

                    maxImageWidth.a.value as TextUnit
                    // The loader runs inside this composition with the image's captured a value.
                    imageLoader.a(composer, image.a)

                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    // When execution is skipped, the Composer jumps to the end of this group so
                    // later groups stay aligned.
                    composer.skipToGroupEnd()
                }
                // The content branch yields Unit whether it ran or skipped.
                Unit
            }
            // The route builder gets an Int, a String and a NavType, in that order.
            22 -> RouteSerializerKt.d(target as RouteBuilder, p1 as Int, p2 as String, p3 as NavType<*>)
            23 -> SelectionManager_androidKt.d(target as SelectionManager, p1 as Modifier, p2 as Composer, p3 as Int)
            // Cancellation-handler shape for a semaphore: p2 is the Unit result, and the branch
            // always returns Unit.
            24 -> {
                val semaphore = target as SemaphoreAndMutexImpl
                val cause = p1 as Throwable
                val value = p2 as Unit
                val context = p3 as CoroutineContext
                val updater: AtomicReferenceFieldUpdater<*, *> = SemaphoreAndMutexImpl.c
                // The permit is released on every call, whatever the cause in p1.
                semaphore.release()
                Unit
            }
            // Kinds 25 and 26 have the same argument shape but target the material3 and material
            // TabRowDefaults, so the TabPosition type must match the library.
            25 -> TabRowDefaults.a(target as TabPosition, p1 as Modifier, p2 as Composer, p3 as Int)
            26 -> androidx.compose.material.TabRowDefaults.b(target as androidx.compose.material.TabPosition, p1 as Modifier, p2 as Composer, p3 as Int)
            // Same two-Int-and-Boolean shape as kind 8, but on the text field decorator node.
            27 -> TextFieldDecoratorModifierNode.h(target as TextFieldDecoratorModifierNode, p1 as Int, p2 as Int, p3 as Boolean)
            28 -> TextFieldSelectionManager_androidKt.c(target as TextFieldSelectionManager, p1 as Modifier, p2 as Composer, p3 as Int)
            else -> ToggleableAppBarItem.c(target as ToggleableAppBarItem, p1 as TooltipScope, p2 as Composer, p3 as Int)
        }
    }
}
