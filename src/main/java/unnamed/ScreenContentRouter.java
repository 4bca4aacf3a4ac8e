/*
 * Recomposition callback covering many of the app's screens, components and previews. It holds one
 * int and a kind, and on invoke calls the recompose function selected by kind, passing that int,
 * the Composer and the boxed Integer it was given. Instances share no state, so each captured
 * screen gets its own router with a fixed kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.AppLogoKt;
import cu.android.chatapp.ui.components.AvatarKt;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.CallBubblesPreviewsKt;
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.conversation.ConversationTimelineKt;
import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreenKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.contact.blocked.BlockedContactsScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.about.AboutScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.account.AccountScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.chats.ChatSettingsScreenKt;

import kotlin.jvm.functions.Function2;

/* Recomposition entry point; kind selects the composable, index is passed through. */
public final class ScreenContentRouter implements Function2 {
    /**
     * index is forwarded unchanged as the first argument of every target; the router itself never
     * reads or checks it.
     */
    public final int index;
    /**
     * kind selects the target: 0 to 28 each have their own case, and any other value, including
     * negatives, falls through to the fingerprint screen.
     */
    public final int kind;

    /**
     * Parameters come as index first and kind second; for example, new ScreenContentRouter(0, 5)
     * recomposes the appearance screen with index 0.
     */
    public ScreenContentRouter(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Callers pass these numbers directly, so renumbering a case reroutes every caller that
        // uses it; a new target needs an unused number.
        switch (this.kind) {
            case 0:
                // obj2 is cast to Integer but not unboxed, so a null is handed to the callee as
                // is.
                return AboutScreenKt.recomposeAboutScreen(this.index, (Composer) obj, (Integer) obj2);
            case 1:
                return AccountScreenKt.recomposeAccountScreen(this.index, (Composer) obj, (Integer) obj2);
            case 2:
                return AddContactScreenKt.recomposeAddContactScreen(this.index, (Composer) obj, (Integer) obj2);
            case 3:
                return AppLogoKt.recomposeAppLogo(this.index, (Composer) obj, (Integer) obj2);
            case 4:
                return AppNavHostKt.recomposeAppNavHost(this.index, (Composer) obj, (Integer) obj2);
            case 5:
                return AppearanceScreenKt.recomposeAppearanceScreen(this.index, (Composer) obj, (Integer) obj2);
            // Kinds 5 and 6 both target the appearance file, one for the screen and one for its
            // preview.
            case 6:
                return AppearanceScreenKt.recomposeAppearancePreview(this.index, (Composer) obj, (Integer) obj2);
            case 7:
                return AttachmentBubblesKt.recomposeAttachmentBubble(this.index, (Composer) obj, (Integer) obj2);
            case 8:
                return AutoDownloadScreenKt.recomposeAutoDownloadScreen(this.index, (Composer) obj, (Integer) obj2);
            // Kinds 8 and 9 pair the auto-download screen with its preview, as 10 and 11 do for
            // the avatar.
            case 9:
                return AutoDownloadScreenKt.recomposeAutoDownloadPreview(this.index, (Composer) obj, (Integer) obj2);
            case 10:
                return AvatarKt.recomposeAvatar(this.index, (Composer) obj, (Integer) obj2);
            case 11:
                return AvatarKt.recomposeAvatarPreview(this.index, (Composer) obj, (Integer) obj2);
            case 12:
                return BlockedContactsScreenKt.recomposeBlockedContactsScreen(this.index, (Composer) obj, (Integer) obj2);
            // Kinds 13 to 17 cover five call bubble previews: incoming, outgoing, missed, video
            // and declined.
            case 13:
                return CallBubblesPreviewsKt.recomposeIncomingCallPreview(this.index, (Composer) obj, (Integer) obj2);
            case 14:
                return CallBubblesPreviewsKt.recomposeOutgoingCallPreview(this.index, (Composer) obj, (Integer) obj2);
            case 15:
                return CallBubblesPreviewsKt.recomposeMissedCallPreview(this.index, (Composer) obj, (Integer) obj2);
            case 16:
                return CallBubblesPreviewsKt.recomposeVideoCallPreview(this.index, (Composer) obj, (Integer) obj2);
            case 17:
                return CallBubblesPreviewsKt.recomposeDeclinedCallPreview(this.index, (Composer) obj, (Integer) obj2);
            // Three kinds, 18 to 20, reach the chat settings file, for its screen, its content and
            // its preview.
            case 18:
                return ChatSettingsScreenKt.recomposeChatSettingsScreen(this.index, (Composer) obj, (Integer) obj2);
            case 19:
                return ChatSettingsScreenKt.recomposeChatSettingsContent(this.index, (Composer) obj, (Integer) obj2);
            case 20:
                return ChatSettingsScreenKt.recomposeChatSettingsPreview(this.index, (Composer) obj, (Integer) obj2);
            case 21:
                return CompleteProfileScreenKt.recomposeCompleteProfileScreen(this.index, (Composer) obj, (Integer) obj2);
            // Kinds 21 and 22 pair the complete profile screen with its preview.
            case 22:
                return CompleteProfileScreenKt.recomposeCompleteProfilePreview(this.index, (Composer) obj, (Integer) obj2);
            case 23:
                return ContactDetailScreenKt.recomposeContactDetailScreen(this.index, (Composer) obj, (Integer) obj2);
            case 24:
                return ContactListScreenKt.recomposeContactListScreen(this.index, (Composer) obj, (Integer) obj2);
            case 25:
                return ConversationRowRenderersKt.recomposeConversationRow(this.index, (Composer) obj, (Integer) obj2);
            case 26:
                return ConversationTimelineKt.recomposeConversationTimeline(this.index, (Composer) obj, (Integer) obj2);
            case 27:
                return CreateGroupScreenKt.recomposeCreateGroupScreen(this.index, (Composer) obj, (Integer) obj2);
            case 28:
                return CreatePollScreenKt.recomposeCreatePollScreen(this.index, (Composer) obj, (Integer) obj2);
            // Reached by kind 29 and any other unlisted value, so a wrong kind shows the
            // fingerprint screen instead of failing.
            default:
                return FingerprintScreenKt.recomposeFingerprintScreen(this.index, (Composer) obj, (Integer) obj2);
        }
    }
}
