/*
 * Composable decoration content that emits one layout node around the text field content and
 * reports where that node is placed. It remembers a placement callback keyed on the state, and a
 * measure policy stored once. It then creates the node on first composition or reuses it
 * afterwards, sets the node's measure policy, composition locals, composite key hash and modifier,
 * and finally composes the content inside it. When the skip check at the top passes, the previous
 * node is left untouched.
 */
package com.mohamedrejeb.richeditor.ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.mohamedrejeb.richeditor.model.RichTextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.LayoutNodeHelpers;
import unnamed.LayoutNodeUpdates;
import unnamed.RichTextFocusHandler;

/**
 * Holds the state used by the placement callback and the content slot emitted inside the node.
 */
public final class PositionCapturingLayoutLambda implements Function2 {
    public final RichTextState richTextState;
    public final Function2 content;

    public PositionCapturingLayoutLambda(RichTextState richTextState, Function2 content) {
        this.richTextState = richTextState;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) changedObj;
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091533210, changedFlags, -1, "com.mohamedrejeb.richeditor.ui.BasicRichTextEditor.<anonymous>.<anonymous>.<anonymous> (BasicRichTextEditor.kt:264)");
            }
            Modifier.Companion companion = Modifier.Companion;
            RichTextState richTextState = this.richTextState;
            boolean changedInstance = composer.changedInstance(richTextState);
            Object objRememberedValue = composer.rememberedValue();
            // Rebuilt only on first composition or when the state instance changes, so onPlaced
            // otherwise keeps the same callback.
            if (changedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new RichTextFocusHandler(richTextState, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            // onPlaced calls back with the node's layout coordinates once the node has been
            // placed.
            Modifier modifierOnPlaced = OnPlacedModifierKt.onPlaced(companion, (Function1) objRememberedValue);
            Object objRememberedValue2 = composer.rememberedValue();
            // The policy is one shared instance with no inputs, so it is stored once without any
            // key.
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = BasicRichTextEditorKt$BasicRichTextEditor$9$positionCapturingDecorationBox$1$1$3$1.INSTANCE;
                composer.updateRememberedValue(objRememberedValue2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) objRememberedValue2;
            // The 64-bit composite key is folded to an int by xoring its two halves; a key of
            // 0x1_00000002 gives 1 ^ 2 = 3.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierOnPlaced);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // A composer without an applier cannot emit nodes, and invalidApplier throws.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Inserting means first composition at this position, so a new node is built;
            // otherwise the existing node is reused and only its changed properties are updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            LayoutNodeUpdates.setMeasurePolicyAndLocals(companion2, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, modifierMaterializeModifier, LayoutNodeHelpers.setCompositeKeyHash(companion2, nodeComposer, hashCode, nodeComposer));
            // Emits the content into the node; true when a trace section is still open
            if (LayoutNodeHelpers.invokeContentAndEndNode(composer, 0, this.content)) {
                // Closes the trace section opened at the start when the content helper reports
                // that it is still open.
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the node and its content stay as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
