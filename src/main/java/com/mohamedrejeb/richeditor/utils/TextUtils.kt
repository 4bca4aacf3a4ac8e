/*
 * Appends the text of a RichSpan tree to builder depth first, in list order, with each span's own
 * text before its children's.
 */
package com.mohamedrejeb.richeditor.utils

import androidx.compose.ui.util.fastForEach
import com.mohamedrejeb.richeditor.model.RichSpan

internal fun a(spans: List<RichSpan>, builder: StringBuilder) {
    spans.fastForEach { span ->
        val text = span.text
        val childrenSpans = span.children
        builder.append(text)

        if (childrenSpans.isNotEmpty()) {
            a(childrenSpans, builder)
        }
    }
}
