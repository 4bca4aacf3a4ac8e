/*
 * A no-argument callback that passes a captured SelectionController to one of three static
 * SelectionController functions and returns the result. Kind 0 selects a, kind 1 selects c and any
 * other value selects b.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionControllerAction implements Function0 {
    public final int kind;
    public final SelectionController controller;

    public SelectionControllerAction(SelectionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch(this.kind){
            case 0:
                return SelectionController.a(controller);
            case 1:
                return SelectionController.c(controller);
            default:
                return SelectionController.b(controller);
        }
    }
}
