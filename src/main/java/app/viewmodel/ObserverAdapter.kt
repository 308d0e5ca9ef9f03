package app.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData Observer; adapters wrapping the same function are equal.
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    // 20 callers pass a kind number first (ObserverAdapter(4, callback)); it is not used.
    constructor(kind: Int, function: (T) -> Any?) : this({ value: T -> function(value); Unit })

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is also a FunctionAdapter with the same delegate, so separate
     * adapters around one function count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

    /**
     * Hash follows the function so it agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
