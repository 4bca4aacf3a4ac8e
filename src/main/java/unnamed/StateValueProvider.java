/*
 * Reads a derived value from one Compose State through a no-argument function. The mode, fixed at
 * construction, picks one of thirty library or app functions. invoke passes the stored State to
 * that function and returns its result without conversion. The class never reads the State itself
 * and keeps no result, so each call runs the chosen function again.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleIndicationInstance;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.compose.NavHostKt;

import cu.android.chatapp.ui.components.MessageInputBarKt;

import kotlin.jvm.functions.Function0;

public final class StateValueProvider implements Function0 {
    /**
     * Values 0 to 28 pick explicit cases; any other value, negatives included, uses
     * TopAppBarDefaults.h.
     */
    public final int mode;
    public final State state;

    /**
     * State is a raw type here, so nothing ties the stored State's content type to the mode; the
     * chosen function decides how to read it.
     */
    public StateValueProvider(State state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        State state = this.state;
        // Modes are positional, so inserting a case shifts every later mode and every caller that
        // passes a number must change with it.
        switch (mode) {
            case 0:
                return AppBarColumnKt.c(state);
            case 1:
                return AppBarRowKt.c(state);
            case 2:
                return DefaultModalWideNavigationRailOverride.d(state);
            case 3:
                return DefaultModalWideNavigationRailOverride.f(state);
            case 4:
                return DefaultModalWideNavigationRailOverride.l(state);
            case 5:
                return FloatingActionButtonMenuKt.a(state);
            case 6:
                return LazyGridItemProviderKt.a(state);
            case 7:
                return LazyLayoutKt.b(state);
            case 8:
                return LazyListItemProviderKt.a(state);
            case 9:
                return LazyStaggeredGridItemProviderKt.b(state);
            case 10:
                // The only app-side target; every other case calls into an androidx library.
                return MessageInputBarKt.isTextNotBlank(state);
            case 11:
                return ModalBottomSheetKt.i(state);
            case 12:
                return NavHostKt.D(state);
            case 13:
                return NavigationBarKt.i(state);
            case 14:
                return NavigationBarKt.n(state);
            case 15:
                return NavigationItemKt.y(state);
            case 16:
                return NavigationItemKt.s(state);
            case 17:
                return NavigationItemKt.u(state);
            case 18:
                return NavigationRailKt.j(state);
            case 19:
                return NavigationRailKt.f(state);
            case 20:
                return RippleIndicationInstance.a(state);
            case 21:
                return SelectionMagnifierKt.c(state);
            case 22:
                // Cases 22 to 26 all call TextFieldImplKt, each with a different function, so
                // neighbouring modes are not interchangeable.
                return TextFieldImplKt.l(state);
            case 23:
                return TextFieldImplKt.f(state);
            case 24:
                return TextFieldImplKt.e(state);
            case 25:
                return TextFieldImplKt.q(state);
            case 26:
                return TextFieldImplKt.v(state);
            case 27:
                return TopAppBarDefaults.n(state);
            case 28:
                return TopAppBarDefaults.o(state);
            default:
                return TopAppBarDefaults.h(state);
        }
    }
}
