/*
 * Captures up to five values and a flag so that Compose can later call a composable slot with just
 * a Composer and an Integer of change flags. The constructor fixes a mode, which decides which of
 * three targets invoke calls and how the stored fields are cast back. Each constructor writes the
 * fields in its own layout. For example, first holds a tooltip state in mode 0, a group member in
 * mode 1 and menu item colors in mode 2.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.window.PopupPositionProvider;

import cu.android.chatapp.domain.model.GroupMember;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeSlotFunction22 implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    /**
     * Typed as kotlin.Function because it holds a Function2 in modes 0 and 2 and a Function0 in
     * mode 1; invoke casts it back per mode.
     */
    public final Function fourth;
    public final Function fifth;

    /**
     * Mode 0 passes all six values to BasicTooltipKt.f in the order they are given here.
     */
    public ComposeSlotFunction22(BasicTooltipState basicTooltipState, PopupPositionProvider popupPositionProvider, CoroutineScope coroutineScope, boolean z, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22) {
        this.mode = 0;
        this.first = basicTooltipState;
        this.second = popupPositionProvider;
        this.third = coroutineScope;
        this.flag = z;
        this.fourth = (Function) function2;
        this.fifth = (Function) function22;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed with intValue, so a null Integer throws NullPointerException; an
        // argument of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return BasicTooltipKt.f((BasicTooltipState) this.first, (PopupPositionProvider) this.second, (CoroutineScope) this.third, this.flag, (kotlin.jvm.functions.Function2) this.fourth, (kotlin.jvm.functions.Function2) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return GroupInfoScreenKt.c(this.flag, (GroupMember) this.first, (MutableState) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Mode 2 reads the fields out of their declared order: fourth, first, flag, fifth,
                // second, third, then the Composer and flags.
                return MenuKt.k((kotlin.jvm.functions.Function2) this.fourth, (MenuItemColors) this.first, this.flag, (kotlin.jvm.functions.Function2) this.fifth, (RowScope) this.second, (kotlin.jvm.functions.Function2) this.third, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Mode 2 keeps a RowScopeInstance in second, which invoke reads back as a RowScope.
     */
    public ComposeSlotFunction22(kotlin.jvm.functions.Function2 function, MenuItemColors menuItemColors, boolean z, kotlin.jvm.functions.Function2 function2, RowScopeInstance rowScopeInstance, kotlin.jvm.functions.Function2 function3) {
        this.mode = 2;
        this.fourth = function;
        this.first = menuItemColors;
        this.flag = z;
        this.fifth = function2;
        this.second = rowScopeInstance;
        this.third = function3;
    }

    /**
     * Mode 1 keeps three Function0 callbacks in third, fourth and fifth for GroupInfoScreenKt.c.
     */
    public ComposeSlotFunction22(boolean z, GroupMember groupMember, MutableState mutableState, Function0 function0, Function0 function02, Function0 function03) {
        this.mode = 1;
        this.flag = z;
        this.first = groupMember;
        this.second = mutableState;
        this.third = function0;
        this.fourth = (Function) function02;
        this.fifth = (Function) function03;
    }
}
