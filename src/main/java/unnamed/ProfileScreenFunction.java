/*
 * Binds a section's title, icon, items, content slot and two flags to a composable callback that
 * recomposes either a profile section (mode 0) or a profile card (any other mode).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ProfileScreenFunction implements Function2 {
    public final int mode;

    public final String title;
    public final ImageVector icon;
    public final Function2 content;
    public final int flagFirst;
    public final List items;
    public final int flagSecond;

    /**
     * The constructor takes items before content, the reverse of the field order; both branches
     * pass them as title, icon, items, content, then the flags.
     */
    public ProfileScreenFunction(String title, ImageVector icon, List items, Function2 content, int flagFirst, int flagSecond, int mode) {
        this.mode = mode;
        this.title = title;
        this.icon = icon;
        this.items = items;
        this.content = content;
        this.flagFirst = flagFirst;
        this.flagSecond = flagSecond;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) arg0;
                // The arguments are the Composer and the boxed changed int; a null second argument
                // fails on unboxing with NullPointerException.
                int changed = (Integer) arg1;
                return ProfileScreenKt.recomposeProfileSection(title, icon, items, content, flagFirst, flagSecond, composer, changed);
            }
            default: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                return ProfileScreenKt.recomposeProfileCard(title, icon, items, content, flagFirst, flagSecond, composer, changed);
            }
        }
    }
}
