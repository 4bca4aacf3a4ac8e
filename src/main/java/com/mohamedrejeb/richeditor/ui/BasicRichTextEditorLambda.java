/*
 * Composable body that builds a BasicTextField for one RichTextState. When the composer reports no
 * input change, it skips to the end of the group. Otherwise it remembers each callback under keys
 * that cover what the callback captures, and chains the caller's modifier with focus-change,
 * preview-key, draw-behind and pointer-input modifiers. It picks the visual transformation from
 * the enabled flag and passes everything, including a remembered decoration lambda, to
 * BasicTextField. Every remembered object captures the same state instance, so swapping that
 * instance rebuilds them all. The remember calls must keep their order, because the composer
 * matches stored slots by position.
 */
package com.mohamedrejeb.richeditor.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.mohamedrejeb.richeditor.model.RichTextState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ComposableSlotInvoker;
import unnamed.IndexedLambda;
import unnamed.RichTextFocusHandler;
import unnamed.RichTextSpanLambda;
import unnamed.TaggedLambda;

/**
 * Holds the editor's inputs; invoke reads them but never reassigns them, so a changed input needs
 * a new instance.
 */
public final class BasicRichTextEditorLambda implements Function2 {
    public final RichTextState richTextState;
    /**
     * Key of the value-change callback, so a different maxLength rebuilds that callback on the
     * next run.
     */
    public final int maxLength;
    public final Modifier modifier;
    public final Density density;
    /**
     * Converted to pixels with density for the draw-behind offsets and captured by the pointer
     * handler; its start edge depends on layoutDirection.
     */
    public final PaddingValues contentPadding;
    public final LayoutDirection layoutDirection;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final SolidColor cursorBrush;
    public final Function3 decorationBox;

