package app.bridge

import coroutines.ContextCombiner
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Returns this element if its key is [key], or `null`.
 */
@Suppress("UNCHECKED_CAST")
operator fun <E : CoroutineContext.Element> CoroutineContext.Element.get(key: CoroutineContext.Key<E>): E? =
    if (this.key == key) this as E else null

/**
 * Returns an empty context if this element has the given [key], or this element otherwise.
 */
fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext else this

/**
 * Returns a context containing this element and the elements of the other [context].
 */
operator fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext =
    if (context !== EmptyCoroutineContext) context.fold<CoroutineContext>(this, ContextCombiner(8)) else this
