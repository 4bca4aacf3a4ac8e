/*
 * No-argument supplier that returns one value chosen by an index fixed at construction. Every
 * index from 0 to 28 has its own case, most of them returning the result of a single static
 * factory from Compose text, TopAppBarDefaults, TriggerBasedInvalidationTracker, typography,
 * serializer or screen code without change.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.TypographyKt;
import androidx.room.TriggerBasedInvalidationTracker;

import com.mohamedrejeb.richeditor.model.TokenInteractionHandlersKt;

import cu.android.chatapp.data.remote.xmpp.extdisco.TurnCredentials;
import cu.android.chatapp.ui.navigation.TransferListRoute;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;

import kotlin.jvm.functions.Function0;

public final class ThemeDefaultsSupplier implements Function0 {
    /**
     * Not range-checked: any value below 0 or above 28, such as 29 or -1, reaches the default and
     * returns VerifyScreenKt.createDefaultState().
     */
    public final int index;

    public ThemeDefaultsSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases match by value, so their order, including the default placed among them, has no
        // effect; indices 7 to 18 all go to TopAppBarDefaults and 21 to 25 all go to
        // TriggerBasedInvalidationTracker.
        switch (this.index) {
            case 15:
                return TopAppBarDefaults.c();
            case 24:
                return TriggerBasedInvalidationTracker.e();
            case 4:
                return TextLinkScope.g();
            case 0:
                return TextContextMenuProviderKt.b();
            case 18:
                return TopAppBarDefaults.k();
            case 1:
                return TextKt.k();
            case 22:
                return TriggerBasedInvalidationTracker.a();
            case 14:
                return TopAppBarDefaults.d();
            case 13:
                return TopAppBarDefaults.i();
            case 9:
                return TopAppBarDefaults.a();
            case 3:
                return TextLinkScope.f();
            case 21:
                return TriggerBasedInvalidationTracker.d();
            case 28:
                return androidx.compose.material.TypographyKt.a();
            case 17:
                return TopAppBarDefaults.l();
            case 27:
                return TypographyKt.a();
            case 5:
                return TextSelectionColorsKt.a();
            case 2:
                return androidx.compose.material.TextKt.c();
            default:
                return VerifyScreenKt.createDefaultState();
            case 20:
                return TransferListRoute.createSerializer();
            case 8:
                return TopAppBarDefaults.p();
            case 12:
                return TopAppBarDefaults.g();
            case 11:
                return TopAppBarDefaults.b();
            case 26:
                return TurnCredentials.turnUriListSerializer();
            case 25:
                return TriggerBasedInvalidationTracker.b();
            case 23:
                return TriggerBasedInvalidationTracker.f();
            case 10:
                return TopAppBarDefaults.f();
            case 16:
                return TopAppBarDefaults.e();
            case 6:
                // Reading this static field initializes TokenInteractionHandlersKt if it is not
                // yet loaded; index 6 then yields null.
                int n = TokenInteractionHandlersKt.a;
                return null;
            case 7:
                return TopAppBarDefaults.m();
            case 19:
                return TopAppBarState.b();
        }
    }
}
