/*
 * Holds the Kotlin function bodies that configure navigation options. Ids 0 and 2 take a
 * NavOptionsBuilder and pop up to ChatsListRoute, passing a nested instance (id 1 or 3) that
 * receives the PopUpToBuilder and keeps the route on the stack.
 */
package cu.android.chatapp.ui.navigation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

// Shared lambda class; lambdaId selects which navigation-options block runs.
public final class NavOptionsLambda implements Function1 {
    public final int lambdaId;

    public NavOptionsLambda(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast depends on the id: 0 and 2 expect a NavOptionsBuilder, while 1, 3 and any other
        // id expect a PopUpToBuilder. Passing the wrong type throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                ((NavOptionsBuilder) obj).popUpTo(Reflection.getOrCreateKotlinClass(ChatsListRoute.class), new NavOptionsLambda(1));
                return Unit.INSTANCE;
            case 1:
                ((PopUpToBuilder) obj).setInclusive(false);
                return Unit.INSTANCE;
            case 2:
                ((NavOptionsBuilder) obj).popUpTo(Reflection.getOrCreateKotlinClass(ChatsListRoute.class), new NavOptionsLambda(3));
                return Unit.INSTANCE;
            default:
                ((PopUpToBuilder) obj).setInclusive(false);
                return Unit.INSTANCE;
        }
    }
}
