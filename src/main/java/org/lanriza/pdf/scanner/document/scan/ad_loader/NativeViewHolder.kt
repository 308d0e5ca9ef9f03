package org.lanriza.pdf.scanner.document.scan.ad_loader

import android.view.View
import app.ui.holder.BaseViewHolder
import binding.RootBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.TemplateView

class NativeViewHolder(
    private val root: View,
    val adTemplate: TemplateView,
    val placeShimmer: ShimmerFrameLayout

) : BaseViewHolder<Any>({ root }), RootBinding {
    // Ignores the item; the ad template and shimmer are exposed as properties instead.
    override fun bind(item: Any) {

    }

    companion object

    override fun getRoot(): View = root
}
