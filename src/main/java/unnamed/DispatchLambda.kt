/*
 * Bundles thirty one-argument callbacks, each combining two captured values with the runtime
 * argument and passing all three to one handler. The handlers include Room DAO inserts run against
 * a SQLiteConnection, Compose draw, semantics, gesture and disposable-effect bodies, completion
 * handlers taking a Throwable, and a disk-cache editor handler taking an IOException. The
 * constructor takes kind and the two captured values. At invoke, $this$scope, $handle and p1 are
 * cast to the types the chosen branch needs, so each kind must be paired with matching values or
 * the cast throws.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.GestureConnection
import androidx.compose.foundation.a
import androidx.compose.foundation.f
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.c
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.a
import androidx.compose.foundation.text.m
import androidx.compose.foundation.text.x
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.C
import androidx.compose.material.m
import androidx.compose.material.z
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.J
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl

import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.`BasicRichTextEditorKt$BasicRichTextEditor$lambda$7$0$$inlined$onDispose$1`
import com.mohamedrejeb.richeditor.ui.UndoBehavior

import cu.android.chatapp.data.local.dao.AttachmentDao_Impl
import cu.android.chatapp.data.local.dao.AudioDraftDao_Impl
import cu.android.chatapp.data.local.dao.CallHistoryDao_Impl
import cu.android.chatapp.data.local.dao.ChatDao_Impl
import cu.android.chatapp.data.local.datastore.AutoDownloadPolicy
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.AudioDraftEntity
import cu.android.chatapp.data.local.entity.CallHistoryEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.ui.navigation.buildAppNavGraph
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadViewModel
import cu.android.chatapp.ui.screens.settings.media.onAutoDownloadPolicySelected
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.onThemeModeSelected

import java.io.IOException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import okhttp3.internal.cache.DiskLruCache

// One-argument function whose body is selected by kind; the two captured values are passed through.
class DispatchLambda(val kind: Int, val `$this$scope`: Any?, val `$handle`: Any?)
        : (Any?) -> Any? {
    /**
     * Kinds 0 to 28 are matched explicitly; any other value reaches the disk-cache branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // p1 is cast to a nullable Throwable, so a null cause is accepted here, as in kind 17.
            0 -> AbstractClickableNode.c(`$this$scope` as MutableInteractionSource, `$handle` as PressInteraction.Cancel, p1 as Throwable?)
            // The controller and a no-argument callback are captured; the graph builder arrives
            // only when the callback is invoked.
            1 -> buildAppNavGraph(`$this$scope` as NavHostController, `$handle` as () -> Unit, p1 as NavGraphBuilder)
            2 -> onThemeModeSelected(`$this$scope` as HapticFeedback, `$handle` as AppearanceViewModel, p1 as ThemeMode)
            // Kinds 3, 4, 5, 18, 19, 20 and 28 share one shape. The DAO and the entity or entity
            // list are captured, and the connection arrives as the argument, so the same callback
            // runs on whichever connection the caller supplies.
            3 -> AttachmentDao_Impl.rawInsertAll(`$this$scope` as AttachmentDao_Impl, `$handle` as List<AttachmentEntity>, p1 as SQLiteConnection)
            4 -> AttachmentDao_Impl.rawInsert(`$this$scope` as AttachmentDao_Impl, `$handle` as AttachmentEntity, p1 as SQLiteConnection)
            5 -> AudioDraftDao_Impl.insertDraft(`$this$scope` as AudioDraftDao_Impl, `$handle` as AudioDraftEntity, p1 as SQLiteConnection)
            // Here $this$scope must be a String and $handle an Array of arguments, with the
            // database supplied at invoke.
            6 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(`$this$scope` as String, `$handle` as Array<Any?>, p1 as SupportSQLiteDatabase)
            7 -> onAutoDownloadPolicySelected(`$this$scope` as HapticFeedback, `$handle` as AutoDownloadViewModel, p1 as AutoDownloadPolicy)
            8 -> AwaitFirstLayoutModifier.Node.a(`$this$scope` as AwaitFirstLayoutModifier.Node, `$handle` as AwaitFirstLayoutModifier, p1 as RelativeLayoutBounds)
            // Argument order differs from the other branches: the placement scope from p1 goes
            // first, ahead of the captured Placeable and list.
            9 -> C(p1 as Placeable.PlacementScope, `$this$scope` as Placeable, `$handle` as ArrayList<Placeable>)
            // Kinds 10 and 16 capture a sheet state and a CoroutineScope and receive the semantics
            // receiver per call.
            10 -> z(`$this$scope` as BackdropScaffoldState, `$handle` as CoroutineScope, p1 as SemanticsPropertyReceiver)
            11 -> { val state = `$this$scope` as RichTextState
                    val behavior = `$handle` as UndoBehavior
                    p1 as DisposableEffectScope
                    // This runs as the disposable-effect body. state.d becomes true only when
                    // behavior is UndoBehavior.Disabled, and false for every other value.
                    state.d = behavior == UndoBehavior.Disabled
                    // The new object built around the same state instance is returned as the
                    // effect's dispose result.
                    `BasicRichTextEditorKt$BasicRichTextEditor$lambda$7$0$$inlined$onDispose$1`(state)
                }
            // Also a disposable-effect body, like kind 11, with the resolver and observer
            // captured.
            12 -> a(`$this$scope` as ContentResolverForSecureTextField, `$handle` as `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`, p1 as DisposableEffectScope)
            // The captured value and callback are passed together with the new TextFieldValue
            // received at invoke.
            13 -> x(`$this$scope` as TextFieldValue, `$handle` as Function1<TextFieldValue, Unit>, p1 as TextFieldValue)
            // Kinds 14, 15, 24 and 26 are draw callbacks: the shape, state or colours are
            // captured, and a ContentDrawScope arrives with each draw.
            14 -> BorderModifierNode.a(`$this$scope` as Path, `$handle` as Brush, p1 as ContentDrawScope)
            15 -> BorderModifierNode.e(`$this$scope` as Outline.Generic, `$handle` as Brush, p1 as ContentDrawScope)
            16 -> m(`$this$scope` as BottomSheetState, `$handle` as CoroutineScope, p1 as SemanticsPropertyReceiver)
            17 -> BringIntoViewRequestPriorityQueue.a(`$this$scope` as BringIntoViewRequestPriorityQueue, `$handle` as ContentInViewNode.Request, p1 as Throwable?)
            18 -> CallHistoryDao_Impl.insertCallHistory(`$this$scope` as CallHistoryDao_Impl, `$handle` as CallHistoryEntity, p1 as SQLiteConnection)
            19 -> ChatDao_Impl.insertChat(`$this$scope` as ChatDao_Impl, `$handle` as ChatEntity, p1 as SQLiteConnection)
            20 -> ChatDao_Impl.insertChats(`$this$scope` as ChatDao_Impl, `$handle` as List<ChatEntity>, p1 as SQLiteConnection)
            // The captured BooleanRef is a mutable box shared with the code that built this
            // callback, so any change made to it during the call is visible there. Kind 22 does
            // the same for a regular pointer change.
            21 -> a(`$this$scope` as IndirectPointerInputChange, `$handle` as Ref.BooleanRef, p1 as GestureConnection)
            22 -> f(`$this$scope` as PointerInputChange, `$handle` as Ref.BooleanRef, p1 as GestureConnection)
            // The callback and menu state are fixed at construction; only the Offset arrives at
            // invoke.
            23 -> c(`$this$scope` as () -> Unit, `$handle` as ContextMenuState, p1 as Offset)
            24 -> m(`$this$scope` as LegacyTextFieldState, `$handle` as Brush, p1 as ContentDrawScope)
            // Unlike kinds 10 and 16, the semantics receiver is captured here and the text arrives
            // as p1.
            25 -> CoreTextFieldSemanticsModifierNode.b(`$this$scope` as CoreTextFieldSemanticsModifierNode, `$handle` as SemanticsPropertyReceiver, p1 as AnnotatedString)
            26 -> J(`$this$scope` as SelectedRangeInfo, `$handle` as DatePickerColors, p1 as ContentDrawScope)
            // p1 must be a non-null Float; a null or any other type fails the cast.
            27 -> DefaultModalWideNavigationRailOverride.k(`$this$scope` as CoroutineScope, `$handle` as Animatable<*, *>, p1 as Float)
            28 -> DependencyDao_Impl.b(`$this$scope` as DependencyDao_Impl, `$handle` as Dependency, p1 as SQLiteConnection)
            else -> DiskLruCache.Editor.a(`$this$scope` as DiskLruCache, `$handle` as DiskLruCache.Editor, p1 as IOException)
        }
}
