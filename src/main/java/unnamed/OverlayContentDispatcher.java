/*
 * A composable (Composer, Integer) lambda holding two untyped slots, a boolean and an int, which
 * it routes to one of five composable functions. Kind 0 goes to
 * AndroidSelectionHandles_androidKt.d, 1 to ForwardPickerScreenKt.forwardTargetRow, 2 to LabelKt.d
 * and 3 to TextFieldSelectionManagerKt.c. Any other kind goes to
 * UpdateDialogKt.updateDialogContent. Each branch casts target and action to the types its callee
 * expects, so kind and the stored object types must be set together.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import cu.android.chatapp.ui.components.UpdateDialogKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayContentDispatcher implements Function2 {
    public final int kind;

    /**
     * Typed per kind: Modifier for 0, ForwardTarget for 1, TooltipState for 2,
     * ResolvedTextDirection for 3, and String for any other kind.
     */
    public final Object target;

    /**
     * Typed per kind: a Function0 for kinds 0, 1 and the default branch, a
     * MutableInteractionSource for 2, and a TextFieldSelectionManager for 3.
     */
    public final Object action;

    /**
     * Its position in the call differs by branch: third for kind 0, second for kind 1, and first
     * for all the others.
     */
    public final boolean flag;

    /**
     * Passed just before the Composer in every branch; the Integer given to invoke comes after the
     * Composer.
     */
    public final int changedMask;

    /**
     * Fixes kind 0, so target is a Modifier and action a Function0.
     */
    public OverlayContentDispatcher(Modifier modifier, Function0 onClick, boolean flag, int changedMask) {
        this.kind = 0;
        this.target = modifier;
        this.action = onClick;
        this.flag = flag;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                Function0 function0 = (Function0) this.action;
                Composer composers = (Composer) composerArg;
                int changedParam = ((Integer) changedArg).intValue();
                return AndroidSelectionHandles_androidKt.d(modifier, function0, this.flag, this.changedMask, composers, changedParam);
            }
            case 1: {
                ForwardPickerViewModel.ForwardTarget target = (ForwardPickerViewModel.ForwardTarget) this.target;
                Function0 onClick = (Function0) this.action;
                Composer composers2 = (Composer) composerArg;
                int changedParam2 = ((Integer) changedArg).intValue();
                // forwardTargetRow takes the boolean before the click callback, the same order the
                // kind 1 constructor uses.
                return ForwardPickerScreenKt.forwardTargetRow(target, this.flag, onClick, this.changedMask, composers2, changedParam2);
            }
            case 2: {
                TooltipState state = (TooltipState) this.target;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.action;
                Composer composers3 = (Composer) composerArg;
                int changedParam3 = ((Integer) changedArg).intValue();
                return LabelKt.d(this.flag, state, interactionSource, this.changedMask, composers3, changedParam3);
            }
            case 3: {
                ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection) this.target;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.action;
                Composer composers4 = (Composer) composerArg;
                int changedParam4 = ((Integer) changedArg).intValue();
                return TextFieldSelectionManagerKt.c(this.flag, resolvedTextDirection, textFieldSelectionManager, this.changedMask, composers4, changedParam4);
            }
            default: {
                String state2 = (String) this.target;
                Function0 onClick2 = (Function0) this.action;
                Composer composers5 = (Composer) composerArg;
                int changedParam5 = ((Integer) changedArg).intValue();
                return UpdateDialogKt.updateDialogContent(this.flag, state2, onClick2, this.changedMask, composers5, changedParam5);
            }
        }
    }

    /**
     * Fixes kind 1; the boolean comes before onClick both here and in the forwardTargetRow call.
     */
    public OverlayContentDispatcher(ForwardPickerViewModel.ForwardTarget forwardTarget, boolean flag, Function0 onClick, int changedMask) {
        this.kind = 1;
        this.target = forwardTarget;
        this.flag = flag;
        this.action = onClick;
        this.changedMask = changedMask;
    }

    /**
     * Takes kind from the caller, and nothing checks that target and action have the types that
     * kind's branch casts to. A mismatch shows up only as a ClassCastException when invoke runs.
     */
    public OverlayContentDispatcher(boolean flag, Object target, Object action, int changedMask, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.action = action;
        this.changedMask = changedMask;
    }
}
