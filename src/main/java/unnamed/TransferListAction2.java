/*
 * Captures a one-argument callback and a transfer-list row into a no-argument action. The action
 * calls the row's primary action for kind 0 and its secondary action for any other kind, passing
 * both values.
 */
package unnamed;

import cu.android.chatapp.ui.chat.mapper.TransferListRow;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransferListAction2 implements Function0 {
   public final Function1 callback;
   public final int kind;
   public final TransferListRow row;

   /**
    * Nothing checks kind. For example, kind 2 behaves like kind 1 and runs
    * transferRowSecondaryAction.
    */
   public TransferListAction2(final Function1 callback, final TransferListRow row, final int kind) {
      this.kind = kind;
      this.callback = callback;
      this.row = row;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         default: {
            return TransferListScreenKt.transferRowSecondaryAction(this.callback, this.row);
         }
         case 0: {
            return TransferListScreenKt.transferRowPrimaryAction(this.callback, this.row);
         }
      }
   }
}
