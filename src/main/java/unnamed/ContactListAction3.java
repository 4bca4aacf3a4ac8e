/*
 * Captures a callback, a contact and a MutableState into a no-argument action. The action runs
 * either the contact list's primary action (kind 0) or its secondary action (any other kind),
 * passing all three values unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.models.ContactUiModel;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContactListAction3 implements Function0 {
   public final Function1 callback;
   public final ContactUiModel contact;
   public final int kind;
   public final MutableState state;

   public ContactListAction3(final Function1 callback, final ContactUiModel contact, final MutableState state, final int kind) {
      this.kind = kind;
      this.callback = callback;
      this.contact = contact;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Both branches get the same three captured values, so only kind tells the two actions
      // apart. For example, kind 1 or 9 runs contactSecondaryAction.
      switch (this.kind) {
         default: {
            return ContactListScreenKt.contactSecondaryAction(this.callback, this.contact, this.state);
         }
         case 0: {
            return ContactListScreenKt.contactPrimaryAction(this.callback, this.contact, this.state);
         }
      }
   }
}
