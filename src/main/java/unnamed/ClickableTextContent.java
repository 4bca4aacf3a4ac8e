/*
 * Stores the arguments of one of two text composables so the call can be deferred as a Kotlin
 * Function2 that receives the composer and change flags. Both constructors share the text,
 * modifier, style and layout fields. They differ only in what the last Object field holds: an
 * inline content map in mode 0, a click callback in mode 1. The constructor chosen fixes the mode,
 * so the cast in each branch matches what was stored.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableTextContent implements Function2 {

    // 0 dispatches to BasicTextKt, 1 to ClickableTextKt
    public final int mode;
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final Object inlineContentOrOnClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Mode 0 constructor, taking overflow before softWrap to match the BasicTextKt argument order.
     */
    public ClickableTextContent(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, Map inlineContent, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.inlineContentOrOnClick = inlineContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                return BasicTextKt.j(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, (Map) this.inlineContentOrOnClick, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Here softWrap precedes overflow and onTextLayout comes after maxLines, mirroring
                // the mode 1 constructor's parameter order; the two branches' argument lists are
                // not interchangeable.
                return ClickableTextKt.b(this.text, this.modifier, this.style, this.softWrap, this.overflow, this.maxLines, this.onTextLayout, (Function1) this.inlineContentOrOnClick, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Mode 1 constructor; its signature differs from the mode 0 one in parameter order and in the
     * last reference being a Function1 rather than a Map, which is how overload resolution tells
     * them apart.
     */
    public ClickableTextContent(AnnotatedString text, Modifier modifier, TextStyle style, boolean softWrap, int overflow, int maxLines, Function1 onTextLayout, Function1 onClick, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.onTextLayout = onTextLayout;
        this.inlineContentOrOnClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
