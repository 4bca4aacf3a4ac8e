@file:kotlin.jvm.JvmName("LazyKt")
@file:kotlin.jvm.JvmMultifileClass

package kotlin

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the thread-safety mode specified by the [mode] parameter.
 *
 * If [mode] is not specified, the [LazyThreadSafetyMode.SYNCHRONIZED] mode is used.
 *
 * By default the returned instance of [Lazy] is safe for use in multithreaded environments.
 * However, it's possible to relax the thread-safety guarantees of the instance of [Lazy]
 * by passing a different [mode] argument.
 */
public actual fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        // The initializer runs at most once, and concurrent callers wait on a lock.
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        // Several threads may run the initializer, but all see the first stored value.
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        // There is no locking, so concurrent access may run the initializer repeatedly.
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the [LazyThreadSafetyMode.SYNCHRONIZED] mode.
 */
public actual fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
