/*
 * Replays one of two selection-container routines with a selection manager, a registrar and a
 * content function, given a Composer and an Integer. kind is not passed in: the parameter order of
 * the constructor used decides it.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerLambda implements Function2 {
    public final int kind;
    public final SelectionManager manager;
    public final SelectionRegistrarImpl registrar;
    public final Function2 content;

    /**
     * Manager-first order selects kind 0, which forwards to k.
     */
    public SelectionContainerLambda(SelectionManager selectionManager, SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2) {
        this.kind = 0;
        this.manager = selectionManager;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Both branches pass the fields in manager, registrar, content order, whichever
                // constructor filled them.
                return SelectionContainerKt.k(this.manager, this.registrar, this.content, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SelectionContainerKt.d(this.manager, this.registrar, this.content, composer2, intValue2);
        }
    }

    /**
     * Registrar-first order selects kind 1, which forwards to d. The three parameter types differ,
     * so overload resolution picks this constructor by argument order alone.
     */
    public SelectionContainerLambda(SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2, SelectionManager selectionManager) {
        this.kind = 1;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
        this.manager = selectionManager;
    }
}
