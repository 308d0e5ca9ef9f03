// Stand-in for rongi's RotateLayout (not served): a FrameLayout whose content is turned by an angle, counterclockwise in degrees.
package com.github.rongi.rotate_layout.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RotateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var angle: Int = 0
        private set

    fun setAngle(angle: Int) {
        this.angle = angle
        // Draw-only rotation; the library also remeasures child bounds.
        rotation = -angle.toFloat()
    }
}
