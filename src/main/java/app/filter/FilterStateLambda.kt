/*
 * Applies an ImageFilter to the filter screen. Id 0 marks the selected filter tile by showing only
 * its frame. Any other id copies the filter's alpha and beta into the contrast and brightness seek
 * bars. FilterLambda builds both variants and runs them against the fragment's binding.
 */
package app.filter

import android.view.View
import android.widget.FrameLayout
import filters.AdaptiveThresholdFilter
import filters.BlurFilter
import filters.BwFilter2
import filters.ContourFilter
import filters.EdgeFilter
import filters.ImageFilter
import filters.OriginalFilter
import filters.PipelineFilter
import filters.SmoothFilter
import filters.SuperFilter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

class FilterStateLambda : (FragmentFilterBinding) -> Unit {
    private val id: Int
    private val filter: ImageFilter

    constructor(
        filter: ImageFilter,
        id: Int
    ) : super() {
        this.id = id
        this.filter = filter
    }

    override fun invoke(binding: FragmentFilterBinding) {
        when(id) {
            0 -> {
                val frames =
                    listOf<FrameLayout>(
                        binding.selectedFrameOrigin,
                        binding.selectedFrameEnhanced, binding.selectedFrameClean,
                        binding.selectedFrameSuper,
                        binding.selectedFrameCleanBW,
                        binding.selectedFrameBW2,
                        binding.selectedFrameBW1,
                        binding.selectedFrameGray,
                        binding.selectedFrameContrast
                    )
                // All nine frames are hidden first, so only one selection frame stays visible
                // whatever filter was shown before.
                for (`element` in frames) {
                    `element`.visibility = View.INVISIBLE
                }
                // This when has no else yet is used as a value, so it must cover every ImageFilter
                // subtype; a new filter type needs its own frame and branch here.
                val selected =
                    when (filter) {
                        is OriginalFilter -> binding.selectedFrameOrigin
                        is SmoothFilter -> binding.selectedFrameEnhanced
                        is ContourFilter -> binding.selectedFrameClean
                        is SuperFilter -> binding.selectedFrameSuper
                        is PipelineFilter -> binding.selectedFrameCleanBW
                        is BwFilter2 -> binding.selectedFrameBW2
                        is AdaptiveThresholdFilter -> binding.selectedFrameBW1
                        is BlurFilter -> binding.selectedFrameGray
                        is EdgeFilter -> binding.selectedFrameContrast
                    }
                selected.visibility = View.VISIBLE
            }
            else -> {
                // alpha drives the contrast bar and beta the brightness bar; both are converted to
                // Float before being passed to setProgress.
                binding.seekBarContrast.setProgress(filter.alpha.toFloat())
                binding.seekBarBrightness.setProgress(filter.beta.toFloat())
            }
        }
    }
}
