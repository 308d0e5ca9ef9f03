@file:JvmName("s_2")

package kotlin.jvm.internal

/**
 * Shared zero-length array returned for every empty result instead of a new allocation.
 */
@JvmField
val a: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * Copies the elements of [collection] into a new array, growing it when the iterator
 * yields more elements than the reported size and trimming it when it yields fewer.
 */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    // A collection that reports a size but yields nothing still gets the shared empty array.
    if (!iterator.hasNext()) return a
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) break
            // Grows by about half. With i = 10, newSize = 31 ushr 1 = 15.
            var newSize = (i * 3 + 1).ushr(1)
            // Near Int overflow the growth no longer exceeds i. The size is capped at MAX_VALUE -
            // 2, and OutOfMemoryError is thrown once that cap is reached.
            if (newSize <= i) {
                if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Integer.MAX_VALUE - 2
            }
            result = java.util.Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Trims when the iterator yields fewer elements than size reported.
            result = java.util.Arrays.copyOf(result, i)
            break
        }
    }
    return result
}

/**
 * Copies the elements of [collection] into [array] when they fit, otherwise into a new array
 * of the same component type; when [array] is reused, the slot after the last element is set to null.
 */
fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var os = array
    val size = collection.size
    if (size == 0) {
        // An empty result is marked by nulling the first slot of the given array.
        if (os.size > 0) os[0] = null
        return os
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (os.size > 0) os[0] = null
        return os
    }

    // A replacement array keeps the component type of array, so the caller's typed cast still
    // holds.
    os = if (size <= os.size) os else java.lang.reflect.Array
            .newInstance(os.javaClass.componentType, size) as Array<Any?>

    var i = 0
    while (true) {
        os[i++] = iterator.next()
        if (i >= os.size) {
            if (!iterator.hasNext()) {
                break
            }
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Integer.MAX_VALUE - 2
            }
            os = java.util.Arrays.copyOf(os, newSize)
        } else if (!iterator.hasNext()) {
            // A reused array gets a null right after the last element. A fresh array is trimmed to
            // the exact count instead.
            if (os === array) {
                os[i] = null
            } else {
                os = java.util.Arrays.copyOf(os, i)
            }
            break
        }
    }
    return os
}
