/*
 * Routes a check-state change to one of two targets chosen by type. For 0 the target is a Chip:
 * depending on isChecked it calls a or k on the yn0 group held by the chip's j field, calls f when
 * that returns true, and then forwards the event to the chip's i listener if one is set. Any other
 * type treats the target as ShareExportSheet, which acts only on checking: it logs analytics
 * events, launches the paywall and posts a runnable on the button after 500 ms.
 */
package app.ui

import android.widget.CompoundButton
import androidx.core.os.bundleOf
import app.dialog.ShareExportSheet
import util.DelayedClickRunnable
import app.proto.logEvent
import com.google.android.gms.internal.ads.yn0
import com.google.android.material.chip.Chip

class CheckChangeListener (val type: Int, val target: Any) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        when(type){
            0-> (target as Chip).apply {
                val chipSelectListener = this.j
                if (chipSelectListener != null) {
                    val group = (chipSelectListener as ChipGroupHolder).value as yn0
                    if (if (isChecked) group.a(this) else group.k(this, group.b)) {
                        group.f()
                    }
                }
                val selectListener = this.i
                selectListener?.onCheckedChanged(buttonView,isChecked)
            }
            else-> (target as ShareExportSheet).apply {
                if (isChecked) {
                    logEvent(bundleOf("param" to ""), "click_remove_watermark")
                    // typeDialog 1 is logged as the share dialog, and any other value as the
                    // export dialog.
                    val message = if (typeDialog == 1) {
                        "click_share_dialog_remove_watermark"
                    } else {
                        "click_export_dialog_remove_watermark"
                    }
                    logEvent(null, message)
                    payWallLauncher.launch(requireContext(), bundleOf(  "first_start" to false,  "show_inter" to false,  "open_paywall_from" to "watermark"  ))
                    buttonView!!.postDelayed( DelayedClickRunnable(23, buttonView), 500L )
                }

            }
        }
    }

}
