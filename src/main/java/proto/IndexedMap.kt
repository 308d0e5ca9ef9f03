package proto

/** The elements keyed by their index in the list. */
fun <T> List<T>.toMap(): Map<Int, T> = withIndex().associate { it.index to it.value }
