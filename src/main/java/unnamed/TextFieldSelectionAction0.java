/*
 * No-argument action that passes a stored CoroutineScope and one-argument function to
 * TextFieldSelectionManager_androidKt.g when kind is 0, or to TextFieldSelectionState_androidKt.f
 * for any other kind, and returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class TextFieldSelectionAction0 implements Function0 {
    /**
     * Fixed at construction; for example kind 1 or -3 both select
     * TextFieldSelectionState_androidKt.f.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final Function1 function;

    public TextFieldSelectionAction0(final CoroutineScope scope, final Function1 function, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                return TextFieldSelectionManager_androidKt.g(this.scope, this.function);
            }
            default: {
                return TextFieldSelectionState_androidKt.f(this.scope, this.function);
            }
        }
    }
}
