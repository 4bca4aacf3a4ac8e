/*
 * Holds a composable callback that takes (composer, changed) and routes it to one of two Compose
 * helpers. Each of the two constructors fixes kind and stores its arguments in the untyped slots
 * firstValue to fourthValue. invoke casts those slots back according to kind, so a slot's real
 * type depends on which constructor built the object. Kind 0 carries a MutableTransitionState,
 * ScrollState, ExposedDropdownMenuBoxScope and Modifier for ExposedDropdownMenuBoxScope.b. Kind 1
 * carries three States and a TooltipScopeImpl for TooltipKt.g.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownTooltipLambda implements Function2 {
    public final int kind;
    /**
     * The two variants share this slot: it holds a MutableTransitionState for kind 0 and a State
     * for kind 1. The same pattern holds for secondValue, thirdValue and fourthValue.
     */
    public final Object firstValue;
    public final MutableState mutableState;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Function3 content;

    /**
     * Builds the kind 0 variant, whose invoke takes the first branch.
     */
    public DropdownTooltipLambda(MutableTransitionState transitionState, MutableState mutableState,
            ScrollState scrollState, ExposedDropdownMenuBoxScope scope, Modifier modifier, Function3 content) {
        kind = 0;
        this.firstValue = transitionState;
        this.mutableState = mutableState;
        this.secondValue = scrollState;
        this.thirdValue = scope;
        this.fourthValue = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object fourthValue = this.fourthValue;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        switch (kind) {
            case 0:
                {
                    MutableTransitionState transitionState = (MutableTransitionState) firstValue;
                    ScrollState scrollState = (ScrollState) secondValue;
                    ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) thirdValue;
                    Modifier modifier = (Modifier) fourthValue;
                    Composer composer = (Composer) composerArg;
                    // Unboxing throws NullPointerException if changedArg is null and
                    // ClassCastException if it is not an Integer.
                    int changed = (Integer) changedArg;
                    return ExposedDropdownMenuBoxScope.b(transitionState, mutableState, scrollState, scope, modifier,
                            content, composer, changed);
                }
            default:
                {
                    // This branch is reached only through the second constructor, which sets kind
                    // to 1, so these casts match the types it stored.
                    State firstState = (State) firstValue;
                    State secondState = (State) secondValue;
                    State thirdState = (State) thirdValue;
                    TooltipScopeImpl tooltipScope = (TooltipScopeImpl) fourthValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return TooltipKt.g(mutableState, firstState, secondState, thirdState, content, tooltipScope,
                            composer, changed);
                }
        }
    }

    /**
     * Builds the kind 1 variant. The three States fill firstValue to thirdValue in order, while
     * the tooltip scope goes into fourthValue and the callback into content.
     */
    public DropdownTooltipLambda(MutableState mutableState, State firstState, State secondState, State thirdState,
            Function3 content, TooltipScopeImpl tooltipScope) {
        kind = 1;
        this.mutableState = mutableState;
        this.firstValue = firstState;
        this.secondValue = secondState;
        this.thirdValue = thirdState;
        this.content = content;
        this.fourthValue = tooltipScope;
    }
}
