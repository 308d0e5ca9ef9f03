/*
 * Reacts to radio group changes in two places. Mode 0 sets the pen colour on a SignatureActivity's
 * signature pad, and any other mode stores a file sort order picked in SortFilesDialog. The target
 * is cast to the type the mode needs, so pairing a mode with the wrong object throws
 * ClassCastException.
 */
package app.ui.callbacks

import android.widget.RadioGroup
import app.dialog.SortFilesDialog
import org.lanriza.pdf.scanner.document.scan.ui.activities.SignatureActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import app.resources2.ColorRes
import app.resources2.ViewIds
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast

class RadioCheckListener(private val mode: Int, private val target: Any) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checked: Int) {
        when (mode) {
            0 -> {
                val activity = target as SignatureActivity
                if (checked == ViewIds.pointer_black) {
                    // A null pad ignores the choice, and an id matching no colour button also
                    // leaves the pen unchanged.
                    activity.signaturePad?.setPenColorRes(ColorRes.pen_color_black)
                } else if (checked == ViewIds.pointer_blue) {
                    activity.signaturePad?.setPenColorRes(ColorRes.pen_color_blue)
                } else if (checked == ViewIds.pointer_red) {
                    activity.signaturePad?.setPenColorRes(ColorRes.pen_color_red)
                } else if (checked == ViewIds.pointer_green) {
                    activity.signaturePad?.setPenColorRes(ColorRes.pen_color_green)
                } else if (checked == ViewIds.pointer_orange) {
                    activity.signaturePad?.setPenColorRes(ColorRes.pen_color_orange)
                }
            }
            else -> {
                val dialog = target as SortFilesDialog
                // Each sort button maps to a fixed code; an unrecognised id stores 0.
                val order = when (checked) {
                    ViewIds.btn_newest -> 103
                    ViewIds.btn_oldest -> 104
                    ViewIds.btn_alphabet -> 101
                    ViewIds.btn_alphabet_desc -> 102
                    else -> 0
                }
                val sharedPreferences = dialog.sharedPreferences.value
                // apply writes to disk in the background but updates the in-memory value at once,
                // so listeners woken by the broadcast below read the new order.
                sharedPreferences.edit().putInt("sort_order", order).apply()
                // The dialog's listener must be a MainActivity, since the broadcast is sent from
                // it.
                val activity = (dialog.listener as MainActivity)
                activity.sendLocalBroadCast("sort_changed")
            }
        }
    }
}
