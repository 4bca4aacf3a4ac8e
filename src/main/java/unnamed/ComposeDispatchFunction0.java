/*
 * Captures five values and a kind. When invoked with no arguments, it passes all five to one
 * target chosen by kind: BackdropScaffoldKt.l for 0, the call list's onCallHistoryClick for 1, and
 * NavigationDrawerKt.e for any other value. The slots are untyped and regain their types only
 * through the casts in invoke, so the values must be supplied in the order the chosen target
 * expects.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.unit.Density;

import cu.android.chatapp.domain.model.CallHistory;
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeDispatchFunction0 implements Function0 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ComposeDispatchFunction0(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default: {
                // Reached for every kind except 0 and 1; the last three slots must all hold
                // FiniteAnimationSpec values.
                result = NavigationDrawerKt.e((DrawerState)first, (Density)second, (FiniteAnimationSpec)third, (FiniteAnimationSpec)fourth, (FiniteAnimationSpec)fifth);
                break;
            }
            case 1: {
                // Casts fifth to the material3 SnackbarHostState, while kind 0 casts it to the
                // material one imported above. A non-null instance of one type stored for the
                // other kind throws ClassCastException.
                result = CallListScreenKt.onCallHistoryClick((CallHistory)first, (Context)second, (CoroutineScope)third, (Function2)fourth, (androidx.compose.material3.SnackbarHostState)fifth);
                break;
            }
            case 0: {
                result = BackdropScaffoldKt.l((BackdropValue)first, (Density)second, (AnimationSpec)third, (Function1)fourth, (SnackbarHostState)fifth);
            }
        }
        return result;
    }
}
