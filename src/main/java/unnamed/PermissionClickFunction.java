/*
 * Packs a boolean and up to seven captured values into a three-argument function, which a caller
 * invokes with a scope or modifier, a Composer and an int. Kind picks one of four targets: a
 * clickable helper (0), the group-info scaffold content (1), a permission item row (2), or the
 * profile box content (any other kind). The fields are typed Object so one layout serves all four.
 * Each branch casts them back to the types its constructor stored, so a field's name does not
 * describe what it holds in every branch.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.semantics.Role;

import cu.android.chatapp.domain.model.PermissionItem;
import cu.android.chatapp.ui.components.permissions.PermissionExplanation;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class PermissionClickFunction implements Function3 {
   /**
    * Holds a String for kind 0, a GroupInfoViewModel for kind 1, a HapticFeedback for kind 2, or
    * an activity result launcher for the profile branch.
    */
   public final Object feedback;
   public final Object firstCallback;
   public final boolean enabled;
   /**
    * Holds a Role for kind 0, a Function1 for kind 1, a PermissionExplanation for kind 2, or a
    * Context for the profile branch.
    */
   public final Object explanation;
   public final int kind;
   public final Object secondCallback;
   /**
    * Holds a String for kind 0, a State for kind 1 and the profile branch, or a PermissionItem for
    * kind 2.
    */
   public final Object subject;
   public final Object thirdCallback;

   /**
    * Fixes kind to 2. Arguments arrive in the order the permission row call expects, with
    * explanation between the second and third callbacks.
    */
   public PermissionClickFunction(final boolean enabled, final PermissionItem permissionItem, final HapticFeedback feedback, final Function0 firstCallback, final Function0 secondCallback, final PermissionExplanation explanation, final Function0 thirdCallback) {
      this.kind = 2;
      this.enabled = enabled;
      this.subject = permissionItem;
      this.feedback = feedback;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.explanation = explanation;
      this.thirdCallback = thirdCallback;
   }

   /**
    * Kind comes from the caller and is not checked against the argument types. Passing, say, kind
    * 0 with a State subject fails with ClassCastException only when invoke runs, not here.
    */
   public PermissionClickFunction(final State subject, final boolean b, final Object feedback, final Object explanation, final Object firstCallback, final Object secondCallback, final Object thirdCallback, final int kind) {
      this.kind = kind;
      this.subject = subject;
      this.enabled = b;
      this.feedback = feedback;
      this.explanation = explanation;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
   }

   /**
    * Fixes kind to 0. Here feedback holds a String and explanation holds a Role, matching the
    * clickable helper's parameters.
    */
   public PermissionClickFunction(final boolean b, final String subject, final Role explanation, final Function0 firstCallback, final Function0 secondCallback, final Function0 thirdCallback, final String feedback) {
      this.kind = 0;
      this.enabled = b;
      this.subject = subject;
      this.explanation = explanation;
      this.feedback = feedback;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
   }

   @Override
   public final Object invoke(final Object o, final Object o2, final Object o3) {
      // The first argument differs per branch: a Modifier for kind 0, PaddingValues for kind 1, a
      // ColumnScope for kind 2, and a BoxScope otherwise. The third argument is unboxed to int, so
      // null throws NullPointerException.
      switch (this.kind) {
         case 0: {
            return ClickableKt.e(this.enabled, (String)this.subject, (Role)this.explanation, (String)this.feedback, (Function0)this.firstCallback, (Function0)this.secondCallback, (Function0)this.thirdCallback, (Modifier)o, (Composer)o2, (int)o3);
         }
         case 1: {
            return GroupInfoScreenKt.scaffoldContent((State)this.subject, this.enabled, (GroupInfoViewModel)this.feedback, (Function1)this.explanation, (MutableState)this.firstCallback, (MutableState)this.secondCallback, (Context)this.thirdCallback, (PaddingValues)o, (Composer)o2, (int)o3);
         }
         case 2: {
            return PermissionManagerScreenKt.permissionItemContent(this.enabled, (PermissionItem)this.subject, (HapticFeedback)this.feedback, (Function0)this.firstCallback, (Function0)this.secondCallback, (PermissionExplanation)this.explanation, (Function0)this.thirdCallback, (ColumnScope)o, (Composer)o2, (int)o3);
         }
         default: {
            return ProfileScreenKt.profileBoxContent((State)this.subject, this.enabled, (ManagedActivityResultLauncher)this.feedback, (Context)this.explanation, (CoroutineScope)this.firstCallback, (SnackbarHostState)this.secondCallback, (ProfileViewModel)this.thirdCallback, (BoxScope)o, (Composer)o2, (int)o3);
         }
      }
   }
}
