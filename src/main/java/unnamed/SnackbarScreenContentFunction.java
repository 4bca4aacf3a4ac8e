/*
 * Holds one SnackbarHostState and renders a snackbar host for one of eight screens when invoked
 * with a Composer and an int. Kind selects the screen: 0 call list, 1 forward picker, 2 group
 * info, 3 new-call picker, 4 permission manager, 5 privacy, 6 profile, and any other value share
 * target. Every branch passes the same three values in the same order, so adding a screen needs a
 * new case and an import.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;

import kotlin.jvm.functions.Function2;

public final class SnackbarScreenContentFunction implements Function2 {
   public final int kind;
   /**
    * The same instance goes to whichever screen's host runs, on every invocation.
    */
   public final SnackbarHostState snackbarHostState;

   public SnackbarScreenContentFunction(final SnackbarHostState snackbarHostState, final int kind) {
      this.kind = kind;
      this.snackbarHostState = snackbarHostState;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      // An unknown kind, such as 7 or -1, falls through to ShareTargetScreenKt rather than
      // failing. A wrong value therefore shows the share-target host with no error.
      switch (this.kind) {
         default: {
            return ShareTargetScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
         case 6: {
            return ProfileScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
         case 5: {
            return PrivacyScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
         case 4: {
            return PermissionManagerScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
         case 3: {
            return NewCallPickerScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
         case 2: {
            return GroupInfoScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
         case 1: {
            return ForwardPickerScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
         case 0: {
            return CallListScreenKt.snackbarHost(this.snackbarHostState, (Composer)o, (int)o2);
         }
      }
   }
}
