package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two text composables share one parameter list. Selector 0 goes to the material3 TextKt, and
 * any other value to the material TextKt.
 */
public final class TextSwitchFunction2 implements Function2 {
  public final int selector;
  public final String text;
  public final Modifier modifier;
  /**
   * color, fontSize, letterSpacing and lineHeight are held as raw longs, the unboxed form of
   * Compose Color and TextUnit values. They are handed on in that form to both targets.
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
   * overflow is likewise held as a raw int.
   */
  public final int overflow;
  public final boolean softWrap;
  public final int maxLines;
  public final int minLines;
  public final Function1 onTextLayout;
  public final TextStyle style;
  /**
   * intArg1 to intArg3 are forwarded unchanged, right after style, in both branches.
   */
  public final int intArg1;
  public final int intArg2;
  public final int intArg3;

  public TextSwitchFunction2(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int intArg1, int intArg2, int intArg3, int selector) {
    this.selector = selector;
    this.text = text;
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
    this.minLines = minLines;
    this.onTextLayout = onTextLayout;
    this.style = style;
    this.intArg1 = intArg1;
    this.intArg2 = intArg2;
    this.intArg3 = intArg3;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (selector) {
      case 0: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return TextKt.d(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, intArg1, intArg2, intArg3, composer, changed);
      }
      default: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return androidx.compose.material.TextKt.a(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, intArg1, intArg2, intArg3, composer, changed);
      }
    }
  }
}
