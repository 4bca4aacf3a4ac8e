/*
 * Lets one class stand in for thirty composable bodies: each instance fixes caseId and a
 * changedFlags integer at construction, and each invoke receives a Composer and a per-call flags
 * integer. The switch hands changedFlags, the composer and the flags, always in that order, to one
 * of the preview, footer or screen functions imported above, and returns what that function
 * returns. Both fields are final, so repeated invokes on one instance see the same caseId and
 * changedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.components.OtpBoxesKt;
import cu.android.chatapp.ui.components.bar.InChatSearchBarKt;
import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.MainNavigationRailKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.conversation.PollBubblesKt;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.help.HelpScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.notification.NotificationsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function2;

// Recomposition entry point: forwards the captured flags, composer and force flags to the chosen composable.
public final class ScreenComposableDispatcher implements Function2 {
    /**
     * Values 0 to 28 pick a named case; every other value, including negatives, selects the
     * reminder bubble content body.
     */
    public final int caseId;
    /**
     * Stays fixed for the life of the instance and is sent as the first argument of each target,
     * ahead of the composer.
     */
    public final int changedFlags;

    /**
     * Note the parameter order: changedFlags comes first and caseId second, the reverse of the
     * field declarations; swapping them at a call site still compiles and picks a different
     * target.
     */
    public ScreenComposableDispatcher(int changedFlags, int caseId) {
        this.caseId = caseId;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int caseId = this.caseId;
        Composer composer = (Composer) composerArg;
        // The second invoke argument must be a non-null Integer, since it is unboxed before the
        // switch runs; a null throws NullPointerException for every case.
        int flags = ((Integer) flagsArg).intValue();
        // Copied into a local so every branch passes the same captured value.
        int changedFlags = this.changedFlags;
        switch (caseId) {
            case 0:
                // Each branch is a direct forward; no branch inspects or changes the flags it
                // passes on.
                return ForwardPickerScreenKt.renderEmptyTargets(changedFlags, composer, flags);
            case 1:
                return GlobalSearchOverlayKt.recomposeSearchOverlay(changedFlags, composer, flags);
            case 2:
                return GlobalSearchOverlayKt.recomposeSearchOverlayContent(changedFlags, composer, flags);
            case 3:
                return GroupChatScreenKt.recomposeGroupChatContent(changedFlags, composer, flags);
            case 4:
                return GroupInfoScreenKt.previewScreen(changedFlags, composer, flags);
            case 5:
                return HelpScreenKt.helpScreenPreviewBody(changedFlags, composer, flags);
            case 6:
                return InChatSearchBarKt.updateHeaderPreview(changedFlags, composer, flags);
            // Cases 7 and 8 both target the language screen file, and cases 19 to 25 all target
            // the profile screen file, so adding a body for one of those files means picking an
            // unused caseId, not reusing a neighbour.
            case 7:
                return LanguageScreenKt.updateLanguageScreenPreview(changedFlags, composer, flags);
            case 8:
                return LanguageScreenKt.updateLanguageFooter(changedFlags, composer, flags);
            case 9:
                return MainBottomBarKt.previewMainBottomBar(changedFlags, composer, flags);
            case 10:
                return MainNavigationRailKt.renderPreview(changedFlags, composer, flags);
            case 11:
                return MainTopBarKt.badgedIconBox(changedFlags, composer, flags);
            case 12:
                return MessageInputBarKt.previewMessageInputBarBody(changedFlags, composer, flags);
            case 13:
                return NotificationsScreenKt.invokeNotificationsScreenPreview(changedFlags, composer, flags);
            case 14:
                return OtpBoxesKt.invokeOtpBoxesEmptyPreview(changedFlags, composer, flags);
            case 15:
                return OtpBoxesKt.invokeOtpBoxesPreview(changedFlags, composer, flags);
            case 16:
                return PermissionManagerScreenKt.recomposePermissionManagerScreen(changedFlags, composer, flags);
            case 17:
                return PollBubblesKt.recomposePollBubblePreview(changedFlags, composer, flags);
            case 18:
                return PrivacyScreenKt.privacyFooter(changedFlags, composer, flags);
            case 19:
                return ProfileScreenKt.previewProfileBody(changedFlags, composer, flags);
            case 20:
                return ProfileScreenKt.previewProfileBodySparse(changedFlags, composer, flags);
            case 21:
                return ProfileScreenKt.previewProfileSkeleton(changedFlags, composer, flags);
            case 22:
                return ProfileScreenKt.previewProfileBioSection(changedFlags, composer, flags);
            case 23:
                return ProfileScreenKt.showProfileSkeleton(changedFlags, composer, flags);
            case 24:
                return ProfileScreenKt.previewProfileErrorCard(changedFlags, composer, flags);
            case 25:
                return ProfileScreenKt.previewProfileRowItem(changedFlags, composer, flags);
            case 26:
                return RegisterScreenKt.updateExpandedPreview(changedFlags, composer, flags);
            case 27:
                return RegisterScreenKt.updateOtpPreview(changedFlags, composer, flags);
            case 28:
                return ReminderBubblesKt.recomposeReminderBubble(changedFlags, composer, flags);
            // caseId 29 and any out-of-range value both land here, so a wrong id runs the reminder
            // bubble content rather than throwing.
            default:
                return ReminderBubblesKt.recomposeReminderBubbleContent(changedFlags, composer, flags);
        }
    }
}
