/*
 * Holds a Modifier, a Function0 and two ints and, when invoked as a two-argument Kotlin function
 * with a Composer and an int, forwards all six values to one of eight functions. Selectors 0 to 6
 * pick seven settings or contact screens, and any other value picks the swipe-to-reply function.
 * The four-argument constructor always targets swipe-to-reply, while the five-argument one takes
 * the selector explicitly. Every target receives modifier, content, paramOne, paramTwo, composer,
 * int in that order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.conversation.SwipeToReplyKt;
import cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.about.AboutScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.account.AccountScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ChatSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.help.HelpScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.notification.NotificationsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.security.SecurityScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierContentSwitch implements Function2 {
    public final int selector;
    public final Modifier modifier;
    public final Function0 content;
    public final int paramOne;
    public final int paramTwo;

    /**
     * Fixes the selector at 7, which no case names, so invoke reaches the default swipe-to-reply
     * branch; the Function0 comes before the Modifier in this signature.
     */
    public ModifierContentSwitch(Function0 function0, Modifier modifier, int i, int i2) {
        this.selector = 7;
        this.content = function0;
        this.modifier = modifier;
        this.paramOne = i;
        this.paramTwo = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Any selector outside 0 to 6, including negatives, lands in default, so a mistyped value
        // renders swipe-to-reply rather than failing.
        switch (this.selector) {
            case 0:
                return AboutScreenKt.aboutScreenRecompose(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
            case 1:
                return AccountScreenKt.accountScreenRecompose(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
            case 2:
                return BlockedContactsScreenKt.blockedContactsScreenRecompose(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
            case 3:
                return ChatSettingsScreenKt.chatSettingsScreenRecompose(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
            case 4:
                return HelpScreenKt.helpScreenRecompose(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
            case 5:
                return NotificationsScreenKt.notificationsScreenRecompose(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
            case 6:
                return SecurityScreenKt.securityScreenRecompose(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
            default:
                return SwipeToReplyKt.SwipeToReply$lambda$7$lambda$6(this.modifier, this.content, this.paramOne, this.paramTwo, composer, intValue);
        }
    }

    /**
     * Takes the Modifier first and the selector last; for example (m, f, 0, 0, 4) later calls the
     * help screen function with m, f, 0, 0.
     */
    public ModifierContentSwitch(Modifier modifier, Function0 function0, int i, int i2, int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.content = function0;
        this.paramOne = i;
        this.paramTwo = i2;
    }
}
