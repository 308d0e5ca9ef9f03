/*
 * Applies the current page's gain and offset from the fragment's alpha and beta lists to its
 * edited Mat, renders the result into the shared scaled bitmap, and shows that bitmap on the
 * page's preview. It is invoked with the fragment's binding, whose counter selects the page.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.lanriza.pdf.scanner.document.scan.adapters.FilterAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

internal class EditedImageUpdater(
    private val fragment: FilterFragment
) : (FragmentFilterBinding) -> Unit{
    override fun invoke(binding: FragmentFilterBinding) {
        var tempEditedMat = Mat()

        // Gain 1 and offset 0 leave pixels unchanged, so a copy replaces the conversion.
        if (fragment.alpha[binding.counter.current] == 1.0 && fragment.beta[binding.counter.current] == 0.0) {
            tempEditedMat = fragment.editedMat.clone()
        } else {
            // Depth -1 keeps the source type; each value becomes value*alpha+beta, saturated, so
            // alpha 1.2 and beta 10 turn 100 into 130.
            fragment.editedMat.convertTo(
                tempEditedMat,
                -1,
                fragment.alpha[binding.counter.current],
                fragment.beta[binding.counter.current]
            )
        }

        Utils.matToBitmap(
            tempEditedMat,
            fragment.currentBitmapScaled
        )
        // The temporary Mat's native memory is released once its pixels are in the bitmap.
        tempEditedMat.release()

        // The first child of a ViewPager2 is its internal RecyclerView
        binding.containerPages.get(0).let {
            val holder = (it as RecyclerView).findViewHolderForAdapterPosition(
                binding.counter.current
            ) as? FilterAdapter.ViewHolder
            // If the page's view holder is not laid out, only the bitmap is updated.
            holder?.binding?.imagePreview?.setImageBitmap(
                fragment.currentBitmapScaled
            )
        }
    }
}
