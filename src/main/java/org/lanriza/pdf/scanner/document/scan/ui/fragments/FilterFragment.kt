package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import org.lanriza.pdf.scanner.document.scan.adapters.FilterAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

class FilterFragment {

    internal class OriginalSelectAction(private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            fragment.selectFilterView(b.selectedFrameOrigin)
        }
    }

    internal class MagicClickAction(private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            // Forwards to magicListener as if magicContainer itself were clicked.
            fragment.magicListener.onClick(b.magicContainer)
        }
    }

    private fun applyOriginalFilter() {
        // The flag stays raised for the whole reset and is lowered only after applyColors returns.
        isOperationProgress = true
        // A clone, so later edits to editedMat leave scaledMat untouched and the original can be
        // restored again.
        editedMat = scaledMat.clone()
        setSeekBars()
        updateImage()
        applyColors(0, 1.0, 0.0)
        isOperationProgress = false
    }

    object ShowProgressAction : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            b.progressBar.show()
        }
    }

    internal class ContrastChangeListener(private val fragment: FilterFragment) : OnRangeChangedListener {
        override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
            // Runs for every change during a drag, so the image is recomputed on each step.
            fragment.useVB(contrastRangeAction(fragment, leftValue))
            fragment.updateImage()
        }

        override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            fragment.useVB(contrastStartTouchAction)
        }

        override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            // Fades the progress text out over 500 ms once the drag ends.
            fragment.useVB { b: FragmentFilterBinding ->
                b.progressText.animate()
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(500)
                    .alpha(0.0f)
                    .start()
            }
        }
    }

    internal class ImageRunnable0(private val fragment: FilterFragment, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            imageTask0(fragment, binding)
        }
    }

    internal class ImageRunnable1(private val fragment: FilterFragment, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            imageTask1(fragment, binding)
        }
    }

    internal class ImageRunnable2(private val fragment: FilterFragment, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            imageTask2(fragment, binding)
        }
    }

    internal class ImageRunnable3(private val fragment: FilterFragment, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            imageTask3(fragment, binding)
        }
    }

    internal class ImageRunnable4(private val fragment: FilterFragment, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            imageTask4(fragment, binding)
        }
    }

    internal class ImageRunnable5(private val fragment: FilterFragment, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            imageTask5(fragment, binding)
        }
    }

    internal class ImageRunnable6(private val fragment: FilterFragment, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            imageTask6(fragment, binding)
        }
    }

    object HideFramesAction : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            // INVISIBLE keeps each frame's layout space, so nothing shifts when one selection
            // frame is shown again.
            b.selectedFrameBw.visibility = View.INVISIBLE
            b.selectedFrameBw2.visibility = View.INVISIBLE
            b.selectedFrameGray.visibility = View.INVISIBLE
            b.selectedFrameMagic.visibility = View.INVISIBLE
            b.selectedFrameMagic2.visibility = View.INVISIBLE
            b.selectedFrameOrigin.visibility = View.INVISIBLE
            b.selectedFrameContrast.visibility = View.INVISIBLE
        }
    }

    /**
     * Position is captured when the runnable is built, so it uses that page even if the counter
     * moves before it runs.
     */
    internal class SetImageCurrentRunnable(private val fragment: FilterFragment, private val position: Int, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            runSetImageCurrent(fragment, position, binding)
        }
    }

    private fun applyFilterPreviews(binding: FragmentFilterBinding, preview: Bitmap, improvedBitmap: Bitmap, improvedBitmap2: Bitmap, grayBitmap: Bitmap, bwBitmap: Bitmap, bwBitmap2: Bitmap, contrastBitmap: Bitmap) {
        try {
            // Any RuntimeException here, including a failed cast when the holder for the current
            // page isn't laid out yet, skips every remaining step: no preview is set, the progress
            // bar stays visible and the seek bars are not reset.
            val firstHolder = binding.containerPages[0]
                .let { it as RecyclerView }
                .findViewHolderForAdapterPosition(binding.counter.current)
                .let { it as FilterAdapter.ViewHolder }
            firstHolder.binding.imagePreview.setImageBitmap(currentBitmapScaled)
            binding.originalFilter.setImageBitmap(preview)
            binding.magicFilter.setImageBitmap(improvedBitmap)
            binding.magicFilter2.setImageBitmap(improvedBitmap2)
            binding.grayFilter.setImageBitmap(grayBitmap)
            binding.bwFilter.setImageBitmap(bwBitmap)
            binding.bwFilter2.setImageBitmap(bwBitmap2)
            binding.contrastFilter.setImageBitmap(contrastBitmap)
            binding.progressBar.hide()
            setSeekBars()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        }

    }

    internal class PageSelectedAction(private val position: Int, private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            // Moves the counter only one step toward position, however far away it is; an equal
            // position changes nothing.
            if (position > b.counter.current) {
                b.counter.next()
                fragment.checkButtonsShow()
                fragment.setImageCurrent(b.counter.current)

            } else if (position < b.counter.current) {
                b.counter.prev()
                fragment.checkButtonsShow()
                fragment.setImageCurrent(b.counter.current)

            }
        }
    }

}
