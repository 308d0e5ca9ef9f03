/*
 * Handles clicks on the OCR result screen, one behaviour per kind, logging a named event first.
 * Kind 0 switches to the text tab and any unlisted kind to the photo tab, both through
 * ViewUpdater. Kind 1 shows a progress dialog and saves on the IO dispatcher. Kind 2 reruns
 * recognition in the fragment's lifecycle scope. Kinds 3 and 4 copy or share ocrText, or show a
 * not-found toast when it is empty.
 */
package app.filter

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bridge.SystemServices
import app.bridge.ToastUtil
import app.dialog.ProgressDialogFragment
import app.proto.AppContext
import app.proto.ContextUtils
import app.proto.logEvent
import app.resources2.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OcrClickListener(private val owner: OcrFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                logEvent(null, "click_ocr_complete_switch_text")
                // ViewUpdater kind 1 works on the OCR binding, and flag 1 selects the recognized
                // text tab.
                owner.useVB(ViewUpdater(1, owner, 1))
            }
            1 -> {
                logEvent(null, "click_ocr_complete_next")
                // The dialog is put up before the save is launched, so it is visible for the whole
                // time the work runs off the main thread.
                ProgressDialogFragment().show(owner.parentFragmentManager, "progress")
                owner.lifecycleScope.launch(Dispatchers.IO, block = SaveImageCoroutine(owner, null))
            }
            2 -> {
                logEvent(null, "click_ocr_complete_again")
                owner.lifecycleScope.launch(block = OcrProgressCoroutine(owner, null))
            }
            3 -> {
                logEvent(null, "click_ocr_complete_copy")
                // ocrText is the value copied as plain text. When it is empty, a toast is shown
                // instead.
                if (owner.ocrText.isEmpty()) {
                    // context is null once the fragment is detached, so the toast falls back to
                    // AppContext.
                    ToastUtil.makeText(owner.context ?: AppContext.get(), StringIds.text_no_found).show()
                } else {
                    val text = owner.ocrText
                    val cm = SystemServices.getService("clipboard") as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("OCR", text))
                }
            }
            4 -> {
                logEvent(null, "click_ocr_complete_export")
                if (owner.ocrText.isEmpty()) {
                    ToastUtil.makeText(owner.context ?: AppContext.get(), StringIds.text_no_found).show()
                } else {
                    ContextUtils.shareText(owner.requireContext(), owner.ocrText, "Share recognized text")
                }
            }
            else -> {
                logEvent(null, "click_ocr_complete_switch_photo")
                // Flag 0 selects the photo tab.
                owner.useVB(ViewUpdater(0, owner, 1))
            }
        }
    }
}
