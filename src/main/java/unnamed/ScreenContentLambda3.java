/*
 * Lets many screens share one Function2 class for composable slots that need only a Function0
 * callback. kind picks which of 27 static composables runs, and invoke casts its arguments to a
 * Composer and an Integer and passes them, after the callback, to that function. The targets span
 * top bars, navigation and back icons, action buttons, a dialog button, a banner body and welcome
 * content across the chat, settings, search, poll, call and share screens. Each instance serves
 * one slot, because kind and the callback are fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.SettingsScaffoldKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.components.bar.SearchTopBarKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.contact.search.SearchContactsScreenKt;
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRouteKt;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.help.HelpScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.screens.welcome.WelcomeScreenKt;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    // Selects which composable runs on invoke.
    public final int kind;
    public final Function0 callback;

    /**
     * kind must be the index of the wanted target in the switch below. Every value outside 0 to
     * 25, including negative ones, runs the welcome content, so a wrong index gives the wrong
     * composable instead of throwing.
     */
    public ScreenContentLambda3(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Function0 function0 = this.callback;
        // Both arguments are converted once, here, because every branch passes the same Composer
        // and unboxed Integer; a null second argument throws NullPointerException on unboxing.
        Composer composer = (Composer) first;
        int intValue = ((Integer) second).intValue();
        // Cases follow the alphabetical order of the target files, with several entries per file.
        // Inserting a new target in the middle would renumber every later kind, so callers holding
        // those numbers would get the wrong composable.
        switch (kind) {
            case 0:
                // Every target takes the same three arguments in the same order: callback,
                // Composer, Integer.
                return GroupVoiceVideoCallRouteKt.topBarContent(function0, composer, intValue);
            case 1:
                return HelpScreenKt.helpBackButton(function0, composer, intValue);
            case 2:
                return HelpScreenKt.helpTopBar(function0, composer, intValue);
            case 3:
                return LanguageScreenKt.languageScreenTopBar(function0, composer, intValue);
            case 4:
                return LanguageScreenKt.languageTopBarButton(function0, composer, intValue);
            case 5:
                return MainTopBarKt.backNavigationButton(function0, composer, intValue);
            case 6:
                return MainTopBarKt.navigationIconButton(function0, composer, intValue);
            case 7:
                return MediaSettingsScreenKt.topBarBackIcon(function0, composer, intValue);
            case 8:
                return MediaSettingsScreenKt.settingsTopBar(function0, composer, intValue);
            case 9:
                return PermissionManagerScreenKt.renderTopBar(function0, composer, intValue);
            case 10:
                return PermissionManagerScreenKt.renderNavigationIcon(function0, composer, intValue);
            case 11:
                return PermissionManagerScreenKt.renderActionButton(function0, composer, intValue);
            case 12:
                return PollDetailScreenKt.renderNavigationIcon(function0, composer, intValue);
            case 13:
                return PollDetailScreenKt.renderTopBar(function0, composer, intValue);
            case 14:
                return PrivacyScreenKt.unblockDialogButton(function0, composer, intValue);
            case 15:
                return PrivacyScreenKt.privacyTopBarAction(function0, composer, intValue);
            case 16:
                return PrivacyScreenKt.topBarContent(function0, composer, intValue);
            case 17:
                return PrivateChatScreenKt.renderSaveContactBannerBody(function0, composer, intValue);
            case 18:
                return ProfileScreenKt.renderBackButton(function0, composer, intValue);
            case 19:
                return SearchContactsScreenKt.invokeTopBarContent(function0, composer, intValue);
            case 20:
                return SearchContactsScreenKt.invokeIconButtonContent(function0, composer, intValue);
            case 21:
                return SearchTopBarKt.navigationIcon(function0, composer, intValue);
            case 22:
                return SettingsScaffoldKt.renderBackButton(function0, composer, intValue);
            case 23:
                return ShareTargetScreenKt.renderTopBar(function0, composer, intValue);
            case 24:
                return TransferListScreenKt.topBarContent(function0, composer, intValue);
            case 25:
                return TransferListScreenKt.navigationIconContent(function0, composer, intValue);
            // The default branch acts as kind 26, and any kind not listed above also ends here.
            default:
                return WelcomeScreenKt.composeWelcomeContent(function0, composer, intValue);
        }
    }
}
