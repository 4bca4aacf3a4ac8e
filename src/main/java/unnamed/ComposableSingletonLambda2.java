/*
 * Bundles many stateless Compose content lambdas into one Function2 whose caseId, set once at
 * construction, picks the target. invoke receives a Composer and an int, casts both and forwards
 * them to the matching static content function, returning its result unchanged. Only case 25 takes
 * a different pair, a PollRow and a String. Callers must therefore build each instance with an id
 * whose target matches the arguments they will later pass.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ModalBottomSheetKt;
import androidx.compose.material3.ComposableSingletons$ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.ComposableSingletons$MessageInputBarKt;
import cu.android.chatapp.ui.components.ComposableSingletons$OtpBoxesKt;
import cu.android.chatapp.ui.components.bar.ComposableSingletons$MainTopBarKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$MessageContextActionButtonKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$PollBubblesKt;
import cu.android.chatapp.ui.conversation.PollRow;
import cu.android.chatapp.ui.screens.agenda.ComposableSingletons$MonthGridKt;
import cu.android.chatapp.ui.screens.poll.ComposableSingletons$PollDetailScreenKt;
import cu.android.chatapp.ui.screens.settings.media.ComposableSingletons$MediaSettingsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.notification.ComposableSingletons$NotificationsScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.ComposableSingletons$PermissionManagerScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda2 implements Function2
{
    // selects which composable singleton the call is forwarded to
    public final int caseId;

    /**
     * The id never changes after construction, so one instance always forwards to the same target.
     * Ids outside 0 to 28 are not rejected and fall to the default branch.
     */
    public ComposableSingletonLambda2(int caseId) {
        this.caseId = caseId;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The cast (int)o2 unboxes an Integer, so in the Composer cases a null second argument
        // throws NullPointerException. A second argument that is not an Integer, or a first that
        // is not a Composer, throws ClassCastException.
        switch (this.caseId) {
            case 0: {
                // Ids 0 to 9 all route to the main top bar, and existing ids depend on this case
                // order, so reordering cases changes which slot each id renders.
                return ComposableSingletons$MainTopBarKt.titleContent((Composer)o, (int)o2);
            }
            case 1: {
                return ComposableSingletons$MainTopBarKt.navigationIconContent((Composer)o, (int)o2);
            }
            case 2: {
                return ComposableSingletons$MainTopBarKt.searchIconContent((Composer)o, (int)o2);
            }
            case 3: {
                return ComposableSingletons$MainTopBarKt.menuIconContent((Composer)o, (int)o2);
            }
            case 4: {
                return ComposableSingletons$MainTopBarKt.backIconContent((Composer)o, (int)o2);
            }
            case 5: {
                return ComposableSingletons$MainTopBarKt.closeIconContent((Composer)o, (int)o2);
            }
            case 6: {
                return ComposableSingletons$MainTopBarKt.moreIconContent((Composer)o, (int)o2);
            }
            case 7: {
                return ComposableSingletons$MainTopBarKt.settingsItemContent((Composer)o, (int)o2);
            }
            case 8: {
                return ComposableSingletons$MainTopBarKt.newChatItemContent((Composer)o, (int)o2);
            }
            case 9: {
                return ComposableSingletons$MainTopBarKt.logoutItemContent((Composer)o, (int)o2);
            }
            case 10: {
                // From id 10 onward each singleton holder's slots sit on consecutive ids, for
                // example 10 and 11 for the media settings screen.
                return ComposableSingletons$MediaSettingsScreenKt.titleContent((Composer)o, (int)o2);
            }
            case 11: {
                return ComposableSingletons$MediaSettingsScreenKt.backIconContent((Composer)o, (int)o2);
            }
            case 12: {
                return ComposableSingletons$MessageContextActionButtonKt.iconContent((Composer)o, (int)o2);
            }
            case 13: {
                return ComposableSingletons$MessageInputBarKt.sendIconContent((Composer)o, (int)o2);
            }
            case 14: {
                return ComposableSingletons$MessageInputBarKt.attachIconContent((Composer)o, (int)o2);
            }
            case 15: {
                // Ids 15 and 16 forward the same Composer and int to two library holders; nothing
                // in this class tells them apart beyond the id.
                return ComposableSingletons$ModalBottomSheetKt.a((Composer)o, (int)o2);
            }
            case 16: {
                return ComposableSingletons$ModalBottomSheet_androidKt.a((Composer)o, (int)o2);
            }
            case 17: {
                return ComposableSingletons$MonthGridKt.previousMonthIcon((Composer)o, (int)o2);
            }
            case 18: {
                return ComposableSingletons$MonthGridKt.nextMonthIcon((Composer)o, (int)o2);
            }
            case 19: {
                return ComposableSingletons$NotificationsScreenKt.backIconContent((Composer)o, (int)o2);
            }
            case 20: {
                return ComposableSingletons$OtpBoxesKt.boxContent((Composer)o, (int)o2);
            }
            case 21: {
                return ComposableSingletons$OtpBoxesKt.cursorContent((Composer)o, (int)o2);
            }
            case 22: {
                return ComposableSingletons$PermissionManagerScreenKt.titleContent((Composer)o, (int)o2);
            }
            case 23: {
                return ComposableSingletons$PermissionManagerScreenKt.backIconContent((Composer)o, (int)o2);
            }
            case 24: {
                return ComposableSingletons$PermissionManagerScreenKt.openSettingsContent((Composer)o, (int)o2);
            }
            case 25: {
                // This is the one non-Composer case: o must be a PollRow and o2 a String, and
                // whatever rowKey returns becomes the lambda's result. A caller passing a Composer
                // here gets a ClassCastException.
                return ComposableSingletons$PollBubblesKt.rowKey((PollRow)o, (String)o2);
            }
            case 26: {
                return ComposableSingletons$PollBubblesKt.pollIconContent((Composer)o, (int)o2);
            }
            case 27: {
                return ComposableSingletons$PollDetailScreenKt.titleContent((Composer)o, (int)o2);
            }
            case 28: {
                return ComposableSingletons$PollDetailScreenKt.backIconContent((Composer)o, (int)o2);
            }
            // The default covers id 29 and every other unmatched value, negatives included, so a
            // wrong id renders the empty results content instead of failing.
            default: {
                return ComposableSingletons$PollDetailScreenKt.emptyResultsContent((Composer)o, (int)o2);
            }
        }
    }
}
