/*
 * A stateless Function1 covering 29 numbered kinds plus a default. The bodies take an Integer, an
 * animated content transition scope, a chat action, a Context, a keyframes spec config, a
 * semantics receiver, a content draw scope, a Float or a drag-and-drop event. The kind given to
 * the constructor fixes the body, and the argument is cast to the type that body takes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.foundation.ProgressSemanticsKt;
import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorTransformKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cu.android.chatapp.ui.models.ChatAction;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;

import kotlin.jvm.functions.Function1;

/** Single-argument lambda whose body is chosen by {@code kind}. */
public final class ScreenFunctionDispatcher2 implements Function1 {
    /**
     * This is the only state, so each result depends on this kind and the argument alone.
     */
    public final int kind;
    public ScreenFunctionDispatcher2(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(final Object p1) {
        // Every case casts p1 to its own expected type, so a mismatched argument fails with
        // ClassCastException before the target runs.
        switch (kind) {
            // Kinds 0 to 9 go to PrivateChatScreenKt, and all of them except 6 and 7 take an
            // Integer.
            case 0: return PrivateChatScreenKt.identityCode((Integer) p1);
            case 1: return PrivateChatScreenKt.identityCount((Integer) p1);
            case 2: return PrivateChatScreenKt.keepInt((Integer) p1);
            case 3: return PrivateChatScreenKt.identityOffset((Integer) p1);
            case 4: return PrivateChatScreenKt.negateIndex((Integer) p1);
            case 5: return PrivateChatScreenKt.negateOffset((Integer) p1);
            case 6: return PrivateChatScreenKt.searchBarTransition((AnimatedContentTransitionScope<?>) p1);
            case 7: return PrivateChatScreenKt.ignoreAction((ChatAction) p1);
            case 8: return PrivateChatScreenKt.identityInt((Integer) p1);
            case 9: return PrivateChatScreenKt.identityValue((Integer) p1);
            case 10: return ProcessTextApi23Impl.a((Context) p1);
            // Unqualified ProgressIndicatorKt is the imported Material3 class, while the fully
            // qualified androidx.compose.material one belongs to the Material library. Kinds 11,
            // 16, 18, 19, 20 and 21 go to Material3; kinds 12 to 15, 17 and 22 go to Material.
            case 11: return ProgressIndicatorKt.s((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 12: return androidx.compose.material.ProgressIndicatorKt.p((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 13: return androidx.compose.material.ProgressIndicatorKt.t((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 14: return androidx.compose.material.ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 15: return androidx.compose.material.ProgressIndicatorKt.l((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 16: return ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 17: return androidx.compose.material.ProgressIndicatorKt.i((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 18: return ProgressIndicatorKt.c((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 19: return ProgressIndicatorKt.D((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 20: return ProgressIndicatorKt.B((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 21: return ProgressIndicatorKt.A((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            case 22: return androidx.compose.material.ProgressIndicatorKt.m((KeyframesSpec.KeyframesSpecConfig<Float>) p1);
            // Kinds 23 to 25 all take the same ui.semantics SemanticsPropertyReceiver type,
            // imported in this case and fully qualified in the next two.
            case 23: return androidx.compose.material.ProgressIndicatorKt.g((SemanticsPropertyReceiver) p1);
            case 24: return ProgressSemanticsKt.b((androidx.compose.ui.semantics.SemanticsPropertyReceiver) p1);
            case 25: return PullRefreshIndicatorKt.d((androidx.compose.ui.semantics.SemanticsPropertyReceiver) p1);
            // Kinds 26 and 27 take a ContentDrawScope, and kind 28 takes a boxed Float.
            case 26: return PullRefreshIndicatorTransformKt.b((ContentDrawScope) p1);
            case 27: return PullToRefreshDefaults.n((ContentDrawScope) p1);
            case 28: return PullToRefreshStateImpl.b((Float) p1);
            // Reached by any kind above 28 or below 0; the argument must be a DragAndDropEvent.
            default: return ReceiveContentDragAndDropNode_androidKt.a((androidx.compose.ui.draganddrop.DragAndDropEvent) p1);
        }
    }
}
