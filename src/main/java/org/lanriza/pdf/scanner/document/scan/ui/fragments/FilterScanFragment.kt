/*
 * Runs the filter step of a scan. It embeds a child FilterFragment that receives this fragment's
 * arguments, then slides the scan frame out before fading in the Next bar and the child's filter
 * strip. A tap on Next is passed on as an "apply_filters" fragment result on the activity's
 * fragment manager. Each item that the shared view model emits is saved as a numbered JPG, and the
 * finish value is handed to the hosting EditActivity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentScanFilterBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.EditActivity
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.FilterViewModel
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.saveBitmap

class FilterScanFragment : CommonFragment<FragmentScanFilterBinding>() {

    /**
     * Scoped to the activity, so every fragment of the host activity shares this instance, and it
     * outlives this fragment's view.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentScanFilterBinding = FragmentScanFilterBinding.inflate(inflater, container, attachToParent)

    /**
     * Built on first access, which happens in init, so the arguments must already be set by then.
     */
    val fragment by lazy {
        FilterFragment().apply {
            arguments = this@FilterScanFragment.arguments
        }
    }

    private fun init() {
        childFragmentManager.beginTransaction()
            .replace(R.id.filterFrame, fragment)
            .commit()

        useVB {
            nextButton.setOnClickListener {
                // Disabled at once so repeated taps can't post the result more than once, and
                // nothing here turns it back on.
                it.isEnabled = false
                logAnalytic("click_filter_next")
                requireActivity().supportFragmentManager
                    .setFragmentResult("apply_filters", bundleOf())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Common.logFirebaseEvent("show_filter")
        init()
        useVB {
            // Slide the scan frame out, then reveal the filter controls
            root.post {
                // Posted so that root.height is already measured, which lets a translation of the
                // full height carry the frame below the visible area over 1200 ms.
                scanFrame.animate()
                    .translationY((root.height).toFloat())
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(1200)
                    .withEndAction {
                        useVB {
                            linearLayoutNext.animate().alpha(1f).start()
                            // Reaches into the child's binding, which only works if the child's
                            // view exists by the time the animation ends.
                            fragment.useVB {
                                filterScroll.animate().alpha(1f).start()
                            }
                            scanFrame.visibility = View.GONE
                        }
                    }
                    .start()
            }
        }

        lifecycleScope.launch {
            filterViewModel.processFlow.collect {
                val dir = it.dir
                // Positions start at zero, so position 0 is saved as "1" followed by the extension
                // string from resources.
                val file = File(dir, "${it.position + 1}" + getString(R.string.file_extension_jpg))
                saveBitmap(requireContext(), dir, file, it.bitmap, it.position)
            }
        }

        // The cast assumes the host activity is an EditActivity.
        filterViewModel.finishLD.observe(this) {
            (requireActivity() as EditActivity).onAllPicturesSaved(it)
        }
    }
}
