/*
 * Holds the arguments of a dialog composable call so the same call can be repeated later with a
 * fresh Composer and int. invoke casts its two arguments, then hands them with all six stored
 * fields to AlertDialogKt.g when variant is 0, or to AlertDialogKt.i otherwise, and returns
 * whatever that call returns.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogComposable implements Function2 {
    // Selects which dialog composable is re-invoked.
    public final int variant;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function2 content;
    /**
     * Forwarded unchanged together with defaults, just ahead of the Composer, in both branches;
     * invoke never alters either value.
     */
    public final int changed;
    public final int defaults;

    public AlertDialogComposable(Function0 onDismissRequest, Modifier modifier, DialogProperties properties, Function2 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * composerArg must be a Composer and intArg a non-null Number, else the casts throw; a Number
     * such as a Long is narrowed by intValue().
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object intArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return AlertDialogKt.g(this.onDismissRequest, this.modifier, this.properties, this.content, this.changed, this.defaults, composer, intValue);
            }
            // Any variant other than 0, negative values included, lands here.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return AlertDialogKt.i(this.onDismissRequest, this.modifier, this.properties, this.content, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
