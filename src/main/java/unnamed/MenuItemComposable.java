/*
 * Stores the thirteen arguments of a menu item call and replays them when invoked with a Composer
 * and an int. The mode given to the constructor picks MenuKt.t for 0 and MenuKt.s for any other
 * value. Both calls get the same stored values in the same order, followed by the Composer and int
 * given to invoke. The fields are final, so one instance passes the same references on every call.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MenuItemComposable implements Function2 {
    /**
     * Only 0 selects MenuKt.t; every other value, negatives included, selects MenuKt.s.
     */
    public final int mode;
    public final PaddingValues contentPadding;
    public final Function2 text;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean enabled;
    public final MenuItemColors colors;
    public final boolean selected;
    public final boolean interactionsEnabled;
    public final boolean focusable;
    public final FiniteAnimationSpec fadeInSpec;
    public final FiniteAnimationSpec fadeOutSpec;
    public final Function2 menuContent;
    public final Function2 menuTrailing;

    /**
     * Parameters map one-to-one onto fields in the order they are later passed on, with the mode
     * last.
     */
    public MenuItemComposable(PaddingValues contentPadding, Function2 text, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, MenuItemColors colors, boolean selected, boolean interactionsEnabled, boolean focusable, FiniteAnimationSpec fadeInSpec, FiniteAnimationSpec fadeOutSpec, Function2 menuContent, Function2 menuTrailing, int mode) {
        this.mode = mode;
        this.contentPadding = contentPadding;
        this.text = text;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.interactionsEnabled = interactionsEnabled;
        this.focusable = focusable;
        this.fadeInSpec = fadeInSpec;
        this.fadeOutSpec = fadeOutSpec;
        this.menuContent = menuContent;
        this.menuTrailing = menuTrailing;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                // A null or non-Integer second argument throws here, before MenuKt is called.
                int intValue = ((Integer) changedObj).intValue();
                return MenuKt.t(this.contentPadding, this.text, this.leadingIcon, this.trailingIcon, this.enabled, this.colors, this.selected, this.interactionsEnabled, this.focusable, this.fadeInSpec, this.fadeOutSpec, this.menuContent, this.menuTrailing, composer, intValue);
            default:
                Composer otherComposer = (Composer) composerObj;
                int otherIntValue = ((Integer) changedObj).intValue();
                return MenuKt.s(this.contentPadding, this.text, this.leadingIcon, this.trailingIcon, this.enabled, this.colors, this.selected, this.interactionsEnabled, this.focusable, this.fadeInSpec, this.fadeOutSpec, this.menuContent, this.menuTrailing, otherComposer, otherIntValue);
        }
    }
}
