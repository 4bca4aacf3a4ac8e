/*
 * Captures the eleven arguments of a text-field defaults composable and replays them with a
 * Composer and Integer flags when invoked. Kind 0 sends them to OutlinedTextFieldDefaults.f, and
 * any other kind to TextFieldDefaults.h. Both calls take the values in the same order, so only the
 * receiver type differs.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsLambda implements Function2 {
  public final int kind;
  /**
   * Must be an OutlinedTextFieldDefaults when kind is 0 and a TextFieldDefaults otherwise, since
   * invoke casts it by kind. The single constructor does not check this, so a mismatch surfaces as
   * a ClassCastException on invoke.
   */
  public final Object defaults;
  public final boolean enabled;
  public final boolean readOnly;
  public final InteractionSource interactionSource;
  public final Modifier modifier;
  public final TextFieldColors colors;
  public final Shape shape;
  public final float leadingPad;
  public final float trailingPad;
  public final int minLines;
  public final int maxLines;

  /**
   * Unlike the other fields, kind is the last parameter; the remaining values are stored in the
   * order they are later passed to either call.
   */
  public TextFieldDefaultsLambda(Object object, boolean enabled, boolean readOnly, InteractionSource interactionSource, Modifier modifier, TextFieldColors textFieldColors, Shape shape, float leadingPad, float trailingPad, int minLines, int maxLines, int kind) {
    this.kind = kind;
    this.defaults = object;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.interactionSource = interactionSource;
    this.modifier = modifier;
    this.colors = textFieldColors;
    this.shape = shape;
    this.leadingPad = leadingPad;
    this.trailingPad = trailingPad;
    this.minLines = minLines;
    this.maxLines = maxLines;
  }

  @Override
  public final Object invoke(Object composer, Object changedFlags) {
    // The default branch covers every nonzero kind, for example 1; kind 0 is listed only to fall
    // out of the switch to the outlined call below.
    switch (this.kind) {
      default: {
        TextFieldDefaults textFieldDefaults = (TextFieldDefaults)this.defaults;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        InteractionSource interactionSource = this.interactionSource;
        Modifier modifier = this.modifier;
        TextFieldColors textFieldColors = this.colors;
        Shape shape = this.shape;
        float leadingPad = this.leadingPad;
        float trailingPad = this.trailingPad;
        int minLines = this.minLines;
        int maxLines = this.maxLines;
        return TextFieldDefaults.h(textFieldDefaults, enabled, readOnly, interactionSource, modifier, textFieldColors, shape, leadingPad, trailingPad, minLines, maxLines, (Composer)composer, (Integer)changedFlags);
      }
      case 0: 
    }
    OutlinedTextFieldDefaults outlinedTextFieldDefaults = (OutlinedTextFieldDefaults)this.defaults;
    boolean enabled = this.enabled;
    boolean readOnly = this.readOnly;
    InteractionSource interactionSource = this.interactionSource;
    Modifier modifier = this.modifier;
    TextFieldColors textFieldColors = this.colors;
    Shape shape = this.shape;
    float leadingPad = this.leadingPad;
    float trailingPad = this.trailingPad;
    int minLines = this.minLines;
    int maxLines = this.maxLines;
    return OutlinedTextFieldDefaults.f(outlinedTextFieldDefaults, enabled, readOnly, interactionSource, modifier, textFieldColors, shape, leadingPad, trailingPad, minLines, maxLines, (Composer)composer, (Integer)changedFlags);
  }
}
