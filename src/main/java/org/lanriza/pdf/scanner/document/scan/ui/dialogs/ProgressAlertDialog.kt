/*
 * Wraps an AlertDialog that cannot be cancelled and counts finished steps up to maxSize, showing a
 * bar, a percent and a current/max text. Call show first to build the dialog and find its views,
 * then updateProgress once per step, then dismissDialog.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.R

class ProgressAlertDialog(private val message: String, private val maxSize: Int) {
    private var progressBar: ProgressBar? = null
    private var textProgress: TextView? = null
    private  var percentText: TextView? = null
    private  var alertDialog: AlertDialog? = null
    /**
     * Steps counted so far; it is never reset, so reusing an instance continues from the old
     * count.
     */
    private var currentPosition = 0

    fun dismissDialog() {
        alertDialog?.dismiss()
    }

    fun show(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.progress, null)
        val textTitle = view.findViewById<AppCompatTextView>(R.id.title)
        textTitle?.text = message
         alertDialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogRounded)
            .setCancelable(false)
            .setView(view).create()
        alertDialog?.show()
        // Swallow the back key so the dialog can't be closed while in progress
        alertDialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        // Views are looked up after show, once the dialog has installed its layout; the
        // progressBar lookup must succeed or the lines below throw.
        progressBar = alertDialog?.findViewById(R.id.progressBar)
        percentText = alertDialog?.findViewById(R.id.percents)
        textProgress = alertDialog?.findViewById(R.id.textProgress)
        progressBar!!.max = maxSize
        progressBar!!.progress = 0
        percentText?.text = "0%"
        textProgress?.text = "$currentPosition/$maxSize"
    }

    fun updateProgress() {
        progressBar?.incrementProgressBy(1)
        // Increments before dividing and truncates, e.g. with maxSize 3 the first call gives
        // 1/3*100 = 33.33, shown as 33%.
        val percent = ((++currentPosition).toFloat() / maxSize.toFloat() * 100).toInt()
        percentText?.text = "$percent%"
        textProgress?.text = "$currentPosition/$maxSize"
    }
}
