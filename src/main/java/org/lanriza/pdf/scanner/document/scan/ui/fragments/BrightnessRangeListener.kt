/*
 * Connects the brightness RangeSeekBar to the fragment: a touch shows the label, each change
 * stores the left value and redraws the preview, and release fades the label out.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

internal class BrightnessRangeListener(private val fragment: FilterFragment) :
    OnRangeChangedListener {
    override fun onRangeChanged(
        view: RangeSeekBar?,
        leftValue: Float,
        rightValue: Float,
        isFromUser: Boolean
    ) = with(fragment) {
        // rightValue and isFromUser are ignored; the value goes into beta before updateImage is
        // called.
        useVB(BrightnessProgressUpdate(fragment, leftValue))
        updateImage()
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) = with(fragment) {
        useVB(ShowBrightnessProgress)
    }

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) = with(fragment) {
        useVB(HideBrightnessProgress)
    }
}
