/*
 * Wraps one composable content slot as a two-argument callback whose target is picked by a kind
 * fixed at construction. Most kinds pass the received Composer and int flags, then the slot, to a
 * composable entry point. Kinds 12 and 13 treat the arguments as a SaverScope and a plain value
 * and pass the slot first to ListSaverKt.a or MapSaverKt.b. The chosen target's result is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import cu.android.chatapp.ui.adaptive.AdaptiveLayoutKt;

import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    /**
     * Values 0 to 28 each map to one call. Any other value, such as 29 or -1, falls to TabKt.g.
     */
    public final int kind;
    /**
     * The one slot given to every target. It is the first argument only for kinds 12 and 13 and
     * the last argument for all other kinds.
     */
    public final Function2 content;

    public ContentSlotLambda(final int kind, final Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Function2 function2 = this.content;
        switch (kind) {
            default: {
                return TabKt.g((Composer)p0, (int)p1, (Function2)function2);
            }
            case 28: {
                // Kinds 23 to 28 all go to SearchBarDefaults, 19 to 22 to ScaffoldKt, and 15 to 17
                // to MenuKt. Neighbouring kinds of one class differ only in the method called.
                return SearchBarDefaults.h((Composer)p0, (int)p1, (Function2)function2);
            }
            case 27: {
                return SearchBarDefaults.m((Composer)p0, (int)p1, (Function2)function2);
            }
            case 26: {
                return SearchBarDefaults.e((Composer)p0, (int)p1, (Function2)function2);
            }
            case 25: {
                return SearchBarDefaults.q((Composer)p0, (int)p1, (Function2)function2);
            }
            case 24: {
                return SearchBarDefaults.g((Composer)p0, (int)p1, (Function2)function2);
            }
            case 23: {
                return SearchBarDefaults.p((Composer)p0, (int)p1, (Function2)function2);
            }
            case 22: {
                return ScaffoldKt.h((Composer)p0, (int)p1, (Function2)function2);
            }
            case 21: {
                return ScaffoldKt.k((Composer)p0, (int)p1, (Function2)function2);
            }
            case 20: {
                return ScaffoldKt.g((Composer)p0, (int)p1, (Function2)function2);
            }
            case 19: {
                return ScaffoldKt.i((Composer)p0, (int)p1, (Function2)function2);
            }
            case 18: {
                return NavigationRailKt.k((Composer)p0, (int)p1, (Function2)function2);
            }
            case 17: {
                return MenuKt.B((Composer)p0, (int)p1, (Function2)function2);
            }
            case 16: {
                return MenuKt.e((Composer)p0, (int)p1, (Function2)function2);
            }
            case 15: {
                return MenuKt.a((Composer)p0, (int)p1, (Function2)function2);
            }
            case 14: {
                return MaterialThemeKt.b((Composer)p0, (int)p1, (Function2)function2);
            }
            case 13: {
                // Unlike the composable branches, p1 is passed as an object without unboxing, so a
                // null or non-Integer second argument does not fail here.
                return MapSaverKt.b(function2, (SaverScope)p0, p1);
            }
            case 12: {
                // Same argument shape as kind 13; only the list-based helper receives the call
                // instead of the map-based one.
                return ListSaverKt.a(function2, (SaverScope)p0, p1);
            }
            case 11: {
                return IconButtonKt.z((Composer)p0, (int)p1, (Function2)function2);
            }
            case 10: {
                return IconButtonKt.n((Composer)p0, (int)p1, (Function2)function2);
            }
            case 9: {
                return FloatingActionButtonKt.f((Composer)p0, (int)p1, (Function2)function2);
            }
            case 8: {
                return FloatingActionButtonKt.c((Composer)p0, (int)p1, (Function2)function2);
            }
            case 7: {
                return DatePickerKt.v0((Composer)p0, (int)p1, (Function2)function2);
            }
            case 6: {
                return BottomNavigationKt.j((Composer)p0, (int)p1, (Function2)function2);
            }
            case 5: {
                return AppBarKt.i((Composer)p0, (int)p1, (Function2)function2);
            }
            case 4: {
                return AlertDialogKt.g((Composer)p0, (int)p1, (Function2)function2);
            }
            case 3: {
                return AlertDialogKt.h((Composer)p0, (int)p1, (Function2)function2);
            }
            case 2: {
                return AlertDialogKt.f((Composer)p0, (int)p1, (Function2)function2);
            }
            case 1: {
                return AlertDialogKt.a((Composer)p0, (int)p1, (Function2)function2);
            }
            case 0: {
                // Kind 0 is the only branch in this switch whose target lies outside androidx.
                return AdaptiveLayoutKt.adaptiveContentSlot((Composer)p0, (int)p1, (Function2)function2);
            }
        }
    }
}
