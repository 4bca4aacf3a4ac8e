/*
 * Helpers that combine, match and subtract Compose SpanStyle values. a merges two styles but keeps
 * both text decorations, b tests whether this holds every attribute another style sets, and c
 * removes the attributes another style sets. c uses the TextDecoration helper a to take one
 * decoration flag out of a combined one. In all three, a null field or an unspecified colour or
 * unit in the argument means that attribute is not set.
 */
package com.mohamedrejeb.richeditor.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * SpanStyle.merge lets each attribute that style sets win, so the two decorations are joined first
 * to keep both. Example: this Underline and style LineThrough give Underline and LineThrough
 * together. If either decoration is null, or both are the same, style is merged unchanged.
 */
internal fun SpanStyle.a(style: SpanStyle?): SpanStyle {
    if (style == null) return this
    val thisTextDecoration = this.textDecoration
    val otherTextDecoration = style.textDecoration
    val textDecoration = if (
        thisTextDecoration != null &&
        otherTextDecoration != null &&
        thisTextDecoration != otherTextDecoration
    ) {
        val textDecorationCombined = TextDecoration.combine(listOf(thisTextDecoration, otherTextDecoration))
        style.copy(textDecoration = textDecorationCombined)
    } else {
        style
    }
    return this.merge(textDecoration)
}

/**
 * Returns true when every attribute set in style has the same value in this. Unset attributes in
 * style match anything, and a null style never matches. exactly chooses how text decorations
 * compare.
 */
internal fun SpanStyle.b(
    style: SpanStyle?,
    exactly: Boolean
): Boolean {
    if (style == null) return false

    val bool = (style.color.isUnspecified || this.color == style.color) &&
            (style.fontFamily == null || this.fontFamily == style.fontFamily) &&
            (style.fontSize.isUnspecified || this.fontSize == style.fontSize) &&
            (style.fontWeight == null || this.fontWeight == style.fontWeight) &&
            (style.fontStyle == null || this.fontStyle == style.fontStyle) &&
            (style.fontSynthesis == null || this.fontSynthesis == style.fontSynthesis) &&
            (style.fontFeatureSettings == null || this.fontFeatureSettings == style.fontFeatureSettings) &&
            (style.letterSpacing.isUnspecified || this.letterSpacing == style.letterSpacing) &&
            (style.baselineShift == null || this.baselineShift == style.baselineShift) &&
            (style.textGeometricTransform == null || this.textGeometricTransform == style.textGeometricTransform) &&
            (style.localeList == null || this.localeList == style.localeList) &&
            (style.background.isUnspecified || this.background == style.background) &&
            if (exactly)
                // Exact mode needs equal decorations, so this Underline plus LineThrough fails
                // against style Underline. The other mode accepts containment in either direction,
                // so that case and its reverse both match.
                style.textDecoration == null || this.textDecoration == style.textDecoration
            else
                style.textDecoration == null ||
                        this.textDecoration?.contains(style.textDecoration!!) == true ||
                        (this.textDecoration != null && style.textDecoration!!.contains(this.textDecoration!!))
    // Shadow is checked here, outside the chain, because anything appended after the else branch
    // above would only apply when exactly is false.
    return bool && (style.shadow == null || this.shadow == style.shadow)
}

/**
 * Clears from this every attribute that style sets, whatever its value, and keeps the rest.
 * Example: a style with any fontWeight clears this fontWeight even when the two weights differ.
 */
internal fun SpanStyle.c(style: SpanStyle?): SpanStyle {
    if (style == null) return this

    val color = if (style.color == Color.Unspecified) this.color
    else Color.Unspecified
    val fontFamily = if (style.fontFamily != null) null else this.fontFamily
    val fontSize = if (style.fontSize.isUnspecified) this.fontSize
    else TextUnit.Unspecified
    val fontWeight = if (style.fontWeight != null) null else this.fontWeight
    val fontStyle = if (style.fontStyle != null) null else this.fontStyle
    val fontSynthesis = if (style.fontSynthesis != null) null else this.fontSynthesis
    val fontFeatureSettings = if (style.fontFeatureSettings != null) null else this.fontFeatureSettings
    val letterSpacing = if (style.letterSpacing.isUnspecified) this.letterSpacing
    else TextUnit.Unspecified
    val baselineShift = if (style.baselineShift != null) null else this.baselineShift
    val textGeometricTransform = if (style.textGeometricTransform != null) null else this.textGeometricTransform
    val localeList = if (style.localeList != null) null else this.localeList
    val background = if (style.background == Color.Unspecified) this.background
    else Color.Unspecified
    // Equal decorations, including both null, give null, and one null keeps this. Otherwise the
    // flag is removed only when this contains it, so this Underline plus LineThrough minus
    // LineThrough gives Underline.
    val textDecoration =
        if (style.textDecoration == this.textDecoration) null
        else if (style.textDecoration == null || this.textDecoration == null) this.textDecoration
        else {
            if (this.textDecoration!!.contains(style.textDecoration!!))
                a(this.textDecoration!!, style.textDecoration!!)
            else
                this.textDecoration!!
        }
    val shadow = if (style.shadow != null) null else this.shadow

    return SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
    )
}
