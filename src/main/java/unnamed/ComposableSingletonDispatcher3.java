/*
 * Routes one Function2 class to one of thirty composable lambda bodies, chosen by the kind fixed
 * at construction. Cases 0 to 28 each name a body, and any other value runs topBarMenuText. Every
 * case except 20 casts the arguments and hands the Composer and the boxed Integer to a static
 * function in a screen, bar or component file. Case 20 holds its body inline.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import cu.android.chatapp.ComposableSingletons$MainActivityKt;
import cu.android.chatapp.ui.components.ComposableSingletons$LoadingComponentsKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$InChatSearchBarKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$MainNavigationRailKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$MainTopBarKt;
import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.screens.group.call.ComposableSingletons$GroupVoiceVideoCallRouteKt;
import cu.android.chatapp.ui.screens.group.info.ComposableSingletons$GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.media.ComposableSingletons$ImageFullscreenScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.help.ComposableSingletons$HelpScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.ComposableSingletons$LanguageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonDispatcher3 implements Function2 {
    // Selects which composable lambda body this instance runs.
    public final int kind;

    /**
     * Any int is accepted: a value outside 0 to 28 is not rejected and falls through to the
     * default body.
     */
    public ComposableSingletonDispatcher3(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (this.kind) {
            case 0:
                return ComposableSingletons$GroupInfoScreenKt.groupInfoTitle(composer, num);
            case 1:
                return ComposableSingletons$GroupInfoScreenKt.groupInfoIcon(composer, num);
            case 2:
                return ComposableSingletons$GroupInfoScreenKt.groupInfoText(composer, num);
            case 3:
                return ComposableSingletons$GroupVoiceVideoCallRouteKt.groupCallContent(composer, num);
            case 4:
                return ComposableSingletons$HelpScreenKt.helpTitle(composer, num);
            case 5:
                return ComposableSingletons$HelpScreenKt.helpIcon(composer, num);
            case 6:
                return ComposableSingletons$ImageFullscreenScreenKt.imageFullscreenIcon(composer, num);
            case 7:
                return ComposableSingletons$InChatSearchBarKt.searchBarPlaceholder(composer, num);
            case 8:
                return ComposableSingletons$InChatSearchBarKt.searchBarLeadingIcon(composer, num);
            case 9:
                return ComposableSingletons$InChatSearchBarKt.searchBarTrailingIcon(composer, num);
            case 10:
                return ComposableSingletons$InChatSearchBarKt.searchBarClearIcon(composer, num);
            case 11:
                return ComposableSingletons$InChatSearchBarKt.searchBarCloseIcon(composer, num);
            case 12:
                return ComposableSingletons$LanguageScreenKt.languageTitle(composer, num);
            case 13:
                return ComposableSingletons$LanguageScreenKt.languageIcon(composer, num);
            case 14:
                return ComposableSingletons$LanguageScreenKt.languageText(composer, num);
            case 15:
                // Cases 15 to 18 call the material3 list item lambdas in the order c, a, d, b, so
                // the kind numbers do not follow the letters.
                return ComposableSingletons$ListItemKt.c(composer, num);
            case 16:
                return ComposableSingletons$ListItemKt.a(composer, num);
            case 17:
                return ComposableSingletons$ListItemKt.d(composer, num);
            case 18:
                return ComposableSingletons$ListItemKt.b(composer, num);
            case 19:
                return ComposableSingletons$LoadingComponentsKt.loadingContent(composer, num);
            case 20:
                // Only the low two bits and the lowest bit of these change flags feed the skip
                // decision below.
                int intValue = num.intValue();
                ComposableLambda composableLambda = ComposableSingletons$MainActivityKt.mainActivityLambda;
                // The first argument is true unless the low two bits equal 2, and the second is
                // the lowest bit. For 6, 6 & 3 is 2 and 6 & 1 is 0, giving false and 0, so the
                // composer may skip. For 1 it gets true and 1.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The start and end trace calls are guarded by the same check, so each start
                    // is paired with an end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1288216125, intValue, -1, "cu.android.chatapp.ComposableSingletons$MainActivityKt.lambda$-1288216125.<anonymous> (MainActivity.kt:156)");
                    }
                    // Passes 0 as ChatAppShell's change flags instead of forwarding intValue.
                    AppNavHostKt.ChatAppShell(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When shouldExecute returns false, the group's content from the previous
                    // composition is kept and ChatAppShell is not called.
                    composer.skipToGroupEnd();
                }
                // Returns Unit on both the run path and the skip path.
                return Unit.INSTANCE;
            case 21:
                return ComposableSingletons$MainBottomBarKt.bottomBarIcon(composer, num);
            case 22:
                return ComposableSingletons$MainNavigationRailKt.navigationRailHeader(composer, num);
            case 23:
                return ComposableSingletons$MainNavigationRailKt.navigationRailIcon(composer, num);
            case 24:
                return ComposableSingletons$MainTopBarKt.topBarTitle(composer, num);
            case 25:
                return ComposableSingletons$MainTopBarKt.topBarNavigationIcon(composer, num);
            case 26:
                return ComposableSingletons$MainTopBarKt.topBarSearchIcon(composer, num);
            case 27:
                return ComposableSingletons$MainTopBarKt.topBarMenuIcon(composer, num);
            case 28:
                return ComposableSingletons$MainTopBarKt.topBarActionIcon(composer, num);
            // Any kind of 29 or more, or a negative kind, lands here.
            default:
                return ComposableSingletons$MainTopBarKt.topBarMenuText(composer, num);
        }
    }
}
