/*
 * Defers a call on one MultiProcessCoordinator: invoke takes no arguments and returns the result
 * of one of three static accessors, chosen by t and applied to the stored coordinator.
 */
package unnamed;

import androidx.datastore.core.MultiProcessCoordinator;

import kotlin.jvm.functions.Function0;

public final class CoordinatorValueProvider implements Function0 {
    public final MultiProcessCoordinator $coordinator;
    public final int t;

    public CoordinatorValueProvider(MultiProcessCoordinator multiProcessCoordinator, int i) {
        this.t = i;
        this.$coordinator = multiProcessCoordinator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.t) {
            case 0:
                return MultiProcessCoordinator.a(this.$coordinator);
            case 1:
                return MultiProcessCoordinator.c(this.$coordinator);
            // 0 selects a and 1 selects c; every other value, including negatives, selects b.
            default:
                return MultiProcessCoordinator.b(this.$coordinator);
        }
    }
}
