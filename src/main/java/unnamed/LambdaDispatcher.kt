/*
 * Lets one Function1 class act as many different single-argument callbacks. Each instance carries
 * three captured values and an integer id, and every call to invoke picks a branch by that id. The
 * branch casts the captured values and the argument to the types it expects, then passes them on.
 * The creator must pair each id with values of matching types, or the casts throw. The field names
 * do not describe what is stored; in most branches they are simply the first, second and third
 * captured inputs. Branches 3, 4, 14 and 15 do work of their own; the others forward a single call
 * and return its result.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material.MenuKt
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.SimpleActor
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.sqlite.SQLiteConnection

import com.mohamedrejeb.richeditor.parser.html.RichTextStateHtmlParser
import com.mohamedrejeb.richeditor.parser.markdown.RichTextStateMarkdownParser

import cu.android.chatapp.MessageDao_Impl
import cu.android.chatapp.PollDao_Impl
import cu.android.chatapp.ui.components.MessageInputBarKt
import cu.android.chatapp.ui.conversation.AttachmentRow
import cu.android.chatapp.ui.models.ChatListUiState
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt
import cu.android.chatapp.ui.screens.group.info.GroupInfoUiState
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt
import cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenState
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt

import java.util.ArrayList

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * The unchecked warnings come from casts to generic types such as ArrayList<Any?> and
 * Ref.ObjectRef<Any?> in branches 14 and 15, whose type arguments cannot be checked at run time
 * because of erasure.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    val map: Any?,
    val derivedValue: Any?,
    val mostRecentPollId: Any?,
    val id: Int,
) : kotlin.jvm.functions.Function1<Any, Any> {

    /**
     * The value of the matching branch is returned as Any. Arguments are evaluated left to right,
     * so when several casts in a call would fail, the first one listed is the one that throws.
     */
    override fun invoke(p1: Any): Any {
        // id is never reassigned after construction, so an instance takes the same branch on every
        // call. Ids 0 to 28 have their own branches; any other value, negative ones included,
        // falls to the final branch.
        return when (id) {
            0 -> {
                // As in most branches, the captured values are passed in the order they are
                // declared, and the call argument comes last.
                FragmentNavigator.e(map as FragmentNavigator, derivedValue as Fragment, mostRecentPollId as NavBackStackEntry, p1 as LifecycleOwner)
            }
            1 -> {
                GroupChatListScreenKt.groupChatListItems(map as ChatListUiState.Success, derivedValue as Function1<*, *>, mostRecentPollId as GroupChatListViewModel, p1 as LazyListScope)
            }
            2 -> {
                GroupInfoScreenKt.groupInfoItems(map as GroupInfoUiState.Success, derivedValue as GroupInfoViewModel, mostRecentPollId as Function1<*, *>, p1 as LazyListScope)
            }
            3 -> {
                val owner = map as LifecycleOwner
                val scope = derivedValue as LifecycleResumePauseEffectScope
                val function = mostRecentPollId as Function1<*, *>
                // This cast only checks the argument's type; the scope itself is not used
                // afterwards.
                p1 as DisposableEffectScope
                // The same ref goes to both the observer and the dispose object built below, so a
                // value the observer stores in it can be read from the dispose side.
                val ref = Ref.ObjectRef<Any?>()
                val observer = LifecycleEffectObserver(scope, ref, function, 0)
                // The observer is registered before the dispose object is built, and that object
                // receives the same owner and observer, so the registered pair stays together.
                owner.lifecycle.addObserver(observer)
                // This newly built object is the branch's value and therefore what invoke returns.
                `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$0$0$$inlined$onDispose$1`(owner, observer, ref)
            }
            4 -> {
                val owner = map as LifecycleOwner
                val scope = derivedValue as LifecycleStartStopEffectScope
                val function = mostRecentPollId as Function1<*, *>
                p1 as DisposableEffectScope
                val ref = Ref.ObjectRef<Any?>()
                // Mirrors branch 3, differing only in the start/stop scope type, a final
                // constructor argument of 1 instead of 0, and the start effect's dispose class.
                val observer = LifecycleEffectObserver(scope, ref, function, 1)
                owner.lifecycle.addObserver(observer)
                `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`(owner, observer, ref)
            }
            5 -> {
                ListItemKt.o(map as Density, derivedValue as Shape, mostRecentPollId as State<*>, p1 as GraphicsLayerScope)
            }
            6 -> {
                MenuKt.a(map as MutableState<*>, derivedValue as State<*>, mostRecentPollId as State<*>, p1 as GraphicsLayerScope)
            }
            7 -> {
                // derivedValue is cast to Long?, so null passes through to the query, while null
                // in either String slot makes that cast throw.
                MessageDao_Impl.runMessageQuery(map as String, derivedValue as Long?, mostRecentPollId as String, p1 as SQLiteConnection)
            }
            8 -> {
                MessageInputBarKt.onInputBarSizeChanged(map as Density, derivedValue as Function1<*, *>, mostRecentPollId as MutableState<*>, p1 as IntSize)
            }
            9 -> {
                // Both middle values are cast to nullable types, so this branch accepts null
                // options and null extras.
                Navigator.b(map as Navigator<*>, derivedValue as NavOptions?, mostRecentPollId as Navigator.Extras?, p1 as NavBackStackEntry)
            }
            10 -> {
                OutlinedTextFieldKt.a(map as Function0<*>, derivedValue as PaddingValues, mostRecentPollId as Alignment.Horizontal, p1 as ContentDrawScope)
            }
            11 -> {
                PollDao_Impl.runPollListQuery(map as PollDao_Impl, derivedValue as List<*>, mostRecentPollId as String, p1 as SQLiteConnection)
            }
            12 -> {
                PrivateChatScreenKt.onAttachmentRowSelected(map as Set<*>, derivedValue as HapticFeedback, mostRecentPollId as Function1<*, *>, p1 as AttachmentRow)
            }
            13 -> {
                // The call argument is the message text; the context, coroutine scope and snackbar
                // host all come from the captured values.
                ProfileScreenKt.showProfileMessage(map as Context, derivedValue as CoroutineScope, mostRecentPollId as SnackbarHostState, p1 as String)
            }
            14 -> {
                // The two lists and the ref are shared objects, so anything the parser adds to
                // them or stores in the ref stays visible to the code that captured them.
                val list = map as ArrayList<Any?>
                val ref = derivedValue as Ref.ObjectRef<Any?>
                val list1 = mostRecentPollId as ArrayList<Any?>
                val s = p1 as String
                RichTextStateMarkdownParser.c(list, ref, list1, s)
                // The parser call's own result is discarded; this branch always yields Unit.
                Unit
            }
            15 -> {
                val list = map as ArrayList<Any?>
                val ref = derivedValue as Ref.ObjectRef<Any?>
                val ref1 = mostRecentPollId as Ref.ObjectRef<Any?>
                // s is reassigned on each pass and shrinks to the text after the most recently
                // handled tag.
                var s = p1 as String
                // Handle each <br> in turn, then parse whatever follows the last one as HTML
                while (true) {
                    // Matching is exact and case-sensitive, so only the literal four-character tag
                    // splits the text; other spellings stay inside the pieces that get parsed.
                    var index = s.indexOf("<br>")
                    if (index == -1) {
                        // A blank or empty remainder adds nothing. Input that ends with a tag, or
                        // an empty string, therefore ends without a final parse.
                        if (!s.isBlank()) {
                            list.addAll(RichTextStateHtmlParser.a.e(s).e)
                        }
                        // This return leaves invoke directly; it is the loop's only exit.
                        return Unit
                    }
                    // The text before the tag is parsed as HTML first, unless it is blank.
                    val before = s.substring(0, index)
                    if (!before.isBlank()) {
                        list.addAll(RichTextStateHtmlParser.a.e(before).e)
                    }
                    // Adding 4, the length of "<br>", skips the tag itself. For "a<br>b<br>c",
                    // "a" is parsed, index 1 becomes 5, s becomes "b<br>c" and b runs. Next "b"
                    // is parsed, s becomes "c" and b runs again. Then "c" is parsed as HTML.
                    index += 4
                    s = s.substring(index)
                    // Runs once for every tag found, even when the text around it is blank. For
                    // "<br><br>" it runs twice, while nothing is parsed as HTML.
                    RichTextStateMarkdownParser.b(list, ref, ref1)
                }
            }
            16 -> {
                SearchBarDefaults.t(map as String, derivedValue as SearchBarState, mostRecentPollId as String, p1 as SemanticsPropertyReceiver)
            }
            17 -> {
                // The boolean ref is shared with the capturing code, so a flag the callee sets
                // stays visible after this call returns.
                SelectionGesturesKt.c(map as MouseSelectionObserver, derivedValue as SelectionAdjustment, mostRecentPollId as Ref.BooleanRef, p1 as PointerInputChange)
            }
            18 -> {
                SettingsMenuScreenKt.settingsMenuItems(map as List<*>, derivedValue as SettingsMenuScreenState, mostRecentPollId as Function0<*>, p1 as LazyListScope)
            }
            19 -> {
                SimpleActor.a(map as Function1<*, *>, derivedValue as SimpleActor<*>, mostRecentPollId as Function2<*, *, *>, p1 as Throwable)
            }
            20 -> {
                val density = map as Density
                val function = derivedValue as Function1<*, *>
                val function1 = mostRecentPollId as Function1<*, *>
                // Unlike the other branches, the call argument goes first here, followed by the
                // captured density and the two functions.
                SwipeToDismissBoxState.Companion.a(p1 as SwipeToDismissBoxValue, density, function, function1)
            }
            21 -> {
                // Passing an ObjectRef lets the callee hand a value back to the capturing code
                // through the same reference.
                TextFieldDelegate.Companion.a(map as EditProcessor, derivedValue as Function1<*, *>, mostRecentPollId as Ref.ObjectRef<*>, p1 as List<*>)
            }
            22 -> {
                TextFieldImplKt.k(map as TextFieldLabelPosition, derivedValue as Function0<*>, mostRecentPollId as MutableState<*>, p1 as Size)
            }
            23 -> {
                // As in branch 17, the BooleanRef carries a flag the callee may set, and the
                // capturing code reads it afterwards.
                TextFieldKeyInput.g(map as KeyCommand, derivedValue as TextFieldKeyInput, mostRecentPollId as Ref.BooleanRef, p1 as TextFieldPreparedSelection)
            }
            24 -> {
                TextFieldSelectionManagerKt.g(map as State<*>, derivedValue as TextFieldSelectionManager, mostRecentPollId as ContextMenuState, p1 as ContextMenuScope)
            }
            25 -> {
                TextFieldSelectionManager_androidKt.i(map as TextFieldSelectionManager, derivedValue as CoroutineScope, mostRecentPollId as Context, p1 as TextContextMenuBuilderScope)
            }
            26 -> {
                // Both LongRefs are shared holders, so values the callee writes into them outlive
                // this call.
                TextFieldSelectionState.k(map as Ref.LongRef, derivedValue as TextFieldSelectionState, mostRecentPollId as Ref.LongRef, p1 as Offset)
            }
            27 -> {
                TextFieldSelectionStateKt.a(map as Function0<*>, derivedValue as TextFieldSelectionState, mostRecentPollId as Function0<*>, p1 as Offset)
            }
            28 -> {
                TextFieldSelectionState_androidKt.d(map as TextFieldSelectionState, derivedValue as CoroutineScope, mostRecentPollId as Context, p1 as TextContextMenuBuilderScope)
            }
            else -> {
                // Reached for id 29 and for any id outside 0 to 28. An unexpected id is not
                // rejected; it runs this branch, and the casts throw unless all three captured
                // values are MutableState.
                TimePickerKt.w(map as MutableState<*>, derivedValue as MutableState<*>, mostRecentPollId as MutableState<*>, p1 as LayoutCoordinates)
            }
        }
    }
}
