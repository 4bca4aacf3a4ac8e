/*
 * Bundles seven zero-argument callbacks. Each forwards one Boolean and three captured objects to a
 * UI handler, for example attachment, input-bar, privacy-level, group-chat or pull-refresh
 * actions. The four constructors fill the same four fields in different parameter orders. Three of
 * them take kind from the caller, while the one taking a MutableState and a String fixes it to 1.
 * At invoke the untyped fields are cast to whatever the selected branch needs, so each kind must
 * be built with values of matching types.
 */
package unnamed

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.a
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.e
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.TextStyle

import cu.android.chatapp.domain.model.privacy.PrivacyLevel
import cu.android.chatapp.ui.components.onInputBarAction
import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.conversation.onAttachmentAction
import cu.android.chatapp.ui.screens.group.chat.updateGroupChatState
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.onPrivacyLevelSelected

import kotlin.jvm.internal.Ref

// No-argument function whose body is selected by kind; the constructors only differ in argument order.
class ComposeLambda : () -> Any? {
    /**
     * Values 0 to 5 pick named branches; any other value, including 6, runs the pull-refresh
     * branch.
     */
    val kind: Int
    /**
     * Contents vary by kind despite the name: HapticFeedback for kinds 3 and 5, a TextStyle for
     * kind 4, a FloatRef for kind 6.
     */
    val `$this$AlertDialog`: Any?
    val `$state`: Any?
    val onDismiss: Any?
    val action: Boolean

    constructor(`$this$AlertDialog`: MutableState<*>?, `$state`: String?, onDismiss: Function1<*, *>?, action: Boolean) {
        kind = 1
        this.`$this$AlertDialog` = `$this$AlertDialog`
        this.`$state` = `$state`
        this.onDismiss = onDismiss
        this.action = action
    }

    override fun invoke(): Any? =
        when (kind) {
            // Argument order differs from field order in each branch; here onDismiss goes second
            // and $this$AlertDialog third.
            0 -> onAttachmentAction(action, onDismiss as Function1<*, *>, `$this$AlertDialog` as Function1<*, *>, `$state` as AttachmentRow)
            1 -> `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.j(`$this$AlertDialog` as MutableState<*>, `$state` as String?, onDismiss as Function1<*, *>, action)
            // For this kind $state must be a MutableState, not the String that the kind-1
            // constructor accepts.
            2 -> updateGroupChatState(onDismiss as State<*>, action, `$this$AlertDialog` as MutableState<*>, `$state` as MutableState<*>)
            3 -> onInputBarAction(action, `$this$AlertDialog` as HapticFeedback, onDismiss as Function1<*, *>, `$state` as State<*>)
            4 -> e(action, onDismiss as TextStyle, `$this$AlertDialog` as TextStyle, `$state` as State<*>)
            5 -> onPrivacyLevelSelected(action, `$this$AlertDialog` as HapticFeedback, onDismiss as Function1<*, *>, `$state` as PrivacyLevel)
            else -> a(onDismiss as PullRefreshState, action, `$this$AlertDialog` as Ref.FloatRef, `$state` as Ref.FloatRef)
        }

    constructor(onDismiss: Any?, action: Boolean, `$this$AlertDialog`: Any?, `$state`: Any?, kind: Int) {
        this.kind = kind
        this.onDismiss = onDismiss
        this.action = action
        this.`$this$AlertDialog` = `$this$AlertDialog`
        this.`$state` = `$state`
    }

    /**
     * When the second and third arguments are statically HapticFeedback and Function1, overload
     * resolution picks this constructor over the (Boolean, Any?, ...) one, which suits kinds 3 and
     * 5.
     */
    constructor(action: Boolean, `$this$AlertDialog`: HapticFeedback?, onDismiss: Function1<*, *>?, `$state`: Any?, kind: Int) {
        this.kind = kind
        this.action = action
        this.`$this$AlertDialog` = `$this$AlertDialog`
        this.onDismiss = onDismiss
        this.`$state` = `$state`
    }

    /**
     * Here the second parameter is stored in onDismiss, while the constructor above stores it in
     * $this$AlertDialog, so switching between the two swaps those fields.
     */
    constructor(action: Boolean, onDismiss: Any?, `$this$AlertDialog`: Any?, `$state`: Any?, kind: Int) {
        this.kind = kind
        this.action = action
        this.onDismiss = onDismiss
        this.`$this$AlertDialog` = `$this$AlertDialog`
        this.`$state` = `$state`
    }
}
