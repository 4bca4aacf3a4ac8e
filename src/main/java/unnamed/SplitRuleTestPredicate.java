/*
 * Adapts a split placeholder rule to the reflection Predicate2 interface, testing either an
 * Activity or an Intent against the rule. mode picks which EmbeddingAdapter check runs, and it is
 * fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

public final class SplitRuleTestPredicate implements Predicate2 {

    public final int mode;

    public final SplitPlaceholderRule rule;

    public SplitRuleTestPredicate(SplitPlaceholderRule splitPlaceholderRule, int mode) {
        this.mode = mode;
        this.rule = splitPlaceholderRule;
    }

    @Override
    public final boolean test(Object object) {
        switch (mode) {
            case 0: {
                // With mode 0 the tested object must be an Activity, or the cast throws
                // ClassCastException.
                return EmbeddingAdapter.a(rule, (Activity) object);
            }
            default: {
                // Every nonzero mode uses this branch, which treats the object as an Intent.
                return EmbeddingAdapter.h(rule, (Intent) object);
            }
        }
    }
}
