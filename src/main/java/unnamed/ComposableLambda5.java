/*
 * Adapts one stored target to a five-argument function. The kind value chooses which call receives
 * the target plus the five arguments, and how those arguments are cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyViewModel;

import kotlin.jvm.functions.Function5;

public final class ComposableLambda5 implements Function5 {
    public final int kind;
    public final Object content;

    public ComposableLambda5(Object obj, int i) {
        this.kind = i;
        this.content = obj;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i = this.kind;
        Object target = this.content;
        // Kinds 0 and 1 treat content as MovableContent, the fourth argument as a Composer and the
        // fifth as an Integer. Every other kind treats content as a VerifyViewModel and all five
        // arguments as Strings. A type that does not match fails with ClassCastException.
        switch (i) {
            case 0:
                return MovableContentKt.j((MovableContent) target, obj, obj2, obj3, (Composer) obj4, (Integer) obj5);
            case 1:
                return MovableContentKt.l((MovableContent) target, obj, obj2, obj3, (Composer) obj4, (Integer) obj5);
            default:
                return VerifyScreenKt.submitVerifyGeneric((VerifyViewModel) target, (String) obj, (String) obj2, (String) obj3, (String) obj4, (String) obj5);
        }
    }
}
