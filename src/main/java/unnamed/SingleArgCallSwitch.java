/*
 * Packs many single-argument callbacks into one Kotlin Function1 whose only state is the selector.
 * When invoked, it casts its argument to the type the chosen target expects and forwards it.
 * Selectors 0 to 28 each name one target, spread across AndroidX, coroutine, WebRTC and app code,
 * including key and content-type functions for forward-picker and search lists. Selector 29 and
 * every other value go to GlobalSnapshot with the argument uncast. A wrong argument type for the
 * chosen selector throws ClassCastException at the cast.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.googlefonts.FontProviderHelperKt;
import androidx.datastore.core.FileStorage;
import androidx.graphics.shapes.Cubic;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.window.embedding.EmbeddingBackend;

import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager;
import cu.android.chatapp.data.repository.ForwardPreflight;
import cu.android.chatapp.domain.model.ChatHit;
import cu.android.chatapp.domain.model.ContactHit;
import cu.android.chatapp.domain.model.MessageHit;
import cu.android.chatapp.domain.model.OmemoDeviceFingerprint;
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import org.webrtc.PeerConnection;

public final class SingleArgCallSwitch implements Function1 {
    /**
     * Fixed at construction, so a given instance always forwards to the same target.
     */
    public final int selector;

    public SingleArgCallSwitch(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return EmbeddingBackend.Companion.b((EmbeddingBackend) obj);
            case 1:
                return EmbeddingBackend.Companion.a((EmbeddingBackend) obj);
            case 2:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns the element itself when it is an ExecutorCoroutineDispatcher and null
                // otherwise, including for a null element, since instanceof is false for null.
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            case 3:
                return ExposedDropdownMenuDefaults.a((SemanticsPropertyReceiver) obj);
            case 4:
                return ExposedDropdownMenuPopup_androidKt.e((SemanticsPropertyReceiver) obj);
            case 5:
                return ExtdiscoManager.getFirstUrl$lambda$2((PeerConnection.IceServer) obj);
            case 6:
                return FabVisibleNode.e((Placeable.PlacementScope) obj);
            case 7:
                Cubic cubic = (Cubic) obj;
                // getClass throws NullPointerException on a null Cubic, so null fails here instead
                // of being formatted.
                cubic.getClass();
                // Wraps the Cubic's string form in square brackets: one whose toString gives "c"
                // becomes "[c]".
                return "[" + cubic + "]";
            case 8:
                return FileStorage.b((File) obj);
            case 9:
                return FingerprintScreenKt.contactDeviceKey((OmemoDeviceFingerprint) obj);
            case 10:
                return FingerprintScreenKt.ownDeviceKey((OmemoDeviceFingerprint) obj);
            case 11:
                return FloatingActionButtonKt.t((SemanticsPropertyReceiver) obj);
            case 12:
                return FloatingActionButtonKt.c((SemanticsPropertyReceiver) obj);
            case 13:
                // Calls the androidx.compose.material version, not the material3 one imported for
                // selectors 11, 12 and 14, so the qualified name must stay.
                return androidx.compose.material.FloatingActionButtonKt.e((SemanticsPropertyReceiver) obj);
            case 14:
                return FloatingActionButtonKt.v((SemanticsPropertyReceiver) obj);
            case 15:
                return FloatingActionButtonMenuKt.q((SemanticsPropertyReceiver) obj);
            case 16:
                return FloatingToolbarState.Companion.a((List) obj);
            case 17:
                return FontFamilyResolverImpl.a((TypefaceResult.Immutable) obj);
            case 18:
                return FontFamilyResolverImpl.e((TypefaceResult.Immutable) obj);
            case 19:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) obj);
            case 20:
                return FontProviderHelperKt.b((byte[]) obj);
            case 21:
                return ForwardPickerScreenKt.targetKey((ForwardPickerViewModel.ForwardTarget) obj);
            case 22:
                return ForwardPickerScreenKt.targetContentType((ForwardPickerViewModel.ForwardTarget) obj);
            case 23:
                // Receives a boxed Float that is not unboxed here, so a null Float passes the cast
                // and reaches the target.
                return ForwardPreflight.ignoreProgress((Float) obj);
            case 24:
                return FragmentNavigator.f((Pair) obj);
            case 25:
                return FragmentNavigator.k((CreationExtras) obj);
            case 26:
                return GlobalSearchOverlayKt.contactHitKey((ContactHit) obj);
            case 27:
                return GlobalSearchOverlayKt.chatHitKey((ChatHit) obj);
            case 28:
                return GlobalSearchOverlayKt.messageHitKey((MessageHit) obj);
            default:
                // Catches selector 29 and every value outside 0 to 28; the argument is passed
                // without a cast, so any type, including null, gets through this switch.
                return GlobalSnapshot.a(obj);
        }
    }
}
