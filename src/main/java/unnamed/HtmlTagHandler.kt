/*
 * Takes each HTML tag reported by a parser and turns it into rich-text paragraphs and spans. It
 * writes into state shared with the caller through the constructor: the tag stack, the paragraph
 * list, the list counter and start maps, the text builder, the open span, and two bookkeeping
 * sets. List tags only update counters; tags in HtmlParserHelpersKt.b open or reuse a paragraph;
 * br starts a line-break paragraph and rebuilds the open span chain; most other tags add a nested
 * span. Each call reads what earlier calls left behind, so tags must arrive in document order.
 */
package unnamed

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange

import com.mohamedrejeb.richeditor.model.HeadingStyle
import com.mohamedrejeb.richeditor.model.RichSpan
import com.mohamedrejeb.richeditor.model.RichSpanStyle
import com.mohamedrejeb.richeditor.paragraph.RichParagraph
import com.mohamedrejeb.richeditor.paragraph.type.ConfigurableListLevel
import com.mohamedrejeb.richeditor.paragraph.type.DefaultParagraph
import com.mohamedrejeb.richeditor.parser.html.CssEncoder
import com.mohamedrejeb.richeditor.parser.html.HtmlParserHelpersKt
import com.mohamedrejeb.richeditor.parser.html.RichTextStateHtmlParser
import com.mohamedrejeb.richeditor.parser.html.RichTextStateHtmlParserKt
import com.mohamedrejeb.richeditor.utils.SpanStyleExtKt

import kotlin.jvm.internal.Ref

