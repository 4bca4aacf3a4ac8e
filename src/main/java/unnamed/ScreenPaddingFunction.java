/*
 * Adapts a padding-receiving composable slot to one of four screens, each drawn with the bound
 * modifier and the padding supplied by the caller.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.ComingSoonScreenKt;
import cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ChatSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.help.HelpScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScreenPaddingFunction implements Function3 {
    public final int mode;
    public final Modifier modifier;

    public ScreenPaddingFunction(Modifier modifier, int mode) {
        this.mode = mode;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int mode = this.mode;
        // All three arguments are cast, and the int unboxed, before the switch, so a wrong type or
        // a null changed value fails before any screen is picked.
        PaddingValues paddingValues = (PaddingValues)arg0;
        Composer composer = (Composer)arg1;
        int changed = (Integer)arg2;
        Modifier modifier = this.modifier;
        switch (mode) {
            // Modes 0 to 2 pick blocked contacts, chat settings and coming soon; any other value
            // shows help.
            case 0:
                return BlockedContactsScreenKt.BlockedContactsBody(modifier, paddingValues, composer, changed);
            case 1:
                return ChatSettingsScreenKt.ChatSettingsScreenContent(modifier, paddingValues, composer, changed);
            case 2:
                return ComingSoonScreenKt.ComingSoonScreen(modifier, paddingValues, composer, changed);
            default:
                return HelpScreenKt.HelpScreen(modifier, paddingValues, composer, changed);
        }
    }
}
