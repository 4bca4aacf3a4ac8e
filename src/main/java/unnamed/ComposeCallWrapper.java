/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * Composer and an int. The chosen constructor sets id and puts its differently typed value into
 * the shared argument field. invoke casts that field back and passes it, with the modifier, the
 * long value and the two stored ints, to AndroidCursorHandle_androidKt.e, LoadingIndicatorKt.i or
 * RegisterScreenKt.updateResendSmsSection. The constructors differ in parameter order and in the
 * type of their Object parameter, which is how the overloads are told apart.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {

    // Selects which composable invoke() calls; set by the chosen constructor
    public final int id;

    // OffsetProvider, List or Function0 depending on id
    public final Object argument;

    public final Modifier modifier;

    /**
     * Passed through untouched to whichever target runs; this class never reads or splits it.
     */
    public final long packedValue;

    public final int changed;
    public final int defaults;

    /**
     * Id 0 variant. The Function0 constructor below sets id 2 and the List constructor sets id 1,
     * so the numbering does not follow declaration order.
     */
    public ComposeCallWrapper(OffsetProvider offsetProvider, Modifier modifier, long packedValue, int changed, int defaults) {
        this.id = 0;
        this.argument = offsetProvider;
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeCallWrapper(long packedValue, Function0 function, Modifier modifier, int changed, int defaults) {
        this.id = 2;
        this.packedValue = packedValue;
        this.argument = function;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeCallWrapper(Modifier modifier, long packedValue, List list, int changed, int defaults) {
        this.id = 1;
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.argument = list;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The casts depend on the pairing fixed by the constructors: id 0 with OffsetProvider, 1 with
     * List, 2 with Function0. A null changedArg throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                OffsetProvider offsetProvider = (OffsetProvider) this.argument;
                return AndroidCursorHandle_androidKt.e(offsetProvider, this.modifier, this.packedValue, this.changed, this.defaults, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return LoadingIndicatorKt.i(this.modifier, this.packedValue, (List) this.argument, this.changed, this.defaults, composer2, intValue2);
            // Reached for id 2, the only other value a constructor sets. Here the long value comes
            // first in the call, ahead of the Function0 and the modifier.
            default:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                Function0 function0 = (Function0) this.argument;
                return RegisterScreenKt.updateResendSmsSection(this.packedValue, function0, this.modifier, this.changed, this.defaults, composer3, intValue3);
        }
    }
}
