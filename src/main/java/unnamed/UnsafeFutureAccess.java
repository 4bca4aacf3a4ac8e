/*
 * Performs a compare-and-set, through sun.misc.Unsafe, on an object field of an AbstractFuture
 * located at a raw offset.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class UnsafeFutureAccess {
    public static boolean compareAndSetField(Unsafe unsafe, AbstractFuture<?> abstractFuture, long offset, Object expected, Object update) {
        do {
            if (unsafe.compareAndSwapObject(abstractFuture, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(abstractFuture, offset) == expected);
        return false;
    }
}
