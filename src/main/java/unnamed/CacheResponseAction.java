/*
 * Wraps a CacheResponse in a no-argument function that calls a static CacheResponse helper chosen
 * by variant: 0 calls b, and every other value calls a, each time with the stored response.
 */
package unnamed;

import coil.network.CacheResponse;

import kotlin.jvm.functions.Function0;

public final class CacheResponseAction implements Function0 {
    public final int variant;
    public final CacheResponse cacheResponse;

    public CacheResponseAction(CacheResponse cacheResponse, int i) {
        this.variant = i;
        this.cacheResponse = cacheResponse;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        CacheResponse cacheResponse = this.cacheResponse;
        switch (i) {
            case 0:
                return CacheResponse.b(cacheResponse);
            default:
                return CacheResponse.a(cacheResponse);
        }
    }
}
