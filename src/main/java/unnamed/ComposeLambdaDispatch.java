/*
 * Routes a (Composer, Integer) call to one of fourteen composable bodies chosen by the id given at
 * construction, all receiving the same State. Ids 0 to 7 and 9 to 12 pass the state, composer and
 * unboxed int straight to a function elsewhere, and any other id, negative or above 12, lands in
 * the default branch. Id 8 is written out here: it reads the state as a ThemeMode, resolves it to
 * a dark flag and renders ChatAppTheme around the main activity content.
 */
package unnamed;

import android.os.Build;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import cu.android.chatapp.ComposableSingletons$MainActivityKt;
import cu.android.chatapp.MainActivity;
import cu.android.chatapp.data.local.datastore.ThemeMode;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.group.call.GroupVoiceVideoCallRouteKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatch implements Function2 {

    // Selects which composable body invoke() runs
    public final int id;

    /**
     * Shared by every branch, but only id 8 reads its value here; the others hand the State object
     * itself to their target.
     */
    public final State state;

    /**
     * The id is taken as given, with no range check, so an unexpected value silently selects the
     * default branch.
     */
    public ComposeLambdaDispatch(State state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Holds the resolved dark-theme flag. Each theme branch either assigns it or throws, so it
        // is always set before ChatAppTheme reads it.
        boolean z;
        switch (this.id) {
            case 0:
                return AddContactScreenKt.supportingTextContent(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return AppBarColumnKt.g(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return AppBarRowKt.a(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return ButtonGroupKt.h(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return ContactDetailScreenKt.contactStateContent(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return GroupVoiceVideoCallRouteKt.cameraToggleIcon(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return GroupVoiceVideoCallRouteKt.speakerToggleIcon(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 7:
                return GroupVoiceVideoCallRouteKt.micToggleIcon(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 8:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                MainActivity.Companion companion = MainActivity.Companion;
                // Asks the composer whether to run the body, using the low two bits of changed.
                // For example, changed = 3 gives (3 & 3) != 2 as true, while changed = 2 gives
                // false together with a low bit of 0, which leaves the composer free to skip.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Emitted only while a trace is being recorded, and paired with the
                        // traceEventEnd call after the theme is applied.
                        ComposerKt.traceEventStart(-886439596, changed, -1, "cu.android.chatapp.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:148)");
                    }
                    ThemeMode themeMode = (ThemeMode) this.state.getValue();
                    // A null state value makes this enum switch throw NullPointerException. Each
                    // branch opens and closes its own replace group with a distinct key, so the
                    // composer can tell the branches apart when the mode changes.
                    switch (themeMode) {
                        case SYSTEM:
                            composer.startReplaceGroup(-1464923063);
                            // isSystemInDarkTheme is itself composable, so it is called inside the
                            // SYSTEM group; LIGHT and DARK just pick constant false or true.
                            z = DarkThemeKt.isSystemInDarkTheme(composer, 0);
                            composer.endReplaceGroup();
                            break;
                        case LIGHT:
                            composer.startReplaceGroup(1832090524);
                            composer.endReplaceGroup();
                            z = false;
                            break;
                        case DARK:
                            composer.startReplaceGroup(1832138103);
                            composer.endReplaceGroup();
                            z = true;
                            break;
                        default:
                            // Throws whatever PathHelpers2.noWhenBranchError returns when the enum
                            // has a constant not listed above.
                            throw PathHelpers2.noWhenBranchError(composer, -1464924898);
                    }
                    // Dynamic colors are only available from Android 12 (API 31)
                    ThemeKt.ChatAppTheme(z, Build.VERSION.SDK_INT >= 31, (Function2) ComposableSingletons$MainActivityKt.mainContent, composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the content emitted on the previous pass in place instead of
                    // re-running the theme.
                    composer.skipToGroupEnd();
                }
                // Returned on both the executed and the skipped path.
                return Unit.INSTANCE;
            case 9:
                return MessageInputBarKt.typeIcon(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 10:
                return MessageInputBarKt.paperclipIcon(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 11:
                return ModalBottomSheet_androidKt.g(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 12:
                return PrivacyScreenKt.connectionStatusText(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return WideNavigationRail_androidKt.c(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
