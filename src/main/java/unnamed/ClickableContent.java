/*
 * Holds the arguments for one of two composable calls and replays them when invoked with three
 * values, the last two being a Composer and an int. Kind 0 forwards to ClickableKt.d and treats
 * the first invoke argument as a Modifier. Kind 1 forwards to SearchBarDefaults.b and treats it as
 * a Function2. The untyped fields are shared between kinds, so what each one holds depends on
 * which constructor ran.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClickableContent implements Function3 {
    public final int kind;
    public final boolean enabled;
    public final String label;
    public final Object onClick;
    public final Object source;
    public final Function onLongClick;
    public final boolean singleLine;
    public final Object colors;
    public final Function onDoubleClick;

    /**
     * Sets kind 1 and stores every argument under the field of the same name. Invoke passes them
     * back in this same order, followed by the invoke arguments.
     */
    public ClickableContent(String label, boolean enabled, MutableInteractionSource source, Function2 onClick, Function2 onLongClick, Function2 onDoubleClick, TextFieldColors colors, boolean singleLine) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.source = source;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.colors = colors;
        this.singleLine = singleLine;
    }

    /**
     * Sets kind 0 and reuses fields: the Role goes in onClick, the string in source, and the three
     * functions in onLongClick, onDoubleClick and colors. Invoke casts them back.
     */
    public ClickableContent(boolean enabled, String label, Role role, Function0 function0, Function0 function02, Function0 function03, String string, boolean singleLine) {
        this.kind = 0;
        this.enabled = enabled;
        this.label = label;
        this.onClick = role;
        this.source = string;
        this.onLongClick = function0;
        this.onDoubleClick = function02;
        this.singleLine = singleLine;
        this.colors = function03;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier)arg1;
                Role role = (Role)this.onClick;
                String string = (String)this.source;
                Function0 function0 = (Function0)this.onLongClick;
                Function0 function02 = (Function0)this.onDoubleClick;
                Function0 function03 = (Function0)this.colors;
                // The call order differs from the constructor order: the string moves up to follow
                // the Role, and the third function comes after singleLine, ahead of the Modifier.
                return ClickableKt.d(this.enabled, this.label, role, string, function0, function02, this.singleLine, function03, modifier, (Composer)arg2, (int)arg3);
            }
        }
        // Reached only for kind 1, because no constructor sets any other kind.
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource)this.source;
        Function2 function2 = (Function2)this.onClick;
        Function2 function22 = (Function2)this.onLongClick;
        Function2 function23 = (Function2)this.onDoubleClick;
        TextFieldColors textFieldColors = (TextFieldColors)this.colors;
        Function2 function24 = (Function2)arg1;
        return SearchBarDefaults.b(this.label, this.enabled, mutableInteractionSource, function2, function22, function23, textFieldColors, this.singleLine, function24, (Composer)arg2, (int)arg3);
    }
}
