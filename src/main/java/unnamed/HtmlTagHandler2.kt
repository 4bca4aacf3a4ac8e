package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.mohamedrejeb.richeditor.model.HeadingStyle
import com.mohamedrejeb.richeditor.model.RichSpan
import com.mohamedrejeb.richeditor.model.RichSpanStyle
import com.mohamedrejeb.richeditor.paragraph.RichParagraph
import com.mohamedrejeb.richeditor.paragraph.type.DefaultParagraph
import com.mohamedrejeb.richeditor.parser.html.HtmlParserHelpersKt
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Function2 whose behaviour is chosen by [kind]; the other fields hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class HtmlTagHandler2(
    val openTags: Any?,
    val paragraphs: Any?,
    val listItems: Any?,
    val builder: Any?,
    val headingParagraphs: Any?,
    val currentSpanRef: Any?,
    val listNumbers: Any?,
    val listDepthRef: Any?,
    val listStarts: Any?,
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 forwards every field with p1 as Composer and p2 as Int; any other kind takes p1 as
     * the closing tag name, ignores p2 and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> DefaultModalWideNavigationRailOverride.j(
                openTags as CoroutineScope,
                paragraphs as ModalWideNavigationRailOverrideScope,
                listItems as ModalWideNavigationRailState,
                builder as Function0<Float>,
                headingParagraphs as Animatable<Float, AnimationVector1D>,
                currentSpanRef as RailPredictiveBackState,
                listNumbers as Function1<Any?, Unit>,
                listDepthRef as Function2<Composer, Int, Unit>,
                listStarts as State<Any?>,
                p1 as Composer,
                p2 as Int
            )
            else -> {
                // Handles a closing HTML tag while the rich text state is being built
                val openTags = openTags as ArrayList<RichSpan>
                val paragraphs = paragraphs as ArrayList<RichParagraph>
                val listItems = listItems as LinkedHashSet<RichParagraph>
                val builder = builder as StringBuilder
                val headingParagraphs = headingParagraphs as LinkedHashSet<Int>
                val currentSpanRef = currentSpanRef as Ref.ObjectRef<RichSpan?>
                val listNumbers = listNumbers as LinkedHashMap<Int, Int>
                val listDepthRef = listDepthRef as Ref.IntRef
                val listStarts = listStarts as LinkedHashMap<Int, Int>
                val tag = p1 as String

                // Drop the most recently opened tag
                openTags.removeLastOrNull()

                // Handle unclosed <li> tags - when we encounter another tag, close the previous li
                val lastParagraph = paragraphs.lastOrNull()
                // False for an empty paragraph list; otherwise true when the last paragraph passes
                // RichParagraph.e and is not yet in listItems.
                val isInList = lastParagraph != null && RichParagraph.e(lastParagraph) && lastParagraph !in listItems
                if (tag == "li" && isInList) {
                    val prevParagraph = paragraphs.lastOrNull()
                    // A paragraph whose d is a DefaultParagraph is never recorded, so later tags
                    // still see it as in a list.
                    if (prevParagraph != null && prevParagraph.d !is DefaultParagraph) {
                        listItems.add(prevParagraph)
                    }
                }

                // Closing one of these tags outside a list starts a new paragraph
                if (tag in HtmlParserHelpersKt.b && tag != "li" && !isInList) {
                    builder.append(' ')
                    // A paragraph with the normal heading style passes its paragraph style on to the new one
                    val currentParagraph = paragraphs.lastOrNull()
                    paragraphs.add(
                        if (currentParagraph != null && currentParagraph.f == HeadingStyle.Normal) {
                            RichParagraph(0, currentParagraph.c, null, false, null, 61)
                        } else {
                            RichParagraph(0, null, null, false, null, 63)
                        }
                    )
                    // Remember the index of the new paragraph
                    headingParagraphs.add(paragraphs.size - 1)
                    // Start without a current span
                    currentSpanRef.element = null
                }

                when (tag) {
                    "ul", "ol" -> {
                        // Clear list tracking when closing a list
                        if (tag == "ol") {
                            // Entries are keyed by the depth of the list being closed, so removal
                            // must happen before the decrement; afterwards it would hit the parent
                            // list's entries.
                            listNumbers.remove(listDepthRef.element)
                            listStarts.remove(listDepthRef.element)
                        }
                        // An unmatched closing ul or ol at depth 0 keeps the depth at 0 instead of
                        // going negative.
                        listDepthRef.element = (listDepthRef.element - 1).coerceAtLeast(0)
                    }
                    in HtmlParserHelpersKt.c -> {
                        // Nothing to do for these tags
                    }
                    else -> {
                        val currentSpan = currentSpanRef.element
                        val spanStyle = currentSpan?.h
                        // A token span without text takes the span's text, or else its children's text
                        if (tag == "span" && currentSpan != null && spanStyle is RichSpanStyle.Token) {
                            // Only a token with empty c is filled; if e and the joined children
                            // are both empty, the style stays unchanged.
                            if (spanStyle.c.isEmpty()) {
                                var text = currentSpan.e
                                if (text.isEmpty()) {
                                    text = currentSpan.b.joinToString(
                                        "",
                                        transform = TextTransformLambda(12) as (Any?) -> CharSequence
                                    )
                                }
                                if (text.isNotEmpty()) {
                                    currentSpan.h = RichSpanStyle.Token(spanStyle.a, spanStyle.b, text)
                                }
                            }
                        }
                        // br never moves to the parent span; a null current span stays null.
                        if (tag != "br") {
                            // Go back to the parent span
                            currentSpanRef.element = currentSpanRef.element?.d
                        }
                    }
                }
                Unit
            }
        }
    }
}
