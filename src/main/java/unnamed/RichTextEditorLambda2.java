/*
 * Captures every argument of one BasicRichTextEditorKt.a call so the editor can be composed again
 * later from a two-argument callback that receives only a Composer and an Integer. invoke adjusts
 * the two flag masks, passes them along with all fifteen stored values and the given Composer, and
 * then returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;

import com.mohamedrejeb.richeditor.model.RichTextState;
import com.mohamedrejeb.richeditor.ui.BasicRichTextEditorKt;
import com.mohamedrejeb.richeditor.ui.UndoBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RichTextEditorLambda2 implements Function2 {
    public final RichTextState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int maxLength;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final SolidColor cursorBrush;
    public final UndoBehavior undoBehavior;
    public final Function3 decorationBox;
    public final PaddingValues contentPadding;
    /**
     * The mask handed in by the caller. It is never passed on raw, only after the bit adjustment
     * in invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public RichTextEditorLambda2(RichTextState state, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int maxLength, int maxLines, int minLines, Function1 onTextLayout, MutableInteractionSource interactionSource, SolidColor cursorBrush, UndoBehavior undoBehavior, Function3 decorationBox, PaddingValues contentPadding, int changedFlags, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLength = maxLength;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.undoBehavior = undoBehavior;
        this.decorationBox = decorationBox;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The Integer argument is unboxed on the next line but its value is not used, so the masks
        // come only from the stored fields. A null there would still throw NullPointerException.
        Composer $composer = (Composer) object;
        ((Integer) object2).intValue();
        // ORing 1 sets bit 0 of the changed mask, which the Compose runtime reads as a request to
        // recompose rather than skip. For example, a stored mask of 6 becomes 7 before
        // updateChangedFlags runs.
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags gets the same normalisation but without the extra bit.
        int i4 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        BasicRichTextEditorKt.a(this.state, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.maxLength, this.maxLines, this.minLines, this.onTextLayout, this.interactionSource, this.cursorBrush, this.undoBehavior, this.decorationBox, this.contentPadding, $composer, i3, i4);
        // Unit is returned whatever the editor call yields, so callers of this Function2 always
        // see Unit.
        return Unit.INSTANCE;
    }
}
