/*
 * Packs many unrelated one-argument Kotlin functions used by navigation, transition and contact
 * list code into one class with no captured state. invoke casts its argument to the type the
 * chosen case needs and returns that call's result unchanged. Because an instance holds only a
 * final int, the same instance can be reused for every call with that kind. A kind outside 0 to 28
 * reaches the default contact content type case.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.internal.NavGraphImpl;

import cu.android.chatapp.ui.models.ContactUiModel;
import cu.android.chatapp.ui.navigation.NavTransitionsKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;

import kotlin.jvm.functions.Function1;

public final class UnaryDispatcher implements Function1 {
    // Selects which single-argument function invoke() runs.
    public final int kind;

    public UnaryDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // If the argument has the wrong type for the chosen kind, the cast throws
        // ClassCastException before the target function runs.
        switch (i) {
            case 0:
                // Kinds 1 to 6 and 8 to 13 take an AnimatedContentTransitionScope; kind 7 alone in
                // that run takes a NavBackStackEntry.
                return NavGraphImpl.a((NavDestination) obj);
            case 1:
                return NavHostKt.t((AnimatedContentTransitionScope) obj);
            case 2:
                return NavHostKt.s((AnimatedContentTransitionScope) obj);
            case 3:
                return NavHostKt.q((AnimatedContentTransitionScope) obj);
            case 4:
                return NavHostKt.j((AnimatedContentTransitionScope) obj);
            case 5:
                return NavHostKt.y((AnimatedContentTransitionScope) obj);
            case 6:
                return NavHostKt.A((AnimatedContentTransitionScope) obj);
            case 7:
                return NavHostKt.c((NavBackStackEntry) obj);
            case 8:
                return NavHostKt.w((AnimatedContentTransitionScope) obj);
            case 9:
                return NavHostKt.k((AnimatedContentTransitionScope) obj);
            case 10:
                return NavHostKt.p((AnimatedContentTransitionScope) obj);
            case 11:
                return NavHostKt.a((AnimatedContentTransitionScope) obj);
            case 12:
                return NavHostKt.B((AnimatedContentTransitionScope) obj);
            case 13:
                return NavHostKt.o((AnimatedContentTransitionScope) obj);
            case 14:
                // Kinds 14 to 16 each take a PopUpToBuilder, the receiver of a popUpTo options
                // block.
                return NavOptionsBuilder.c((PopUpToBuilder) obj);
            case 15:
                return NavOptionsBuilder.b((PopUpToBuilder) obj);
            case 16:
                return NavOptionsBuilder.a((PopUpToBuilder) obj);
            case 17:
                // Kinds 17 to 20 take an Integer. The cast does not unbox it, so the Integer
                // object itself is passed on.
                return NavTransitionsKt.enterSlideOffset((Integer) obj);
            case 18:
                return NavTransitionsKt.exitSlideOffset((Integer) obj);
            case 19:
                return NavTransitionsKt.popEnterSlideOffset((Integer) obj);
            case 20:
                return NavTransitionsKt.popExitSlideOffset((Integer) obj);
            case 21:
                return Navigation.a((View) obj);
            case 22:
                return Navigation.b((View) obj);
            case 23:
                // Kinds 23, 24 and 26 take a SemanticsPropertyReceiver, while kind 25 between them
                // takes a DrawerValue.
                return NavigationBarKt.l((SemanticsPropertyReceiver) obj);
            case 24:
                return NavigationDrawerKt.j((SemanticsPropertyReceiver) obj);
            case 25:
                return NavigationDrawerKt.c((DrawerValue) obj);
            case 26:
                return NavigationRailKt.g((SemanticsPropertyReceiver) obj);
            case 27:
                return Navigator.a((NavOptionsBuilder) obj);
            case 28:
                // Kind 28 and the default both take a ContactUiModel, pairing the key and content
                // type functions for the same contact model.
                return NewCallPickerScreenKt.contactKey((ContactUiModel) obj);
            default:
                return NewCallPickerScreenKt.contactContentType((ContactUiModel) obj);
        }
    }
}
