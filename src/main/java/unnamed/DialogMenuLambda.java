/*
 * Recomposition callback that keeps two content lambdas, a modifier, two longs, two ints and two
 * kind-dependent objects. On invoke it forwards them with the Composer to the dialog function or
 * the menu function. The constructor used sets kind, so the two Object slots hold the types their
 * branch casts to.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposes an alert dialog (kind 0) or a floating action button menu item. */
public final class DialogMenuLambda implements Function2 {
    public final int kind;
    public final long colorA;
    public final long colorB;
    public final int flagsA;
    public final int flagsB;
    /**
     * contentScope holds a Function2 for kind 0 and a FloatingActionButtonMenuScope for kind 1;
     * extra holds a Shape or a Function0 respectively.
     */
    public final Object contentScope;
    public final Object extra;
    public final Function2 primaryContent;
    public final Function2 secondaryContent;
    public final Modifier modifier;

    /**
     * Parameter order mirrors the argument order of the kind 0 call.
     */
    public DialogMenuLambda(Function2 primaryContent, Modifier modifier, Function2 secondaryContent, Function2 contentScope, Shape extra, long colorA, long colorB, int flagsA, int flagsB) {
        this.kind = 0;
        this.primaryContent = primaryContent;
        this.modifier = modifier;
        this.secondaryContent = secondaryContent;
        this.contentScope = contentScope;
        this.extra = extra;
        this.colorA = colorA;
        this.colorB = colorB;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Parameter order mirrors the kind 1 call, with the scope and extra coming first.
     */
    public DialogMenuLambda(FloatingActionButtonMenuScope contentScope, Function0 extra, Function2 primaryContent, Function2 secondaryContent, Modifier modifier, long colorA, long colorB, int flagsA, int flagsB) {
        this.kind = 1;
        this.contentScope = contentScope;
        this.extra = extra;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing fails on a null or non-Integer obj2 before either call is made.
        int changedValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return AlertDialogKt.c(this.primaryContent, this.modifier, this.secondaryContent, (Function2) this.contentScope, (Shape) this.extra, this.colorA, this.colorB, this.flagsA, this.flagsB, (Composer) obj, changedValue);
            // Reached only by kind 1, since the constructors set no other value.
            default:
                return FloatingActionButtonMenuKt.w((FloatingActionButtonMenuScope) this.contentScope, (Function0) this.extra, this.primaryContent, this.secondaryContent, this.modifier, this.colorA, this.colorB, this.flagsA, this.flagsB, (Composer) obj, changedValue);
        }
    }
}
