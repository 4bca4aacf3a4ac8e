/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * Composer and flags. The shared content field carries a TypographyKeyTokens for kinds 0 and 1
 * (ListItemKt.D and A). It carries a String for the attachment footer row, which any other kind
 * selects.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.conversation.AttachmentBubblesKt;

import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2 {
   public final int kind;
   // A String for the attachment footer, a TypographyKeyTokens for the list item variants
   public final Object content;
   public final float size;
   public final long color;
   public final Function2 body;
   public final int changed;

   /**
    * Always sets kind to 2, so the default branch reads content back as a String.
    */
   public ListItemLambda(String content, float size, long color, Function2 body, int changed) {
      this.kind = 2;
      this.content = content;
      this.size = size;
      this.color = color;
      this.body = body;
      this.changed = changed;
   }

   /**
    * Kind is supplied by the caller and should be 0 or 1. Any other value reaches the default
    * branch, where casting a TypographyKeyTokens to String throws ClassCastException.
    */
   public ListItemLambda(float size, long color, TypographyKeyTokens content, Function2 body, int changed, int kind) {
      this.kind = kind;
      this.size = size;
      this.color = color;
      this.content = content;
      this.body = body;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      switch (this.kind) {
         case 0:
            return ListItemKt.D(this.size, this.color, (TypographyKeyTokens)this.content, this.body, this.changed, (Composer)composer, (Integer)flags);
         case 1:
            return ListItemKt.A(this.size, this.color, (TypographyKeyTokens)this.content, this.body, this.changed, (Composer)composer, (Integer)flags);
         default:
            return AttachmentBubblesKt.transferFooterRow((String)this.content, this.size, this.color, this.body, this.changed, (Composer)composer, (Integer)flags);
      }
   }
}
