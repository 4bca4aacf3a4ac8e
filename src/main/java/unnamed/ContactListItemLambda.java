/*
 * Binds one ContactUiModel to a two-argument composable function, so the same class supplies
 * either a contact's headline or its leading slot, depending on t.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.models.ContactUiModel;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;

import kotlin.jvm.functions.Function2;

public final class ContactListItemLambda implements Function2 {
    public final ContactUiModel $contact;
    public final int t;

    public ContactListItemLambda(ContactUiModel contactUiModel, int i) {
        this.t = i;
        this.$contact = contactUiModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.t) {
            case 0:
                return ContactListScreenKt.contactItemHeadline(this.$contact, (Composer) obj, ((Integer) obj2).intValue());
            // Any t other than 0 renders the leading slot; both branches use the same $contact.
            default:
                return ContactListScreenKt.contactItemLeading(this.$contact, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
