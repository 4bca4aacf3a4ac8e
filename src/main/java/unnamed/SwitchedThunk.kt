/*
 * Defers a no-argument action: the three values captured at construction reach one of 30 helpers
 * only when invoke runs, and the helper's result is returned. The targets span app screens (chat,
 * privacy, polls, group info, reminders, navigation), Material and foundation widgets, Compose
 * runtime internals, Room and OkHttp. kind and every value are read-only, so one instance always
 * runs the same branch with the same values, and repeated calls repeat the same helper call. The
 * two constructors differ only in which slot the second and third values land in.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProviderKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.SwipeableKt
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationKt
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import androidx.room.BaseRoomConnectionManager
import cu.android.chatapp.domain.model.privacy.PrivacyLevel
import cu.android.chatapp.domain.repository.PollResultsFromServer
import cu.android.chatapp.ui.conversation.CallBubblesKt
import cu.android.chatapp.ui.conversation.CallRow
import cu.android.chatapp.ui.conversation.ComposerContextBarKt
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt
import cu.android.chatapp.ui.conversation.MessageRow
import cu.android.chatapp.ui.navigation.AppNavHostKt
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt
import cu.android.chatapp.ui.screens.group.info.GroupInfoUiState
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

// Calls one of several captured lambdas, chosen by kind, with the three stored arguments.
class SwitchedThunk : Function0<Any?> {
    /**
     * Slot order follows parameter order. For branches such as 0, 1, 9 or 26, the helper gets the
     * values in the order this constructor received them.
     */
    constructor(param1: Any?, param2: Any?, param3: Any?, switchId: Int) {
        kind = switchId
        first = param1
        second = param2
        third = param3
    }

    // Same as above, but the second and third arguments are stored the other way round.
    constructor(param1: Any?, param3: Any?, param2: Any?, @Suppress("UNUSED_PARAMETER") switchId: Boolean, kind: Int
    ) {
        // The Boolean is never read. It only gives this overload a signature distinct from the
        // first constructor, which also takes three Any? values and an Int.
        this.kind = kind
        first = param1
        third = param3
        second = param2
    }

    /**
     * Selects the branch in invoke: values 0 to 28 have their own branch, and any other value runs
     * the time-picker helper.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    override fun invoke(): Any? {
        // Every cast is to a nullable type, so a null slot reaches the helper as null, while a
        // value of the wrong type throws ClassCastException before the helper runs. The kind and
        // the stored values must therefore agree.
        return when (kind) {
            28 -> TextLinkScope.e(first as TextLinkScope?, second as AnnotatedString.Range<*>?, third as UriHandler?)
            // Only this branch passes first without a cast, and it passes first last, after second
            // and third.
            27 -> SwipeableKt.c(second as AnimationSpec<*>?, third as ((Any?) -> Any?)?, first)
            26 -> SheetDefaultsKt.e(first as SheetState?, second as CoroutineScope?, third as SheetState?)
            25 -> SearchBarKt.e(first as SearchBarValue?, second as AnimationSpec<*>?, third as AnimationSpec<*>?)
            // Reads third before second. When built with the second constructor, the helper gets
            // the values in the caller's order: passing (s, a, b) stores a in third and b in
            // second, then calls deleteSelectedMessages(s, a, b).
            24 -> PrivateChatScreenKt.deleteSelectedMessages(first as State<*>?, third as MutableState<*>?, second as MutableState<*>?)
            23 -> PrivacyScreenKt.invokePrivacyLevelSelected(first as HapticFeedback?, (second) as ((Any?) -> Any?)?, third as PrivacyLevel?)
            22 -> PrivacyScreenKt.unblockUserAndHide(first as PrivacyViewModel?, third as MutableState<*>?, second as MutableState<*>?)
            // Here third is the callback and second the String, the reverse of kind 23, where
            // second is the callback.
            21 -> PrivacyScreenKt.invokeBlockedUserClick(first as HapticFeedback?, (third) as ((Any?) -> Any?)?, second as String?)
            20 -> PollDetailScreenKt.onServerResultsSelected(first as PollResultsFromServer?, third as MutableState<*>?, second as MutableState<*>?)
            19 -> OperationKt.a(first as GapAnchor?, second as SlotWriter?, third as OperationErrorContext?)
            18 -> LazyListItemProviderKt.b(first as State<*>?, second as LazyListState?, third as LazyItemScopeImpl?)
            17 -> LazyLayoutPagerKt.e(first as State<*>?, second as State<*>?, third as (() -> Any?)?)
            16 -> GroupInfoScreenKt.leaveGroupAndDismiss(first as GroupInfoViewModel?, (second) as (() -> Any?)?, third as MutableState<*>?)
            15 -> GroupInfoScreenKt.openSubjectEditor(first as GroupInfoUiState?, third as MutableState<*>?, second as MutableState<*>?)
            14 -> ExposedDropdownMenuKt.f((first) as (() -> Any?)?, second as String?, third as SoftwareKeyboardController?)
            13 -> DefaultModalWideNavigationRailOverride.e(first as CoroutineScope?, second as ModalWideNavigationRailOverrideScope?, third as ModalWideNavigationRailState?)
            12 -> CreateReminderScreenKt.onTimePickerConfirm(first as TimePickerState?, third as MutableState<*>?, second as MutableState<*>?)
            11 -> CreateReminderScreenKt.onDatePickerConfirm(first as DatePickerState?, third as MutableState<*>?, second as MutableState<*>?)
            // Kinds 10 and 8 both cast first to a three-argument function. They differ only in
            // whether third must be a MessageRow or a String.
            10 -> ConversationRowRenderersKt.invokeReplyAction((first) as ((Any?, Any?, Any?) -> Any?)?, second as String?, third as MessageRow?)
            9 -> ConnectPlan.a(first as CertificatePinner?, second as Handshake?, third as Address?)
            8 -> ComposerContextBarKt.invokeReplyAction((first) as ((Any?, Any?, Any?) -> Any?)?, second as String?, third as String?)
            7 -> CommonContextMenuAreaKt.i(first as CoroutineScope?, third as MutableState<*>?, second as TextFieldSelectionState?)
            6 -> CommonContextMenuAreaKt.c(first as CoroutineScope?, third as MutableState<*>?, second as TextFieldSelectionManager?)
            5 -> CertificatePinner.a(first as CertificatePinner?, third as List<*>?, second as String?)
            // The LongRef in first is shared by reference, so every instance built with it, and
            // any other holder, sees the same value.
            4 -> CallBubblesKt.debouncedClick(first as Ref.LongRef?, (second) as ((Any?) -> Any?)?, third as CallRow?)
            3 -> BringIntoViewResponderNode.a(first as BringIntoViewResponderNode?, second as LayoutCoordinates?, third as (() -> Any?)?)
            2 -> BaseRoomConnectionManager.DriverWrapper.a(first as BaseRoomConnectionManager?, third as BaseRoomConnectionManager.DriverWrapper?, second as String?)
            // As with the LongRef in kind 4, changes made through the IntRef are visible to
            // everything else holding it.
            1 -> AwaiterQueue.a(first as AwaiterQueue.Awaiter?, second as AwaiterQueue?, third as Ref.IntRef?)
            // Passes all three slots in stored order: the navigation controller, a String and a
            // state.
            0 -> AppNavHostKt.invokeNavigateAndClearState(first as NavHostController?, second as String?, third as MutableState<*>?)
            else -> TimePickerKt.j0(first as AnalogTimePickerState?, second as Density?, third as MutableState<*>?)
        }
    }
}
