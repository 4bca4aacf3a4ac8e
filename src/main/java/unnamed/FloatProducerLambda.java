/*
 * Adapts two library float producers to the FloatProducer interface, with the id choosing which
 * one supplies the value.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class FloatProducerLambda implements FloatProducer {
    // selects the forwarded producer
    public final int caseId;

    public FloatProducerLambda(int i) {
        this.caseId = i;
    }

    @Override
    public final float invoke() {
        // Nothing is cached: each invoke calls the target again, and any id other than 0 uses the
        // navigation drawer producer.
        switch (this.caseId) {
            case 0:
                return DefaultTwoRowsTopAppBarOverride.e();
            default:
                return NavigationDrawerKt.i();
        }
    }
}
