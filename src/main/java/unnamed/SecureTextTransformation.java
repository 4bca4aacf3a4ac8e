/*
 * A codepoint transformation that passes both ints, unchanged and in order, to one of two
 * functions. Kind 0 calls BasicSecureTextFieldKt.g with a State target, and any other kind calls
 * SecureTextFieldController.b with a controller target.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class SecureTextTransformation implements CodepointTransformation {
    public final int kind;
    public final Object target;

    public SecureTextTransformation(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int transform(int i, int i2) {
        switch (this.kind) {
            case 0:
                return BasicSecureTextFieldKt.g((State) this.target, i, i2);
            default:
                return SecureTextFieldController.b((SecureTextFieldController) this.target, i, i2);
        }
    }
}
