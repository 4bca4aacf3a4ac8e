/*
 * Wraps one of four picker launches as a no-argument function. invoke reads the selector fixed at
 * construction and forwards the stored launcher and state to the matching group-chat or
 * private-chat helper, returning that helper's result.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function0;

public final class ActivityLauncherAction implements Function0 {
    public final int selector;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState state;

    public ActivityLauncherAction(ManagedActivityResultLauncher managedActivityResultLauncher, MutableState mutableState, int selector) {
        this.selector = selector;
        this.launcher = managedActivityResultLauncher;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 go to the group-chat media and file helpers, and 2 goes to the
        // private-chat media helper. Any other value, such as 3 or -1, falls to the private-chat
        // file helper.
        switch (this.selector) {
            case 0:
                return GroupChatScreenKt.launchMediaPicker(this.launcher, this.state);
            case 1:
                return GroupChatScreenKt.launchFilePicker(this.launcher, this.state);
            case 2:
                return PrivateChatScreenKt.launchMediaPicker(this.launcher, this.state);
            default:
                return PrivateChatScreenKt.launchFilePicker(this.launcher, this.state);
        }
    }
}
