/*
 * Tests an android.util.Pair against a captured SplitPairRule through one of two EmbeddingAdapter
 * helpers, so a single Predicate2 class serves both checks.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.reflection.Predicate2;

// Split pair rule predicate, chosen by the variant number.
public final class SplitPairRulePredicate implements Predicate2 {
    public final int variant;
    public final SplitPairRule splitPairRule;

    public SplitPairRulePredicate(SplitPairRule splitPairRule, int i) {
        this.variant = i;
        this.splitPairRule = splitPairRule;
    }

    @Override
    public final boolean test(Object input) {
        // The cast happens before the switch, so any input that is not a Pair throws
        // ClassCastException whichever variant is set.
        Pair pair = (Pair) input;
        switch (variant) {
            case 0:
                return EmbeddingAdapter.f(this.splitPairRule, pair);
            default:
                return EmbeddingAdapter.e(this.splitPairRule, pair);
        }
    }
}
