/*
 * Binds one argument to a no-argument function that dispatches on variant to thirty different
 * actions, mostly by casting the argument to the expected type and passing it to a static helper.
 * A few branches do more: one registers a lifecycle observer, one returns the argument unchanged,
 * one reads a list element, and one reads a preference value. The argument's runtime type must
 * match what the variant casts it to, or invoke throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.compose.ui.unit.IntRect;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.SharedSQLiteStatement;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.window.core.Version;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.PreferenceUtils;

import cu.android.chatapp.data.local.datastore.TinkManager;
import cu.android.chatapp.ui.chat.mapper.TransferListRow;
import cu.android.chatapp.ui.components.TransferButtonKt;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class SwitchFunction02 implements Function0 {
    public final int variant;
    /**
     * Untyped so any variant can reuse it; each branch casts it to the type that branch needs.
     */
    public final Object argument;

    public SwitchFunction02(Object obj, int i) {
        this.variant = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.argument;
        // Variants 0 to 28 are matched one by one; 29 and every other value take the
        // PreferenceUtils default.
        switch (i) {
            case 0:
                return SavedStateHandleSupport.c((ViewModelStoreOwner) obj);
            case 1:
                SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) obj;
                // Creates a Recreator for the same owner and attaches it to that owner's
                // lifecycle, then returns Unit because there is no useful value.
                savedStateRegistryOwner.getLifecycle().addObserver(new Recreator(savedStateRegistryOwner));
                return Unit.a;
            case 2:
                return Scrollable2DNode.b((Scrollable2DNode) obj);
            case 3:
                return SearchBarKt.H((PredictiveBackState) obj);
            case 4:
                return SearchBarState.a((SearchBarState) obj);
            case 5:
                return SeekableTransitionState.a((SeekableTransitionState) obj);
            case 6:
                // Returns the argument itself without any cast, making this variant an identity
                // supplier.
                return obj;
            case 7:
                SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj;
                // Passes both the descriptor and its own k field, so the helper receives two
                // values read from the one object.
                return PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.k);
            case 8:
                // Reads only index 0; an empty list throws IndexOutOfBoundsException, and any
                // further elements are ignored.
                return ((KType) ((ArrayList) obj).get(0)).b();
            case 9:
                return ShaderBrushSpan.a((ShaderBrushSpan) obj);
            case 10:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) obj);
            case 11:
                return SliderState.a((SliderState) obj);
            case 12:
                return SnapshotStateObserver.a((SnapshotStateObserver) obj);
            case 13:
                return StyleOuterNode.c((StyleOuterNode) obj);
            case 14:
                return SwipeableState.a((SwipeableState) obj);
            case 15:
                return TextAnnotatedStringNode.c((TextAnnotatedStringNode) obj);
            case 16:
                return TextContextMenuToolbarHandlerNode.a((TextContextMenuToolbarHandlerNode) obj);
            case 17:
                return TextFieldColors.a((TextFieldColors) obj);
            case 18:
                return ((TextFieldDelegate.Companion) null).b((TextDelegate) obj);
            case 19:
                return TextLayoutState.a((TextLayoutState) obj);
            case 20:
                // Unlike its neighbours, the argument here is cast to IntRect, not to the class
                // that owns the method.
                return TextLinkScope.j((IntRect) obj);
            case 21:
                return TextStringSimpleNode.b((TextStringSimpleNode) obj);
            case 22:
                return TinkManager.a((TinkManager) obj);
            case 23:
                // A null Float would be passed through as-is, because the cast alone does not
                // unbox.
                return TransferButtonKt.a((Float) obj);
            case 24:
                return TransferListScreenKt.q((TransferListRow) obj);
            case 25:
                return Version.c((Version) obj);
            case 26:
                return VideoCallScreenKt.d((Activity) obj);
            case 27:
                return WideNavigationRailStateImpl.a((WideNavigationRailStateImpl) obj);
            case 28:
                return WorkContinuationImpl.a((WorkContinuationImpl) obj);
            default:
                // The long result is autoboxed to Long to satisfy the Object return type.
                return ((PreferenceUtils) obj).getLastCancelAllTimeMillis();
        }
    }
}
