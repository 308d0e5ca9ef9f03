/*
 * Invoked as a plain function, it clicks the target text view when kind is 0 and otherwise deletes
 * the target file.
 */
package app.camera.listeners

import androidx.appcompat.widget.AppCompatTextView
import java.io.File

class ClickOrDeleteAction(private val kind: Int, private val target: Any) : () -> Unit {
    override operator fun invoke() {
        if (kind == 0) {
            (target as AppCompatTextView).performClick()
        } else {
            (target as File).delete()
        }
    }
}
