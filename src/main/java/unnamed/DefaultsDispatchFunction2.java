/*
 * Holds one value, two flags and a kind, and when invoked with two arguments forwards all of them
 * to SearchBarDefaults.o for kind 0 or to SwipeToDismissBoxKt.g for any other kind. The meaning of
 * the two invoke arguments depends on kind: a Composer and an Integer for kind 0, an IntSize and
 * Constraints otherwise.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;

public final class DefaultsDispatchFunction2 implements Function2 {
    public final int kind;

    /**
     * A TextFieldColors for kind 0 and a SwipeToDismissBoxState for every other kind; the cast in
     * invoke relies on this pairing.
     */
    public final Object value;
    public final boolean flagA;
    public final boolean flagB;

    public DefaultsDispatchFunction2(int kind, Object value, boolean flagA, boolean flagB) {
        this.kind = kind;
        this.value = value;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        int kind = this.kind;
        boolean flagB = this.flagB;
        boolean flagA = this.flagA;
        Object value = this.value;
        switch (kind) {
            default: {
                result = SwipeToDismissBoxKt.g((SwipeToDismissBoxState)value, flagA, flagB, (IntSize)first, (Constraints)second);
                break;
            }
            case 0: {
                result = SearchBarDefaults.o((TextFieldColors)value, flagA, flagB, (Composer)first, (Integer)second);
            }
        }
        return result;
    }
}
