/*
 * Toggles between multiple-page and single-page capture whenever either the icon or its label is
 * tapped. The instance registers itself as the click listener for both views and keeps the current
 * mode in a private flag. Each change updates the icon and text, then reports the new mode to the
 * caller's callback.
 */
package org.lanriza.pdf.scanner.document.scan.camera

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import org.lanriza.pdf.scanner.document.scan.R

internal class PhotoModeSwitchControl(
    private val imageView: AppCompatImageView,
    private val textView: TextView,
    private val switchCallback: (isMultiple: Boolean) -> Unit
) : View.OnClickListener {
    private var isMultiple: Boolean = false

    /**
     * Construction always starts in multiple-page mode without invoking the callback, so the
     * caller should assume multiple as the initial state.
     */
    init {
        setMultiple()
        imageView.setOnClickListener(this)
        textView.setOnClickListener(this)
    }

    private fun setMultiple() {
        isMultiple = true
        imageView.setImageResource(R.drawable.ic_photo_mode_multi)
        textView.text = textView.context.getString(R.string.lbl_multiple_pages)
    }

    private fun setNonMultiple() {
        isMultiple = false
        imageView.setImageResource(R.drawable.ic_photo_mode_single)
        textView.text = textView.context.getString(R.string.lbl_one_page)
    }

    /**
     * Taps on either view flip the mode, so tapping the icon and then the label returns to the
     * original mode.
     */
    override fun onClick(v: View) {
        if (isMultiple) {
            setNonMultiple()
        } else {
            setMultiple()
        }

        // Runs after the flag and views are updated, so the callback receives the mode that is now
        // shown.
        switchCallback(isMultiple)
    }
}
