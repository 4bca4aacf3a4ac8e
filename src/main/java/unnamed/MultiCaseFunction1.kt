/*
 * Packs five captured values and a kind code into one Function1, so a single class can stand in
 * for several different one-argument lambdas. Each call picks a branch by kind, casts the five
 * fields to the types that branch expects and combines them with the argument. Most branches pass
 * everything to a static function. Kind 0 registers an activity-result contract, and kind 6 adds a
 * chunk of HTML text to a rich-text paragraph. Fields that do not match their kind fail with
 * ClassCastException when the function is invoked, not when it is built.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.`ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import com.mohamedrejeb.ksoup.entities.KsoupEntities
import com.mohamedrejeb.richeditor.model.RichSpan
import com.mohamedrejeb.richeditor.paragraph.RichParagraph
import com.mohamedrejeb.richeditor.parser.html.HtmlParserHelpersKt
import com.mohamedrejeb.richeditor.parser.html.RichTextStateHtmlParser
import cu.android.chatapp.ui.components.avatar.NormalizedCropRect
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt
import cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Function1 that dispatches on kind to one of several lambda bodies
class MultiCaseFunction1(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Any kind other than 0 to 6 falls through to the TextFieldCursorKt.a branch, so an unknown
     * kind is never rejected and only a cast can fail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kind 0 ignores the argument: it registers the contract under the captured key and
            // stores the returned launcher in the holder's a field. It then returns a new
            // onDispose object built from that holder.
            0 -> {
                val register = first as ActivityResultLauncherHolder<Any?>
                val result = second as ActivityResultRegistry
                val registered = third as String
                val activity = fourth as ActivityResultContract<Any?, Any?>
                val currentOnResult = fifth as State<*>
                register.a = result.register(
                    registered,
                    activity,
                    StateResultCallback(currentOnResult, 0),
                )
                `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`(register)
            }
            // Kinds 1 to 5 and the final branch pass the fields in field order, then the argument.
            // Kind 1 passes the argument uncast, so null reaches the call, while a null p1 in kind
            // 3 fails on the Int cast.
            1 -> AnchoredDraggableState.Companion.h(
                first as Function1<*, *>,
                second as Function0<*>,
                third as AnimationSpec<*>,
                fourth as DecayAnimationSpec<*>,
                fifth as Function1<*, *>,
                p1,
            )
            2 -> AndroidLegacyPlatformTextInputServiceAdapter.a(
                first as TextFieldValue,
                second as AndroidLegacyPlatformTextInputServiceAdapter,
                third as ImeOptions,
                fourth as Function1<*, *>,
                fifth as Function1<*, *>,
                p1 as LegacyTextInputMethodRequest,
            )
            3 -> DatePickerKt.I(
                first as CoroutineScope,
                second as MutableState<*>,
                third as LazyListState,
                fourth as IntRange,
                fifth as CalendarMonth,
                p1 as Int,
            )
            4 -> NavControllerImpl.i(
                first as Ref.BooleanRef,
                second as List<*>,
                third as Ref.IntRef,
                fourth as NavControllerImpl,
                fifth as Bundle,
                p1 as NavBackStackEntry,
            )
            5 -> ProfileScreenKt.`ProfileScreen$lambda$15$lambda$14$lambda$9`(
                first as CoroutineScope,
                second as MutableState<*>,
                third as Context,
                fourth as ImageBitmap,
                fifth as ProfileViewModel,
                p1 as NormalizedCropRect,
            )
            // Kind 6 reads the last entry of r as a Pair whose second element is compared with tag
            // names. Kept text goes into tagStack and into a span of the innermost paragraph.
            6 -> {
                val r = first as ArrayList<*>
                val tagStack = second as StringBuilder
                val paragraphStack = third as ArrayList<*>
                val pendingSpan = fourth as Ref.ObjectRef<RichSpan?>
                val tightContainersUsed = fifth as LinkedHashSet<RichParagraph>
                val data = p1 as String
                // An empty r gives a null name, which passes the check below unless
                // HtmlParserHelpersKt.c contains null.
                val tag = r.lastOrNull() as Pair<*, *>?
                val start = tag?.second as String?
                if (start != "ul" && start != "ol" && !(HtmlParserHelpersKt.c as Iterable<*>).contains(start)) {
                    // An empty tagStack gives null, which the check below treats like trailing
                    // whitespace.
                    val lastChar = if (tagStack.length != 0) tagStack[tagStack.length - 1] else null
                    // Leading whitespace is dropped when nothing was written yet or the text already ends in whitespace
                    val boolValue = lastChar == null ||
                        lastChar == '\t' || lastChar == '\n' || lastChar == '\u000C' || lastChar == '\r' || lastChar == ' '
                    // Newlines become spaces, then each run of spaces, tabs, carriage returns and
                    // form feeds collapses to one space, so "  a\n\n b" becomes " a b".
                    val normalized = Regex("[ \\t\\r\\u000C]+").replace(data.replace('\n', ' '), " ")
                    val adjusted = if (boolValue) {
                        // After collapsing there is at most one leading space, so the example
                        // above yields "a b" here.
                        normalized.trimStart { it == '\t' || it == '\n' || it == '\u000C' || it == '\r' || it == ' ' }
                    } else {
                        normalized
                    }
                    val decoded = KsoupEntities.a(adjusted)
                    // A chunk that ends up empty changes nothing: no span is made and
                    // tightContainersUsed is left alone.
                    if (!decoded.isEmpty()) {
                        tagStack.append(decoded)
                        // last() throws NoSuchElementException when paragraphStack is empty, so a
                        // paragraph must be open before text arrives.
                        val parentParagraph = paragraphStack.last() as RichParagraph
                        val slot = pendingSpan.element
                        // A pending span is reused, so consecutive chunks share one span. A fresh
                        // RichSpan is made only when none is pending.
                        val targetSpan = if (slot == null) {
                            RichSpan(paragraph = parentParagraph)
                        } else {
                            slot
                        }
                        val children = targetSpan.b
                        // With an empty b list the text is concatenated onto the target's e.
                        // Otherwise a new span holding the text, with d set to the target, goes at
                        // the end of that list.
                        if (children.isEmpty()) {
                            targetSpan.e = StringConcat.concat(targetSpan.e, decoded)
                        } else {
                            val span = RichSpan(paragraph = parentParagraph)
                            span.e = decoded
                            span.d = targetSpan
                            children.add(span)
                        }
                        // Only a span created above is stored as pending and added to the
                        // paragraph's b list, so a reused span is not added twice.
                        if (pendingSpan.element == null) {
                            pendingSpan.element = targetSpan
                            parentParagraph.b.add(targetSpan)
                        }
                        // The check runs on the raw chunk, not on the normalized text. The set
                        // keeps one entry per paragraph, in first-insertion order.
                        if (RichTextStateHtmlParser.c.b(data)) {
                            tightContainersUsed.add(parentParagraph)
                        }
                    }
                }
                Unit
            }
            else -> TextFieldCursorKt.a(
                first as CursorAnimationState,
                second as OffsetMapping,
                third as TextFieldValue,
                fourth as LegacyTextFieldState,
                fifth as Brush,
                p1 as ContentDrawScope,
            )
        }
}
