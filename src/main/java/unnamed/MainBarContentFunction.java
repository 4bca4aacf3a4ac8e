/*
 * Replays the app's main navigation bar with fixed inputs. Element 0 renders the bottom bar, and
 * any other value renders the navigation rail. Both receive the same app state, badges, modifier
 * and two int flag words, plus the Composer and the unboxed int from invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.domain.model.ChatBadges;
import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.MainNavigationRailKt;
import cu.android.chatapp.ui.navigation.ChatAppState;

import kotlin.jvm.functions.Function2;

public final class MainBarContentFunction implements Function2 {
    public final ChatAppState appState;
    public final Modifier modifier;
    public final ChatBadges badges;
    /**
     * Passed through untouched after the modifier; this class never reads or combines the two flag
     * values.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int element;

    public MainBarContentFunction(ChatAppState appState, ChatBadges badges, Modifier modifier, int changedFlags, int defaultFlags, int element) {
        this.element = element;
        this.appState = appState;
        this.badges = badges;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches take identical arguments, so switching between bar and rail needs only a
        // different element value.
        switch (this.element) {
            case 0:
                return MainBottomBarKt.renderMainBottomBar(this.appState, this.badges, this.modifier, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MainNavigationRailKt.renderRail(this.appState, this.badges, this.modifier, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
