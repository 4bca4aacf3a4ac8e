/*
 * Stores the arguments of one of seven target functions and replays the call when invoked with a
 * Composer and an int. The targets are a bottom-sheet scaffold, a ComposableLambdaImpl, a
 * scaffold, a time picker, a transfer-list section and filter bar, and a modal navigation rail.
 * Six untyped fields are shared across kinds, and invoke casts them according to kind. In every
 * kind the target receives the stored values in the order the constructor took them, then changed,
 * then the two invoke arguments. The field names therefore describe storage slots, not argument
 * positions.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatch implements Function2 {
    /**
     * Kinds 0, 1, 3, 4 and 5 come from the general constructor's ordinal; 2 and 6 are set by their
     * own constructors.
     */
    public final int kind;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object sixthArg;
    public final Object secondArg;
    public final Object fifthArg;
    public final int changed;

    /**
     * The caller must pass an ordinal that matches the types given, because invoke casts each
     * field by kind. For example, ordinal 5 needs the three filters first, then three Function1
     * values.
     */
    public ComposableDispatch(Object firstArg, Object thirdArg, Object fourthArg, Object sixthArg, Object secondArg, Object fifthArg, int changed, int ordinal) {
        this.kind = ordinal;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.changed = changed;
    }

    /**
     * Kind 2 constructor. Here the parameter order runs first to sixth and changed comes first,
     * matching ScaffoldKt.e, which also takes it first.
     */
    public ComposableDispatch(int changed, Function2 firstArg, Function3 secondArg, Function2 thirdArg, Function2 fourthArg, MutableWindowInsets fifthArg, Function2 sixthArg) {
        this.kind = 2;
        this.changed = changed;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // In every branch, a first argument that is not a Composer throws ClassCastException, and
        // a null second argument throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0: {
                Function2 function2 = (Function2)this.firstArg;
                Function2 function22 = (Function2)this.thirdArg;
                Function2 function23 = (Function2)this.fourthArg;
                Function2 function24 = (Function2)this.sixthArg;
                Function0 function0 = (Function0)this.secondArg;
                SheetState sheetState = (SheetState)this.fifthArg;
                // The constructor order first, third, fourth, sixth, second, fifth is exactly the
                // order passed here, so the slot names do not match argument positions.
                return BottomSheetScaffoldKt.k(function2, function22, function23, function24, function0, sheetState, this.changed, (Composer)arg1, (int) arg2);
            }
            case 1: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.firstArg;
                // Only the lambda itself is cast; the other five values pass through as untyped
                // objects.
                return ComposableLambdaImpl.g(composableLambdaImpl, this.thirdArg, this.fourthArg, this.sixthArg, this.secondArg, this.fifthArg, this.changed, (Composer)arg1, (int) arg2);
            }
            case 2: {
                Function2 function25 = (Function2)this.firstArg;
                // The Function3 sits in secondArg, so it is passed second, right after the first
                // Function2.
                Function3 function3 = (Function3)this.secondArg;
                Function2 function26 = (Function2)this.thirdArg;
                Function2 function27 = (Function2)this.fourthArg;
                MutableWindowInsets mutableWindowInsets = (MutableWindowInsets)this.fifthArg;
                Function2 function28 = (Function2)this.sixthArg;
                return ScaffoldKt.e(this.changed, function25, function3, function26, function27, mutableWindowInsets, function28, (Composer)arg1, (int) arg2);
            }
            case 3: {
                Modifier modifier = (Modifier)this.firstArg;
                TimePickerState timePickerState = (TimePickerState)this.thirdArg;
                TimePickerColors timePickerColors = (TimePickerColors)this.fourthArg;
                MeasurePolicy measurePolicy = (MeasurePolicy)this.sixthArg;
                Shape shape = (Shape)this.secondArg;
                Shape shape2 = (Shape)this.fifthArg;
                // The two Shape values follow the measure policy and are taken from secondArg and
                // fifthArg.
                return TimePickerKt.V(modifier, timePickerState, timePickerColors, measurePolicy, shape, shape2, this.changed, (Composer)arg1, (int) arg2);
            }
            case 4: {
                String string = (String)this.firstArg;
                List list = (List)this.thirdArg;
                Function1 function1 = (Function1)this.sixthArg;
                Function3 function32 = (Function3)this.secondArg;
                Function3 function33 = (Function3)this.fifthArg;
                // fourthArg is passed without a cast, so its type is left to TransferSection.
                return TransferListScreenKt.TransferSection(string, list, this.fourthArg, function1, function32, function33, this.changed, (Composer)arg1, (int) arg2);
            }
            case 5: {
                TransferListViewModel.DirectionFilter directionFilter = (TransferListViewModel.DirectionFilter)this.firstArg;
                TransferListViewModel.KindFilter kindFilter = (TransferListViewModel.KindFilter)this.thirdArg;
                TransferListViewModel.StatusFilter statusFilter = (TransferListViewModel.StatusFilter)this.fourthArg;
                Function1 function14 = (Function1)this.sixthArg;
                Function1 function15 = (Function1)this.secondArg;
                Function1 function16 = (Function1)this.fifthArg;
                return TransferListScreenKt.TransferFilterBar(directionFilter, kindFilter, statusFilter, function14, function15, function16, this.changed, (Composer)arg1, (int) arg2);
            }
            // Reached for kind 6 and for any general-constructor ordinal above 5. The rail call
            // gets secondArg first and firstArg last, mirroring the parameter order of the kind 6
            // constructor.
            default: {
                Function0 function0 = (Function0)this.secondArg;
                ModalWideNavigationRailProperties modalWideNavigationRailProperties = (ModalWideNavigationRailProperties)this.thirdArg;
                Function1 function17 = (Function1)this.fourthArg;
                Function0 function02 = (Function0)this.sixthArg;
                RailPredictiveBackState railPredictiveBackState = (RailPredictiveBackState)this.fifthArg;
                Function2 function29 = (Function2)this.firstArg;
                return WideNavigationRail_androidKt.a(function0, modalWideNavigationRailProperties, function17, function02, railPredictiveBackState, function29, this.changed, (Composer)arg1, (int) arg2);
            }
        }
    }

    /**
     * Kind 6 constructor. It stores each parameter in the slot that makes invoke pass them back in
     * this same order; for example, the leading Function0 goes to secondArg, which is read first.
     */
    public ComposableDispatch(Function0 function0, ModalWideNavigationRailProperties modalWideNavigationRailProperties, Function1 function1, Function0 function02, RailPredictiveBackState railPredictiveBackState, Function2 function2, int changed) {
        this.kind = 6;
        this.secondArg = function0;
        this.thirdArg = modalWideNavigationRailProperties;
        this.fourthArg = function1;
        this.sixthArg = function02;
        this.fifthArg = railPredictiveBackState;
        this.firstArg = function2;
        this.changed = changed;
    }
}
