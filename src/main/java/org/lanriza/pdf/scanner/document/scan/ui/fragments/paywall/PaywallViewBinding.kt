/*
 * Adapts the generated bindings of three paywall layouts to one type that holds the same views, so
 * paywall code can work with whichever layout was inflated. The constructor is private, so
 * instances come only from the from overloads. Each overload copies its binding's root and eight
 * views by matching name.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV1Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV2Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV4Binding

/**
 * The fields are the views that all three paywall layouts share.
 */
class PaywallViewBinding private constructor(
    private val rootView: View,
    val progressBar: ProgressBar,
    val privacy: TextView,
    val terms: TextView,
    val close: ImageView,
    val continueBtn: MaterialCardView,
    val continueText: TextView,
    val premText: TextView,
    val glareFrame: View,
) : ViewBinding {
    /**
     * Returns the root of the source binding's inflated layout.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun from(b: FragmentPayWallV1Binding) =
            PaywallViewBinding(b.root, b.progressBar, b.privacy, b.terms, b.close, b.continueBtn, b.continueText, b.premText, b.glareFrame)

        fun from(b: FragmentPayWallV2Binding) =
            PaywallViewBinding(b.root, b.progressBar, b.privacy, b.terms, b.close, b.continueBtn, b.continueText, b.premText, b.glareFrame)

        fun from(b: FragmentPayWallV4Binding) =
            PaywallViewBinding(b.root, b.progressBar, b.privacy, b.terms, b.close, b.continueBtn, b.continueText, b.premText, b.glareFrame)
    }
}
