/*
 * Packs a boolean and two captured objects into a one-argument function and forwards them,
 * together with the single runtime argument, to one of eight library functions chosen by kind.
 * Depending on the case, the runtime argument is a disposable-effect scope, combined paging load
 * states, a semantics receiver, a focus state, a placement scope or a graphics layer scope. Each
 * case casts the stored objects back to the types its target expects, so the kind and the
 * constructor arguments must agree. A mismatch shows up only as a ClassCastException when invoke
 * runs.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadType;
import androidx.paging.MutableCombinedLoadStateCollection;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeEffectDispatcher implements Function1 {
    /**
     * Kinds 0 to 6 come from the two constructors that take an explicit kind. Kind 7 is set by the
     * first constructor and handled by the default branch, which also catches any value outside 0
     * to 6.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object firstValue;
    public final /* synthetic */ Object secondValue;
    /**
     * A captured boolean passed to every target. Its position in the call differs: it is second in
     * cases 0 and 4, third in the default branch, and first everywhere else.
     */
    public final /* synthetic */ boolean getEnabled;

    /**
     * Serves only the navigation rail case, so it fixes the kind at 7 instead of taking it as a
     * parameter.
     */
    public /* synthetic */ ComposeEffectDispatcher(Animatable animatable, RailPredictiveBackState railPredictiveBackState, boolean z) {
        this.kind = 7;
        this.firstValue = animatable;
        this.secondValue = railPredictiveBackState;
        this.getEnabled = z;
    }

    /**
     * General constructor with the boolean first; it fills exactly the same fields as the one
     * below.
     */
    public /* synthetic */ ComposeEffectDispatcher(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.getEnabled = z;
        this.firstValue = obj;
        this.secondValue = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The list is the third argument here, after the boolean, even though it was
                // stored in secondValue.
                return DialogHostKt.a((NavBackStackEntry) this.firstValue, this.getEnabled, (List) this.secondValue, (DisposableEffectScope) obj);
            case 1:
                return MutableCombinedLoadStateCollection.b(this.getEnabled, (LoadType) this.firstValue, (LoadState) this.secondValue, (CombinedLoadStates) obj);
            case 2:
                return PagerKt.h(this.getEnabled, (PagerState) this.firstValue, (CoroutineScope) this.secondValue, (SemanticsPropertyReceiver) obj);
            case 3:
                return SearchBarDefaults.r(this.getEnabled, (CoroutineScope) this.firstValue, (SearchBarState) this.secondValue, (FocusState) obj);
            case 4:
                return SegmentedButtonKt.g((State) this.firstValue, this.getEnabled, (Placeable) this.secondValue, (Placeable.PlacementScope) obj);
            case 5:
                return SnackbarHostKt.c(this.getEnabled, (String) this.firstValue, (SnackbarData) this.secondValue, (SemanticsPropertyReceiver) obj);
            case 6:
                // Same shape as case 5, but it uses the older material library's snackbar types,
                // which is why the names are written out in full.
                return androidx.compose.material.SnackbarHostKt.d(this.getEnabled, (String) this.firstValue, (androidx.compose.material.SnackbarData) this.secondValue, (SemanticsPropertyReceiver) obj);
            default:
                return WideNavigationRailKt.k((Animatable) this.firstValue, (RailPredictiveBackState) this.secondValue, this.getEnabled, (GraphicsLayerScope) obj);
        }
    }

    /**
     * Variant with the first object ahead of the boolean, so callers holding either argument order
     * can share this class.
     */
    public /* synthetic */ ComposeEffectDispatcher(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.getEnabled = z;
        this.firstValue = obj;
        this.secondValue = obj2;
    }
}
