/*
 * Supplies one of thirty values from a single no-argument function, keyed by the index given at
 * construction. The targets are unrelated: route serializers, do-nothing callbacks of several
 * screens, library defaults, navigation setup helpers and two freshly generated values. Each
 * invoke calls its target again and nothing is cached here, so the random cases give a new value
 * on every call.
 */
package unnamed;

import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.paging.AsyncPagingDataDiffer;

import cu.android.chatapp.ui.adaptive.AdaptiveLayoutKt;
import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;
import cu.android.chatapp.ui.navigation.AboutRoute;
import cu.android.chatapp.ui.navigation.AccountRoute;
import cu.android.chatapp.ui.navigation.AddContactRoute;
import cu.android.chatapp.ui.navigation.AgendaRoute;
import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.navigation.AppearanceRoute;
import cu.android.chatapp.ui.navigation.AuthGraph;
import cu.android.chatapp.ui.navigation.AutoDownloadRoute;
import cu.android.chatapp.ui.navigation.BlockedContactsRoute;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.about.AboutScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.account.AccountScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class RouteProvider implements Function0 {
    /**
     * Values 0 to 28 select explicit cases; every other value, negatives included, returns the
     * BlockedContactsRoute serializer.
     */
    public final int routeIndex;

    public RouteProvider(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                // Eight indices (0, 3, 8, 10, 20, 23, 24 and the default) return a route
                // serializer. The rest return other kinds of object, so a caller must know which
                // index it built before using the result.
                return AboutRoute.createSerializer();
            case 1:
                return AboutScreenKt.doNothing();
            case 2:
                return AccessibilityServiceStateProvider_androidKt.g();
            case 3:
                return AccountRoute.createSerializer();
            case 4:
                return AccountScreenKt.doNothing();
            case 5:
                // The value from Random.b.h is raised by 65536 and boxed as an Integer.
                return Integer.valueOf(Random.b.h(2147418112) + 65536);
            case 6:
                // Each call returns a new random UUID as a 36-character hyphenated string.
                return UUID.randomUUID().toString();
            case 7:
                return AdaptiveLayoutKt.getDefaultWindowSizeClass();
            case 8:
                return AddContactRoute.createSerializer();
            case 9:
                return AddContactScreenKt.noOpAction();
            case 10:
                return AgendaRoute.createSerializer();
            case 11:
                return AlertDialogKt.c();
            case 12:
                return AppAlertDialogKt.noOp();
            case 13:
                return AppBarDslKt.b();
            case 14:
                return AppBarKt.E();
            case 15:
                return AppBarKt.D();
            case 16:
                // Indices 16 to 19 all call into AppNavHostKt, each with a different function, so
                // nearby indices are not interchangeable.
                return AppNavHostKt.runAppNavHostSetup();
            case 17:
                return AppNavHostKt.rememberNavState();
            case 18:
                return AppNavHostKt.emptyAuthRoute();
            case 19:
                return AppNavHostKt.runChatAppShellSetup();
            case 20:
                return AppearanceRoute.createSerializer();
            case 21:
                return AppearanceScreenKt.doNothing();
            case 22:
                return AsyncPagingDataDiffer.a();
            case 23:
                return AuthGraph.createSerializer();
            case 24:
                return AutoDownloadRoute.createSerializer();
            case 25:
                return AutoDownloadScreenKt.emptyAction();
            case 26:
                return AutofillHighlightKt.a();
            case 27:
                return BasicEdgeToEdgeDialog_androidKt.e();
            case 28:
                return BasicText_androidKt.c();
            default:
                return BlockedContactsRoute.createSerializer();
        }
    }
}
