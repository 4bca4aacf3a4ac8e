/*
 * Subtracts one TextDecoration from another. Equal inputs give None, and subtracting None changes
 * nothing. Removing a contained flag leaves the other, so Underline plus LineThrough minus
 * LineThrough gives Underline. Any other case gives None.
 */
package com.mohamedrejeb.richeditor.utils

import androidx.compose.ui.text.style.TextDecoration

internal fun a(
    textDecoration1: TextDecoration,
    textDecoration2: TextDecoration,
): TextDecoration {
    return when {
        textDecoration1 == textDecoration2 -> TextDecoration.None
        textDecoration2 == TextDecoration.None -> textDecoration1
        textDecoration1.contains(textDecoration2) -> {
            if (textDecoration2.mask == TextDecoration.LineThrough.mask) {
                TextDecoration.Underline
            } else {
                TextDecoration.LineThrough
            }
        }
        else -> TextDecoration.None
    }
}
