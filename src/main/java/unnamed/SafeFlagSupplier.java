/*
 * Wraps one of thirty static boolean checks of SafeActivityEmbeddingComponentProvider as a
 * Function0 that returns a Boolean. The selector is fixed at construction and names the check.
 * invoke runs that check anew on every call and boxes the result, so nothing is cached between
 * calls.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class SafeFlagSupplier implements Function0 {
    /**
     * Values 0 to 28 each map to their own check. Every other value, including negatives and 29
     * and above, runs SafeActivityEmbeddingComponentProvider.v.
     */
    public final int selector;

    /**
     * No range check is made here; the selector is kept as given and only interpreted in invoke.
     */
    public SafeFlagSupplier(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        // Left unassigned at declaration; every branch, default included, assigns it before the
        // boxing below, as the compiler requires.
        boolean v;
        switch (i) {
            case 0:
                v = SafeActivityEmbeddingComponentProvider.H();
                break;
            case 1:
                v = SafeActivityEmbeddingComponentProvider.g();
                break;
            case 2:
                v = SafeActivityEmbeddingComponentProvider.x();
                break;
            case 3:
                v = SafeActivityEmbeddingComponentProvider.e0();
                break;
            case 4:
                v = SafeActivityEmbeddingComponentProvider.t();
                break;
            case 5:
                v = SafeActivityEmbeddingComponentProvider.R();
                break;
            case 6:
                v = SafeActivityEmbeddingComponentProvider.d0();
                break;
            case 7:
                v = SafeActivityEmbeddingComponentProvider.b0();
                break;
            case 8:
                v = SafeActivityEmbeddingComponentProvider.y();
                break;
            case 9:
                v = SafeActivityEmbeddingComponentProvider.c();
                break;
            case 10:
                v = SafeActivityEmbeddingComponentProvider.u();
                break;
            case 11:
                v = SafeActivityEmbeddingComponentProvider.g0();
                break;
            case 12:
                v = SafeActivityEmbeddingComponentProvider.M();
                break;
            case 13:
                v = SafeActivityEmbeddingComponentProvider.P();
                break;
            case 14:
                v = SafeActivityEmbeddingComponentProvider.a();
                break;
            case 15:
                v = SafeActivityEmbeddingComponentProvider.p();
                break;
            case 16:
                v = SafeActivityEmbeddingComponentProvider.z();
                break;
            case 17:
                v = SafeActivityEmbeddingComponentProvider.i0();
                break;
            case 18:
                v = SafeActivityEmbeddingComponentProvider.G();
                break;
            case 19:
                v = SafeActivityEmbeddingComponentProvider.r();
                break;
            case 20:
                v = SafeActivityEmbeddingComponentProvider.Y();
                break;
            case 21:
                v = SafeActivityEmbeddingComponentProvider.m();
                break;
            case 22:
                v = SafeActivityEmbeddingComponentProvider.X();
                break;
            case 23:
                v = SafeActivityEmbeddingComponentProvider.D();
                break;
            case 24:
                v = SafeActivityEmbeddingComponentProvider.q();
                break;
            case 25:
                v = SafeActivityEmbeddingComponentProvider.B();
                break;
            case 26:
                v = SafeActivityEmbeddingComponentProvider.h0();
                break;
            case 27:
                v = SafeActivityEmbeddingComponentProvider.J();
                break;
            case 28:
                v = SafeActivityEmbeddingComponentProvider.f();
                break;
            // Catch-all branch, so an out-of-range selector never throws; it runs v instead.
            default:
                v = SafeActivityEmbeddingComponentProvider.v();
                break;
        }
        // Boxing is needed because Function0.invoke returns Object; Boolean.valueOf yields the
        // shared TRUE or FALSE instance.
        return Boolean.valueOf(v);
    }
}
