/*
 * Wraps a NavHostController as a three-argument function used in two unrelated ways. Kind 0 reads
 * its arguments as PaddingValues, a Composer and an Integer and calls rootContent. Any other kind
 * reads them as two Strings and a CallType and calls navigateToCall, so the caller must match the
 * arguments to the kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import cu.android.chatapp.domain.model.CallType;
import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function3;

public final class RootContentLambda implements Function3 {
    // selects the body that invoke runs
    public final int kind;
    public final NavHostController controller;

    public RootContentLambda(NavHostController navHostController, int i) {
        this.kind = i;
        this.controller = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return switch (this.kind) {
            case 0 -> AppNavHostKt.rootContent(this.controller, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default -> AppNavHostKt.navigateToCall(this.controller, (String) obj, (String) obj2, (CallType) obj3);
        };
    }
}
