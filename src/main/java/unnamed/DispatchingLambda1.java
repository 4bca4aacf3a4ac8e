/*
 * Packs eleven unrelated one-argument callbacks into one Function1. The constructor stores a
 * captured object and a kind. invoke casts the captured object and its own argument to the types
 * the chosen target expects, forwards both, and returns whatever the target returns. The targets
 * range over WorkManager, Compose UI classes, the voice call screen and the XMPP service.
 */
package unnamed;

import android.view.Window;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ;
import cu.android.chatapp.service.XmppConnectionService;
import cu.android.chatapp.ui.components.SystemBarsKt;
import cu.android.chatapp.ui.screens.call.CallViewModel;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function1;

// One class backs several single-argument lambdas; kind selects the target and the captured value's type.
public final class DispatchingLambda1 implements Function1 {
    /**
     * Set once at construction and never changed; a wrong value only shows up when invoke runs,
     * not when the lambda is built.
     */
    public final int kind;
    /**
     * Held as Object because its real class depends on kind, for example a WorkQuery for 0 or a
     * Window for 4.
     */
    public final Object captured;

    public DispatchingLambda1(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.captured;
        // A kind that disagrees with the captured object's class throws ClassCastException here
        // rather than at construction; for example, kind 3 built with a WorkQuery fails on the
        // SwipeableState cast. Values 10 and above, and negatives, reach the XmppConnectionService
        // branch.
        switch (i) {
            case 0:
                return StatusRunnable.c((WorkQuery) obj2, (WorkDatabase) obj);
            case 1:
                return StyleOuterNode.b((StyleOuterNode) obj2, (GraphicsLayerScope) obj);
            case 2:
                return SwipeToDismissKt.c((DismissState) obj2, (Density) obj);
            case 3:
                // The argument arrives boxed as Float and is passed on still boxed; a null
                // argument passes the cast and reaches the target as null.
                return SwipeableState.c((SwipeableState) obj2, (Float) obj);
            case 4:
                return SystemBarsKt.a((Window) obj2, (DisposableEffectScope) obj);
            case 5:
                return TextContextMenuModifierKt.b((TextContextMenuBuilderScope) obj2, (Function1) obj);
            case 6:
                return TextFieldCoreModifierNode.a((TextFieldCoreModifierNode) obj2, (LayoutCoordinates) obj);
            case 7:
                return TextFieldScrollKt.a((TextFieldScrollerPosition) obj2, (Float) obj);
            case 8:
                return VoiceCallScreenKt.onEndCall((CallViewModel) obj2, (DisposableEffectScope) obj);
            case 9:
                return ((WideNavigationRailStateImpl.Companion) null).b((AnimationSpec) obj2, (WideNavigationRailValue) obj);
            default:
                return XmppConnectionService.forwardIncomingJingle((XmppConnectionService) obj2, (JingleIQ) obj);
        }
    }
}
