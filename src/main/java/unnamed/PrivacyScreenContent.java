/*
 * Captures a view model, a boolean, eight read-only states and three mutable states so that the
 * privacy screen body can be passed as a three-argument function of PaddingValues, a Composer and
 * an int. invoke forwards all thirteen stored values, then its three arguments, to
 * PrivacyScreenKt.privacyScreenContent. With no variant, every call composes the same content.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel;

import kotlin.jvm.functions.Function3;

public final class PrivacyScreenContent implements Function3 {
    public final boolean flag;
    public final State state1;
    public final State state2;
    public final State state3;
    public final PrivacyViewModel viewModel;
    public final State state4;
    public final State state5;
    public final State state6;
    public final State state7;
    public final State state8;
    public final MutableState mutableState1;
    public final MutableState mutableState2;
    public final MutableState mutableState3;

    /**
     * The constructor order differs from the forwarding order. Here the mutable states come first
     * and the flag last, while invoke passes the flag first and the mutable states after the eight
     * states.
     */
    public PrivacyScreenContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, State state, State state2, State state3, State state4, State state5, State state6, State state7, State state8, PrivacyViewModel privacyViewModel, boolean z) {
        this.flag = z;
        this.state1 = state;
        this.state2 = state2;
        this.state3 = state3;
        this.viewModel = privacyViewModel;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.mutableState1 = mutableState;
        this.mutableState2 = mutableState2;
        this.mutableState3 = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj3 is unboxed as an Integer, so a null third argument throws NullPointerException. obj
        // must be PaddingValues.
        return PrivacyScreenKt.privacyScreenContent(this.flag, this.state1, this.state2, this.state3, this.viewModel, this.state4, this.state5, this.state6, this.state7, this.state8, this.mutableState1, this.mutableState2, this.mutableState3, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
