/*
 * Packs three untyped slots, a boolean and a variant so that one of five unrelated calls can run
 * later as a Function1. invoke casts first, second and third back to the types its branch needs,
 * so whoever builds an instance must put matching objects in the matching slots for the variant
 * chosen. The single argument of invoke is cast per branch as well: a ContentDrawScope, an
 * AttachmentRow, a ModalBottomSheetValue, a GraphicsLayerScope, or a Throwable in the default
 * branch.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.unit.Density;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerWrapper;

import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction12 implements Function1 {
    // selects which call invoke forwards to
    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * Typed constructor for the long-press branch. It fixes variant at 1 and stores the feedback,
     * the callback and the state in the slots that case 1 casts them back from.
     */
    public DispatchFunction12(boolean flag, HapticFeedback hapticFeedback, Function1 function1, MutableState mutableState) {
        this.variant = 1;
        this.flag = flag;
        this.first = hapticFeedback;
        this.second = function1;
        this.third = mutableState;
    }

    /**
     * Same assignments as the next constructor. Only the position of the boolean differs, so each
     * call site's argument order selects the overload.
     */
    public DispatchFunction12(Object obj, Object obj2, Object obj3, boolean z, int i) {
        this.variant = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
    }

    public DispatchFunction12(Object obj, boolean z, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // first must be a Function0, second an ImageBitmap and third a ColorFilter. The
                // flag is passed between first and second.
                return AndroidSelectionHandles_androidKt.e((Function0) this.first, this.flag, (ImageBitmap) this.second, (ColorFilter) this.third, (ContentDrawScope) obj);
            case 1:
                return GroupChatScreenKt.onAttachmentLongPress(this.flag, (HapticFeedback) this.first, (Function1) this.second, (MutableState) this.third, (AttachmentRow) obj);
            case 2:
                // the companion method is reached through a null receiver
                return ((ModalBottomSheetState.Companion) null).a((ModalBottomSheetValue) obj, (Density) this.first, (Function1) this.second, (AnimationSpec) this.third, this.flag);
            case 3:
                // Unlike the other branches, the invoke argument goes last, after the flag.
                return WideNavigationRailKt.n((Animatable) this.first, (ModalWideNavigationRailState) this.second, (RailPredictiveBackState) this.third, this.flag, (GraphicsLayerScope) obj);
            default:
                // Every variant other than 0 to 3 ends up here. second must hold a String and
                // third a WorkerWrapper.
                return WorkerWrapper.a((ListenableWorker) this.first, this.flag, (String) this.second, (WorkerWrapper) this.third, (Throwable) obj);
        }
    }
}
