/*
 * Binds a PrivateChatViewModel to a one-argument callback. Variant 0 treats the argument as a
 * String and passes it to PrivateChatScreenKt.handleTextInput; any other variant treats it as an
 * InChatSearchFilter and passes it to PrivateChatScreenKt.applySearchFilter.
 */
package unnamed;

import cu.android.chatapp.ui.conversation.InChatSearchFilter;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;

import kotlin.jvm.functions.Function1;

public final class PrivateChatHandler implements Function1 {
    // 0: text input, otherwise: search filter.
    public final int variant;
    public final PrivateChatViewModel viewModel;

    public PrivateChatHandler(PrivateChatViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The fields are copied to locals before the switch. The chosen call's result is returned
        // as is, and an argument of the wrong type fails at its cast.
        int variant = this.variant;
        Object input = argument;
        PrivateChatViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0:
                return PrivateChatScreenKt.handleTextInput(viewModel, (String) input);
            default:
                return PrivateChatScreenKt.applySearchFilter(viewModel, (InChatSearchFilter) input);
        }
    }
}
