/*
 * Holds a Modifier and two constructor-supplied ints. On each invoke it passes them, with the
 * Composer and the per-call int, to a composable chosen by kind. Kind 0 reaches a text cursor
 * handle composable in androidx. Kinds 1 to 5 and the default reach component and screen
 * composables outside androidx. All seven targets take the same five arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.ConnectionStatusBarKt;
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.VoiceRecordingBarKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;

import kotlin.jvm.functions.Function2;

public final class ModifierFlagsLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Passed second, before defaultFlags. Neither value is combined or changed here, so its
     * meaning rests entirely on the target.
     */
    public final int changedFlags;
    /**
     * Passed third, directly after changedFlags and before the Composer.
     */
    public final int defaultFlags;

    public ModifierFlagsLambda(final Modifier modifier, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Composer composer = (Composer) p0;
        // This per-call int is distinct from changedFlags. Both reach the target: the captured one
        // before the Composer and this one last.
        final int changedInstance = (int)p1;
        switch (kind) {
            default: {
                // Any kind outside 0 to 5, including negatives, lands here. An unexpected kind
                // therefore reaches this call silently instead of failing.
                return VoiceRecordingBarKt.voiceRecordingBarContent(modifier, changedFlags, defaultFlags, composer, changedInstance);
            }
            case 5: {
                return SettingsMenuScreenKt.settingsMenuContent(modifier, changedFlags, defaultFlags, composer, changedInstance);
            }
            case 4: {
                return GroupChatListScreenKt.groupChatListContent(modifier, changedFlags, defaultFlags, composer, changedInstance);
            }
            case 3: {
                return GlobalSearchOverlayKt.globalSearchOverlayContent(modifier, changedFlags, defaultFlags, composer, changedInstance);
            }
            case 2: {
                return ConnectionStatusBarKt.connectionStatusBarContent(modifier, changedFlags, defaultFlags, composer, changedInstance);
            }
            case 1: {
                return ChatListScreenKt.chatListContent(modifier, changedFlags, defaultFlags, composer, changedInstance);
            }
            case 0: {
                // Kind 0 is the only androidx target in this switch.
                return AndroidCursorHandle_androidKt.d(modifier, changedFlags, defaultFlags, composer, changedInstance);
            }
        }
    }
}
