// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.tasks

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior

typealias ListenerMap = Map<*, *>

interface Listener {
    fun notifyChange()
}

/**
 * Always null here; Material's SideSheetBehavior has one after layout.
 */
val SideSheetBehavior<*>.i_2: ViewDragHelper? get() = null

val SideSheetBehavior<*>.h: Int get() = state

fun SideSheetBehavior<*>.x(targetState: Int) {
    state = targetState
}

fun ViewDragHelper.continueSettling(): Boolean = continueSettling(true)

fun CarouselLayoutManager.t0() = requestLayout()
