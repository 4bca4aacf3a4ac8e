/*
 * When invoked with no arguments, hands its captured item list, selected index, selection callback
 * and route to an onItemClick function. A kind of 0 picks MainBottomBarKt. Any other kind picks
 * MainNavigationRailKt, so one class serves both the bottom bar and the rail with identical
 * arguments.
 */
package unnamed;

import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.MainNavigationRailKt;
import cu.android.chatapp.ui.navigation.BottomNavRoute;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomNavContent implements Function0 {
    public final int kind;

    public final List items;

    public final int selectedIndex;

    public final Function1 onSelect;

    public final BottomNavRoute route;

    /**
     * Nothing is checked; the list, callback and route are kept as the references passed in.
     */
    public BottomNavContent(List items, int selectedIndex, Function1 onSelect, BottomNavRoute route, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainBottomBarKt.onItemClick(this.items, this.selectedIndex, this.onSelect, this.route);
            default:
                return MainNavigationRailKt.onItemClick(this.items, this.selectedIndex, this.onSelect, this.route);
        }
    }
}
