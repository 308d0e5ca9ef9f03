/*
 * Holds a single list that serves one of two layouts. In one, names sit at even indexes and each
 * value at the next odd index: `a` appends to it, `e` removes from it and `b` turns it into
 * `Headers`. In the other, every element is a `w1_2`, which `c`, `d` and `f` inspect by runtime
 * class. Each method casts elements to the layout it expects, so calling a method of the other
 * layout on a populated list throws when the cast fails.
 */
package androidx.camera.core.impl

import http.Headers
import text.StringUtils

/**
 * Backing list that holds either alternating names and values or [w1_2] entries.
 */
class a2_2 {
    @JvmField
    val a: ArrayList<Any?>

    constructor() {
        // Capacity 20 gives room for ten name/value pairs before the list has to grow.
        this.a = ArrayList<Any?>(20)
    }

    constructor(nameValuePairs: List<Any?>) {
        this.a = ArrayList<Any?>(nameValuePairs)
    }

    fun b(): Headers {
        // Copies the list into a String array, so it only succeeds when every element is a String,
        // i.e. in the name/value layout.
        return Headers(a.toArray(arrayOfNulls<String>(0)))
    }


    fun a(name: String, value: String) {
        a.add(name)
        // Only the value passes through `StringUtils.trim`; the name is stored exactly as given.
        a.add(StringUtils.trim(value).toString())
    }

    fun c(type: Class<*>): Boolean {
        for (entry in a) {
            // Uses `isAssignableFrom`, so an entry whose class is a subclass of `type` also
            // counts, unlike `d`.
            if (type.isAssignableFrom((entry as w1_2).javaClass)) {
                return true
            }
        }
        return false
    }

    fun d(type: Class<*>): w1_2? {
        for (entry in a) {
            // Requires the exact runtime class, so subclasses never match, and only the first
            // matching entry is returned.
            if ((entry as w1_2).javaClass == type) {
                return entry
            }
        }
        return null
    }

    /**
     * Removes every name/value pair whose name equals `name`, ignoring case.
     */

    fun e(name: String) {
        var i = 0
        while (i < a.size) {
            if (name.equals(a[i] as String?, ignoreCase = true)) {
                a.removeAt(i) // name
                a.removeAt(i) // value
                // Stepping back 2 cancels the step forward below, so the pair that shifted into
                // index i is checked too. For example, [A,1,a,2] with name "a" removes both pairs
                // and leaves an empty list.
                i -= 2
            }
            i += 2
        }
    }

    companion object {
        @JvmStatic
        fun f(list: a2_2): String {
            val array: ArrayList<String> = ArrayList()
            for (item in list.a) {
                // Collects simple class names in list order and joins them with " | ", for example
                // "X | Y"; an empty list gives "".
                array.add((item as w1_2).javaClass.getSimpleName())
            }
            val builder = StringBuilder()
            val first = array.iterator()
            if (first.hasNext()) {
                builder.append(first.next())
                while (first.hasNext()) {
                    builder.append(" | ")
                    builder.append(first.next())
                }
            }
            return builder.toString()
        }
    }
}
