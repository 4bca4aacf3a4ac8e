/*
 * A two-argument callback that binds one receiver object. It forwards the receiver and both call
 * arguments to a static handler chosen by kind, and returns that handler's result. It stores
 * nothing besides the receiver and the kind, so one instance can be invoked repeatedly with
 * different arguments.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipMetadata;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import cu.android.chatapp.data.remote.webrtc.WebRtcManager;
import cu.android.chatapp.service.XmppConnectionService;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import org.jivesoftware.smack.packet.Message;
import org.webrtc.MediaStream;
import org.webrtc.RtpReceiver;

public final class DelegatingLambda
implements Function2 {
    /**
     * Kinds 0 to 11 have their own case. Every other value, including negatives, reaches
     * onIncomingMessage in the default branch.
     */
    public final int kind;
    public final Object receiver;

    /**
     * The receiver's type is not checked here. It must match what the chosen kind casts it to,
     * such as a ScrollableNode for kind 0 or a VerifyViewModel for kind 7, or invoke throws
     * ClassCastException.
     */
    public DelegatingLambda(Object object2, int n) {
        this.kind = n;
        this.receiver = object2;
    }

    @Override
    public final Object invoke(Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                return ScrollableNode.c((ScrollableNode) this.receiver, (Float) object2, (Float) object3);
            }
            case 1: {
                return SelectionRegistrarImpl.a((LayoutCoordinates) this.receiver, (Selectable) object2, (Selectable) object3);
            }
            case 2: {
                return SheetDefaultsKt.z((SheetState) this.receiver, (IntSize) object2, (Constraints) object3);
            }
            case 3: {
                // Cases 3 and 6 expect a Composer and then an Integer from the caller, and they
                // pass the Integer on boxed rather than unboxing it here.
                return SnackbarKt.k((SnackbarData) this.receiver, (Composer) object2, (Integer) object3);
            }
            case 4: {
                return SnapshotStateObserver.b((SnapshotStateObserver) this.receiver, (Set) object2, (Snapshot) object3);
            }
            case 5: {
                return TextFieldDecoratorModifierNode.b((TextFieldDecoratorModifierNode) this.receiver, (ClipEntry) object2, (ClipMetadata) object3);
            }
            case 6: {
                return ToggleableButtonGroupItem.d((ToggleableButtonGroupItem) this.receiver, (Composer) object2, (Integer) object3);
            }
            case 7: {
                // Both call arguments must be Strings, and they go after the VerifyViewModel in
                // call order.
                return VerifyScreenKt.onVerifyTextChanged((VerifyViewModel) this.receiver, (String) object2, (String) object3);
            }
            case 8: {
                // The second argument must be a MediaStream array, not a single stream, or the
                // cast fails.
                return WebRtcManager.onTrackAdded((WebRtcManager) this.receiver, (RtpReceiver) object2, (MediaStream[]) object3);
            }
            case 9: {
                return ((WrapContentElement.Companion) null).a((Alignment.Horizontal) this.receiver, (IntSize) object2, (LayoutDirection) object3);
            }
            case 10: {
                return ((WrapContentElement.Companion) null).c((Alignment.Vertical) this.receiver, (IntSize) object2, (LayoutDirection) object3);
            }
            case 11: {
                return ((WrapContentElement.Companion) null).b((Alignment) this.receiver, (IntSize) object2, (LayoutDirection) object3);
            }
            default: {
                // Receives the XmppConnectionService receiver, a Smack Message and a String, in
                // that order.
                return XmppConnectionService.onIncomingMessage((XmppConnectionService) this.receiver, (Message) object2, (String) object3);
            }
        }
    }
}
