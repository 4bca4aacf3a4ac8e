/*
 * Captures the settings of a text field and later supplies them, with the inner text field lambda,
 * to OutlinedTextFieldKt.p or TextFieldKt.i. The settings are the value, the enabled and read-only
 * flags, a visual transformation, an interaction source, a single-line flag, seven slot lambdas,
 * colors and a shape. The constructor chosen fixes which helper runs, and both helpers receive the
 * same arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLambda implements Function3 {
   public final int classId;
   public final TextFieldValue value;
   public final boolean enabled;
   public final boolean readOnly;
   public final VisualTransformation visualTransformation;
   public final MutableInteractionSource interactionSource;
   public final boolean singleLine;
   /**
    * Each slot lambda is forwarded here without any null check.
    */
   public final Function2 label;
   public final Function2 placeholder;
   public final Function2 leadingIcon;
   public final Function2 trailingIcon;
   public final Function2 prefix;
   public final Function2 suffix;
   public final Function2 supportingText;
   public final TextFieldColors colors;
   public final Shape shape;

   /**
    * Sets classId to 0 for the OutlinedTextFieldKt path. This constructor takes colors before
    * shape.
    */
   public TextFieldLambda(TextFieldValue value, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, TextFieldColors colors, Shape shape) {
      this.classId = 0;
      this.value = value;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.visualTransformation = visualTransformation;
      this.interactionSource = interactionSource;
      this.singleLine = singleLine;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.prefix = prefix;
      this.suffix = suffix;
      this.supportingText = supportingText;
      this.colors = colors;
      this.shape = shape;
   }

   /**
    * Sets classId to 1 for the TextFieldKt path. It differs from the other constructor only by
    * taking shape before colors, and Java picks the overload from that argument order. Swapping
    * those two arguments at a call site therefore changes which helper runs.
    */
   public TextFieldLambda(TextFieldValue value, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape, TextFieldColors colors) {
      this.classId = 1;
      this.value = value;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.visualTransformation = visualTransformation;
      this.interactionSource = interactionSource;
      this.singleLine = singleLine;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.prefix = prefix;
      this.suffix = suffix;
      this.supportingText = supportingText;
      this.shape = shape;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object innerTextField, Object composerArg, Object changedArg) {
      // Only classId 1 reaches TextFieldKt.i, because the constructors assign nothing but 0 or 1.
      switch(classId) {
         case 0: {
            Function2 textField = (Function2)innerTextField;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Both branches pass colors before shape, whatever order the constructor took them in.
            return OutlinedTextFieldKt.p(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, this.shape, textField, composer, changed);
         }
         default: {
            Function2 textField = (Function2)innerTextField;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return TextFieldKt.i(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, this.shape, textField, composer, changed);
         }
      }
   }
}
