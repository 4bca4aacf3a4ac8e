/*
 * Packs the arguments of one of two composable calls into a single object: an attachment bubble
 * call into AttachmentBubblesKt, or a rich text editor call into BasicRichTextEditorKt. The
 * constructor used fixes classId. The fields are typed loosely so that both argument sets fit the
 * same slots, and invoke casts each slot back to the type its constructor stored. Both paths run
 * with the composer given at invocation, but they differ in how the change masks are produced and
 * in what they return.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;

import com.mohamedrejeb.richeditor.model.RichTextState;
import com.mohamedrejeb.richeditor.ui.BasicRichTextEditorKt;
import com.mohamedrejeb.richeditor.ui.UndoBehavior;

import cu.android.chatapp.data.transfer.execute.DownloadStatus;
import cu.android.chatapp.domain.media.PlaybackState;
import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;
import cu.android.chatapp.ui.conversation.AttachmentRow;
import cu.android.chatapp.ui.conversation.ConversationPolicy;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2 {
   public final int classId;
   /**
    * The Object-typed fields mean different things per classId. For 0, subject, modifier, style
    * and options hold an AttachmentRow, ConversationPolicy, PlaybackState and DownloadStatus. For
    * 1, they hold a RichTextState, Modifier, TextStyle and KeyboardOptions.
    */
   public final Object subject;
   public final Object modifier;
   public final boolean enabled;
   public final Object style;
   public final Object options;
   public final Object actions;
   public final int minLines;
   public final int maxLines;
   public final int flags;
   public final Function1 onEvent;
   public final Object interactionSource;
   public final Object color;
   public final Object behavior;
   /**
    * Typed as kotlin.Function because it holds a Function1 when classId is 0 and a Function3 when
    * classId is 1.
    */
   public final Function function;
   public final int updateFlags;
   public final int updateFlags2;

   /**
    * Sets classId to 0. Here color, behavior and function each hold a Function1 callback, while
    * actions and interactionSource each hold a Function2.
    */
   public ContentLambda(AttachmentRow subject, ConversationPolicy modifier, PlaybackState style, DownloadStatus options, int minLines, int maxLines, Function2 actions, Function1 onEvent, Function1 color, Function1 behavior, Function2 interactionSource, Function1 function, boolean enabled, int flags, int updateFlags, int updateFlags2) {
      this.classId = 0;
      this.subject = subject;
      this.modifier = modifier;
      this.style = style;
      this.options = options;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.actions = actions;
      this.onEvent = onEvent;
      this.color = color;
      this.behavior = behavior;
      this.interactionSource = interactionSource;
      this.function = function;
      this.enabled = enabled;
      this.flags = flags;
      this.updateFlags = updateFlags;
      this.updateFlags2 = updateFlags2;
   }

   /**
    * Sets classId to 1. The two constructors are told apart by their parameter types, so the one a
    * caller picks decides the later branch.
    */
   public ContentLambda(RichTextState subject, Modifier modifier, boolean enabled, TextStyle style, KeyboardOptions options, KeyboardActions actions, int minLines, int maxLines, int flags, Function1 onEvent, MutableInteractionSource interactionSource, SolidColor color, UndoBehavior behavior, Function3 function, int updateFlags, int updateFlags2) {
      this.classId = 1;
      this.subject = subject;
      this.modifier = modifier;
      this.enabled = enabled;
      this.style = style;
      this.options = options;
      this.actions = actions;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.flags = flags;
      this.onEvent = onEvent;
      this.interactionSource = interactionSource;
      this.color = color;
      this.behavior = behavior;
      this.function = function;
      this.updateFlags = updateFlags;
      this.updateFlags2 = updateFlags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The fields are copied into locals once so that each branch can cast them to its own types.
      Function function = this.function;
      Object behavior = this.behavior;
      Object color = this.color;
      Object interactionSource = this.interactionSource;
      Object actions = this.actions;
      Object options = this.options;
      Object style = this.style;
      Object modifier = this.modifier;
      Object subject = this.subject;
      // Only 0 takes the attachment branch; every other classId takes the editor branch. The
      // constructors only ever assign 0 or 1.
      switch(classId) {
         case 0: {
            AttachmentRow row = (AttachmentRow)subject;
            ConversationPolicy policy = (ConversationPolicy)modifier;
            PlaybackState playbackState = (PlaybackState)style;
            DownloadStatus downloadStatus = (DownloadStatus)options;
            Function2 actionsCallback = (Function2)actions;
            Function1 colorCallback = (Function1)color;
            Function1 behaviorCallback = (Function1)behavior;
            Function2 sourceCallback = (Function2)interactionSource;
            Function1 functionCallback = (Function1)function;
            Composer composer = (Composer)composerArg;
            // The attachment branch passes the incoming change mask and the stored flag ints
            // through as received. It returns whatever the helper returns.
            int changed = (Integer)changedArg;
            return AttachmentBubblesKt.attachmentBubblesLambda(row, policy, playbackState, downloadStatus, this.minLines, this.maxLines, actionsCallback, this.onEvent, colorCallback, behaviorCallback, sourceCallback, functionCallback, this.enabled, this.flags, this.updateFlags, this.updateFlags2, composer, changed);
         }
         default: {
            RichTextState richTextState = (RichTextState)subject;
            Modifier editorModifier = (Modifier)modifier;
            TextStyle textStyle = (TextStyle)style;
            KeyboardOptions keyboardOptions = (KeyboardOptions)options;
            KeyboardActions keyboardActions = (KeyboardActions)actions;
            MutableInteractionSource source = (MutableInteractionSource)interactionSource;
            SolidColor solidColor = (SolidColor)color;
            UndoBehavior undoBehavior = (UndoBehavior)behavior;
            Function3 decoration = (Function3)function;
            Composer composer = (Composer)composerArg;
            // The editor branch ignores the incoming change mask and derives both masks from the
            // stored ints through updateChangedFlags. The lowest bit of the first int is set
            // before the call, so a stored 4 enters as 5.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
            int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags2);
            BasicRichTextEditorKt.b(richTextState, editorModifier, this.enabled, textStyle, keyboardOptions, keyboardActions, this.minLines, this.maxLines, this.flags, this.onEvent, source, solidColor, undoBehavior, decoration, composer, changedFlags, changedFlags1);
            // The editor helper returns no value here, and this branch always returns Unit.
            return Unit.INSTANCE;
         }
      }
   }
}
