/*
 * Stores the inputs of one of seven composable calls and runs that call when invoked with a
 * Composer and an Integer. Five typed constructors fix kinds 0, 2, 4, 5 and 6. A general
 * constructor takes the kind from its caller and is the only way to reach kinds 1 and 3. Every
 * kind reuses the three Object fields and the boolean side, and each branch of invoke casts them
 * to its own types. The constructor used and the kind must therefore agree, or a cast fails.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import cu.android.chatapp.domain.model.ChatBadges;
import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotFunction implements Function2 {
    // selects the body that invoke runs
    public final int kind;
    /**
     * first holds, by kind: BackdropScaffoldState (0), Function0 (1), List (2), TextFieldColors
     * (3), SearchBarState (4), SearchBarColors (5), IntList (6).
     */
    public final Object first;
    /**
     * from_msg_rowid holds, by kind: Function2 (0, 4, 5), MutableState (1), ChatBadges (2), Shape
     * (3), AnalogTimePickerState (6).
     */
    public final Object from_msg_rowid;
    public final boolean side;
    /**
     * sender_peer_hex holds, by kind: Function2 (0, 4), MutableState (1), Function1 (2), State
     * (3), Function3 (5), FocusManager (6).
     */
    public final Object sender_peer_hex;

    /**
     * For kind 1, obj must be a Function0, and obj2 and state must both be MutableState instances.
     * For kind 3, obj must be a TextFieldColors and obj2 a Shape. Otherwise a cast in invoke
     * throws ClassCastException.
     */
    public ComposableSlotFunction(Object obj, boolean z, Object obj2, androidx.compose.runtime.State state, int i) {
        this.kind = i;
        this.first = obj;
        this.side = z;
        this.from_msg_rowid = obj2;
        this.sender_peer_hex = state;
    }

    public ComposableSlotFunction(boolean z, BackdropScaffoldState backdropScaffoldState, Function2 function2, Function2 function22) {
        this.kind = 0;
        this.side = z;
        this.first = backdropScaffoldState;
        this.from_msg_rowid = function2;
        this.sender_peer_hex = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // There is no case 6, so kind 6 from the IntList constructor runs the default time picker
        // branch, as does any kind above 6 or below 0.
        return switch (this.kind) {
            case 0 -> {
                Function2 function22 = (Function2) this.from_msg_rowid;
                Function2 function23 = (Function2) this.sender_peer_hex;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                yield BackdropScaffoldKt.h(this.side, (BackdropScaffoldState) this.first, function22, function23, composer, intValue);
            }
            case 1 -> {
                Function0 function0 = (Function0) this.first;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.from_msg_rowid;
                androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.sender_peer_hex;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                yield GroupInfoScreenKt.topAppBar(function0, this.side, mutableState, mutableState2, composer2, intValue2);
            }
            case 2 -> {
                List list = (List) this.first;
                // The kind 2 constructor's second argument lands in from_msg_rowid, so the
                // ChatBadges is read from there and passed second.
                ChatBadges chatBadges = (ChatBadges) this.from_msg_rowid;
                Function1 function1 = (Function1) this.sender_peer_hex;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                yield MainBottomBarKt.renderBarItems(list, chatBadges, function1, this.side, composer3, intValue3);
            }
            case 3 -> {
                TextFieldColors textFieldColors = (TextFieldColors) this.first;
                androidx.compose.ui.graphics.Shape shape = (androidx.compose.ui.graphics.Shape) this.from_msg_rowid;
                androidx.compose.runtime.State state = (androidx.compose.runtime.State) this.sender_peer_hex;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                yield SearchBarDefaults.l(textFieldColors, this.side, shape, state, composer4, intValue4);
            }
            case 4 -> {
                Function2 function24 = (Function2) this.from_msg_rowid;
                Function2 function25 = (Function2) this.sender_peer_hex;
                androidx.compose.material3.SearchBarState searchBarState = (androidx.compose.material3.SearchBarState) this.first;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                // The SearchBarState is stored in first but passed last, after side and the two
                // Function2 slots.
                yield SearchBarKt.d(this.side, function24, function25, searchBarState, composer5, intValue5);
            }
            case 5 -> {
                Function2 function26 = (Function2) this.from_msg_rowid;
                SearchBarColors searchBarColors = (SearchBarColors) this.first;
                Function3 function3 = (Function3) this.sender_peer_hex;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // side goes second, between the Function2 and the colors, which matches the order
                // of the kind 5 constructor.
                yield SearchBarKt.F(function26, this.side, searchBarColors, function3, composer6, intValue6);
            }
            default -> {
                IntList intList = (IntList) this.first;
                androidx.compose.material3.AnalogTimePickerState analogTimePickerState = (androidx.compose.material3.AnalogTimePickerState) this.from_msg_rowid;
                FocusManager focusManager = (FocusManager) this.sender_peer_hex;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                // side is passed third, after the picker state, which matches the order of the
                // kind 6 constructor.
                yield TimePickerKt.h0(intList, analogTimePickerState, this.side, focusManager, composer7, intValue7);
            }
        };
    }

    public ComposableSlotFunction(Function2 function2, boolean z, SearchBarColors searchBarColors, Function3 function3) {
        this.kind = 5;
        this.from_msg_rowid = function2;
        this.side = z;
        this.first = searchBarColors;
        this.sender_peer_hex = function3;
    }

    public ComposableSlotFunction(IntList intList, androidx.compose.material3.AnalogTimePickerState analogTimePickerState, boolean z, FocusManager focusManager) {
        this.kind = 6;
        this.first = intList;
        this.from_msg_rowid = analogTimePickerState;
        this.side = z;
        this.sender_peer_hex = focusManager;
    }

    public ComposableSlotFunction(List list, ChatBadges chatBadges, Function1 function1, boolean z) {
        this.kind = 2;
        this.first = list;
        this.from_msg_rowid = chatBadges;
        this.sender_peer_hex = function1;
        this.side = z;
    }

    public ComposableSlotFunction(boolean z, Function2 function2, Function2 function22, androidx.compose.material3.SearchBarState searchBarState) {
        this.kind = 4;
        this.side = z;
        this.from_msg_rowid = function2;
        this.sender_peer_hex = function22;
        this.first = searchBarState;
    }
}
