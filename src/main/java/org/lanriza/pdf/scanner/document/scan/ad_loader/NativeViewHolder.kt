/*
 * Holds a native ad row made of a TemplateView and a shimmer placeholder, both exposed for callers
 * to fill or animate. The holder is also its own ViewBinding, returning the root view it was
 * given. Binding an item does nothing, and create builds it from a NativeAdsBinding.
 */
package org.lanriza.pdf.scanner.document.scan.ad_loader

import android.view.View
import app.ui.holder.BaseViewHolder
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.TemplateView
import org.lanriza.pdf.scanner.document.scan.databinding.NativeAdsBinding

class NativeViewHolder(
    private val root: View,
    val adTemplate: TemplateView,
    val placeShimmer: ShimmerFrameLayout

) : BaseViewHolder(ViewBinding { root }), ViewBinding {
    // Intentionally empty: the row's content comes from adTemplate and placeShimmer, not from an
    // item.
    override fun bind(item: Any?) {

    }

    companion object {
        /**
         * Takes the inflated binding's root and its two child views.
         */
        fun create(binding: NativeAdsBinding) = NativeViewHolder(binding.root, binding.adTemplate, binding.placeShimmer)
    }

    override fun getRoot(): View = root
}
