/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. Each instance is built
 * with a fixed target object and a kind number. invoke switches on kind, casts target and the call
 * argument to the types that branch expects, and returns whatever the selected static or instance
 * method returns. Only one branch (kind 3) does work of its own: it calls a reflective accessor
 * and turns any failure into null. The default branch builds a string from a descriptor.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.foundation.shape.GenericShape;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.unit.Density;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.paging.PagedList;
import androidx.window.embedding.OverlayControllerImpl;

import coil.disk.DiskLruCache;

import cu.android.chatapp.data.local.datastore.AppLanguage;
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager;
import cu.android.chatapp.data.transfer.storage.MediaStorage;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatcherMatchResult$groups$1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import okio.ForwardingFileSystem;
import okio.Path;

import org.webrtc.PeerConnection;

public final class DispatchingFunction implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 each select their own branch, and every other value,
     * including negatives, falls to the default descriptor branch.
     */
    public final int kind;
    /**
     * Passed as the first argument or used as the receiver of the chosen call. Its runtime type
     * must match the cast in the branch that kind selects, or invoke throws ClassCastException.
     */
    public final Object target;

    public DispatchingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                // With kind 0, target must be a DiskLruCache and the argument an IOException. Each
                // later branch follows the same pattern with its own pair of types.
                return DiskLruCache.d((DiskLruCache) target, (IOException) p0);
            }
            case 1: {
                return DragGestureNode.a((DragGestureNode) target, (PointerType) p0);
            }
            case 2: {
                return DrawerKt.s((BottomDrawerState) target, (Density) p0);
            }
            case 3: {
                // Here the target is a reflective Method, called with the Throwable as its
                // receiver and no arguments.
                Method accessor = (Method) target;
                Throwable throwable = (Throwable) p0;
                // reading the field makes sure ExceptionsConstructorKt is initialized
                int cachedValue = ExceptionsConstructorKt.a;
                Object result;
                try {
                    // The cast sits inside the try, so a ClassCastException from a non-Throwable
                    // return value is caught as well and ends in a null result.
                    result = (Throwable) accessor.invoke(throwable, null);
                } catch (Throwable th) {
                    // Catching Throwable also covers the checked reflection exceptions that
                    // Method.invoke declares. Wrapping the failure lets the single return below
                    // tell success from failure.
                    result = new Result.Failure(th);
                }
                // a failed reflective call yields null
                return (Throwable) (!(result instanceof Result.Failure) ? result : null);
            }
            case 4: {
                return ExtdiscoManager.icePriorityKey((ExtdiscoManager) target, (PeerConnection.IceServer) p0);
            }
            case 5: {
                return FabVisibleNode.b((FabVisibleNode) target, (CacheDrawScope) p0);
            }
            case 6: {
                return FloatingActionButtonMenuKt.m((GenericShape) target, (GraphicsLayerScope) p0);
            }
            case 7: {
                return FloatingToolbarKt.n((FloatingToolbarState) target, (AnimationScope) p0);
            }
            case 8: {
                return FlowLayoutKt.e((MutableVector) target, (Placeable.PlacementScope) p0);
            }
            case 9: {
                return ForwardingFileSystem.d((ForwardingFileSystem) target, (Path) p0);
            }
            case 10: {
                return FragmentNavigator.i((FragmentNavigator) target, (NavBackStackEntry) p0);
            }
            case 11: {
                return IconKt.g((ColorProducer) target, (CacheDrawScope) p0);
            }
            case 12: {
                return IndicatorLineNode.b((IndicatorLineNode) target, (CacheDrawScope) p0);
            }
            case 13: {
                // Both branches with named app methods (13 here and 25 below) take a view model as
                // target and a user-chosen value as the argument.
                return LanguageScreenKt.onLanguageSelected((LanguageViewModel) target, (AppLanguage) p0);
            }
            case 14: {
                return LazyGridState.c((LazyGridState) target, (Float) p0);
            }
            case 15: {
                return ((LazyGridState.Companion) null).c((LazyGridPrefetchStrategy) target, (List) p0);
            }
            case 16: {
                return LazyListMeasureKt.b((LazyListMeasuredItemProvider) target, (Integer) p0);
            }
            case 17: {
                return LazyListState.c((LazyListState) target, (Float) p0);
            }
            case 18: {
                return ((LazyListState.Companion) null).d((LazyListPrefetchStrategy) target, (List) p0);
            }
            case 19: {
                return LazyStaggeredGridIntervalContent.f((StaggeredGridItemSpan) target, (Integer) p0);
            }
            case 20: {
                return LazyStaggeredGridState.c((LazyStaggeredGridState) target, (Float) p0);
            }
            case 21: {
                // Unlike most branches, the target here is the receiver of an instance call
                // instead of an argument to a static one.
                return ((MatcherMatchResult$groups$1) target).b((Integer) p0);
            }
            case 22: {
                return MediaStorage.handleFile((MediaStorage) target, (File) p0);
            }
            case 23: {
                // The target is a CoroutineScope, not a factory, and the File comes from the
                // argument.
                return MultiProcessDataStoreFactory.a((CoroutineScope) target, (File) p0);
            }
            case 24: {
                return NavigationDrawerKt.G((DrawerState) target, (Density) p0);
            }
            case 25: {
                return NewCallPickerScreenKt.updateSearchQuery((NewCallPickerViewModel) target, (String) p0);
            }
            case 26: {
                return OverlayControllerImpl.b((OverlayControllerImpl) target, (List) p0);
            }
            case 27: {
                return PaddingKt.e((PaddingValues) target, (InspectorInfo) p0);
            }
            case 28: {
                return PagedList.c((PagedList.Callback) target, (WeakReference) p0);
            }
            default: {
                // Reads the index once per use: it joins e(index), then ": ", then h() of the
                // element g(index) returns. For example, if e gives "x" and h gives "y", the
                // result is "x: y". A non-Integer argument throws ClassCastException, and a null
                // one throws NullPointerException on unboxing.
                return ((SerialDescriptor) target).e(((Integer) p0).intValue()) + ": " + ((SerialDescriptor) target).g(((Integer) p0).intValue()).h();
            }
        }
    }
}
