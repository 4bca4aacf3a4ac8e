/*
 * Holds up to five captured values for a three-argument function. On invoke() it forwards them,
 * with the call-time arguments, to one of seven screen or library content functions picked by
 * kind. Most branches take a scope or padding, a Composer and an int from the caller, the shape of
 * a composable content lambda. Kind 5 instead receives a Path, a Size and a LayoutDirection. The
 * three constructors differ only in how their parameters map onto the slots, so the slots a branch
 * reads must match the constructor that built the instance.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import cu.android.chatapp.domain.model.GroupMember;
import cu.android.chatapp.domain.repository.PollResultsFromServer;
import cu.android.chatapp.ui.models.ContactUiModel;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.poll.PollViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda5 implements Function3 {
    /**
     * Values 0 to 5 each name a branch. Any other value, such as 6 or -1, runs the
     * swipe-to-dismiss branch.
     */
    public final int kind;
    /**
     * The five slots are untyped. Their meaning for each kind is fixed only by the casts in
     * invoke().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes kind 2 for poll creation. The State goes into fourth and the MutableState into fifth,
     * which is the order the kind-2 branch reads them back in.
     */
    public ScreenContentLambda5(SnapshotStateList snapshotStateList, PollViewModel pollViewModel, String text, MutableState mutableState, State state) {
        this.kind = 2;
        this.first = snapshotStateList;
        this.second = pollViewModel;
        this.third = text;
        this.fifth = mutableState;
        this.fourth = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // Second is read as the Function1 and third as the String. If kind 0 is built with
                // the last constructor, the caller therefore passes the String before the
                // Function1.
                return ContactDetailScreenKt.contactDetailContent((Modifier) first, (String) third, (Function1) second, (State) fourth, (ContactDetailViewModel) fifth, (PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 1:
                return ContactListScreenKt.updateContactListItemMenu((Function0) first, (Function1) second, (ContactUiModel) third, (MutableState) fourth, (MutableState) fifth, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 2:
                return CreatePollScreenKt.createPollContent((SnapshotStateList) first, (PollViewModel) second, (String) third, (MutableState) fifth, (State) fourth, (PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 3:
                // Third and second are both Function0 and are passed in the order third, then
                // second. Swapping which slot holds which callback changes behaviour without any
                // cast failure.
                return GroupInfoScreenKt.memberMenuItems((GroupMember) first, (Function0) third, (Function0) second, (Function0) fourth, (MutableState) fifth, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 4:
                return PollDetailScreenKt.renderServerResults((PollResultsFromServer) first, (PollViewModel) second, (String) third, (MutableState) fourth, (MutableState) fifth, (ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 5:
                // The call-time arguments here are not a scope, a Composer and an int, so nothing
                // is unboxed and all three are cast directly. The two Shape slots are first and
                // third, with a Density in second.
                return SearchBarKt.c((Shape) first, (Shape) third, (Density) second, (SearchBarState) fourth, (MutableState) fifth, (Path) arg1, (Size) arg2, (LayoutDirection) arg3);
            default:
                // Catches every kind not matched above.
                return SwipeToDismissKt.a((Set) first, (Function1) second, (DismissState) third, (Function3) fourth, (Function3) fifth, (BoxWithConstraintsScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }

    /**
     * Stores each argument in the slot of the same name, unlike the last constructor, which swaps
     * second and third.
     */
    public ScreenContentLambda5(int kind, Object first, Object second, Object third, Object fourth, Object fifth, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    // Note the argument order: the second argument is stored as third, the third as second.
    public ScreenContentLambda5(Object first, Object third, Object second, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
