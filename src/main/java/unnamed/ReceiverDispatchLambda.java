/*
 * Gathers many unrelated one-argument callbacks behind a single Function1. Each instance stores a
 * receiver object and an int kind, and invoke casts both the receiver and the argument to the
 * types the selected branch expects before forwarding them. Most branches only forward. Kinds 0
 * and 1 build strings inline, rendering a collection element or a map entry and replacing
 * references to the receiver itself with placeholder text. The receiver's type must agree with the
 * kind, because nothing checks it until invoke casts it.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.HostDefaultKey;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.DataStoreImpl;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.CachedPageEventFlow;
import androidx.paging.CombinedLoadStates;
import androidx.paging.DataSource;
import androidx.paging.compose.LazyPagingItems;
import androidx.room.CoroutinesRoom;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cu.android.chatapp.data.remote.xmpp.extdisco.DefaultTurnNodePool;
import cu.android.chatapp.data.remote.xmpp.extdisco.TurnNode;
import cu.android.chatapp.ui.components.avatar.AvatarCropDialogKt;
import cu.android.chatapp.ui.components.avatar.AvatarCropState;
import cu.android.chatapp.ui.conversation.ConversationViewModel;
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.cache.DiskLruCache;

// Single-argument callback that forwards the captured receiver and the argument
// to the target selected by kind.
public final class ReceiverDispatchLambda implements Function1 {
    /**
     * Values 0 to 28 select an explicit branch. Any other value, negatives included, is handled as
     * a DiskLruCache callback with an IOException argument.
     */
    public final int kind;

    /**
     * Its runtime type must match the kind, for example a ConversationViewModel for 21 or an
     * AbstractMap for 1. A mismatch throws ClassCastException on the first invoke, not at
     * construction.
     */
    public final Object receiver;

    public ReceiverDispatchLambda(final Object receiver, final int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int kind = this.kind;
        final Object receiver = this.receiver;
        switch (kind) {
            default: {
                return DiskLruCache.d((DiskLruCache)receiver, (IOException)p0);
            }
            case 28: {
                // Kinds 28, 26, 9 and 4 all expect a boxed Float argument. A primitive float
                // passed through Function1 arrives in that form.
                return DefaultTwoRowsTopAppBarOverride.i((TwoRowsTopAppBarOverrideScope)receiver, (Float)p0);
            }
            case 27: {
                return DefaultTurnNodePool.handleTurnNode((DefaultTurnNodePool)receiver, (TurnNode)p0);
            }
            case 26: {
                return DefaultSingleRowTopAppBarOverride.e((SingleRowTopAppBarOverrideScope)receiver, (Float)p0);
            }
            case 25: {
                return DatePickerKt.Q((Pair)receiver, (SemanticsPropertyReceiver)p0);
            }
            case 24: {
                return DataStoreImpl.b((DataStoreImpl)receiver, (Throwable)p0);
            }
            case 23: {
                return DataSource.a((Function)receiver, (List)p0);
            }
            case 22: {
                return ((CoroutinesRoom.Companion)null).a((Callable<?>)receiver, (SQLiteConnection)p0);
            }
            case 21: {
                return ConversationViewModel.onTextInput((ConversationViewModel)receiver, (String)p0);
            }
            case 20: {
                return ContextMenuGesturesKt.a((ContextMenuState)receiver, (Offset)p0);
            }
            case 19: {
                return CompositionLocalKt.b((HostDefaultKey)receiver, (CompositionLocalAccessorScope)p0);
            }
            case 18: {
                return ChildSemanticsNode.a((SemanticsPropertyReceiver)receiver, (TraversableNode)p0);
            }
            case 17: {
                // The index arrives as a boxed Integer and is forwarded without unboxing.
                return CallListScreenKt.callListItemForIndex((LazyPagingItems)receiver, (Integer)p0);
            }
            case 16: {
                return CachedPageEventFlow.a((CachedPageEventFlow)receiver, (Throwable)p0);
            }
            case 15: {
                return CacheDrawScopeDragShadowCallback.b((CacheDrawScopeDragShadowCallback)receiver, (ContentDrawScope)p0);
            }
            case 14: {
                return BorderModifierNode.b((BorderModifierNode)receiver, (CacheDrawScope)p0);
            }
            case 13: {
                return androidx.compose.foundation.BasicTooltipKt.a((BasicTooltipState)receiver, (DisposableEffectScope)p0);
            }
            case 12: {
                return BasicTooltipKt.d((TooltipState)receiver, (DisposableEffectScope)p0);
            }
            case 11: {
                return BasicTextFieldKt.g((TextFieldSelectionState)receiver, (DisposableEffectScope)p0);
            }
            case 10: {
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider)receiver, (DisposableEffectScope)p0);
            }
            case 9: {
                return BackdropScaffoldState.b((BackdropScaffoldState)receiver, (Float)p0);
            }
            case 8: {
                return AvatarCropDialogKt.applyCropGraphicsLayer((AvatarCropState)receiver, (GraphicsLayerScope)p0);
            }
            case 7: {
                // The receiver here is a Locale, not a state object, so the captured value is
                // plain data forwarded together with the database.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h((Locale)receiver, (SupportSQLiteDatabase)p0);
            }
            case 6: {
                return AsyncPagingDataDiffer.b((AsyncPagingDataDiffer)receiver, (CombinedLoadStates)p0);
            }
            case 5: {
                return AppBarKt.M((BottomAppBarState)receiver, (AnimationScope)p0);
            }
            case 4: {
                return AppBarKt.p((BottomAppBarScrollBehavior)receiver, (Float)p0);
            }
            case 3: {
                return AndroidCursorHandle_androidKt.c((OffsetProvider)receiver, (SemanticsPropertyReceiver)p0);
            }
            case 2: {
                return AddContactScreenKt.onContactInputChange((AddContactViewModel)receiver, (String)p0);
            }
            case 1: {
                // Formats one entry as key=value for a map's string form. Both the key and the
                // value are compared by identity against the receiver map.
                final AbstractMap abstractMap = (AbstractMap)receiver;
                final Map.Entry entry = (Map.Entry)p0;
                // Calling getClass forces a NullPointerException on a null entry before any
                // formatting starts.
                entry.getClass();
                final StringBuilder sb = new StringBuilder();
                final Object key = entry.getKey();
                // Identity, not equals, is used, so only the very same map instance is replaced;
                // an equal but distinct map is printed in full. Example: in a map m holding the
                // entry m -> 5, the result is "(this Map)=5".
                if (key == abstractMap) {
                    final String s3 = "(this Map)";
                    sb.append(s3).append('=');
                    final Object value = entry.getValue();
                    String s4;
                    // The value gets the same identity check, so an entry 1 -> m yields "1=(this
                    // Map)".
                    if (value == abstractMap) {
                        s4 = "(this Map)";
                    }
                    else {
                        s4 = String.valueOf(value);
                    }
                    sb.append(s4);
                    return sb.toString();
                }
                // String.valueOf turns a null key into "null" instead of throwing, so an entry
                // null -> null gives "null=null".
                String s3 = String.valueOf(key);
                sb.append(s3).append('=');
                final Object value = entry.getValue();
                String s4;
                if (value == abstractMap) {
                    s4 = "(this Map)";
                }
                else {
                    s4 = String.valueOf(value);
                }
                sb.append(s4);
                return sb.toString();
            }
            case 0: {
                // Kind 0 renders one element for a collection's string form. An element that is
                // the receiver itself prints as "(this Collection)", and a null element prints as
                // "null".
                final Object o = p0;
                if (o == (AbstractCollection)receiver) {
                    return "(this Collection)";
                }
                return String.valueOf(o);
            }
        }
    }
}
