/*
 * A FrameLayout that inflates layout_counter into itself and shows a one-based position such as
 * "3/5" in tvCounter.
 */
package org.lanriza.pdf.scanner.document.scan.validation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import org.lanriza.pdf.scanner.document.scan.R

class CounterView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs) {
        private val counterText: TextView

        init {
            val root =
                LayoutInflater.from(context).inflate(R.layout.layout_counter, this, true)
            counterText = root.findViewById(R.id.tvCounter)
        }

        var current: Int = 0
        // Setting barrier rebuilds label as barrier + 1 and refreshes the text, but setting
        // current does not, so call updateText after it. For example, current 2 and barrier 4 show
        // "3/5".
        var barrier: Int = 0
            set(value) {
                field = value
                label = "/${value + 1}"
                updateText()
            }
        var label: String = ""

        fun updateText() {
            counterText.text = "${current + 1}$label"
        }
    }
