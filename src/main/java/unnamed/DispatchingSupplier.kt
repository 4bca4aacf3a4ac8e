/*
 * Holds one captured target and an integer kind, and on invoke forwards the target to the
 * no-argument action chosen by kind. Most branches pass the target to a single function. Kind 12
 * instead returns a fresh iterator, and kind 18 clears a field, with no call. The kind is not
 * validated at construction, so a target of the wrong type only fails at invoke with
 * ClassCastException.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.CoroutineLiveData
import androidx.navigation.fragment.compose.ComposableFragment
import androidx.paging.DataSource
import androidx.room.paging.CommonLimitOffsetImpl
import coil.decode.BitmapFactoryDecoder
import cu.android.chatapp.ui.conversation.voiceNoteBubbleEffect
import cu.android.chatapp.ui.screens.chat.list.ChatListViewModel
import cu.android.chatapp.ui.screens.chat.list.onChatListAction
import cu.android.chatapp.ui.screens.contact.add.AddContactViewModel
import cu.android.chatapp.ui.screens.contact.add.onAddContactClicked
import cu.android.chatapp.ui.screens.poll.addEmptyOption
import cu.android.chatapp.ui.screens.settings.profile.EditProfileViewModel
import cu.android.chatapp.ui.screens.settings.profile.onSaveClick
import kotlin.Unit
import kotlin.jvm.internal.ArrayIteratorKt
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

// kind selects which call invoke() forwards the captured target to
class DispatchingSupplier(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each call re-runs the chosen action, so side-effecting branches such as the view-model
     * handlers act again every time.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 27 have explicit branches, and kind 28 or any other value runs onSaveClick on
        // an EditProfileViewModel.
        return when (kind) {
            0 -> onAddContactClicked(target as AddContactViewModel)
            1 -> AndroidRippleIndicationInstance.b(target as AndroidRippleIndicationInstance)
            2 -> AndroidRippleNode.a(target as AndroidRippleNode)
            3 -> AndroidTextContextMenuToolbarProvider.g(target as TextContextMenuDataProvider)
            // The target must be an array, passed as a whole.
            4 -> ArrayIteratorKt.a(target as Array<Any?>)
            5 -> voiceNoteBubbleEffect(target as MutableFloatState)
            6 -> BackdropScaffoldState.c(target as BackdropScaffoldState)
            7 -> BasicTextKt.c(target as AnnotatedString)
            8 -> BitmapFactoryDecoder.a(target as BitmapFactoryDecoder)
            9 -> BottomSheetScaffoldKt.i(target as BottomSheetScaffoldState)
            // Kinds 9 and 10 have the same shape but take material3 and material scaffold states
            // respectively.
            10 -> androidx.compose.material.BottomSheetScaffoldKt.n(target as androidx.compose.material.BottomSheetScaffoldState)
            11 -> onChatListAction(target as ChatListViewModel)
            // Every invoke returns a new iterator starting from the beginning of the iterable.
            12 -> (target as Iterable<*>).iterator()
            13 -> CommonLimitOffsetImpl.a(target as CommonLimitOffsetImpl)
            14 -> ComposableFragment.f(target as ComposableFragment)
            // The target is a Handshake, even though the called function belongs to ConnectPlan.
            15 -> ConnectPlan.b(target as Handshake)
            16 -> CoreTextFieldKt.h(target as LegacyTextFieldState)
            // Kinds 16 and 17 both call into CoreTextFieldKt but take different targets: a text
            // field state and an Orientation.
            17 -> CoreTextFieldKt.l(target as Orientation)
            18 -> {
                (target as CoroutineLiveData<*>).b = null
                Unit
            }
            // The snapshot list is passed directly, so any change addEmptyOption makes is visible
            // to readers of that list.
            19 -> addEmptyOption(target as SnapshotStateList<Any?>)
            20 -> DataSource.d(target as DataSource<Any, Any>)
            21 -> DatePickerColors.a(target as DatePickerColors)
            22 -> DefaultHorizontalFloatingToolbarOverride.a(target as HorizontalFloatingToolbarOverrideScope)
            23 -> DefaultTextContextMenuDropdownProvider_androidKt.g(target as TextContextMenuSession)
            24 -> DefaultTwoRowsTopAppBarOverride.h(target as TwoRowsTopAppBarOverrideScope)
            25 -> DefaultVerticalFloatingToolbarOverride.d(target as VerticalFloatingToolbarOverrideScope)
            // Kinds 26 and 27 call b on the material3 and material DrawerState respectively.
            26 -> DrawerState.b(target as DrawerState)
            27 -> androidx.compose.material.DrawerState.b(target as androidx.compose.material.DrawerState)
            else -> onSaveClick(target as EditProfileViewModel)
        }
    }
}
