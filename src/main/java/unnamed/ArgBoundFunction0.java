/*
 * Bundles two objects and a boolean with a mode number so that a later no-argument call can
 * forward them to one of eleven static functions. A constructor stores the values. invoke reads
 * mode, casts primary and secondary to the types that mode's target needs, and returns that
 * target's result unchanged. All fields are final, so each instance always makes the same call
 * with the same values.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import cu.android.chatapp.data.repository.GlobalSearchRepositoryImpl;
import cu.android.chatapp.ui.components.UpdateDialogKt;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.conversation.SwipeToReplyKt;
import cu.android.chatapp.ui.theme.ThemeKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class ArgBoundFunction0 implements Function0 {
    /**
     * Picks the target in invoke. Values 0 to 9 select a case, and every other value, negative
     * ones included, falls to the UpdateDialogKt.b branch.
     */
    public final int mode;
    public final Object secondary;
    public final Object primary;
    public final boolean flag;

    /**
     * Fixes mode 8, so invoke passes the scope, the animatable and z to SwipeToReplyKt.i in that
     * order.
     */
    public ArgBoundFunction0(CoroutineScope coroutineScope, Animatable animatable, boolean z) {
        this.mode = 8;
        this.primary = coroutineScope;
        this.secondary = animatable;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.primary;
        boolean z = this.flag;
        Object obj2 = this.secondary;
        // Each case casts by position, and the positions differ per target. For example, mode 3
        // with a repository in secondary and a String in primary calls
        // GlobalSearchRepositoryImpl.a(repository, string, flag). Objects that don't match the
        // mode's types throw ClassCastException here, not at construction.
        switch (i) {
            case 0:
                return BackdropScaffoldKt.q(z, (BackdropScaffoldState) obj2, (CoroutineScope) obj);
            case 1:
                return DrawerKt.p(z, (BottomDrawerState) obj2, (CoroutineScope) obj);
            case 2:
                return DrawerKt.g(z, (DrawerState) obj2, (CoroutineScope) obj);
            case 3:
                return GlobalSearchRepositoryImpl.a((GlobalSearchRepositoryImpl) obj2, (String) obj, z);
            case 4:
                return Http2Connection.ReaderRunnable.d((Http2Connection.ReaderRunnable) obj2, z, (Settings) obj);
            case 5:
                return NavController.NavControllerNavigatorState.b((NavController.NavControllerNavigatorState) obj2, (NavBackStackEntry) obj, z);
            case 6:
                return NavigationDrawerKt.b(z, (androidx.compose.material3.DrawerState) obj2, (CoroutineScope) obj);
            case 7:
                return ReminderBubblesKt.l(z, (String) obj2, (Context) obj);
            case 8:
                return SwipeToReplyKt.i((CoroutineScope) obj, (Animatable) obj2, z);
            case 9:
                return ThemeKt.c((View) obj2, (ColorScheme) obj, z);
            default:
                return UpdateDialogKt.b((Function0) obj2, z, (Function0) obj);
        }
    }

    /**
     * Used where secondary is a Function0. The untyped third argument lands in primary, which the
     * default branch also casts to Function0.
     */
    public ArgBoundFunction0(Function0 function0, boolean z, Object obj, int i) {
        this.mode = i;
        this.secondary = function0;
        this.flag = z;
        this.primary = obj;
    }

    /**
     * Argument order is secondary, then primary, then flag, and callers must pass objects that
     * match the chosen mode.
     */
    public ArgBoundFunction0(Object obj, Object obj2, boolean z, int i) {
        this.mode = i;
        this.secondary = obj;
        this.primary = obj2;
        this.flag = z;
    }

    /**
     * Stores the same fields as the other mode-taking constructors, with the flag given first.
     */
    public ArgBoundFunction0(boolean z, Object obj, Object obj2, int i) {
        this.mode = i;
        this.flag = z;
        this.secondary = obj;
        this.primary = obj2;
    }
}
