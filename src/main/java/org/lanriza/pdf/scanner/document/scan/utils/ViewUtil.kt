/*
 * Reads view geometry in screen coordinates through getLocationOnScreen and finds the status bar
 * height. Each read of locations allocates a new array and queries the view again, so the values
 * reflect its current position.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

fun View.bottom(): Float {
    return y() + height
}

fun View.centerX(): Float {
    return locations[0] + (width / 2f)
}

fun View.centerY(): Float {
    return locations[1] + (height / 2f)
}

val Activity.statusBarHeight: Int
    get() = try {
        val idStatusBarHeight =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // Uses the system dimen when that resource exists, otherwise the top of the visible
        // display frame. Any exception falls back to dp(36).
        if (idStatusBarHeight > 0) {
            resources.getDimensionPixelSize(idStatusBarHeight)
        } else {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            rect.top
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        dp(36)
    }

private val View.locations: IntArray
    get() = IntArray(2).also { location ->
        getLocationOnScreen(location)
    }

fun View.right(): Float {
    return x() + width
}

fun View.x(): Float {
    return locations[0].toFloat()
}

fun View.y(): Float {
    return locations[1].toFloat()
}
