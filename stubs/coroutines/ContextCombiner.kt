// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package coroutines

import kotlin.coroutines.CoroutineContext

class ContextCombiner(val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = acc + element
}
