package functions

/**
 * A one-argument action whose argument and result types are fixed by each implementation.
 */
fun interface ValueAction {
    operator fun invoke(input: Any?): Any?
}
