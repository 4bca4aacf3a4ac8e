/*
 * Sends each ProfilingResult given to accept into a coroutine channel with trySend, which does not
 * suspend. A null result throws NullPointerException at getClass before anything is sent.
 */
package unnamed;

import android.os.ProfilingResult;

import java.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProfilingResultConsumer implements Consumer {
    public final ProducerScope producerScope;

    public ProfilingResultConsumer(ProducerScope producerScope) {
        this.producerScope = producerScope;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ProfilingResult profilingResult = (ProfilingResult) obj;
        profilingResult.getClass();
        this.producerScope.trySend_JP2dKIU(profilingResult);
    }
}
