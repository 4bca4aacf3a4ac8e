/*
 * Captures every argument of a BasicText call so the text can be composed later, once invoke
 * receives a Composer and a changed-flags value. There is one constructor per text kind, and each
 * fixes the variant, so the stored data always has the shape that the branch taken by invoke
 * expects. The text field and the slot named extra are loosely typed because their types differ
 * per variant. Variant 0 holds an AnnotatedString with an inline-content Map, and variant 1 holds
 * a String with a TextAutoSize.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFactory implements Function2 {
   // Selects the annotated-string or plain-string text overload.
   public final int variant;
   /**
    * Holds an AnnotatedString when variant is 0 and a String otherwise; invoke casts it back to
    * match.
    */
   public final CharSequence text;
   public final Modifier modifier;
   public final TextStyle style;
   public final Function1 onTextLayout;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final int minLines;
   /**
    * Holds the inline-content Map for variant 0 or the TextAutoSize for variant 1.
    */
   public final Object extra;
   public final ColorProducer color;
   public final int changedFlags;
   public final int defaultFlags;

   public BasicTextFactory(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, ColorProducer color, int changedFlags, int defaultFlags) {
      this.variant = 0;
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.onTextLayout = onTextLayout;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.extra = inlineContent;
      this.color = color;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Each branch unboxes changed as an Integer, so a null or non-Integer argument throws before
      // any composable runs.
      switch (this.variant) {
         case 0: {
            AnnotatedString text = (AnnotatedString)this.text;
            Map inlineContent = (Map)this.extra;
            int changedValue = (Integer)changed;
            return BasicTextKt.o(text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, inlineContent, this.color, this.changedFlags, this.defaultFlags, (Composer)composer, changedValue);
         }
         default: {
            String text = (String)this.text;
            TextAutoSize autoSize = (TextAutoSize)this.extra;
            int changedValue = (Integer)changed;
            // Unlike the annotated branch, color comes before the extra value here, following the
            // argument order of BasicTextKt.t.
            return BasicTextKt.t(text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.color, autoSize, this.changedFlags, this.defaultFlags, (Composer)composer, changedValue);
         }
      }
   }

   public BasicTextFactory(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, ColorProducer color, TextAutoSize autoSize, int changedFlags, int defaultFlags) {
      this.variant = 1;
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.onTextLayout = onTextLayout;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.color = color;
      this.extra = autoSize;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }
}
