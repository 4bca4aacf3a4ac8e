/*
 * Selects, by a fixed integer index, one static method from the ComposableSingletons classes of
 * several app screens and one material popup, and exposes it through a single Function2. The index
 * is set at construction. invoke casts its two arguments and passes the Composer and the boxed
 * Integer to the selected method. Each case returns that method's result unchanged, so the
 * dispatcher adds nothing beyond the selection.
 */
package unnamed;

import androidx.compose.material.internal.ComposableSingletons$ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.conversation.ComposableSingletons$ConversationRowRenderersKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$ConversationTimelineKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.ComposableSingletons$FingerprintScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ComposableSingletons$ContactListScreenKt;
import cu.android.chatapp.ui.screens.forward.ComposableSingletons$ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.group.create.ComposableSingletons$CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.poll.ComposableSingletons$CreatePollScreenKt;
import cu.android.chatapp.ui.screens.reminder.ComposableSingletons$CreateReminderScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ComposableSingletons$EditProfileScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher implements Function2 {
    /**
     * Fixed per instance. Values 0 to 28 pick a specific case; every other value, including 29 and
     * negatives, reaches the default branch.
     */
    public final int index;

    public ComposableSingletonsDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unlike the other wrappers in this document, this one keeps the Integer boxed and passes
        // it as is, so this method never unboxes a null obj2.
        Integer num = (Integer) obj2;
        switch (this.index) {
            // Indexes 0 through 7 all go to ComposableSingletons$ContactListScreenKt, but not in
            // the alphabetical order of method names, so an index cannot be derived from a method
            // letter.
            case 0:
                return ComposableSingletons$ContactListScreenKt.e(composer, num);
            case 1:
                return ComposableSingletons$ContactListScreenKt.j(composer, num);
            case 2:
                return ComposableSingletons$ContactListScreenKt.c(composer, num);
            case 3:
                return ComposableSingletons$ContactListScreenKt.h(composer, num);
            case 4:
                return ComposableSingletons$ContactListScreenKt.d(composer, num);
            case 5:
                return ComposableSingletons$ContactListScreenKt.i(composer, num);
            case 6:
                return ComposableSingletons$ContactListScreenKt.b(composer, num);
            case 7:
                return ComposableSingletons$ContactListScreenKt.a(composer, num);
            case 8:
                // Index 8 uses the conversation row renderer singletons; 9 and 10 use the
                // conversation timeline singletons.
                return ComposableSingletons$ConversationRowRenderersKt.a(composer, num);
            case 9:
                return ComposableSingletons$ConversationTimelineKt.b(composer, num);
            case 10:
                return ComposableSingletons$ConversationTimelineKt.a(composer, num);
            case 11:
                // Indexes 11 to 14 belong to the create-group screen and 15 to 18 to the
                // create-poll screen.
                return ComposableSingletons$CreateGroupScreenKt.a(composer, num);
            case 12:
                return ComposableSingletons$CreateGroupScreenKt.d(composer, num);
            case 13:
                return ComposableSingletons$CreateGroupScreenKt.c(composer, num);
            case 14:
                return ComposableSingletons$CreateGroupScreenKt.b(composer, num);
            case 15:
                return ComposableSingletons$CreatePollScreenKt.a(composer, num);
            case 16:
                return ComposableSingletons$CreatePollScreenKt.f(composer, num);
            case 17:
                return ComposableSingletons$CreatePollScreenKt.c(composer, num);
            case 18:
                return ComposableSingletons$CreatePollScreenKt.e(composer, num);
            case 19:
                // Indexes 19 to 24 all target the create-reminder screen singletons.
                return ComposableSingletons$CreateReminderScreenKt.i(composer, num);
            case 20:
                return ComposableSingletons$CreateReminderScreenKt.a(composer, num);
            case 21:
                return ComposableSingletons$CreateReminderScreenKt.f(composer, num);
            case 22:
                return ComposableSingletons$CreateReminderScreenKt.e(composer, num);
            case 23:
                return ComposableSingletons$CreateReminderScreenKt.h(composer, num);
            case 24:
                return ComposableSingletons$CreateReminderScreenKt.g(composer, num);
            case 25:
                // Index 25 is the edit-profile screen. Index 26 is the material library's exposed
                // dropdown popup, the only library class in this switch.
                return ComposableSingletons$EditProfileScreenKt.a(composer, num);
            case 26:
                return ComposableSingletons$ExposedDropdownMenuPopup_androidKt.a(composer, num);
            case 27:
                // Indexes 27 and 28 use the fingerprint screen singletons.
                return ComposableSingletons$FingerprintScreenKt.d(composer, num);
            case 28:
                return ComposableSingletons$FingerprintScreenKt.g(composer, num);
            // The default branch doubles as the forward-picker case, so any index outside 0 to 28
            // calls ComposableSingletons$ForwardPickerScreenKt.c rather than throwing.
            default:
                return ComposableSingletons$ForwardPickerScreenKt.c(composer, num);
        }
    }
}
