/*
 * Wraps four single-argument callbacks over an AndroidTextContextMenuToolbarProvider as one Kotlin
 * Function1 class. The kind given at construction fixes which static helper every later invoke
 * forwards to, passing the stored provider and the incoming argument.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextMenuToolbarLambda implements Function1 {
    /**
     * Values 0, 1 and 2 pick the three provider helpers; any other value, including a negative
     * one, falls through to the DisposableEffectScope helper.
     */
    public final int kind;
    public final AndroidTextContextMenuToolbarProvider provider;

    public ContextMenuToolbarLambda(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, int kind) {
        this.kind = kind;
        this.provider = androidTextContextMenuToolbarProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider = this.provider;
        switch (kind) {
            case 0:
                // The argument is cast to Function0 only here, so a mismatched argument for kind 0
                // fails with ClassCastException at invoke time, not at construction.
                return AndroidTextContextMenuToolbarProvider.h(androidTextContextMenuToolbarProvider, (Function0) p1);
            case 1:
                return AndroidTextContextMenuToolbarProvider.c(androidTextContextMenuToolbarProvider, p1);
            case 2:
                return AndroidTextContextMenuToolbarProvider.f(androidTextContextMenuToolbarProvider, p1);
            default:
                // The default branch casts p1 to DisposableEffectScope, so the caller must pass
                // that type for every kind above 2.
                return AndroidTextContextMenuToolbarProvider_androidKt.c(androidTextContextMenuToolbarProvider, (DisposableEffectScope) p1);
        }
    }
}
