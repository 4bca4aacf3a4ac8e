/*
 * Packs many one-argument callbacks into one class: each instance holds an int tag and three
 * untyped captured values, and invoke selects a branch by tag, casts the captures and the argument
 * to that branch's types, and calls the matching function. Tags 0 to 28 each have their own
 * branch, and any other tag falls through to the last one. Tag 11 carries its body inline and
 * updates a RichTextState after text layout. Four constructors fill the fields; two of them fix
 * the tag, and the field a constructor stores a parameter in decides the argument position that
 * parameter reaches in the branch's call.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerState
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.DragHandleColors
import androidx.compose.material3.DragHandleKt
import androidx.compose.material3.DragHandleShapes
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior
import androidx.compose.material3.FloatingToolbarKt
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.trigger.TriggerQuery
import com.mohamedrejeb.richeditor.paragraph.RichParagraph
import com.mohamedrejeb.richeditor.paragraph.type.ConfigurableStartTextWidth
import com.mohamedrejeb.richeditor.paragraph.type.ParagraphType

import cu.android.chatapp.domain.model.OmemoFingerprints
import cu.android.chatapp.ui.models.ChatAction
import cu.android.chatapp.ui.models.ChatListUiState
import cu.android.chatapp.ui.navigation.AppNavHostKt
import cu.android.chatapp.ui.navigation.ChatRoute
import cu.android.chatapp.ui.navigation.GroupChatRoute
import cu.android.chatapp.ui.screens.agenda.AgendaScreenKt
import cu.android.chatapp.ui.screens.agenda.AgendaViewModel
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt
import cu.android.chatapp.ui.screens.chat.list.ChatListViewModel
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadViewModel
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel

import java.time.LocalDate
import java.time.ZoneId

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope

// A single Function1 that dispatches on [tag] to one of several lambda bodies,
// each using up to three captured values.
class TaggedLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. It is fixed when the object is built: 12 or 27 from the
     * dedicated constructors, otherwise whatever value the caller passes.
     */
    @JvmField
    val tag: Int

    /**
     * The three captures are typed Any?, so a value of the wrong type for its tag is only caught
     * by the cast when invoke runs, not at construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    override fun invoke(p1: Any?): Any? {
        // Every branch returns its callee's result unchanged. Casts outside tag 11 are nullable,
        // so a null capture or argument is handed to the callee rather than failing here.
        when (tag) {
            // Tag 0 passes a LifecycleOwner, a one-argument function and a no-argument function
            // together with the DisposableEffectScope argument.
            0 -> return AccessibilityServiceStateProvider_androidKt.f(
                first as LifecycleOwner?,
                second as Function1<*, *>?,
                third as Function0<*>?,
                p1 as DisposableEffectScope?,
            )

            // The list-content branches (1, 8, 10, 19, 28) all take the LazyListScope argument
            // last, after that screen's captured view model, state or callbacks.
            1 -> return AgendaScreenKt.agendaListContent(
                first as AgendaViewModel?,
                second as State<*>?,
                third as Function2<*, *, *>?,
                p1 as LazyListScope?,
            )

            // Tags 2 and 3, and the fallback branch, share one shape: a FloatRef, a bar or toolbar
            // state, and a second FloatRef, with the AnimationScope argument.
            2 -> return AppBarKt.y(
                first as Ref.FloatRef?,
                second as TopAppBarState?,
                third as Ref.FloatRef?,
                p1 as AnimationScope<*, *>?,
            )

            3 -> return AppBarKt.d(
                first as Ref.FloatRef?,
                second as BottomAppBarState?,
                third as Ref.FloatRef?,
                p1 as AnimationScope<*, *>?,
            )

            // Passes third before second, so the callee receives the Function0 as its second
            // argument and the MutableState as its third.
            4 -> return AppNavHostKt.buildNavGraphWithState(
                first as NavHostController?,
                third as Function0<*>?,
                second as MutableState<*>?,
                p1 as NavGraphBuilder?,
            )

            // Tags 5 and 7 also pass third (the route) ahead of second (the callback), followed by
            // the ChatAction argument.
            5 -> return AppNavHostKt.onGroupChatAction(
                first as NavHostController?,
                third as GroupChatRoute?,
                second as Function1<*, *>?,
                p1 as ChatAction?,
            )

            // Same callee family as tag 4, but here second precedes third, so the callback comes
            // before the Function0.
            6 -> return AppNavHostKt.buildNavGraphWithActions(
                first as NavHostController?,
                second as Function1<*, *>?,
                third as Function0<*>?,
                p1 as NavGraphBuilder?,
            )

            7 -> return AppNavHostKt.onChatAction(
                first as NavHostController?,
                third as ChatRoute?,
                second as Function1<*, *>?,
                p1 as ChatAction?,
            )

            8 -> return AppearanceScreenKt.appearanceListContent(
                first as HapticFeedback?,
                second as AppearanceViewModel?,
                third as State<*>?,
                p1 as LazyListScope?,
            )

            // The captures are two strings and an argument array, and the SupportSQLiteDatabase
            // arrives as the invoke argument.
            9 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i(
                first as String?,
                second as String?,
                third as Array<Any?>?,
                p1 as SupportSQLiteDatabase?,
            )

            10 -> return AutoDownloadScreenKt.autoDownloadListContent(
                first as HapticFeedback?,
                second as AutoDownloadViewModel?,
                third as State<*>?,
                p1 as LazyListScope?,
            )

            // Stores the new text layout, updates the start-text widths of configurable
            // paragraphs from it and refreshes the cursor rect of an active trigger query.
            11 -> {
                // These casts are non-null, unlike the other branches, so a null state, density,
                // callback or layout result fails here before any state is touched.
                val state = first as RichTextState
                val density = third as Density
                @Suppress("UNCHECKED_CAST")
                val onTextLayout = second as Function1<TextLayoutResult, Any?>
                val result = p1 as TextLayoutResult
                state.r.value = result
                // The width pass below reads the value returned by A(), not `result` directly.
                val layoutResult = state.A()
                var widthChanged = false
                run adjustWidths@{
                    if (layoutResult != null) {
                        // Width ranges are checked against this length. When it does not match the
                        // length of q()'s text, return@adjustWidths leaves the whole run block,
                        // which skips the width update and the b0 call, while the trigger-query
                        // step still runs.
                        var length = layoutResult.layoutInput.text.text.length
                        if (length != state.q().text.length) {
                            return@adjustWidths
                        }
                        val multiParagraph: MultiParagraph = layoutResult.multiParagraph
                        // When lines were cut off by a real limit, length shrinks to the end of
                        // the last visible line. Example: maxLines 3, lineCount 5,
                        // didExceedMaxLines true gives getLineEnd(min(3, 5) - 1 = 2), the end
                        // offset of the third line.
                        if (multiParagraph.didExceedMaxLines && multiParagraph.maxLines > 0 &&
                            multiParagraph.maxLines != Int.MAX_VALUE &&
                            multiParagraph.lineCount > 0
                        ) {
                            length = layoutResult.getLineEnd(
                                min(multiParagraph.maxLines, multiParagraph.lineCount) - 1,
                            )
                        }
                        // Iterates a toList() copy of state.e, not the collection itself.
                        for (paragraph in state.e.toList()) {
                            val type = (paragraph as RichParagraph).d
                            if (type is ConfigurableStartTextWidth) {
                                // The range check keeps both offsets inside 0..length, so
                                // getHorizontalPosition is only asked about text that was laid out
                                // and, when clipped, is still visible.
                                if (ParagraphType.a(type).length > 0 &&
                                    type.c().f.min >= 0 &&
                                    type.c().f.max <= length
                                ) {
                                    val horizontalPosition =
                                        layoutResult.getHorizontalPosition(type.c().f.min, true)
                                    // abs makes the width independent of text direction. Example:
                                    // positions 0px and 48px at density 2 with fontScale 1 give
                                    // 48px, which converts to 24.sp. A right-to-left range yields
                                    // -48px, which gives the same 24.sp.
                                    val startTextWidth = with(density) {
                                        abs(
                                            layoutResult.getHorizontalPosition(type.c().f.max, true) -
                                                horizontalPosition,
                                        ).toSp()
                                    }
                                    val width = type as ConfigurableStartTextWidth
                                    // Calls b only when the value differs from what e() returns,
                                    // and records that a change happened, so b0 runs at most once
                                    // however many paragraphs changed.
                                    if (width.e() != startTextWidth) {
                                        width.b(startTextWidth)
                                        widthChanged = true
                                    }
                                    // Every qualifying paragraph is written to state.j under
                                    // type.c().e, even when its width did not change.
                                    state.j.put(type.c().e, startTextWidth)
                                }
                            }
                        }
                    }
                    if (widthChanged) {
                        // Runs only when at least one width changed, and only when the length
                        // check above passed.
                        state.b0(state.z())
                    }
                }
                // This step runs whether or not the width pass ran, so long as a TriggerQuery is
                // present and A() is non-null.
                val query = state.o.value as TriggerQuery?
                if (query != null) {
                    val currentLayout = state.A()
                    if (currentLayout != null) {
                        val cursor = state.z().selection.min
                        // getCursorRect throws for an offset outside the laid-out text, and
                        // runCatching turns that into a null rect instead of an exception.
                        val rect: Rect? = runCatching { currentLayout.getCursorRect(cursor) }.getOrNull()
                        // A new TriggerQuery is built only when the rect differs from query.d. It
                        // keeps a, b and c and swaps in the new rect, so an unchanged rect causes
                        // no P call.
                        if (rect != query.d) {
                            state.P(TriggerQuery(query.a, query.b, query.c, rect))
                        }
                    }
                }
                // The caller's callback always runs last, after the state updates above, and
                // receives the same layout result that this branch received.
                onTextLayout(result)
                return Unit
            }

            // Passes second (the function) first and first second. The tag-12 constructor fills
            // these fields from its own parameters.
            12 -> return BasicTextFieldKt.u(
                second as Function1<*, *>?,
                first as MutableState<*>?,
                third as MutableState<*>?,
                p1 as TextFieldValue?,
            )

            13 -> return BasicTooltipKt.c(
                first as String?,
                second as CoroutineScope?,
                third as BasicTooltipState?,
                p1 as SemanticsPropertyReceiver?,
            )

            14 -> return androidx.compose.material3.internal.BasicTooltipKt.h(
                first as CoroutineScope?,
                second as MutableState<*>?,
                third as TooltipState?,
                p1 as FocusState?,
            )

            15 -> return androidx.compose.material3.internal.BasicTooltipKt.j(
                first as String?,
                second as CoroutineScope?,
                third as TooltipState?,
                p1 as SemanticsPropertyReceiver?,
            )

            16 -> return BorderLogic.e(
                first as BorderLogic?,
                second as RoundRect?,
                third as Brush?,
                p1 as DrawScope?,
            )

            17 -> return BorderLogic.b(
                first as BorderLogic?,
                second as Rect?,
                third as Brush?,
                p1 as DrawScope?,
            )

            // The index arrives as the invoke argument, cast to Int?, after the paged items, zone
            // and date captures.
            18 -> return CallListScreenKt.callListItemAt(
                first as LazyPagingItems<*>?,
                second as ZoneId?,
                third as LocalDate?,
                p1 as Int?,
            )

            19 -> return ChatListScreenKt.chatListContent(
                first as ChatListUiState.Success?,
                second as Function1<*, *>?,
                third as ChatListViewModel?,
                p1 as LazyListScope?,
            )

            20 -> return CoreTextFieldKt.b(
                first as LegacyTextFieldState?,
                second as TextFieldValue?,
                third as OffsetMapping?,
                p1 as DrawScope?,
            )

            // Two captured Long values and a two-argument function, with the Long argument last.
            21 -> return DateRangePickerKt.z(
                first as Long?,
                second as Long?,
                third as Function2<*, *, *>?,
                p1 as Long?,
            )

            22 -> return DefaultTextContextMenuDropdownProvider_androidKt.j(
                first as TextContextMenuData?,
                second as Context?,
                third as TextContextMenuSession?,
                p1 as ContextMenuScope?,
            )

            23 -> return DragHandleKt.a(
                first as DragHandleShapes?,
                second as State<*>?,
                third as MutableState<*>?,
                p1 as GraphicsLayerScope?,
            )

            24 -> return DragHandleKt.e(
                first as DragHandleColors?,
                second as State<*>?,
                third as MutableState<*>?,
                p1 as DrawScope?,
            )

            25 -> return DrawerKt.E(
                first as String?,
                second as DrawerState?,
                third as CoroutineScope?,
                p1 as SemanticsPropertyReceiver?,
            )

            26 -> return DrawerKt.D(
                first as String?,
                second as BottomDrawerState?,
                third as CoroutineScope?,
                p1 as SemanticsPropertyReceiver?,
            )

            // Receives third, first, second in that order. With the tag-27 constructor this
            // restores its parameter order: the Function0, then the AnimationSpec, then the
            // DecayAnimationSpec.
            27 -> return EnterAlwaysSearchBarScrollBehavior.Companion.a(
                third as Function0<*>?,
                first as AnimationSpec<*>?,
                second as DecayAnimationSpec<*>?,
                p1 as List<*>?,
            )

            28 -> return FingerprintScreenKt.fingerprintListContent(
                first as OmemoFingerprints?,
                second as String?,
                third as Function3<*, *, *, *>?,
                p1 as LazyListScope?,
            )

            else -> return FloatingToolbarKt.E(
                first as Ref.FloatRef?,
                second as FloatingToolbarState?,
                third as Ref.FloatRef?,
                p1 as AnimationScope<*, *>?,
            )
        }
    }

    // Used by tag 12
    constructor(first: MutableState<*>?, second: Function1<*, *>?, third: MutableState<*>?) {
        // The tag is fixed at 12. Each parameter goes to the field of the same name, and the
        // tag-12 branch later passes second ahead of first.
        this.tag = 12
        this.second = second
        this.first = first
        this.third = third
    }

    // Standard: three args
    constructor(first: Any?, second: Any?, third: Any?, tag: Int) {
        // General form used with any tag. Fields match parameter names one to one, and the tag
        // comes last.
        this.tag = tag
        this.first = first
        this.second = second
        this.third = third
    }

    // Takes the third value before the second; the flag is not used
    constructor(first: Any?, third: Any?, second: Any?, flag: Boolean, tag: Int) {
        // Parameters are positional. A caller's third positional value lands in `second` and its
        // second lands in `third`.
        this.tag = tag
        this.first = first
        this.third = third
        this.second = second
    }

    // Used by tag 27
    constructor(first: Function0<Unit>?, second: AnimationSpec<Float>?, third: DecayAnimationSpec<Float>?) {
        // The tag is fixed at 27. The Function0 parameter is stored in `third`, the AnimationSpec
        // in `first` and the DecayAnimationSpec in `second`. Branch 27 reads them back as third,
        // first, second, so the call gets them in this constructor's parameter order.
        this.tag = 27
        this.third = first
        this.first = second
        this.second = third
    }
}
