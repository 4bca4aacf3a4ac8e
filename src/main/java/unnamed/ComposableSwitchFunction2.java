/*
 * Wraps one target object and its changed flags into a two-argument composable function. On
 * invoke, it routes them together with the Composer to one of eighteen static helpers, chosen by
 * variant. The target is stored as Object and cast inside each branch, so the constructor accepts
 * anything. A target whose type does not fit its variant fails only when invoke runs, with a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.CustomButtonGroupItem;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.mohamedrejeb.richeditor.clipboard.ClipboardEventEffectKt;
import com.mohamedrejeb.richeditor.model.RichTextState;

import cu.android.chatapp.ui.chat.mapper.TransferListRow;
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.conversation.MessageContextAction;
import cu.android.chatapp.ui.conversation.MessageContextActionButtonKt;
import cu.android.chatapp.ui.conversation.SystemRow;
import cu.android.chatapp.ui.navigation.ChatAppState;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchFunction2 implements Function2 {
   // Selects which composable invoke dispatches to.
   public final int variant;
   /**
    * Receives a different type per variant, for example a ChatAppState for 0, a RichTextState for
    * 3 and a TransferListRow for the default branch.
    */
   public final Object target;
   /**
    * Passed through unchanged by every branch except 3, which adjusts it before the call.
    */
   public final int changedFlags;

   public ComposableSwitchFunction2(Object target, int changedFlags, int variant) {
      this.variant = variant;
      this.target = target;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      int changedFlags = this.changedFlags;
      Object target = this.target;
      // Values 0 to 16 each have their own branch; 17 and any other number, including negatives,
      // go to the default branch.
      switch (variant) {
         case 0:
            // Each ordinary branch unboxes changed as an Integer and hands the target, the stored
            // flags, the Composer and that value to its helper, in that fixed order.
            return ChatAppState.observeNavigationResetWrapper((ChatAppState)target, changedFlags, (Composer)composer, (Integer)changed);
         case 1:
            return ClickableAppBarItem.a((ClickableAppBarItem)target, changedFlags, (Composer)composer, (Integer)changed);
         case 2:
            return ClickableButtonGroupItem.b((ClickableButtonGroupItem)target, changedFlags, (Composer)composer, (Integer)changed);
         case 3: {
            // This branch differs from the rest: it calls ClipboardEventEffectKt.a itself and
            // returns Unit.INSTANCE instead of a helper's result.
            RichTextState state = (RichTextState)target;
            Composer currentComposer = (Composer)composer;
            ((Integer)changed).intValue();
            // Sets bit 0 of the stored flags before RecomposeScopeImplKt.updateChangedFlags sees
            // them; with changedFlags 4, the value passed in is 4 | 1 = 5.
            ClipboardEventEffectKt.a(state, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
         }
         case 4:
            return ConversationRowRenderersKt.systemBubbleContent((SystemRow)target, changedFlags, (Composer)composer, (Integer)changed);
         case 5:
            return CoreTextFieldKt.g((TextFieldSelectionManager)target, changedFlags, (Composer)composer, (Integer)changed);
         case 6:
            return CustomAppBarItem.a((CustomAppBarItem)target, changedFlags, (Composer)composer, (Integer)changed);
         case 7:
            return CustomButtonGroupItem.b((CustomButtonGroupItem)target, changedFlags, (Composer)composer, (Integer)changed);
         case 8:
            return DialogHostKt.b((DialogNavigator)target, changedFlags, (Composer)composer, (Integer)changed);
         case 9:
            return InfiniteTransition.a((InfiniteTransition)target, changedFlags, (Composer)composer, (Integer)changed);
         case 10:
            return MessageContextActionButtonKt.recomposeActionButton((MessageContextAction)target, changedFlags, (Composer)composer, (Integer)changed);
         case 11:
            return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider)target, changedFlags, (Composer)composer, (Integer)changed);
         case 12:
            return ProfileScreenKt.showAvatarStatus((ProfileUiState)target, changedFlags, (Composer)composer, (Integer)changed);
         case 13:
            return SegmentedButtonDefaults.b((SegmentedButtonDefaults)target, changedFlags, (Composer)composer, (Integer)changed);
         case 14:
            return TextLinkScope.m((TextLinkScope)target, changedFlags, (Composer)composer, (Integer)changed);
         case 15:
            return ToggleableAppBarItem.b((ToggleableAppBarItem)target, changedFlags, (Composer)composer, (Integer)changed);
         case 16:
            return ToggleableButtonGroupItem.a((ToggleableButtonGroupItem)target, changedFlags, (Composer)composer, (Integer)changed);
         default:
            // Reached for variant 17 and for any value no case names, so the target must be a
            // TransferListRow whenever the variant lies outside 0 to 16.
            return TransferListScreenKt.renderKindThumbnail((TransferListRow)target, changedFlags, (Composer)composer, (Integer)changed);
      }
   }
}
