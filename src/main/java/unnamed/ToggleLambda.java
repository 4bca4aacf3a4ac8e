/*
 * Captures two booleans, a Role and a callback. When invoked with a Modifier, a Composer and an
 * Integer, it forwards all seven values to a SelectableKt function for kind 0, or to a
 * ToggleableKt function for any other kind.
 */
package unnamed;

import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Modifier factory lambda for selectable and toggleable; {@code kind}
 * selects which one {@link #invoke} calls.
 */
public final class ToggleLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Passed first to both calls, before enabled and role.
     */
    public final boolean checked;
    public final boolean enabled;
    public final Role role;
    /**
     * Typed as kotlin.Function so one field can hold either callback: invoke casts it to Function0
     * for kind 0 and to Function1 otherwise, throwing ClassCastException if the caller stored the
     * other arity.
     */
    public final Function callback;

    public ToggleLambda(boolean checked,
                        boolean enabled,
                        Role role,
                        Function callback,
                        int kind) {
        this.kind = kind;
        this.checked = checked;
        this.enabled = enabled;
        this.role = role;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
                return SelectableKt.a(
                        checked,
                        enabled,
                        role,
                        (Function0) callback,
                        (Modifier) p0,
                        (Composer) p1,
                        (Integer) p2);
            default:
                return ToggleableKt.b(
                        checked,
                        enabled,
                        role,
                        (Function1) callback,
                        (Modifier) p0,
                        (Composer) p1,
                        (Integer) p2);
        }
    }
}
