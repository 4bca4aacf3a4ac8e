/*
 * Adapts a set of one-argument static functions to Kotlin's Function1, so each can be passed where
 * a lambda is expected without a class of its own. The int kind fixed at construction chooses the
 * target. invoke casts the single untyped argument to that target's parameter type and returns the
 * target's result. Targets come from Compose foundation and text fields, paging, WebRTC peer
 * connection callbacks, partial file checks, retry scheduling, data store setup and the chat
 * screens.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.OverscrollKt;
import androidx.compose.foundation.gestures.OffsetSmoother;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.paging.PagedList;
import androidx.paging.PagingSource;
import androidx.work.impl.utils.PreferenceUtils;

import cu.android.chatapp.data.remote.webrtc.PeerConnectionObserver;
import cu.android.chatapp.data.remote.xmpp.omemo.OmemoTrustVerificationRequiredException;
import cu.android.chatapp.data.remote.xmpp.omemo.UntrustedOmemoDevice;
import cu.android.chatapp.data.repository.PendingRetryScheduler;
import cu.android.chatapp.data.transfer.storage.PartialFileStore;
import cu.android.chatapp.domain.model.PermissionItem;
import cu.android.chatapp.ui.conversation.MessageRow;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public final class ArgDispatcher implements Function1 {
    /**
     * Read on every invoke rather than checked at construction: 0 through 28 select a named case,
     * and every other value, negatives included, falls to the default case.
     */
    public final int kind;

    public ArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each cast is checked only when invoke runs, so a kind paired with the wrong argument
        // type throws ClassCastException before the target is reached; kind 14 given a String
        // fails this way.
        return switch (this.kind) {
            case 0 -> OffsetSmoother.b((Long) arg);
            case 1 -> OffsetSmoother.a((Long) arg);
            case 2 -> OmemoTrustVerificationRequiredException.formatDevice((UntrustedOmemoDevice) arg);
            // Cases 3 to 8 take the same receiver type but alternate between the imported
            // material3 OutlinedTextFieldKt and the fully qualified material one, which share a
            // simple name; dropping the package prefix would point a case at the other class.
            case 3 -> OutlinedTextFieldKt.j((SemanticsPropertyReceiver) arg);
            case 4 -> androidx.compose.material.OutlinedTextFieldKt.e((SemanticsPropertyReceiver) arg);
            case 5 -> OutlinedTextFieldKt.n((SemanticsPropertyReceiver) arg);
            case 6 -> androidx.compose.material.OutlinedTextFieldKt.a((SemanticsPropertyReceiver) arg);
            case 7 -> androidx.compose.material.OutlinedTextFieldKt.d((SemanticsPropertyReceiver) arg);
            case 8 -> OutlinedTextFieldKt.g((SemanticsPropertyReceiver) arg);
            case 9 -> OverscrollKt.a((CompositionLocalAccessorScope) arg);
            case 10 -> PagedList.e((WeakReference) arg);
            case 11 -> PagedList.b((WeakReference) arg);
            case 12 -> PagerMeasureKt.a((Placeable.PlacementScope) arg);
            case 13 -> PagingSource.a((Function0) arg);
            case 14 -> PartialFileStore.isPartialFile((File) arg);
            // Cases 15 to 23 each take one WebRTC event type: a candidate, a candidate array, one
            // of three state enums, a Boolean, a media stream or a data channel.
            case 15 -> PeerConnectionObserver.ignoreIceCandidate((IceCandidate) arg);
            case 16 -> PeerConnectionObserver.ignoreRemovedCandidates((IceCandidate[]) arg);
            case 17 -> PeerConnectionObserver.ignoreSignalingState((PeerConnection.SignalingState) arg);
            case 18 ->
                    PeerConnectionObserver.ignoreIceConnectionState((PeerConnection.IceConnectionState) arg);
            case 19 -> PeerConnectionObserver.ignoreReceivingChange((Boolean) arg);
            case 20 -> PeerConnectionObserver.ignoreIceGatheringState((PeerConnection.IceGatheringState) arg);
            case 21 -> PeerConnectionObserver.ignoreAddedStream((MediaStream) arg);
            case 22 -> PeerConnectionObserver.ignoreRemovedStream((MediaStream) arg);
            case 23 -> PeerConnectionObserver.ignoreDataChannel((DataChannel) arg);
            case 24 -> PendingRetryScheduler.handleRetryError((Throwable) arg);
            case 25 -> PermissionManagerScreenKt.mapPermissionItem((PermissionItem) arg);
            case 26 -> PreferenceDataStoreDelegateKt.a((Context) arg);
            case 27 -> PreferenceUtils.a((Long) arg);
            case 28 -> PrivateChatScreenKt.ignoreSelection((Set) arg);
            // Reached by kind 29 and by any value outside 0 to 28.
            default -> PrivateChatScreenKt.canActOnMessage((MessageRow) arg);
        };
    }
}
