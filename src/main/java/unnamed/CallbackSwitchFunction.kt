/*
 * Turns four captured values plus one call argument into a call on one of twenty branches, picked
 * by an integer kind fixed at construction. The primary constructor is private, so instances come
 * from the secondary ones: the typed constructors hard-wire kind and slot placement, and the two
 * generic ones take kind from the caller. invoke casts each slot to the type its kind expects and
 * forwards it with p1, so a wrong pairing of kind and values shows up only as a cast failure when
 * the object is invoked. Kind 13 alone does its work inline, turning one tag string into rich-text
 * spans through shared holders.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeableKt
import androidx.compose.material.SwipeableState
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import com.mohamedrejeb.richeditor.model.RichSpan
import com.mohamedrejeb.richeditor.paragraph.RichParagraph
import com.mohamedrejeb.richeditor.parser.html.RichTextStateHtmlParserKt
import com.mohamedrejeb.richeditor.parser.markdown.RichTextStateMarkdownParser
import cu.android.chatapp.domain.model.PermissionItem
import cu.android.chatapp.ui.screens.auth.register.populateCountryList
import cu.android.chatapp.ui.screens.contact.list.ContactListViewModel
import cu.android.chatapp.ui.screens.contact.list.contactListItems
import cu.android.chatapp.ui.screens.group.call.populateParticipantGrid
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsViewModel
import cu.android.chatapp.ui.screens.settings.media.addOptionsCard
import cu.android.chatapp.ui.screens.settings.media.buildHistoryItems
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionViewModel
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.onPermissionToggled
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.permissionListItems
import cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel
import cu.android.chatapp.ui.screens.settings.profile.onAvatarPicked
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

// Merged synthetic lambda classes: identical anonymous object shapes with different captures.
class CallbackSwitchFunction private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 14: the specs are stored in the order given and reach SearchBarState.Companion.b in
     * that same order, ahead of the List argument.
     */
    constructor(
        first: AnimationSpec<*>,
        second: AnimationSpec<*>,
        third: AnimationSpec<*>,
        fourth: AnimationSpec<*>,
    ) : this(14, first, second, third, fourth)

    /**
     * Kind 1: the host state is declared before the density, but arguments bind to slots by name.
     * The Density therefore lands in third and the SnackbarHostState in fourth, which is how the
     * kind 1 branch casts them back.
     */
    constructor(
        first: AnimationSpec<*>,
        second: Function1<*, *>,
        fourth: SnackbarHostState,
        third: Density,
    ) : this(1, first, second, third, fourth)

    /**
     * Kind 0: slots keep declaration order, and invoke later reorders them as second, fourth,
     * first, third before appending p1 uncast.
     */
    constructor(
        first: AnimationSpec<*>,
        second: Function1<*, *>,
        third: Function1<*, *>,
        fourth: Function0<*>,
    ) : this(0, first, second, third, fourth)

    /**
     * Kind 4: the trailing Function1 is stored in third and the Function0 in fourth, the reverse
     * of their declaration order. The draw branch reads them from those same slots.
     */
    constructor(
        first: Density,
        second: Function1<*, *>,
        fourth: Function0<*>,
        third: Function1<*, *>,
    ) : this(4, first, second, third, fourth)

    /**
     * Kind 15: the untyped first parameter goes to third and is later forwarded without a cast,
     * while the MutableState, declared last, goes to first.
     */
    constructor(
        third: Any?,
        fourth: SwipeableState<*>,
        second: Function1<*, *>,
        first: MutableState<*>,
    ) : this(15, first, second, third, fourth)

    /**
     * Generic entry for callers that choose kind themselves; each value goes to the slot of the
     * same name, even though first is declared fourth. Nothing checks that the values fit the
     * kind, and any kind outside 0 to 18 reaches the populateCountryList branch.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        first: Any?,
        kind: Int,
    ) : this(kind, first, second, third, fourth)

    /**
     * Unlike the other generic constructor, values do not land in the slot of their name:
     * parameter fourth fills second, second fills third, and third fills fourth, while first and
     * kind stay put. Example: arguments (a, f, b, c, 9) give first = c, second = a, third = f,
     * fourth = b.
     */
    constructor(
        fourth: Any?,
        second: Function<*>,
        third: Any?,
        first: Any?,
        kind: Int,
    ) : this(kind, first, fourth, second, third)

    constructor(
        third: Ref.FloatRef,
        fourth: MouseWheelScrollingLogic,
        first: NestedScrollScope,
        second: Function1<*, *>,
    ) : this(8, first, second, third, fourth)

    /**
     * Reads the four slots, casts each to what its kind expects and forwards them with p1,
     * returning whatever the target returns; kind 13 returns Unit. Generic type arguments in the
     * casts are unchecked, but an object of the wrong class still throws.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        val first = this.first
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        return when (kind) {
            0 -> AnchoredDraggableState.Companion.b(
                second as Function1<Any?, Any?>,
                fourth as Function0<Any?>,
                first as AnimationSpec<Any?>,
                third as Function1<Any?, Any?>,
                p1,
            )
            1 -> BackdropScaffoldState.Companion.b(
                p1 as BackdropValue,
                third as Density,
                first as AnimationSpec<Any?>,
                second as Function1<Any?, Any?>,
                fourth as SnackbarHostState,
            )
            // Kinds 2, 7, 10, 18 and the fallback all take p1 as a LazyListScope and pass it last,
            // after the captured values.
            2 -> contactListItems(
                second as ArrayList<Any?>,
                third as ArrayList<Any?>,
                fourth as Function2<Any?, Any?, Any?>,
                first as ContactListViewModel,
                p1 as LazyListScope,
            )
            // Kinds 3, 6 and 15 receive a DisposableEffectScope as p1, and whatever the target
            // returns goes straight back to the caller.
            3 -> CoreTextFieldKt.j(
                second as LegacyTextFieldState,
                third as TextInputService,
                fourth as TextFieldValue,
                first as ImeOptions,
                p1 as DisposableEffectScope,
            )
            4 -> FloatingActionButtonMenuKt.i(
                first as Density,
                second as Function1<Any?, Any?>,
                fourth as Function0<Any?>,
                third as Function1<Any?, Any?>,
                p1 as DrawScope,
            )
            5 -> populateParticipantGrid(
                second as State<Any?>,
                third as State<Any?>,
                fourth as State<Any?>,
                first as State<Any?>,
                p1 as LazyGridScope,
            )
            6 -> LazyLayoutKt.e(
                second as LazyLayoutPrefetchState,
                third as LazyLayoutItemContentFactory,
                fourth as SubcomposeLayoutState,
                first as PrefetchScheduler,
                p1 as DisposableEffectScope,
            )
            7 -> addOptionsCard(
                fourth as Function0<Any?>,
                second as Function0<Any?>,
                third as MediaSettingsViewModel,
                first as State<Any?>,
                p1 as LazyListScope,
            )
            8 -> MouseWheelScrollingLogic.a(
                third as Ref.FloatRef,
                fourth as MouseWheelScrollingLogic,
                first as NestedScrollScope,
                second as Function1<Any?, Any?>,
                p1 as AnimationScope<Any?, Any?>,
            )
            // Kind 9: first is cast to a nullable Bundle, so it alone among this kind's slots may
            // be null; p1 is the NavBackStackEntry.
            9 -> NavControllerImpl.b(
                second as Ref.BooleanRef,
                third as NavControllerImpl,
                fourth as NavDestination,
                first as Bundle?,
                p1 as NavBackStackEntry,
            )
            10 -> permissionListItems(
                second as State<Any?>,
                third as PermissionViewModel,
                fourth as ManagedActivityResultLauncher<Any?, Any?>,
                first as MutableState<Any?>,
                p1 as LazyListScope,
            )
            // Kind 11: p1 is cast to a non-null Boolean, so a null argument fails before
            // onPermissionToggled is reached.
            11 -> onPermissionToggled(
                second as HapticFeedback,
                third as PermissionItem,
                fourth as Function0<Any?>,
                first as Function0<Any?>,
                p1 as Boolean,
            )
            12 -> onAvatarPicked(
                second as ProfileViewModel,
                third as CoroutineScope,
                fourth as Context,
                first as MutableState<Any?>,
                p1 as Uri,
            )
            // Kind 13 consumes one tag string per call and keeps all progress in captured objects
            // shared across calls. openTags collects tag strings, currentSpan holds the innermost
            // open span, paragraphs holds the paragraph list and currentParagraph is a shared
            // holder. The order of calls therefore decides how spans nest.
            13 -> {
                val openTags = second as ArrayList<Any?>
                val currentSpan = third as Ref.ObjectRef<Any?>
                val paragraphs = fourth as ArrayList<Any?>
                val currentParagraph = first as Ref.ObjectRef<Any?>
                val tag = p1 as String
                // tagName comes from tag through StringsKt.X, StringsKt.a0 and StringsKt.j0 with
                // the markers "</", "<", ">" and a space. It is then lowercased with Locale.ROOT,
                // so "BR" and "br" compare alike on every device locale, both in the "br" checks
                // and in the style lookup.
                val afterClose = StringsKt.X(tag, "</", tag)
                val tagName = StringsKt.j0(
                    StringsKt.a0(StringsKt.a0(StringsKt.X(afterClose, "<", afterClose), ">"), " ")
                ).toString().lowercase(Locale.ROOT)
                if (StringsKt.T(tag, "</", false)) {
                    // openTags goes through CollectionsKt.b0 on every call that takes this branch,
                    // br included. The span pointer below moves only for other tag names.
                    CollectionsKt.b0(openTags)
                    if (tagName != "br") {
                        // currentSpan steps to the current span's d field, which the opening
                        // branch sets to the enclosing span, so this branch returns to the parent.
                        // Example: opening b and then i leaves the i span current with d pointing
                        // at the b span, and the next call through this branch makes the b span
                        // current again. When no span is current, it stays null.
                        val element = currentSpan.element as RichSpan?
                        currentSpan.element = element?.d
                    }
                } else {
                    openTags.add(tag)
                    // The style is looked up by tag name in RichTextStateHtmlParserKt.a. A name
                    // with no entry yields null, which becomes a default SpanStyle() below, so
                    // each new span always gets a style.
                    val style = RichTextStateHtmlParserKt.a.get(tagName) as SpanStyle?
                    if (tagName != "br") {
                        val paragraph = CollectionsKt.H(paragraphs) as RichParagraph
                        val span = RichSpan(paragraph = paragraph)
                        span.g = style ?: SpanStyle()
                        val parent = currentSpan.element
                        // When a span is current, the new one records it in d (the link the other
                        // branch follows) and joins the parent's b list; that add is skipped when
                        // b is null. With no current span, the new span goes straight into the
                        // paragraph's b list.
                        if (parent != null) {
                            span.d = parent as RichSpan
                            parent.b?.add(span)
                        } else {
                            paragraph.b.add(span)
                        }
                        // Making the new span current means later opening tags nest inside it
                        // until a closing call restores its parent.
                        currentSpan.element = span
                    } else {
                        // A br tag creates no span; instead, the shared paragraphs,
                        // currentParagraph and currentSpan holders are passed to
                        // RichTextStateMarkdownParser.b.
                        RichTextStateMarkdownParser.b(paragraphs, currentParagraph, currentSpan)
                    }
                }
                Unit
            }
            14 -> SearchBarState.Companion.b(
                first as AnimationSpec<Any?>,
                second as AnimationSpec<Any?>,
                third as AnimationSpec<Any?>,
                fourth as AnimationSpec<Any?>,
                p1 as List<Any?>,
            )
            15 -> SwipeableKt.a(
                third,
                fourth as SwipeableState<Any?>,
                second as Function1<Any?, Any?>,
                first as MutableState<Any?>,
                p1 as DisposableEffectScope,
            )
            16 -> TextFieldSelectionStateKt.b(
                second as State<Any?>,
                third as ContextMenuState,
                fourth as Function2<Any?, Any?, Any?>,
                first as TextFieldSelectionState,
                p1 as ContextMenuScope,
            )
            17 -> TextFieldSelectionState_androidKt.g(
                fourth as Function0<Any?>,
                second as Function0<Any?>,
                third as TextFieldSelectionState,
                first as TextToolbarState,
                p1 as TextContextMenuSession,
            )
            18 -> buildHistoryItems(
                fourth as List<Any?>,
                second as Function1<Any?, Any?>,
                third as Function1<Any?, Any?>,
                first as Function1<Any?, Any?>,
                p1 as LazyListScope,
            )
            else -> populateCountryList(
                second as List<Any?>,
                third as MutableState<Any?>,
                fourth as MutableState<Any?>,
                first as MutableState<Any?>,
                p1 as LazyListScope,
            )
        }
    }
}
