/*
 * Packs a case number and two untyped arguments into one Function0, so that one class can stand in
 * for many no-argument callbacks. Calling invoke reads selector, casts arg0 and arg1 to the types
 * that case expects, and forwards them to one function, returning its result unchanged. The three
 * fields are fixed at construction, so an instance makes the same call every time it is invoked.
 * Nothing checks the arguments before invoke, so whoever builds the object must pair the selector
 * with arguments of matching types.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ButtonGroupKt
import androidx.compose.material3.ButtonGroupMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnimatedShapeKt
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.datastore.DataStoreSingletonDelegate
import androidx.navigation.NavHostController
import androidx.paging.DataSource
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import cu.android.chatapp.domain.model.CallHistory
import cu.android.chatapp.ui.components.avatar.confirmCrop
import cu.android.chatapp.ui.conversation.activeDayLabel
import cu.android.chatapp.ui.navigation.ImageFullscreenRoute
import cu.android.chatapp.ui.navigation.openImageFullscreen
import cu.android.chatapp.ui.screens.auth.completeProfile.clearFocusAndRun
import cu.android.chatapp.ui.screens.call.list.CallListViewModel
import cu.android.chatapp.ui.screens.call.list.deleteCallHistory
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenState
import cu.android.chatapp.ui.screens.chat.list.ChatListViewModel
import cu.android.chatapp.ui.screens.chat.list.runChatListStateAction
import cu.android.chatapp.ui.screens.chat.list.runChatListViewModelAction
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel
import cu.android.chatapp.ui.screens.contact.detail.runContactDetailAction
import cu.android.chatapp.ui.screens.contact.list.onLongPressFeedback
import cu.android.chatapp.ui.screens.group.create.CreateGroupViewModel
import cu.android.chatapp.ui.screens.group.create.runCreateGroupAction
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// Lambdas fusionadas en una clase; 'selector' elige qué cuerpo se ejecuta.
public class TaggedDispatchFunction0(
    @JvmField val selector: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : Function0<Any?> {

    /**
     * Each branch returns directly, so exactly one target runs per call. A cast throws when its
     * argument is null or of the wrong class. For types written with star projections, such as
     * Channel<*> or State<*>, only the outer class is checked at runtime.
     */
    override fun invoke(): Any? {
        // Selectors 0 through 27 have their own branches. Every other value, including 28,
        // negatives and anything above 28, falls into the else branch.
        when (selector) {
            0 -> {
                val state = arg0 as AnchoredDraggableState<*>

                // arg1 is passed on without a cast, so any value, null included, reaches the
                // callee unchanged.
                return AnchoredDraggableState.d(state, arg1)
            }
            1 -> {
                val ref = arg0 as Ref.ObjectRef<*>
                val function = arg1 as Function0<*>

                // Ref.ObjectRef is a mutable box, so the callee sees whatever value it holds at
                // call time, and any change it makes is visible to other holders of the same box.
                return AndroidTextContextMenuToolbarProvider.a(ref, function)
            }
            2 -> {
                val channel = arg0 as Channel<*>

                // As in case 0, arg1 goes through uncast.
                return AnimateAsStateKt.a(channel, arg1)
            }
            3 -> {
                val channel = arg0 as Channel<*>
                // Cases 3 and 4 both take a Channel. The shape cast tells them apart: case 3
                // requires a RoundedCornerShape, while case 4 accepts any CornerBasedShape.
                val shape = arg1 as RoundedCornerShape

                return AnimatedShapeKt.a(channel, shape)
            }
            4 -> {
                val channel = arg0 as Channel<*>
                val shape = arg1 as CornerBasedShape

                return AnimatedShapeKt.b(channel, shape)
            }
            5 -> {
                val controller = arg0 as NavHostController
                val route = arg1 as ImageFullscreenRoute

                return openImageFullscreen(controller, route)
            }
            6 -> {
                val function = arg0 as Function1<*, *>
                val state = arg1 as MutableState<*>

                // The call order is the reverse of storage: the MutableState from arg1 goes first
                // and the Function1 from arg0 second. A creator must therefore store the function
                // in arg0.
                return confirmCrop(state, function)
            }
            7 -> {
                val state = arg0 as BackdropScaffoldState
                val density = arg1 as Density

                return BackdropScaffoldKt.x(state, density)
            }
            8 -> {
                val value = arg0 as TextFieldValue
                val state = arg1 as MutableState<*>

                // This call is also swapped against storage: the MutableState kept in arg1 is the
                // first argument and the TextFieldValue from arg0 is the second.
                return BasicTextFieldKt.s(state, value)
            }
            9 -> {
                val scope = arg0 as TextLinkScope
                val text = arg1 as AnnotatedString

                // Both arguments are cast and passed in stored order: the TextLinkScope first and
                // the AnnotatedString second.
                return BasicTextKt.s(scope, text)
            }
            10 -> {
                val scope = arg0 as CoroutineScope
                val state = arg1 as TooltipState

                return BasicTooltipKt.g(scope, state)
            }
            11 -> {
                val spec = arg0 as AnimationSpec<*>
                val state = arg1 as State<*>

                return ButtonGroupKt.g(spec, state)
            }
            12 -> {
                val model = arg0 as CallListViewModel
                val history = arg1 as CallHistory

                return deleteCallHistory(model, history)
            }
            13 -> {
                val workManager = arg0 as WorkManagerImpl
                val id = arg1 as UUID

                return CancelWorkRunnable.c(workManager, id)
            }
            14 -> {
                val state = arg0 as ChatListScreenState
                val context = arg1 as Context

                return runChatListStateAction(state, context)
            }
            15 -> {
                val model = arg0 as ChatListViewModel
                // The Function0 in arg1 is handed over, not called here, so whether and when it
                // runs is up to the callee. Case 18 works the same way.
                val function = arg1 as Function0<*>

                return runChatListViewModelAction(model, function)
            }
            16 -> {
                val item = arg0 as ClickableAppBarItem
                val menuState = arg1 as AppBarMenuState

                return ClickableAppBarItem.g(item, menuState)
            }
            17 -> {
                val item = arg0 as ClickableButtonGroupItem
                val menuState = arg1 as ButtonGroupMenuState

                return ClickableButtonGroupItem.d(item, menuState)
            }
            18 -> {
                val focusManager = arg0 as FocusManager
                val function = arg1 as Function0<*>

                return clearFocusAndRun(focusManager, function)
            }
            19 -> {
                val context = arg0 as CompositionErrorContextImpl

                // Like cases 0 and 2, this case leaves arg1 uncast.
                return CompositionErrorContextImpl.a(context, arg1)
            }
            20 -> {
                val model = arg0 as ContactDetailViewModel
                val state = arg1 as State<*>

                return runContactDetailAction(model, state)
            }
            21 -> {
                val feedback = arg0 as HapticFeedback
                val state = arg1 as MutableState<*>

                return onLongPressFeedback(feedback, state)
            }
            22 -> {
                val list = arg0 as List<*>
                val state = arg1 as State<*>

                // Only List itself is checked. A wrong element type is not caught here and would
                // only show up inside the callee.
                return activeDayLabel(list, state)
            }
            23 -> {
                val model = arg0 as CreateGroupViewModel
                val state = arg1 as MutableState<*>

                return runCreateGroupAction(model, state)
            }
            24 -> {
                val dispatcher = arg0 as CoroutineDispatcher
                val factory = arg1 as DataSource.Factory<*, *>

                return DataSource.Factory.c(dispatcher, factory)
            }
            25 -> {
                val delegate = arg0 as DataStoreSingletonDelegate<*>
                val context = arg1 as Context

                return DataStoreSingletonDelegate.a(delegate, context)
            }
            // Cases 26 and 27 both expect a ModalWideNavigationRailOverrideScope in arg1. They
            // differ in arg0, a Channel versus a CoroutineScope, and in the member they call.
            26 -> {
                val channel = arg0 as Channel<*>
                val scope = arg1 as ModalWideNavigationRailOverrideScope

                return DefaultModalWideNavigationRailOverride.i(channel, scope)
            }
            27 -> {
                val scope = arg0 as CoroutineScope
                val overrideScope = arg1 as ModalWideNavigationRailOverrideScope

                return DefaultModalWideNavigationRailOverride.a(scope, overrideScope)
            }
            else -> {
                // This branch is meant for selector 28, but any unlisted selector also lands here.
                // Arguments that are not a CoroutineScope and an Animatable make these casts
                // throw.
                val scope = arg0 as CoroutineScope
                val animatable = arg1 as Animatable<*, *>

                return DefaultModalWideNavigationRailOverride.h(scope, animatable)
            }
        }
    }
}
