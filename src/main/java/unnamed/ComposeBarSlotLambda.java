/*
 * A three-argument callback (receiver scope, composer, changed value) that forwards to one of
 * sixteen bar, badge and tab-row composables, chosen by kind. The single captured int is passed as
 * the first argument to every target. The receiver is cast per kind to a RowScope, BoxScope, List
 * or TabIndicatorScope. Kinds 0 to 14 are matched explicitly, and every other value falls through
 * to the call after the switch.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TabRowKt;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.MainNavigationRailKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ComposeBarSlotLambda implements Function3 {
    // Selects which composable body this instance forwards to.
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target kind selects. This class never
     * interprets it.
     */
    public final int value;

    /**
     * The captured value comes first and kind second, the reverse of the field order.
     */
    public ComposeBarSlotLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return MainBottomBarKt.badgeLabelContent(this.value, (RowScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MainBottomBarKt.badgeContent(this.value, (BoxScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return MainNavigationRailKt.renderBadgeCount(this.value, (RowScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return MainTopBarKt.badgeContent(this.value, (BoxScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return MainTopBarKt.transferChipIcon(this.value, (BoxScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return MainTopBarKt.badgeCountText(this.value, (RowScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                // The plain TabRowKt here is the imported androidx.compose.material one. Kinds 7
                // to 14 use the material3 class of the same name, written out in full.
                return TabRowKt.k(this.value, (List) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return androidx.compose.material3.TabRowKt.v(this.value, (TabIndicatorScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return androidx.compose.material3.TabRowKt.n(this.value, (TabIndicatorScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return androidx.compose.material3.TabRowKt.q(this.value, (TabIndicatorScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                // Kinds 10 and 12 hand the receiver over as a List. The other material3 tab kinds
                // expect a TabIndicatorScope.
                return androidx.compose.material3.TabRowKt.C(this.value, (List) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return androidx.compose.material3.TabRowKt.s(this.value, (TabIndicatorScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return androidx.compose.material3.TabRowKt.g(this.value, (List) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return androidx.compose.material3.TabRowKt.F(this.value, (TabIndicatorScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return androidx.compose.material3.TabRowKt.z(this.value, (TabIndicatorScope) receiver, (Composer) composer, ((Integer) changed).intValue());
        }
        // Reached for any kind not matched above, including negatives and values over 14. The
        // receiver must then be a List.
        return TabRowKt.a(this.value, (List) receiver, (Composer) composer, ((Integer) changed).intValue());
    }
}