class HtmlTagHandler(
    val tagStack: ArrayList<Pair<String, Map<String, String>>>,
    val paragraphs: ArrayList<RichParagraph>,
    val listItemCounter: Ref.IntRef,
    val listStartValues: LinkedHashMap<Int, Int>,
    val listStartOverrides: LinkedHashMap<Int, Int>,
    val textBuilder: StringBuilder,
    val currentSpan: Ref.ObjectRef<RichSpan>,
    val configurableListParagraphs: LinkedHashSet<RichParagraph>,
    val lineBreakIndices: LinkedHashSet<Int>
): (String, Map<String, String>, Boolean) -> Unit {
        override fun invoke(tag: String, attributes: Map<String, String>, isClosing: Boolean) {
            // The parent is read before the push, so parentTag is the enclosing tag, not this one;
            // every tag, even one skipped below, is pushed.
            val parentTag = tagStack.lastOrNull()?.first
            tagStack.add(tag to attributes)

            // Tags in HtmlParserHelpersKt.c stop here, after being pushed onto the stack.
            if (tag !in HtmlParserHelpersKt.c) {
                if (tag == "ul" || tag == "ol") {
                    val currentParagraph = paragraphs.lastOrNull()
                    // A list opened right after a paragraph that passes RichParagraph.e and
                    // already holds a ConfigurableListLevel is recorded, which later stops that
                    // paragraph from being reused.
                    if (currentParagraph != null &&
                        RichParagraph.e(currentParagraph) &&
                        currentParagraph.d is ConfigurableListLevel
                    ) {
                        configurableListParagraphs.add(currentParagraph)
                    }

                    // Each ul or ol gets the next counter value as its key, so sibling and nested
                    // lists get separate entries in the start maps; for example, the third list
                    // seen gets key 3.
                    listItemCounter.element++

                    if (tag == "ol") {
                        // A missing or non-numeric start falls back to 1. For example, <ol
                        // start="4"> as the second list stores 4 under key 2 in both maps.
                        val startValue = attributes["start"]?.toIntOrNull() ?: 1
                        listStartValues[listItemCounter.element] = startValue

                        // A start value other than 1 is also kept as an override
                        if (startValue != 1) {
                            listStartOverrides[listItemCounter.element] = startValue
                        }
                    }
                } else {
                    if (tag == "body") {
                        // A body tag discards everything built so far and seeds one empty
                        // paragraph, so content before body is dropped and later tags find a
                        // paragraph to attach to.
                        textBuilder.setLength(0)
                        paragraphs.clear()
                        paragraphs.add(RichParagraph())
                        currentSpan.element = null
                    }

                    // Inline CSS is parsed once and reused for the span style and for both
                    // paragraph style merges below; a missing style attribute gives an empty map.
                    val styleMap = attributes["style"]?.let { CssEncoder.c(it) } ?: emptyMap()

                    val spanStyle =
                        CssEncoder.e(
                            styleMap
                        )

                    val defaultSpanStyle = RichTextStateHtmlParserKt.a[tag]

                    val paragraphSpanStyle = RichTextStateHtmlParserKt.b[tag]

                    val lastParagraph = paragraphs.lastOrNull()

                    // When true, the last paragraph is filled in place instead of a new one being
                    // appended; a paragraph recorded in configurableListParagraphs is never
                    // reused.
                    val isNextParagraphNeeded =
                        lastParagraph != null &&
                                RichParagraph.e(lastParagraph) && !configurableListParagraphs.contains(lastParagraph)

                    val isNewParagraphTag = tag in HtmlParserHelpersKt.b

                    val isFirstParentParagraph = parentTag in HtmlParserHelpersKt.b

                    // Takes this path only for an li whose parent is itself a paragraph tag, right
                    // after a reusable DefaultParagraph. That paragraph is retyped instead of a
                    // second one being stacked.
                    val isConsecutiveListItem =
                        parentTag != null &&
                                isNewParagraphTag &&
                                isFirstParentParagraph &&
                                tag == "li" &&
                                lastParagraph != null &&
                                lastParagraph.d is DefaultParagraph &&
                                isNextParagraphNeeded

                    // A value attribute on an li inside an ol sets the list's current start value
                    if (tag == "li" && parentTag == "ol") {
                        // Only listStartValues changes, so a value attribute never creates an
                        // override entry; a non-numeric value is ignored.
                        val startValue = attributes["value"]?.toIntOrNull()
                        if (startValue != null) {
                            listStartValues[listItemCounter.element] = startValue
                        }
                    }

                    if (isConsecutiveListItem) {
                        val type = RichTextStateHtmlParser.f(parentTag, listItemCounter.element,
                            listStartValues, listStartOverrides)
                        lastParagraph.d = type
                        val paragraphStyle = lastParagraph.c
                        val mergedParagraphStyle = paragraphStyle.merge(
                            CssEncoder.d(
                                styleMap,
                                attributes
                            )
                        )
                        lastParagraph.c = mergedParagraphStyle
                    }

                    if (isNewParagraphTag) {
                        val newParagraph = if (isNextParagraphNeeded) lastParagraph else RichParagraph()

                        // A consecutive item keeps the type set just above; any other li with a
                        // parent is typed from the list maps, and everything else gets
                        // DefaultParagraph.
                        val paragraphType = if (isConsecutiveListItem) {
                            lastParagraph.d
                        } else if (tag == "li" && parentTag != null) {
                            RichTextStateHtmlParser.f(parentTag, listItemCounter.element,
                                listStartValues, listStartOverrides)
                        } else {
                            DefaultParagraph()
                        }

                        val paragraphStyle = newParagraph.c
                        val mergedParagraphStyle = paragraphStyle.merge(
                            CssEncoder.d(
                                styleMap,
                                attributes
                            )
                        )

                        // The tag's own paragraph style is merged last, so values it sets take
                        // precedence over the inline CSS ones.
                        val newParagraphStyle =
                            if (paragraphSpanStyle != null)
                                mergedParagraphStyle.merge(paragraphSpanStyle)
                            else
                                mergedParagraphStyle

                        newParagraph.c = newParagraphStyle
                        newParagraph.d = paragraphType

                        // Tags in HeadingStyle.a get the entry of HeadingStyle.k whose e() equals
                        // the tag name, or Normal when none matches.
                        if (tag in HeadingStyle.a) {
                            newParagraph.f = HeadingStyle.k
                                .firstOrNull { it.e() == tag } ?: HeadingStyle.Normal
                        }

                        if (isNextParagraphNeeded && newParagraph.e && tag != "li") {
                            newParagraph.e = false
                        }

                        // Only appended paragraphs add a space, so textBuilder gains one character
                        // per new paragraph, not per paragraph tag.
                        if (!isNextParagraphNeeded) {
                            textBuilder.append(' ')
                            paragraphs.add(newParagraph)
                        }

                        val newSpan = RichSpan(paragraph = newParagraph)
                        newSpan.s(
                            SpanStyleExtKt.a(spanStyle, defaultSpanStyle)
                        )

                        // Only keep the span when it carries some styling
                        if (newSpan.g != SpanStyle()) {
                            currentSpan.element = newSpan
                            newParagraph.b.add(newSpan)
                        }
                        else {
                            currentSpan.element = null
                        }
                    } else {
                        if (tag == "br") {
                            textBuilder.append(' ')

                            val newParagraph =
                                if (paragraphs.isEmpty())
                                    RichParagraph(isLineBreak = true)
                                else
                                    RichParagraph(
                                        c = paragraphs.last().c,
                                        isLineBreak = true
                                    )

                            paragraphs.add(newParagraph)

                            // Mark the line break indices
                            if (paragraphs.size - 1 > 0) {
                                // Both the paragraph before the break and the break itself are
                                // marked. With three paragraphs after the add, indices 1 and 2 are
                                // stored; with one paragraph, only 0.
                                lineBreakIndices.add(paragraphs.size - 2)
                            }
                            lineBreakIndices.add(paragraphs.size - 1)

                            if (currentSpan.element != null && tagStack.isNotEmpty()) {
                                // Reopen tags
                                currentSpan.element = null
                                // Walks the stack from outermost to innermost tag, this br
                                // included, building a chain where each span is a child of the
                                // previous one, so the styles of tags still open continue in the
                                // new paragraph.
                                tagStack.forEach { (reopenTag, reopenAttributes) ->
                                    val reopenTagSpanStyle =
                                        CssEncoder.e(
                                            reopenAttributes["style"]?.let { CssEncoder.c(it) } ?: emptyMap()
                                        )

                                    val reopenTagDefaultSpanStyle = RichTextStateHtmlParserKt.a[reopenTag]

                                    val reopenTagMergedStyle = SpanStyleExtKt.a(
                                        reopenTagSpanStyle,
                                        reopenTagDefaultSpanStyle
                                    )

                                    val reopenTagMergedStyle2 =
                                        RichTextStateHtmlParser.g(reopenTag, reopenAttributes)

                                    val newSpan = RichSpan(
                                        children = ArrayList(),
                                        paragraph = newParagraph,
                                        parent = currentSpan.element,
                                        text = "",
                                        textRange = TextRange.Zero,
                                        style = reopenTagMergedStyle,
                                        richSpanStyle = reopenTagMergedStyle2
                                    )

                                    // The first span of the chain goes into the paragraph; later
                                    // ones go under the previous span's child list, and the ?.
                                    // call skips the add when that list is null.
                                    if (currentSpan.element == null)
                                        newParagraph.b.add(newSpan)
                                    else
                                        currentSpan.element!!.b?.add(newSpan)

                                    currentSpan.element = newSpan
                                }
                            }
                        } else {
                            val mergedStyle = SpanStyleExtKt.a(spanStyle, defaultSpanStyle)

                            val newMediaStyle = RichTextStateHtmlParser.g(tag, attributes)

                            // Requires at least one paragraph; with an empty list, last() throws
                            // NoSuchElementException.
                            val currentParagraph = paragraphs.last()

                            val newSpan = RichSpan(paragraph = currentParagraph).apply {
                                s(mergedStyle)
                                h = newMediaStyle
                                // Images take a single placeholder character in the text
                                if (newMediaStyle is RichSpanStyle.Image) {
                                    e = "\ufffd"
                                }
                            }

                            // The new span nests under the open span when there is one, and
                            // otherwise becomes a top-level span of the paragraph; in both cases
                            // it is the open span for the next tag.
                            if (currentSpan.element != null) {
                                newSpan.d = currentSpan.element
                                currentSpan.element!!.b?.add(newSpan)
                            }
                            else
                                currentParagraph.b.add(newSpan)

                            currentSpan.element = newSpan
                        }
                    }
                }
            }
        }
    }
