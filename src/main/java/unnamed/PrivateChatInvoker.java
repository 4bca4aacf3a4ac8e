/*
 * Turns a PrivateChatViewModel into a no-argument callback for the private chat screen's search
 * controls. The selector chosen at construction decides which PrivateChatScreenKt function
 * receives the view model: opening search, closing it, or stepping to the previous or next match.
 * invoke returns that function's result.
 */
package unnamed;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;

import kotlin.jvm.functions.Function0;

public final class PrivateChatInvoker implements Function0 {
    public final int selector;
    public final PrivateChatViewModel viewModel;

    public PrivateChatInvoker(PrivateChatViewModel privateChatViewModel, int i) {
        this.selector = i;
        this.viewModel = privateChatViewModel;
    }

    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return PrivateChatScreenKt.openSearchFromTopBar(this.viewModel);
            case 1:
                return PrivateChatScreenKt.requestPreviousMatch(this.viewModel);
            case 2:
                return PrivateChatScreenKt.requestNextMatch(this.viewModel);
            case 3:
                return PrivateChatScreenKt.closeSearchFromBar(this.viewModel);
            case 4:
                return PrivateChatScreenKt.openSearch(this.viewModel);
            // Selector 5 and any value not in 0–4 close search through closeSearch, which is
            // separate from closeSearchFromBar at selector 3.
            default:
                return PrivateChatScreenKt.closeSearch(this.viewModel);
        }
    }
}
