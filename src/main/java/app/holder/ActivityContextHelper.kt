/*
 * The binding constructor sets kind 0 and the kind constructor sets a null binding; popup starts
 * null until it is set.
 */
package app.holder

import androidx.viewbinding.ViewBinding

/**
 * A holder handed between the camera screen's helpers: kind 8 holds the try-auto-mode popup (set
 * once it is shown), the binding form holds the camera screen's binding for the fly animation.
 */
class ActivityContextHelper(val kind: Int, var binding: ViewBinding?) {
    var popup: Any? = null

    constructor(kind: Int) : this(kind, null)

    constructor(binding: ViewBinding) : this(0, binding)
}
