/*
 * Binds a GlobalSearchController to a no-argument function that hands it to a screen-level helper.
 * The variant picks the screen: 0 goes to the chat list, and any other value goes to the group
 * chat list.
 */
package unnamed;

import cu.android.chatapp.ui.components.GlobalSearchController;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;

import kotlin.jvm.functions.Function0;

public final class GlobalSearchAction implements Function0 {
    public final int variant;
    public final GlobalSearchController controller;

    public GlobalSearchAction(GlobalSearchController globalSearchController, int i) {
        this.variant = i;
        this.controller = globalSearchController;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        GlobalSearchController globalSearchController = this.controller;
        // Only 0 is matched, so 1, -1 or 7 all take the default branch into
        // GroupChatListScreenKt.m.
        switch (i) {
            case 0:
                return ChatListScreenKt.m(globalSearchController);
            default:
                return GroupChatListScreenKt.m(globalSearchController);
        }
    }
}
