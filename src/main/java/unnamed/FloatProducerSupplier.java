/*
 * Wraps a FloatProducer as a no-argument function. invoke hands it to OutlinedTextFieldKt.o for
 * variant 0, to PullToRefreshKt.a for 1, or to TextFieldKt.j for 2 and any other value, and
 * returns that call's result unchanged. Nothing is cached here, so each invoke repeats the call.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class FloatProducerSupplier implements Function0 {
    // Selects which function reads the producer.
    public final int variant;
    public final FloatProducer producer;

    public FloatProducerSupplier(FloatProducer producer, int variant) {
        this.variant = variant;
        this.producer = producer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return OutlinedTextFieldKt.o(this.producer);
            case 1:
                return PullToRefreshKt.a(this.producer);
            default:
                return TextFieldKt.j(this.producer);
        }
    }
}
