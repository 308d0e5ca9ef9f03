package app.bridge

import core.PublicationLazy
import core.SynchronizedLazy
import core.UnsafeLazy

/**
 * Each thread-safety mode maps to its own Lazy implementation, with no else branch.
 */
fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
    LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
    LazyThreadSafetyMode.PUBLICATION -> PublicationLazy(initializer)
    LazyThreadSafetyMode.NONE -> UnsafeLazy(initializer)
}

/**
 * Creates a new instance of the [SynchronizedLazy] class that uses the specified initialization function [initializer].
 */
fun <T> lazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)
