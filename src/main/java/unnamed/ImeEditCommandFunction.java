/*
 * Binds two ints and an IME edit-command scope into a Function1. It passes them, together with the
 * TextFieldBuffer it receives, to one of three ImeEditCommand_androidKt functions chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandFunction implements Function1 {
    public final int kind;
    public final int key;
    public final int value;
    public final ImeEditCommandScope scope;

    public ImeEditCommandFunction(int key, int value, ImeEditCommandScope scope, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
        this.scope = scope;
    }

    /**
     * Shortcut for kind 0 with the scope given first. It yields the same state as the
     * four-argument constructor called with kind 0.
     */
    public ImeEditCommandFunction(ImeEditCommandScope scope, int key, int value) {
        this.kind = 0;
        this.scope = scope;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 calls e, kind 1 calls d and anything else calls a. key and value always go first,
        // in that order.
        switch (this.kind) {
            case 0:
                return ImeEditCommand_androidKt.e(this.key, this.value, this.scope, (TextFieldBuffer) p1);
            case 1:
                return ImeEditCommand_androidKt.d(this.key, this.value, this.scope, (TextFieldBuffer) p1);
            default:
                return ImeEditCommand_androidKt.a(this.key, this.value, this.scope, (TextFieldBuffer) p1);
        }
    }
}
