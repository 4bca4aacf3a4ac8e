/*
 * A single no-argument callback type that stands in for many deferred UI, navigation and
 * background actions. Each instance captures up to four values in the slots first, second, third
 * and fourth, plus a kind number. invoke switches on the kind, casts the slots back to the types
 * that kind expects, and returns the result of one static handler. The fields are final, so an
 * instance always repeats the same action with the same values. Each constructor either fixes the
 * kind or takes it from the caller, and fills the slots in the layout its case reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.activity.PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetValue;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.composer.gapbuffer.SlotReader;
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.unit.Density;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import cu.android.chatapp.data.geo.CountryNumber;
import cu.android.chatapp.ui.conversation.ReplyJumpHandlerKt;
import cu.android.chatapp.ui.models.ChatUiModel;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreenKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.poll.PollViewModel;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredActionLambda implements Function0 {
    /**
     * Selects the case in invoke. Values 0 to 17 each have their own case, and any other value
     * falls to the WorkForegroundUpdater default, so an unexpected kind never fails fast.
     */
    public final int kind;
    /**
     * Slots are named by slot, not by argument position. The specialised constructors write them
     * in an order that differs from their parameter order, and the matching case reads them back
     * in that same parameter order.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * Fixes kind 12. The slot assignment here must stay in step with case 12, which reads first,
     * third, second and fourth as Context, CoroutineScope, SnackbarHostState and String.
     */
    public DeferredActionLambda(Context first, CoroutineScope third, SnackbarHostState second, String fourth) {
        this.kind = 12;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Every case casts its slots without checking. A slot holding the wrong type for its kind
        // throws ClassCastException only at invoke time, not at construction.
        switch (this.kind) {
            case 0:
                return BasicTooltipKt.a((Function0) this.first, (TooltipState) this.second, (CoroutineScope) this.third, (MutableState) this.fourth);
            case 1:
                return BottomSheetScaffoldKt.p((BottomSheetValue) this.first, (Density) this.second, (AnimationSpec) this.third, (Function1) this.fourth);
            case 2:
                // The handler gets second, third, first, fourth, which mirrors the kind 2
                // constructor's parameter order, so values arrive in the order they were captured.
                return ChatListScreenKt.onChatItemClick((Function1) this.second, (ChatUiModel) this.third, (Function0) this.first, (MutableState) this.fourth);
            case 3:
                return CompleteProfileScreenKt.onPickProfileImage((FocusManager) this.first, (Context) this.second, (ManagedActivityResultLauncher) this.third,
                        (ManagedActivityResultLauncher) this.fourth);
            case 4:
                return CreatePollScreenKt.onCreatePoll((PollViewModel) this.first, (String) this.second, (SnapshotStateList) this.third, (MutableState) this.fourth);
            case 5:
                return DrawerKt.t((BottomDrawerValue) this.first, (Density) this.second, (Function1) this.third, (AnimationSpec) this.fourth);
            case 6:
                return FragmentNavigator.j((NavBackStackEntry) this.first, (NavigatorState) this.second, (FragmentNavigator) this.third,
                        (Fragment) this.fourth);
            case 7:
                return GapComposer.f((GapComposer) this.first, (ChangeList) this.second, (SlotReader) this.third, (MovableContentStateReference) this.fourth);
            case 8:
                return InfiniteTransitionKt.a(this.first, (InfiniteTransition.TransitionAnimationState) this.second, this.third,
                        (InfiniteRepeatableSpec) this.fourth);
            case 9:
                return NavigationDrawerKt.z((DrawerState) this.first, (Density) this.second, (FiniteAnimationSpec) this.third,
                        (FiniteAnimationSpec) this.fourth);
            // Tears down the three listeners held in second, third and fourth. The scroll listener
            // is removed from the view's ViewTreeObserver, while the layout change and attach
            // state listeners are removed from the view itself. No handler is called, so the case
            // returns Unit.a.
            case 10: {
                View view = (View) this.first;
                PipScrollChangedListener scrollListener = (PipScrollChangedListener) this.second;
                PipLayoutChangeListener layoutListener = (PipLayoutChangeListener) this.third;
                PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1 attachListener = (PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1) this.fourth;
                view.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                view.removeOnLayoutChangeListener(layoutListener);
                view.removeOnAttachStateChangeListener(attachListener);
                return Unit.a;
            }
            case 11:
                // Passes fourth before third, matching the kind 11 constructor, which stores its
                // first MutableState in fourth.
                return PollDetailScreenKt.onPollDetailAction((PollViewModel) this.first, (String) this.second, (MutableState) this.fourth, (MutableState) this.third);
            case 12:
                return ProfileScreenKt.onProfileAction((Context) this.first, (CoroutineScope) this.third, (SnackbarHostState) this.second, (String) this.fourth);
            case 13:
                // Passes the MutableState in fourth ahead of the three MutableIntStates in first,
                // second and third, which is the order the kind 13 constructor takes them.
                return ReplyJumpHandlerKt.onReplyJump((MutableState) this.fourth, (MutableIntState) this.first, (MutableIntState) this.second,
                        (MutableIntState) this.third);
            case 14:
                return SheetDefaultsKt.p((SheetState) this.second, (CoroutineScope) this.third, (Animatable) this.fourth, (Function0) this.first);
            case 15:
                return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) this.first, (Density) this.second, (Function1) this.third, (Function1) this.fourth);
            case 16:
                // Kinds 16 and 17 read first, fourth, second, third, the layout written by the
                // MutableState constructor below. Building them with the all-Object constructor
                // would feed the states to the handler in a different order.
                return VerifyScreenKt.onDateConfirmed((DatePickerState) this.first, (MutableState) this.fourth, (MutableState) this.second, (MutableState) this.third);
            case 17:
                return VerifyScreenKt.onCountrySelected((CountryNumber) this.first, (MutableState) this.fourth, (MutableState) this.second, (MutableState) this.third);
            // Reached by kind 18 and by any other value outside 0 to 17.
            default:
                return WorkForegroundUpdater.a((WorkForegroundUpdater) this.first, (UUID) this.second, (ForegroundInfo) this.third, (Context) this.fourth);
        }
    }

    /**
     * Fixes kind 14. The Function0 is taken last but kept in first, and case 14 passes it last
     * again.
     */
    public DeferredActionLambda(SheetState second, CoroutineScope third, Animatable fourth, Function0 first) {
        this.kind = 14;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    public DeferredActionLambda(MutableState fourth, MutableIntState first, MutableIntState second, MutableIntState third) {
        this.kind = 13;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DeferredActionLambda(PollViewModel first, String second, MutableState fourth, MutableState third) {
        this.kind = 11;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Java picks this overload over the all-Object one whenever the last three arguments are
     * statically typed MutableState, and it stores them in fourth, second and third. Only kinds
     * whose case reads that layout, such as 16 and 17, should be built through it.
     */
    public DeferredActionLambda(Object obj, MutableState state, MutableState state1, MutableState state2, int i) {
        this.kind = i;
        this.first = obj;
        this.fourth = state;
        this.second = state1;
        this.third = state2;
    }

    /**
     * General constructor for kinds without their own. It fills the slots in argument order, so
     * the caller must place each value in the slot its case reads.
     */
    public DeferredActionLambda(Object obj, Object obj1, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
        this.fourth = obj3;
    }

    /**
     * Fixes kind 2. The parameter order equals the order case 2 hands the values to its handler.
     */
    public DeferredActionLambda(Function1 second, ChatUiModel third, Function0 first, MutableState fourth) {
        this.kind = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
    }
}
