/*
 * Captures every argument of a basic tooltip call so it can run later as a Function2 of a Composer
 * and an int. Kind 0 forwards to BasicTooltipKt.j and any other kind to BasicTooltip_androidKt.a.
 * Both targets receive the position provider, the tooltip composable, the state, the modifier, the
 * two flags, the content composable and the two stored ints in the same order, followed by the
 * invoke arguments.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BasicTooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class TooltipLambda implements Function2 {
    public final int kind;
    public final PopupPositionProvider positionProvider;
    public final Function2 tooltip;
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean focusable;
    public final boolean enableUserInput;
    public final Function2 content;
    public final int changed;
    public final int defaultMask;

    /**
     * Kind comes last and is chosen by the caller, so the same stored values can be sent to either
     * target.
     */
    public TooltipLambda(PopupPositionProvider popupPositionProvider, Function2 tooltip, BasicTooltipState basicTooltipState, Modifier modifier, boolean focusable, boolean enableUserInput, Function2 content, int changed, int defaultMask, int kind) {
        this.kind = kind;
        this.positionProvider = popupPositionProvider;
        this.tooltip = tooltip;
        this.state = basicTooltipState;
        this.modifier = modifier;
        this.focusable = focusable;
        this.enableUserInput = enableUserInput;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The casts require a Composer and a non-null boxed Integer. Anything else throws before
        // either target is reached.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                return BasicTooltipKt.j(this.positionProvider, this.tooltip, this.state, this.modifier, this.focusable, this.enableUserInput, this.content, this.changed, this.defaultMask, composer, intValue);
            default:
                return BasicTooltip_androidKt.a(this.positionProvider, this.tooltip, this.state, this.modifier, this.focusable, this.enableUserInput, this.content, this.changed, this.defaultMask, composer, intValue);
        }
    }
}
