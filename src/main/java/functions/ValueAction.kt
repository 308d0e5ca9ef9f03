package functions

/**
 * A one-argument action whose argument and result types are fixed by each implementation.
 */
typealias ValueAction = (Any?) -> Any?
