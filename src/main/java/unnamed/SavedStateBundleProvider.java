/*
 * Builds the Bundle a SavedStateRegistry requests on behalf of one of several owner objects; kind
 * chooses both the expected owner type and how the Bundle is built. Kinds 0 to 3 delegate to
 * static methods for ComponentActivity, the Compose saveable registry, a NavHostController and a
 * NavHostFragment. Every other kind builds the Bundle itself from a SavedStateHandleImpl's three
 * maps.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public SavedStateBundleProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.owner;
        // owner is cast to the type its kind expects, so a mismatched pairing throws
        // ClassCastException only when state is saved.
        switch (i) {
            case 0:
                return ComponentActivity.a((ComponentActivity) obj);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry) obj);
            case 2:
                return NavHostFragment.g((NavHostController) obj);
            case 3:
                return NavHostFragment.f((NavHostFragment) obj);
            default:
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) obj;
                // Walks the map MapsKt.k returns for d and passes each key, with its
                // MutableStateFlow's current value, to a.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.k(savedStateHandleImpl.d).entrySet()) {
                    savedStateHandleImpl.a((String) entry.getKey(), ((MutableStateFlow) entry.getValue()).getValue());
                }
                // Next, each provider from b is asked for its own Bundle, which goes to a under
                // the provider's key. Both loops finish before map a is read below.
                for (Map.Entry entry2 : (Set<Map.Entry>) MapsKt.k(savedStateHandleImpl.b).entrySet()) {
                    savedStateHandleImpl.a((String) entry2.getKey(), ((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState());
                }
                Map map = savedStateHandleImpl.a;
                // An empty map yields a zero-length array and so an empty Bundle; otherwise each
                // entry becomes one Pair, in the map's iteration order.
                Pair[] pairArr = map.isEmpty() ? new Pair[0] : new Pair[map.size()];
                if (!map.isEmpty()) {
                    ArrayList arrayList = new ArrayList(map.size());
                    for (Map.Entry entry3 : (Set<Map.Entry>) map.entrySet()) {
                        arrayList.add(new Pair(entry3.getKey(), entry3.getValue()));
                    }
                    pairArr = (Pair[]) arrayList.toArray(new Pair[0]);
                }
                // The pairs are copied into a fresh array and passed as BundleKt.a's vararg.
                return BundleKt.a((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }
}
