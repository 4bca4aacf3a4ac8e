/*
 * Adapts a stored ActivityRule into a one-argument predicate. test casts its argument and hands
 * it, with the rule, to one of two EmbeddingAdapter checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

public final class ActivityRulePredicate implements Predicate2 {
    public final int selector;
    public final ActivityRule rule;

    public ActivityRulePredicate(ActivityRule activityRule, int selector) {
        this.selector = selector;
        this.rule = activityRule;
    }

    @Override
    public final boolean test(Object argument) {
        // Selector 0 expects an Activity and every other value expects an Intent, so an argument
        // of the wrong type fails with ClassCastException.
        switch (this.selector) {
            case 0:
                return EmbeddingAdapter.d(this.rule, (Activity) argument);
            default:
                return EmbeddingAdapter.b(this.rule, (Intent) argument);
        }
    }
}
