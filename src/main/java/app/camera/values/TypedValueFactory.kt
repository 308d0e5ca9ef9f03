/*
 * A no-argument function object that returns a new TypedValue on each call, shared through
 * instance.
 */
package app.camera.values

import android.util.TypedValue
import kotlin.jvm.internal.Lambda

class TypedValueFactory(i: Int) : Lambda<Any>(i), () -> Any {
    override fun invoke(): Any {
        return TypedValue()
    }

    companion object {
        @JvmField
        val instance = TypedValueFactory(0)
    }
}
