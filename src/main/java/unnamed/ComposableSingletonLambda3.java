/*
 * A stateless three-argument function whose whole behavior is chosen by one int: invoke casts the
 * three arguments to the types the selected target expects and returns that target's result. Most
 * cases render a composable slot from a scope or value, a Composer and an Integer. A few cases
 * instead take gesture, measure, change-list or callback arguments and involve no Composer. Each
 * instance holds only the final t, so its behavior never changes after construction.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.material.ComposableSingletons$ScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.ComposableSingletons$SnackbarHostKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.domain.model.CallType;
import cu.android.chatapp.ui.components.ComposableSingletons$UpdateDialogKt;
import cu.android.chatapp.ui.components.LoadingComponentsKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$ReminderBubblesKt;
import cu.android.chatapp.ui.screens.auth.register.ComposableSingletons$RegisterScreenKt;
import cu.android.chatapp.ui.screens.auth.register.ComposableSingletons$VerifyScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.ComposableSingletons$PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel;
import cu.android.chatapp.ui.screens.settings.menu.ComposableSingletons$SettingsMenuScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.ComposableSingletons$PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ComposableSingletons$ProfileScreenKt;
import cu.android.chatapp.ui.screens.welcome.ComposableSingletons$WelcomeScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambda3 implements Function3 {
    /**
     * Selector fixed at construction; 0 through 28 each have their own branch, and any other value
     * goes to the default branch.
     */
    public final int t;

    public ComposableSingletonLambda3(int i) {
        this.t = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.t) {
            case 0:
                // Cases 0 to 5, 8 and 11 to 15 pass a RowScope, ColumnScope or PaddingValues, the
                // Composer and the unboxed Integer straight to a screen's content function.
                return ComposableSingletons$PrivacyScreenKt.privacyRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$PrivateChatScreenKt.privateChatScaffoldContent((PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$ProfileScreenKt.profileRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$ProfileScreenKt.profileColumnContent((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$RegisterScreenKt.registerButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$ReminderBubblesKt.reminderRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // Cases 6 and 7 take the same argument types and differ only in which ScaffoldKt
                // helper runs.
                return ComposableSingletons$ScaffoldKt.b((SnackbarHostState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$ScaffoldKt.c((SnackbarHostState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$SettingsMenuScreenKt.settingsMenuColumnContent((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                // Cases 9 and 10 look alike but cast to two different SnackbarData types, the
                // material3 one here and the material one next, so a value of the other type
                // throws ClassCastException.
                return ComposableSingletons$SnackbarHostKt.a((SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return androidx.compose.material.ComposableSingletons$SnackbarHostKt.a((androidx.compose.material.SnackbarData) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$UpdateDialogKt.updateButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$UpdateDialogKt.dismissButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$VerifyScreenKt.verifyButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$VerifyScreenKt.resendButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$WelcomeScreenKt.welcomeButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                // Case 16 is not a composable: it takes two pointer changes and an Offset, with no
                // Composer and no unboxing.
                return DragGestureDetectorKt.p((PointerInputChange) obj, (PointerInputChange) obj2, (Offset) obj3);
            case 17:
                return LoadingComponentsKt.loadingIndicatorContent((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return MainTopBarKt.mainTopBarContent((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                // Case 19 forwards two Strings and a CallType; casting null succeeds, so null
                // handling is left to onCallPicked.
                return NewCallPickerScreenKt.onCallPicked((String) obj, (String) obj2, (CallType) obj3);
            case 20:
                // Cases 20 and 21 share the Applier and RememberManager argument types but take
                // different editors, a link-buffer SlotTableEditor here and a gap-buffer
                // SlotWriter next, matching the packages of their Operation classes.
                SlotTableEditor slotTableEditor = (SlotTableEditor) obj2;
                return Operation.TestOperation.a((Applier) obj, slotTableEditor, (RememberManager) obj3);
            case 21:
                return androidx.compose.runtime.composer.gapbuffer.changelist.Operation.TestOperation.a((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
            case 22:
                // Case 22 takes measure arguments rather than a Composer.
                return SliderDefaults.t((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 23:
                // Cases 23 to 28 come in label and icon pairs for the direction, kind and status
                // filters, and each pair casts obj to the same filter type.
                return TransferListScreenKt.directionFilterLabel((TransferListViewModel.DirectionFilter) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return TransferListScreenKt.directionFilterIcon((TransferListViewModel.DirectionFilter) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return TransferListScreenKt.kindFilterLabel((TransferListViewModel.KindFilter) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return TransferListScreenKt.kindFilterIcon((TransferListViewModel.KindFilter) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return TransferListScreenKt.statusFilterLabel((TransferListViewModel.StatusFilter) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return TransferListScreenKt.statusFilterIcon((TransferListViewModel.StatusFilter) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Every t above 28 or below 0 reaches this branch, which expects a Modifier, a
            // Composer and an Integer.
            default:
                return WindowInsetsConnection_androidKt.b((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
