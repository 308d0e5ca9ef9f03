package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import binding.RootBinding
import com.google.android.material.card.MaterialCardView

/**
 * The constructor is private, so instances are made only inside this class or its companion.
 */
class PaywallViewBinding private constructor(
    override val root: View,
    val progressBar: ProgressBar,
    val privacy: TextView,
    val terms: TextView,
    val close: ImageView,
    val continueBtn: MaterialCardView,
    val continueText: TextView,
    val premText: TextView,
    val glareFrame: View,
) : RootBinding {
    companion object {
    }
}
