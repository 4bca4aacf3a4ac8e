/*
 * Pairs a boolean with one captured object and forwards both, plus the single call argument, to a
 * list, pull-refresh or slider helper chosen by variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorTransformKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1
implements Function1 {
    private final int variant;
    private final Object target;
    private final boolean flag;

    /**
     * The general form takes the variant last. The caller must pass a target whose type matches
     * the cast used by that variant's branch.
     */
    public SwitchedFunction1(boolean bl, Object object, int n) {
        this.variant = n;
        this.flag = bl;
        this.target = object;
    }

    /**
     * Always sets variant 1, so the PullRefreshState cast in invoke matches.
     */
    public SwitchedFunction1(boolean bl, PullRefreshState pullRefreshState) {
        this.variant = 1;
        this.target = pullRefreshState;
        this.flag = bl;
    }

    @Override
    public final Object invoke(Object object) {
        // Argument order differs by branch. Case 0 passes the flag first, case 1 passes the target
        // first, and the default passes the flag and then the target. Any variant other than 0 or
        // 1 casts the target to SliderState.
        switch (this.variant) {
            case 0: {
                return ChatListScreenKt.chatListItems(this.flag, (Brush)this.target, (LazyListScope)object);
            }
            case 1: {
                return PullRefreshIndicatorTransformKt.a((PullRefreshState)this.target, this.flag, (GraphicsLayerScope)object);
            }
            default: {
                return SliderKt.r(this.flag, (SliderState)this.target, (SemanticsPropertyReceiver)object);
            }
        }
    }
}
