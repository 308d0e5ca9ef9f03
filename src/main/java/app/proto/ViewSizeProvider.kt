/*
 * Reads a view's current width and height as a Size; getSize is an alias.
 */
package app.proto

import android.util.Size
import android.view.View

object ViewSizeProvider {
    /** The laid-out size of [view]; 0x0 before layout. */
    fun sizeOf(view: View): Size = Size(view.width, view.height)

    fun getSize(view: View): Size = sizeOf(view)
}
