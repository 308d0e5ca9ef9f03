/*
 * Shows the OCR text from the "ocr" extra in an editable field, and opens a dialog when that text
 * is blank. Share sends the field's current text as text/plain through ACTION_SEND. Copy places
 * the text on the clipboard under the label "OCR" and confirms with a toast.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.proto.logEvent
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityOcrCompleteBinding
import app.ui.callbacks.BaseActivity
import app.dialog.OcrBlankDialog

@AndroidEntryPoint
class OcrCompleteActivity :
    BaseActivity<ActivityOcrCompleteBinding>(ActivityOcrCompleteBinding::class.java) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(null, "show_ocr_recognized_text")
        // orEmpty turns a missing extra into an empty string, so it also counts as blank.
        val ocr = intent.getStringExtra("ocr").orEmpty()
        if (ocr.isBlank()) {
            // The dialog only informs the user: the screen stays open and the empty text is still
            // set below.
            OcrBlankDialog().show(supportFragmentManager, "blank_ocr")
        }
        binding.apply {
            ocrEditText.setText(ocr)
            toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            share.setOnClickListener {
                // The text is read when the button is tapped, so edits made in the field are
                // shared.
                startActivity(Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, binding.ocrEditText.text.toString())
                })
            }
            copy.setOnClickListener {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("OCR", binding.ocrEditText.text.toString())
                )
                // The toast is the only confirmation; the clipboard call returns nothing to check.
                Toast.makeText(
                    this@OcrCompleteActivity,
                    R.string.text_copied_to_clipboard,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
