/*
 * Predicate over window metrics that pairs a split rule with a context and asks the matching
 * EmbeddingAdapter check whether the rule applies to those metrics.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPinRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class SplitRuleWindowPredicate implements Predicate2 {
   public final int kind;
   /**
    * Declared as the general SplitRule, but kind decides the required subtype: 0 needs a
    * SplitPinRule, 1 a SplitPlaceholderRule and any other value a SplitPairRule. A wrong subtype
    * makes the cast in test throw.
    */
   public final SplitRule rule;
   public final Context context;

   public SplitRuleWindowPredicate(SplitRule rule, Context context, int kind) {
      this.kind = kind;
      this.rule = rule;
      this.context = context;
   }

   @Override
   public final boolean test(Object windowMetrics) {
      switch (this.kind) {
         case 0:
            return EmbeddingAdapter.j((SplitPinRule)this.rule, this.context, (WindowMetrics)windowMetrics);
         case 1:
            return EmbeddingAdapter.c((SplitPlaceholderRule)this.rule, this.context, (WindowMetrics)windowMetrics);
         default:
            return EmbeddingAdapter.g((SplitPairRule)this.rule, this.context, (WindowMetrics)windowMetrics);
      }
   }
}
