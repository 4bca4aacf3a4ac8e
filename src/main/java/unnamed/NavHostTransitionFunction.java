/*
 * Packs the captured values of two unrelated one-argument functions into six generic slots plus
 * one MutableState, then unpacks them in invoke. The constructor taking a MutableObjectFloatMap
 * sets selector 1 and feeds NavHostKt.d with an AnimatedContentTransitionScope argument. The
 * constructor taking a Placeable sets selector 0 and feeds FloatingActionButtonMenuKt.g with a
 * PlacementScope. Each constructor puts values into different slots, so each branch of invoke
 * casts the slots in its own order.
 */
package unnamed;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class NavHostTransitionFunction implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final MutableState mutableState;

    public NavHostTransitionFunction(MutableObjectFloatMap mutableObjectFloatMap, ComposeNavigator composeNavigator, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, State state, MutableState mutableState) {
        this.selector = 1;
        this.first = mutableObjectFloatMap;
        this.second = composeNavigator;
        this.third = firstFunction;
        this.fourth = secondFunction;
        this.fifth = thirdFunction;
        this.sixth = state;
        this.mutableState = mutableState;
    }

    /**
     * Slots are filled out of order here: the CoroutineScope goes to fourth, the first spec to
     * fifth, the second state to second, the second spec to sixth and the third state to third.
     * Case 0 of invoke reads them back with that same mapping.
     */
    public NavHostTransitionFunction(Placeable placeable, MutableState mutableState, CoroutineScope coroutineScope, FiniteAnimationSpec firstSpec, MutableState secondState, FiniteAnimationSpec secondSpec, MutableState thirdState) {
        this.selector = 0;
        this.first = placeable;
        this.mutableState = mutableState;
        this.fourth = coroutineScope;
        this.fifth = firstSpec;
        this.second = secondState;
        this.sixth = secondSpec;
        this.third = thirdState;
    }

    @Override
    public final Object invoke(Object argument) {
        // Any selector other than 0 takes the navigation branch, and only the first constructor
        // sets that up.
        switch (this.selector) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) argument;
                return FloatingActionButtonMenuKt.g((Placeable) this.first, this.mutableState, (CoroutineScope) this.fourth, (FiniteAnimationSpec) this.fifth, (MutableState) this.second, (FiniteAnimationSpec) this.sixth, (MutableState) this.third, placementScope);
            default:
                return NavHostKt.d((MutableObjectFloatMap) this.first, (ComposeNavigator) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (State) this.sixth, this.mutableState, (AnimatedContentTransitionScope) argument);
        }
    }
}
