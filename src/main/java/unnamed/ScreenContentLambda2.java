/*
 * Captures a modifier, a text, a click callback and two int values so that a screen composable can
 * later be called with a Composer and an Integer. The constructor used fixes the target: the one
 * taking the modifier first sets kind 1 and calls SearchContactsScreenKt, while the one taking the
 * text first sets kind 0 and calls ComingSoonScreenKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.ComingSoonScreenKt;
import cu.android.chatapp.ui.screens.contact.search.SearchContactsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final int changedBits;
    public final int otherBits;

    /**
     * Parameter order alone separates this constructor from the other one, so swapping the leading
     * arguments at a call site silently changes which screen is invoked.
     */
    public ScreenContentLambda2(Modifier modifier, String text, Function0 function0, int changed, int modifierTransform) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = text;
        this.onClick = function0;
        this.changedBits = changed;
        this.otherBits = modifierTransform;
    }

    /**
     * Builds a kind-0 instance, whose invoke goes to ComingSoonScreenKt.
     */
    public ScreenContentLambda2(String text, Function0 function0, Modifier modifier, int changed, int modifierTransform) {
        this.kind = 0;
        this.text = text;
        this.onClick = function0;
        this.modifier = modifier;
        this.changedBits = changed;
        this.otherBits = modifierTransform;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                // A null second argument throws NullPointerException when unboxed.
                int force = (Integer) secondArg;
                // Both targets receive the stored values in the same order (modifier, text,
                // callback, then the two ints), whichever constructor was used.
                return ComingSoonScreenKt.invokeComingSoonScreen(this.modifier, this.text, this.onClick, this.changedBits, this.otherBits, composer, force);
            default:
                Composer composer2 = (Composer) firstArg;
                int force2 = (Integer) secondArg;
                return SearchContactsScreenKt.invokeScreenUpdate(this.modifier, this.text, this.onClick, this.changedBits, this.otherBits, composer2, force2);
        }
    }
}
