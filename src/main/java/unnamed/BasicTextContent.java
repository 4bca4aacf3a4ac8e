/*
 * Captures every argument of a basic text call and, when invoked with a composer and an int,
 * forwards them to one of two BasicTextKt entry points. The mode picks an annotated-string form or
 * a plain-string form. Every other captured value passes through unchanged in the same order; only
 * the text and the colorOrMap slot are cast differently per mode.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextContent implements Function2 {
    public final Modifier modifier;
    public final int maxLines;
    public final boolean softWrap;
    public final TextStyle textStyle;
    /**
     * Must be an AnnotatedString when mode is 0 and a String for any other mode, matching the cast
     * in invoke, or a ClassCastException follows.
     */
    public final CharSequence text;
    public final Function1 onTextLayout;
    public final int overflow;
    /**
     * Holds a Map when mode is 0 and a ColorProducer otherwise; a mismatch with mode raises
     * ClassCastException in invoke.
     */
    public final Object colorOrMap;
    /**
     * 0 selects the annotated-string path; any other value, negatives included, selects the
     * plain-string path.
     */
    public final int mode;
    public final int minLines;
    public final int flagsA;
    public final int flagsB;

    public BasicTextContent(CharSequence text, Modifier modifier, TextStyle textStyle, Function1 onTextLayout, int maxLines, boolean softWrap, int overflow, int minLines, Object colorOrMap, int flagsA, int flagsB, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.onTextLayout = onTextLayout;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.colorOrMap = colorOrMap;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (mode) {
            case 0: {
                final AnnotatedString annotatedString = (AnnotatedString) text;
                final TextStyle textStyle = this.textStyle;
                final Function1 onTextLayout = this.onTextLayout;
                final int maxLines = this.maxLines;
                final boolean softWrap = this.softWrap;
                final int overflow = this.overflow;
                // minLines goes into the slot after overflow, the same position the plain-string
                // branch uses for it.
                final int lineCount = this.minLines;
                final int flagsA = this.flagsA;
                final int flagsB = this.flagsB;
                final Map map = (Map)colorOrMap;
                final Composer composer = (Composer) p1;
                final int intValue = (int) p2;
                return BasicTextKt.q(annotatedString, modifier, textStyle, onTextLayout, maxLines, softWrap, overflow, lineCount, map, flagsA, flagsB, composer, intValue);
            }
            default: {
                // Unlike mode 0, this branch casts the text to String and colorOrMap to
                // ColorProducer; all other arguments keep the same order.
                final String s = (String) text;
                final TextStyle textStyle2 = this.textStyle;
                final Function1 onTextLayout2 = this.onTextLayout;
                final int maxLines2 = this.maxLines;
                final boolean softWrap2 = this.softWrap;
                final int overflow2 = this.overflow;
                final int lineCount2 = this.minLines;
                final int flagsA2 = this.flagsA;
                final int flagsB2 = this.flagsB;
                final ColorProducer colorProducer = (ColorProducer) colorOrMap;
                final Composer composer2 = (Composer) p1;
                // The int cast requires the second Compose argument to be a non-null Integer.
                final int intValue2 = (int) p2;
                return BasicTextKt.b(s, modifier, textStyle2, onTextLayout2, maxLines2, softWrap2, overflow2, lineCount2, colorProducer, flagsA2, flagsB2, composer2, intValue2);
            }
        }
    }
}
