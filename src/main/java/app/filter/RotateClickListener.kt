/*
 * Rotates the cropping fragment's image on click: direction 0 turns it by -90, and any other value
 * by 90.
 */
package app.filter

import android.view.View

class RotateClickListener(private val fragment: CroppingFragment, private val direction: Int):
    View.OnClickListener {
    override  fun onClick(v: View?) {
        when (direction) {
            0 -> fragment.rotate(-90)
            else ->  fragment.rotate(90)
        }
    }
}
