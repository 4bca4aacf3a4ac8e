/*
 * Packs many unrelated one-argument lambdas into a single Function1 class, so each lambda needs
 * only a kind and two captured objects. invoke casts owner and capturedContext to the types its
 * case expects and passes them, with the runtime argument p1, to a static function that holds the
 * body. The bodies form groups: database writes that receive a SQLiteConnection, lazy list content
 * that receives a LazyListScope, disposable effect setup that receives a DisposableEffectScope,
 * and single library callbacks. Case 11 is the only body written inline.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStates;
import androidx.paging.MutableCombinedLoadStateCollection;
import androidx.sqlite.SQLiteConnection;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;

import cu.android.chatapp.data.local.dao.GroupMemberDao_Impl;
import cu.android.chatapp.data.local.dao.MessageDao_Impl;
import cu.android.chatapp.data.local.dao.MessageRetractionDao_Impl;
import cu.android.chatapp.data.local.dao.MessageRevisionDao_Impl;
import cu.android.chatapp.data.local.dao.OmemoStoreDao_Impl;
import cu.android.chatapp.data.local.entity.GroupMemberEntity;
import cu.android.chatapp.data.local.entity.MessageEntity;
import cu.android.chatapp.data.local.entity.MessageRetractionEntity;
import cu.android.chatapp.data.local.entity.MessageRevisionEntity;
import cu.android.chatapp.data.local.entity.omemo.OmemoBundleCacheEntity;
import cu.android.chatapp.data.local.entity.omemo.OmemoDeviceEntity;
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.models.ChatAction;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.android.HandlerContext;

public final class DispatchFunction13 implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The second captured value. Its type depends on kind: an entity, a list, a view model, a
     * callback, a State, or the runnable removed in case 11.
     */
    public final Object capturedContext;
    /**
     * The first captured value. In the database cases it is the DAO implementation whose static
     * helper runs the write. In three of the four list content cases it is a State, and in case 14
     * it is the view model.
     */
    public final Object owner;

    /**
     * Argument order is kind, owner, capturedContext. Swapping owner and capturedContext still
     * compiles, but invoke's casts then throw ClassCastException.
     */
    public DispatchFunction13(int i, Object owner, Object capturedContext) {
        this.kind = i;
        this.owner = owner;
        this.capturedContext = capturedContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Object capturedContext = this.capturedContext;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return EditProcessor.a((EditCommand) owner, (EditProcessor) capturedContext, (EditCommand) p1);
            case 1:
                return EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) owner, (EmbeddingCompat) capturedContext, (List) p1);
            case 2:
                return FocusableNode.a((MutableInteractionSource) owner, (Interaction) capturedContext, (Throwable) p1);
            case 3:
                return FontFamilyResolverImpl.c((FontFamilyResolverImpl) owner, (TypefaceRequest) capturedContext, (Function1) p1);
            case 4:
                // Cases 4, 8 and 27 pass a State and a view model together with the LazyListScope.
                // Case 14 takes the view model as owner and the State as capturedContext, the
                // reverse order.
                return ForwardPickerScreenKt.forwardPickerListContent((State) owner, (ForwardPickerViewModel) capturedContext, (LazyListScope) p1);
            case 5:
                return GlobalSearchOverlayKt.onAnnotatedTextClick((AnnotatedString) owner, (Function1) capturedContext, (Integer) p1);
            case 6:
                return GroupChatScreenKt.handleChatAction((GroupChatViewModel) owner, (Function1) capturedContext, (ChatAction) p1);
            case 7:
                return GroupChatScreenKt.selectAttachment((HapticFeedback) owner, (MutableState) capturedContext, (AttachmentRow) p1);
            case 8:
                return GroupChatScreenKt.groupChatListContent((State) owner, (GroupChatViewModel) capturedContext, (LazyListScope) p1);
            case 9:
                // Cases 9 and 10 write one member or a list of members on the SQLiteConnection
                // that arrives as p1. Cases 18 to 21, 28 and the default follow the same DAO,
                // data, connection shape.
                return GroupMemberDao_Impl.runMemberWrite((GroupMemberDao_Impl) owner, (GroupMemberEntity) capturedContext, (SQLiteConnection) p1);
            case 10:
                return GroupMemberDao_Impl.runMembersWrite((GroupMemberDao_Impl) owner, (List) capturedContext, (SQLiteConnection) p1);
            case 11:
                // Cancelling the delayed resume removes its pending runnable from the handler.
                HandlerContext handlerContext = (HandlerContext) owner;
                handlerContext.handler.removeCallbacks((HandlerRunnable) capturedContext);
                // p1 is not used here, so any argument, null included, gives the same result.
                return Unit.INSTANCE;
            // Cases 26 to 28 are listed before 12. A switch dispatches by value, so the order of
            // the labels does not change which body runs.
            case 26:
                // Cases 13, 25 and 26 take the DisposableEffectScope as p1, together with the two
                // captured objects.
                return NavHostKt.x((NavHostController) owner, (LifecycleOwner) capturedContext, (DisposableEffectScope) p1);
            case 27:
                return NewCallPickerScreenKt.invokeContactItems((State) owner, (NewCallPickerViewModel) capturedContext, (LazyListScope) p1);
            case 28:
                return OmemoStoreDao_Impl.upsertBundleCacheStatement((OmemoStoreDao_Impl) owner, (OmemoBundleCacheEntity) capturedContext, (SQLiteConnection) p1);
            case 12:
                return IndicatorLineNode.a((Path) owner, (IndicatorLineNode) capturedContext, (ContentDrawScope) p1);
            case 13:
                return InfiniteTransitionKt.b((InfiniteTransition) owner, (InfiniteTransition.TransitionAnimationState) capturedContext, (DisposableEffectScope) p1);
            case 14:
                return LanguageScreenKt.languageListContent((LanguageViewModel) owner, (State) capturedContext, (LazyListScope) p1);
            case 15:
                // p1 is passed on as a boxed Integer. The cast accepts null, so nothing is unboxed
                // here.
                return LazyGridMeasureKt.d((LazyGridMeasuredLineProvider) owner, (LazyGridMeasuredItemProvider) capturedContext, (Integer) p1);
            case 16:
                return ((LazySaveableStateHolder.Companion) null).a((SaveableStateRegistry) owner, (SaveableStateHolder) capturedContext, (Map) p1);
            case 17:
                return ListItemKt.x((Placeable) owner, (FloatProducer) capturedContext, (Placeable.PlacementScope) p1);
            case 18:
                return MessageDao_Impl.runUpsertMessage((MessageDao_Impl) owner, (MessageEntity) capturedContext, (SQLiteConnection) p1);
            case 19:
                return MessageDao_Impl.runUpsertMessages((MessageDao_Impl) owner, (List) capturedContext, (SQLiteConnection) p1);
            case 20:
                return MessageRetractionDao_Impl.queryUpsert((MessageRetractionDao_Impl) owner, (MessageRetractionEntity) capturedContext, (SQLiteConnection) p1);
            case 21:
                return MessageRevisionDao_Impl.insertRevisionOn((MessageRevisionDao_Impl) owner, (MessageRevisionEntity) capturedContext, (SQLiteConnection) p1);
            case 22:
                return ModalBottomSheetKt.j((ModalBottomSheetState) owner, (CoroutineScope) capturedContext, (SemanticsPropertyReceiver) p1);
            case 23:
                // Both captured values are LoadStates, so swapping them at construction swaps the
                // arguments without any cast failure.
                return MutableCombinedLoadStateCollection.a((LoadStates) owner, (LoadStates) capturedContext, (CombinedLoadStates) p1);
            case 24:
                return NavController.c((NavDestination) owner, (NavController) capturedContext, (NavOptionsBuilder) p1);
            case 25:
                return NavHostKt.r((State) owner, (ComposeNavigator) capturedContext, (DisposableEffectScope) p1);
            // Any kind not listed above, including 29 and up or a negative one, runs
            // upsertDeviceStatement.
            default:
                return OmemoStoreDao_Impl.upsertDeviceStatement((OmemoStoreDao_Impl) owner, (OmemoDeviceEntity) capturedContext, (SQLiteConnection) p1);
        }
    }
}
