/*
 * Stores every argument of a conversation top bar composable so it can be called again as
 * Function2(Composer, Integer). invoke casts the first argument to a Composer, unboxes the second
 * and passes it after all twenty-five stored values to one of three MainTopBarKt functions.
 * Variant 0 goes to conversationTopBarReplay, 1 to conversationTopBarRecompose and any other value
 * to conversationTopBarRebuild. All three get the same argument list, so the variant changes only
 * which function runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.conversation.MessageContextActions;
import cu.android.chatapp.ui.models.ChatType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarLambda implements Function2 {
    // Selects which MainTopBarKt function invoke calls.
    public final int variant;
    public final String title;
    public final String subtitle;
    public final ChatType chatType;
    public final boolean isOnline;
    public final String avatarUrl;
    public final String statusLabel;
    /**
     * invoke passes the ten Function0 callbacks on without calling any of them.
     */
    public final Function0 onBack;
    public final Function0 onLegacyCall;
    public final Function0 onVideoCall;
    public final Function0 onChatInfo;
    public final Function0 onCallPickerInfo;
    public final boolean selectionMode;
    /**
     * selectedCount and unreadCount have no range check here, so whatever the caller stored is
     * passed on.
     */
    public final int selectedCount;
    public final Function0 voiceCallRecording;
    public final Function0 videoCallRecording;
    public final Function0 retryLegacyCall;
    public final MessageContextActions contextActions;
    public final Function0 onSearch;
    public final int unreadCount;
    public final Function0 onMuteToggle;
    public final boolean isMuted;
    /**
     * changed, changed1, changed2 and defaults are passed unchanged to MainTopBarKt. This class
     * never reads or combines them.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are matched exactly. Every other value, including negatives, reaches
        // conversationTopBarRebuild.
        switch (this.variant) {
            case 0:
                // A null second argument fails the unboxing with NullPointerException before the
                // composable is called.
                return MainTopBarKt.conversationTopBarReplay(this.title, this.subtitle, this.chatType, this.isOnline, this.avatarUrl, this.statusLabel, this.onBack, this.onLegacyCall, this.onVideoCall, this.onChatInfo, this.onCallPickerInfo, this.selectionMode, this.selectedCount, this.voiceCallRecording, this.videoCallRecording, this.retryLegacyCall, this.contextActions, this.onSearch, this.unreadCount, this.onMuteToggle, this.isMuted, this.changed, this.changed1, this.changed2, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MainTopBarKt.conversationTopBarRecompose(this.title, this.subtitle, this.chatType, this.isOnline, this.avatarUrl, this.statusLabel, this.onBack, this.onLegacyCall, this.onVideoCall, this.onChatInfo, this.onCallPickerInfo, this.selectionMode, this.selectedCount, this.voiceCallRecording, this.videoCallRecording, this.retryLegacyCall, this.contextActions, this.onSearch, this.unreadCount, this.onMuteToggle, this.isMuted, this.changed, this.changed1, this.changed2, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MainTopBarKt.conversationTopBarRebuild(this.title, this.subtitle, this.chatType, this.isOnline, this.avatarUrl, this.statusLabel, this.onBack, this.onLegacyCall, this.onVideoCall, this.onChatInfo, this.onCallPickerInfo, this.selectionMode, this.selectedCount, this.voiceCallRecording, this.videoCallRecording, this.retryLegacyCall, this.contextActions, this.onSearch, this.unreadCount, this.onMuteToggle, this.isMuted, this.changed, this.changed1, this.changed2, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Parameters map one to one, in order, to the fields of the same name, with variant last. The
     * seven int parameters (selectedCount, unreadCount, the four masks and variant) share one
     * type, so a slip in their positions still compiles.
     */
    public TopBarLambda(String title, String subtitle, ChatType chatType, boolean isOnline, String avatarUrl, String statusLabel, Function0 onBack, Function0 onLegacyCall, Function0 onVideoCall, Function0 onChatInfo, Function0 onCallPickerInfo, boolean selectionMode, int selectedCount, Function0 voiceCallRecording, Function0 videoCallRecording, Function0 retryLegacyCall, MessageContextActions contextActions, Function0 onSearch, int unreadCount, Function0 onMuteToggle, boolean isMuted, int changed, int changed1, int changed2, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.chatType = chatType;
        this.isOnline = isOnline;
        this.avatarUrl = avatarUrl;
        this.statusLabel = statusLabel;
        this.onBack = onBack;
        this.onLegacyCall = onLegacyCall;
        this.onVideoCall = onVideoCall;
        this.onChatInfo = onChatInfo;
        this.onCallPickerInfo = onCallPickerInfo;
        this.selectionMode = selectionMode;
        this.selectedCount = selectedCount;
        this.voiceCallRecording = voiceCallRecording;
        this.videoCallRecording = videoCallRecording;
        this.retryLegacyCall = retryLegacyCall;
        this.contextActions = contextActions;
        this.onSearch = onSearch;
        this.unreadCount = unreadCount;
        this.onMuteToggle = onMuteToggle;
        this.isMuted = isMuted;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }
}