    public BasicRichTextEditorLambda(RichTextState richTextState, int maxLength, Modifier modifier, Density density, PaddingValues contentPadding, LayoutDirection layoutDirection, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int maxLines, int minLines, Function1 onTextLayout, MutableInteractionSource interactionSource, SolidColor cursorBrush, Function3 decorationBox) {
        this.richTextState = richTextState;
        this.maxLength = maxLength;
        this.modifier = modifier;
        this.density = density;
        this.contentPadding = contentPadding;
        this.layoutDirection = layoutDirection;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) changedObj;
        // When the lowest two bits equal 2, the caller saw no change and the composer may skip the
        // body and keep its previous output. For example, flags 6 give 6 & 3 = 2 and a possible
        // skip, while flags 5 give 1 and the body runs.
        if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Tracing runs only while a trace is recording; this start is closed by traceEventEnd at
        // the end of the body, and the skip path above opens nothing.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(574481147, changedFlags, -1, "com.mohamedrejeb.richeditor.ui.BasicRichTextEditor.<anonymous> (BasicRichTextEditor.kt:261)");
        }
        RichTextState richTextState = this.richTextState;
        Function3 decorationBox = this.decorationBox;
        int maxLength = this.maxLength;
        // Wraps decorationBox with the state in a composable lambda kept in the slot table, so
        // BasicTextField gets the same lambda instance on each recomposition while its contents
        // stay current.
        ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1928423659, true, new ComposableSlotInvoker(6, decorationBox, richTextState), composer, 54);
        TextFieldValue textFieldValueZ = richTextState.z();
        // The value-change callback is rebuilt only when maxLength or the state instance differs
        // from the previous run; otherwise BasicTextField keeps receiving the stored instance.
        boolean changed = composer.changed(false) | composer.changed(maxLength) | composer.changedInstance(richTextState);
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // getEmpty marks a slot never written, which is the case on first composition; either
        // condition stores a fresh callback.
        if (changed || objRememberedValue == companion.getEmpty()) {
            objRememberedValue = new IndexedLambda(maxLength, richTextState, 1);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function1 function1 = (Function1) objRememberedValue;
        boolean changedInstance = composer.changedInstance(richTextState);
        Object objRememberedValue2 = composer.rememberedValue();
        if (changedInstance || objRememberedValue2 == companion.getEmpty()) {
            // Becomes the focus-change callback; the same class with argument 0 serves as the
            // onPlaced callback inside the decoration layout.
            objRememberedValue2 = new RichTextFocusHandler(richTextState, 1);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // The chain starts from the caller's modifier, so the caller's entries come first, outside
        // the editor's own.
        Modifier modifierOnFocusChanged = FocusChangedModifierKt.onFocusChanged(this.modifier, (Function1) objRememberedValue2);
        boolean changed2 = composer.changed(false) | composer.changedInstance(richTextState);
        Object objRememberedValue3 = composer.rememberedValue();
        if (changed2 || objRememberedValue3 == companion.getEmpty()) {
            // The preview-key handler depends only on the state, so it survives recompositions
            // until that instance changes; onPreviewKeyEvent offers keys to it before the text
            // field's own handling.
            objRememberedValue3 = new BasicRichTextEditorKt$BasicRichTextEditor$9$3$1(richTextState);
            composer.updateRememberedValue(objRememberedValue3);
        }
        // Converts the top padding and the start padding to pixels for the background drawer; the
        // start padding is the left side in LTR and the right side in RTL. For example, 8.dp of
        // top padding at density 2.5 gives 20f.
        Modifier modifierDrawBehind = DrawModifierKt.drawBehind(KeyInputModifierKt.onPreviewKeyEvent(modifierOnFocusChanged, (Function1) objRememberedValue3), new RichTextSpanLambda(this.density.toPx_0680j_4(this.contentPadding.calculateTopPadding_D9Ej5fM()), this.density.toPx_0680j_4(PaddingKt.calculateStartPadding(this.contentPadding, this.layoutDirection)), 0, richTextState));
        // This group only copies density, padding and direction into locals used as
        // pointer-handler keys below; opening and closing it keeps the group structure identical
        // on every run.
        composer.startReplaceGroup(-1974330749);
        Density density = this.density;
        PaddingValues paddingValues = this.contentPadding;
        LayoutDirection layoutDirection = this.layoutDirection;
        composer.endReplaceGroup();
        Modifier.Companion companion2 = Modifier.Companion;
        // Appending the empty Modifier returns the chain unchanged.
        Modifier modifierThen = modifierDrawBehind.then(companion2);
        composer.startReplaceGroup(-1974273606);
        // The pointer handler is rebuilt when density, padding, layout direction or the state
        // changes; the direction is keyed by ordinal, so LTR and RTL compare as two different
        // ints.
        boolean zChanged = composer.changed(density) | composer.changed(paddingValues) | composer.changed(layoutDirection.ordinal()) | composer.changedInstance(richTextState);
        Object objRememberedValue4 = composer.rememberedValue();
        if (zChanged || objRememberedValue4 == companion.getEmpty()) {
            objRememberedValue4 = new BasicRichTextEditorKt$BasicRichTextEditor$9$7$1(paddingValues, density, layoutDirection, richTextState);
            composer.updateRememberedValue(objRememberedValue4);
        }
        // Built on a fresh Modifier with the state as key, so the pointer-input coroutine restarts
        // when the state instance changes; it joins the chain after the draw and key modifiers.
        Modifier modifierPointerInput = SuspendingPointerInputFilterKt.pointerInput(companion2, richTextState, (PointerInputEventHandler) objRememberedValue4);
        Object objRememberedValue5 = composer.rememberedValue();
        if (objRememberedValue5 == companion.getEmpty()) {
            objRememberedValue5 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(objRememberedValue5);
        }
        composer.endReplaceGroup();
        Modifier modifierThen2 = modifierThen.then(modifierPointerInput);
        State state = richTextState.f;
        // When enabled, the current transformation is used unchanged; when disabled, it is wrapped
        // in DisabledTextVisualTransformation, built anew on each run because it is not
        // remembered. Reading the State here makes this body recompose when its value changes.
        VisualTransformation disabledTextVisualTransformation = this.enabled ? (VisualTransformation) state.getValue() : new DisabledTextVisualTransformation((VisualTransformation) state.getValue());
        // The layout callback is rebuilt when the state, density or the caller's onTextLayout
        // changes, so a newly passed caller callback always replaces the stored one.
        boolean zChanged2 = composer.changedInstance(richTextState) | composer.changed(this.density);
        Function1 function12 = this.onTextLayout;
        boolean zChanged3 = zChanged2 | composer.changed(function12);
        Object objRememberedValue6 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue6 == companion.getEmpty()) {
            objRememberedValue6 = new TaggedLambda(richTextState, this.density, function12, false, 11);
            composer.updateRememberedValue(objRememberedValue6);
        }
        Function1 function13 = (Function1) objRememberedValue6;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        // The positional arguments set readOnly and singleLine to false, so maxLines and minLines
        // govern the height; the remembered callbacks, the chained modifier, the chosen
        // transformation and the decoration lambda all enter the field here.
        BasicTextFieldKt.BasicTextField(textFieldValueZ, function1, modifierThen2, this.enabled, false, this.textStyle, this.keyboardOptions, this.keyboardActions, false, this.maxLines, this.minLines, disabledTextVisualTransformation, function13, mutableInteractionSource, this.cursorBrush, composableLambdaRememberComposableLambda, composer, 0, 196608, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
