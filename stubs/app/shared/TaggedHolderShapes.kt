// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.shared

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.behavior.SwipeDismissBehavior

fun SwipeDismissBehavior<*>.w(view: android.view.View): Boolean = canSwipeDismissView(view)

val SwipeDismissBehavior<*>.d: Int get() = throw UnsupportedOperationException()

var CoordinatorLayout.n: WindowInsetsCompat?
    get() = lastWindowInsets
    set(value) = throw UnsupportedOperationException()

var CoordinatorLayout.o: Boolean
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()

fun WindowInsetsCompat.d(): Int = systemWindowInsetTop

val WindowInsetsCompat.a: WindowInsetsCompat get() = this

fun WindowInsetsCompat.m(): Boolean = isConsumed

fun <T : androidx.camera.core.impl.Quirk> androidx.camera.core.impl.Quirks.d(type: Class<T>): T? = get(type)
