/*
 * Stands in for many one-argument lambdas with a single Function1 class. The integer fixed at
 * construction picks which static call receives the argument each time invoke runs. Each lambda
 * site keeps its own instance with a constant kind. invoke casts the untyped argument to the type
 * that call expects, so handing an instance the wrong argument type fails with ClassCastException
 * before the target runs.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.animation.core.AnimationKt;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.screens.agenda.AgendaItem;
import cu.android.chatapp.ui.screens.agenda.AgendaScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * A plain switch on an int replaces a separate class per lambda, so adding a target means adding a
 * case and handing out its kind number at the call site.
 */
public final class ActionDispatchFunction implements Function1 {
    /**
     * Read on every invoke and never changed, so one instance keeps calling the same target.
     */
    public final int kind;

    public ActionDispatchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 28 each map to exactly one call, and the returned object is passed straight
        // back.
        switch (this.kind) {
            case 0:
                // Each case casts to its target's parameter type, and a value of another type
                // throws here.
                return AccessibilityServiceStateProvider_androidKt.d((Lifecycle.Event) obj);
            case 1:
                return AccessibilityUtilKt.e((SemanticsPropertyReceiver) obj);
            case 2:
                return AccessibilityUtilKt.a((SemanticsPropertyReceiver) obj);
            case 3:
                return ActivityNavigator.c((Context) obj);
            case 4:
                // The only case that takes an agenda item; the result is whatever reminderKey
                // returns for it.
                return AgendaScreenKt.reminderKey((AgendaItem) obj);
            case 5:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 6:
                return AnchoredDraggableKt.c(obj);
            case 7:
                return AnchoredDraggableKt.e(obj);
            case 8:
                return AnchoredDraggableKt.b((PointerType) obj);
            case 9:
                return AnchoredDraggableKt.a((Integer) obj);
            case 10:
                return AnchoredDraggableState.c(obj);
            case 11:
                return androidx.compose.material.AnchoredDraggableState.b(obj);
            case 12:
                return AnchoredDraggableState.b(obj);
            case 13:
                return androidx.compose.material.AnchoredDraggableState.c(obj);
            case 14:
                return ((AnchoredDraggableState.Companion) null).f(obj);
            case 15:
                return ((AnchoredDraggableState.Companion) null).e(obj);
            case 16:
                return ((AnchoredDraggableState.Companion) null).c(obj);
            case 17:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
            case 18:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 19:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 20:
                return AnimationKt.b((AnimationVector) obj);
            case 21:
                return AnimationKt.a((AnimationVector) obj);
            case 22:
                return AnnotatedStringKt.e((AnnotatedString.Annotation) obj);
            case 23:
                return AppBarKt.k((SemanticsPropertyReceiver) obj);
            case 24:
                return AppBarKt.C((SemanticsPropertyReceiver) obj);
            case 25:
                // Cases 25 to 28 and the default hand a navigation builder to a configuration
                // function and return that function's result.
                return AppNavHostKt.authNavOptions((NavOptionsBuilder) obj);
            case 26:
                return AppNavHostKt.appNavOptions((NavOptionsBuilder) obj);
            case 27:
                return AppNavHostKt.inclusivePopUpTo((PopUpToBuilder) obj);
            case 28:
                return AppNavHostKt.popUpToInclusive((PopUpToBuilder) obj);
            // Catches 29 and every value outside 0 to 28, including negatives, so a mistyped kind
            // quietly lands here instead of failing.
            default:
                return AppNavHostKt.authAnimNavOptions((NavOptionsBuilder) obj);
        }
    }
}
