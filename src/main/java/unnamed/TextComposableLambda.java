/*
 * Captures every argument of a text composable that takes an AnnotatedString so it can be called
 * again with a new Composer. invoke unboxes its Integer argument. It forwards all twenty stored
 * values, then the Composer and that int, in constructor order, to material3 TextKt.p for kind 0
 * or to the material TextKt.b for any other kind.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects whether the material3 or the material text composable is restarted.
public final class TextComposableLambda implements Function2 {
    public final int kind;
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are all plain longs, so a swap of any two at
     * the constructor compiles without error and is forwarded as given.
     */
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    /**
     * overflow and maxLines are both ints and are forwarded unchanged; there is no range check
     * here.
     */
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    /**
     * Raw Map, forwarded as given; an empty or null map is passed through without inspection.
     */
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * changed, changed1 and changedFlags are forwarded as the three ints before the Composer; here
     * there are three, not the two used by the drawer and toolbar lambdas.
     */
    public final int changed;
    public final int changed1;
    public final int changedFlags;

    /**
     * The constructor's int parameters i3 to i5 fill the three change fields, and the last one,
     * i6, becomes kind.
     */
    public TextComposableLambda(AnnotatedString annotatedString, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, Map map, Function1 function1, TextStyle textStyle, int i3, int i4, int i5, int i6) {
        this.kind = i6;
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.inlineContent = map;
        this.onTextLayout = function1;
        this.style = textStyle;
        this.changed = i3;
        this.changed1 = i4;
        this.changedFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextKt.p(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, this.changed, this.changed1, this.changedFlags, composer, intValue);
            // Any kind other than 0, negatives included, calls the material version.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material.TextKt.b(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.inlineContent, this.onTextLayout, this.style, this.changed, this.changed1, this.changedFlags, composer2, intValue2);
        }
    }
}
