/*
 * Captures the twenty-five arguments of a text-field call and replays them when Compose invokes
 * this Function2 with a Composer and an Integer. Two constructors take the same values in
 * different parameter orders; each sets kind and stores every value into the same named fields.
 * Invoke then passes the fields in one fixed order to either OutlinedTextFieldKt.m for kind 0 or
 * TextFieldKt.e for kind 1. The two branches differ only in the function they call, so a field
 * added here has to be added to both calls and both constructors.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedOrFilledTextFieldLambda implements Function2 {

	/**
	 * Fixed by the constructor used, 0 from the first and 1 from the second; invoke treats any
	 * non-zero value as the TextFieldKt form.
	 */
	public final int kind;
	public final Modifier modifier;
	/**
	 * This is the only Function3 among the captured lambdas; the other composable slots, such as
	 * label and placeholder, are Function2.
	 */
	public final Function3 content;
	public final TextFieldLabelPosition labelPosition;
	public final boolean enabled;
	public final TextFieldColors colors;
	public final TextFieldState state;
	public final boolean readOnly;
	public final TextFieldLineLimits lineLimits;
	public final OutputTransformation outputTransformation;
	public final MutableInteractionSource interactionSource;
	/**
	 * label through suffix, together with supportingText, are passed straight through, and this
	 * class never invokes any of them itself.
	 */
	public final Function2 label;
	public final Function2 placeholder;
	public final Function2 leadingIcon;
	public final Function2 trailingIcon;
	public final Function2 prefix;
	public final Function2 suffix;
	public final PaddingValues paddingValues;
	public final boolean singleLine;
	public final InputTransformation inputTransformation;
	public final TextStyle textStyle;
	public final KeyboardOptions keyboardOptions;
	public final KeyboardActionHandler keyboardActions;
	public final Function2 supportingText;
	public final ScrollState scrollState;
	public final Shape shape;

	/**
	 * The two constructors are told apart only by parameter order, which also decides kind. This
	 * one, with content and labelPosition right after modifier, yields kind 0, the
	 * OutlinedTextFieldKt path.
	 */
	public OutlinedOrFilledTextFieldLambda(Modifier modifier, Function3 content, TextFieldLabelPosition labelPosition, boolean enabled, TextFieldColors colors, TextFieldState state, boolean readOnly, TextFieldLineLimits lineLimits, OutputTransformation outputTransformation, MutableInteractionSource interactionSource, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, PaddingValues paddingValues, boolean singleLine, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActions, Function2 supportingText, ScrollState scrollState, Shape shape) {
		super();
		kind = 0;
		this.modifier = modifier;
		this.content = content;
		this.labelPosition = labelPosition;
		this.enabled = enabled;
		this.colors = colors;
		this.state = state;
		this.readOnly = readOnly;
		this.lineLimits = lineLimits;
		this.outputTransformation = outputTransformation;
		this.interactionSource = interactionSource;
		this.label = label;
		this.placeholder = placeholder;
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.prefix = prefix;
		this.suffix = suffix;
		this.paddingValues = paddingValues;
		this.singleLine = singleLine;
		this.inputTransformation = inputTransformation;
		this.textStyle = textStyle;
		this.keyboardOptions = keyboardOptions;
		this.keyboardActions = keyboardActions;
		this.supportingText = supportingText;
		this.scrollState = scrollState;
		this.shape = shape;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// Both branches pass the fields in the same positions, so the stored values already line
		// up with each target's parameter list, whichever constructor filled them.
		switch (kind) {
			case 0: {
				// o is cast to Composer and o1 is unboxed from Integer. Passing another type
				// throws ClassCastException, and a null o1 throws NullPointerException.
				return OutlinedTextFieldKt.m(
					modifier,
					content,
					labelPosition,
					enabled,
					colors,
					state,
					readOnly,
					lineLimits,
					outputTransformation,
					interactionSource,
					label,
					placeholder,
					leadingIcon,
					trailingIcon,
					prefix,
					suffix,
					paddingValues,
					singleLine,
					inputTransformation,
					textStyle,
					keyboardOptions,
					keyboardActions,
					supportingText,
					scrollState,
					shape,
					(Composer)o,
					((Integer)o1).intValue()
				);
			}
			default: {
				// These are the same twenty-five values in the same positions as the
				// OutlinedTextFieldKt branch; only the target function changes.
				return TextFieldKt.e(
					modifier,
					content,
					labelPosition,
					enabled,
					colors,
					state,
					readOnly,
					lineLimits,
					outputTransformation,
					interactionSource,
					label,
					placeholder,
					leadingIcon,
					trailingIcon,
					prefix,
					suffix,
					paddingValues,
					singleLine,
					inputTransformation,
					textStyle,
					keyboardOptions,
					keyboardActions,
					supportingText,
					scrollState,
					shape,
					(Composer)o,
					((Integer)o1).intValue()
				);
			}
		}
	}

	/**
	 * Matches when enabled, colors and state follow modifier directly and labelPosition and
	 * content come later. It yields kind 1 and assigns the same fields as the other constructor,
	 * so the two paths cannot hold different field sets.
	 */
	public OutlinedOrFilledTextFieldLambda(Modifier modifier, boolean enabled, TextFieldColors colors, TextFieldState state, boolean readOnly, TextFieldLineLimits lineLimits, OutputTransformation outputTransformation, MutableInteractionSource interactionSource, TextFieldLabelPosition labelPosition, Function3 content, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, PaddingValues paddingValues, boolean singleLine, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActions, Function2 supportingText, ScrollState scrollState, Shape shape) {
		super();
		kind = 1;
		this.modifier = modifier;
		this.enabled = enabled;
		this.colors = colors;
		this.state = state;
		this.readOnly = readOnly;
		this.lineLimits = lineLimits;
		this.outputTransformation = outputTransformation;
		this.interactionSource = interactionSource;
		this.labelPosition = labelPosition;
		this.content = content;
		this.label = label;
		this.placeholder = placeholder;
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.prefix = prefix;
		this.suffix = suffix;
		this.paddingValues = paddingValues;
		this.singleLine = singleLine;
		this.inputTransformation = inputTransformation;
		this.textStyle = textStyle;
		this.keyboardOptions = keyboardOptions;
		this.keyboardActions = keyboardActions;
		this.supportingText = supportingText;
		this.scrollState = scrollState;
		this.shape = shape;
	}
}
