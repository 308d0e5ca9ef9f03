/*
 * Loads the page at a given index off the main thread and rebuilds the fragment's full and scaled
 * bitmaps and the OpenCV matrices taken from them. It renders seven small filter previews and
 * reapplies the page's saved filter and contrast/brightness values to the displayed bitmap. The
 * work is posted to the page container, then runs on the IO dispatcher in the fragment's lifecycle
 * scope. Results go back to the main thread through applyPreviews. After that, any pending initial
 * job is started and the operation-progress flag is cleared.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

class SetImageCurrentListener(private val fragment: FilterFragment, private val index: Int) :
    (FragmentFilterBinding) -> Boolean {
    /**
     * Returns only whether the runnable was queued; the loading finishes later, so the fragment's
     * bitmaps are not yet updated when this returns.
     */
    override fun invoke(binding: FragmentFilterBinding): Boolean {
        // Posting defers reading the container's size to a later main-thread pass; the zero-size
        // check below handles a container that is still unmeasured.
        return binding.containerPages.post {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.apply {
                    try {
                        val uri = uris[index]
                        // Frees the previous page's pixels before the field is replaced, so the
                        // field must already hold a bitmap on the first call.
                        currentBitmap.recycle()
                        // Decodes from the URI's path, so only URIs with a file path load.
                        currentBitmap = BitmapFactory.decodeFile(uri.path)
                        var targetWidth = binding.containerPages.width
                        var targetHeight = binding.containerPages.height

                        // Falls back to the bitmap's own size only when both dimensions are zero;
                        // a single zero dimension passes through unchanged.
                        if (targetWidth == 0 && targetHeight == 0) {
                            targetWidth = currentBitmap.width
                            targetHeight = currentBitmap.height
                        }
                        currentBitmapScaled =
                            currentBitmap.scaledBitmap(targetWidth, targetHeight)
                        Utils.bitmapToMat(currentBitmapScaled, scaledMat)
                        // scaledMat keeps the unfiltered pixels, and editedMat starts as a
                        // separate copy, so the filter steps below can rebuild it from scaledMat.
                        editedMat = scaledMat.clone()
                        // Downscaled copy used to render the filter previews
                        var height = currentBitmap.height / 5
                        var width = currentBitmap.width / 5
                        // The divisor grows with page height. A page 1500 tall uses /5 and 2500
                        // uses /8. A 4000x3000 page passes both checks and ends at /12, giving
                        // 333x250.
                        if (currentBitmap.height > 2000) {
                            height = currentBitmap.height / 8
                            width = currentBitmap.width / 8
                        }
                        if (currentBitmap.height > 3000) {
                            height = currentBitmap.height / 12
                            width = currentBitmap.width / 12
                        }
                        // Passing filter false takes the nearest pixels without smoothing. A page
                        // under 5 pixels on a side gives a zero size here, which makes
                        // createScaledBitmap throw; the catch below absorbs it.
                        val smallBitmapScaled = Bitmap.createScaledBitmap(currentBitmap, width, height, false);


                        val tempMat = Mat()
                        Utils.bitmapToMat(smallBitmapScaled, tempMat)
                        // tempMat2 is a single scratch matrix shared by every preview; each block
                        // fully rewrites it before copying it into its own bitmap.
                        val tempMat2 = Mat()


                        val contrast130 = Bitmap.createBitmap(smallBitmapScaled)
                            .apply {
                                // convertTo computes each channel as value*1.9-80, clamped to
                                // 0–255, so 100 becomes 110 and 50 becomes 15.
                                tempMat.convertTo(tempMat2, -1, 1.9, -80.0)
                                Utils.matToBitmap(tempMat2, this)
                            }
                        val contrast150 = Bitmap.createBitmap(smallBitmapScaled)
                            .apply {
                                // This is a steeper curve, value*3-150, so 50 clips to 0 and 135
                                // reaches 255.
                                tempMat.convertTo(tempMat2, -1, 3.0, -150.0)
                                Utils.matToBitmap(tempMat2, this)
                            }
                        val gray = Bitmap.createBitmap(smallBitmapScaled)
                            .apply {
                                // The same conversion code 6 feeds this gray preview and each
                                // black-and-white preview below.
                                Imgproc.cvtColor(tempMat, tempMat2, 6)
                                Utils.matToBitmap(tempMat2, this)
                            }
                        val bw85 = Bitmap.createBitmap(smallBitmapScaled)
                            .apply {
                                Imgproc.cvtColor(tempMat, tempMat2, 6)
                                // THRESH_BINARY makes pixels above 95 white (255) and the rest
                                // black, so 95 stays black and 96 turns white.
                                Imgproc.threshold(tempMat2, tempMat2, 95.0, 255.0, Imgproc.THRESH_BINARY)
                                Utils.matToBitmap(tempMat2, this)
                            }

                        val bw110bitmap = Bitmap.createBitmap(smallBitmapScaled)
                            .apply {
                                Imgproc.cvtColor(tempMat, tempMat2, 6)
                                // A higher cutoff of 101 turns more mid-gray pixels black than the
                                // 95 preview does.
                                Imgproc.threshold(
                                    tempMat2,
                                    tempMat2,
                                    101.0,
                                    255.0,
                                    Imgproc.THRESH_BINARY
                                )
                                Utils.matToBitmap(tempMat2, this) }

                        val bw150bitmap = Bitmap.createBitmap(smallBitmapScaled)
                            .apply {
                                Imgproc.cvtColor(tempMat, tempMat2, 6)
                                // The highest cutoff here, 110, gives the darkest of the three
                                // black-and-white previews.
                                Imgproc.threshold(
                                    tempMat2,
                                    tempMat2,
                                    110.0,
                                    255.0,
                                    Imgproc.THRESH_BINARY
                                )
                                Utils.matToBitmap(tempMat2, this)
                            }

                        // The saved code picks the highlighted preview, and selectFilterView runs
                        // on the UI thread because this block is on IO. Codes 0 to 2 only move the
                        // frame and leave editedMat as the plain copy. Codes 3 to 6 rebuild
                        // editedMat from scaledMat with the same conversion and cutoffs as the
                        // matching previews. An unmatched code changes neither.
                        when (colors[index]) {
                            0 -> {
                                requireActivity().runOnUiThread { selectFilterView(binding.selectedFrameOrigin) }
                            }

                            1 -> {
                                requireActivity().runOnUiThread { selectFilterView(binding.selectedFrameMagic) }
                            }

                            2 -> {
                                requireActivity().runOnUiThread { selectFilterView(binding.selectedFrameMagic2) }
                            }

                            3 -> {
                                requireActivity().runOnUiThread { selectFilterView(binding.selectedFrameGray) }
                                Imgproc.cvtColor(scaledMat, editedMat, 6)
                            }

                            4 -> {
                                requireActivity().runOnUiThread { selectFilterView(binding.selectedFrameBw) }
                                Imgproc.cvtColor(scaledMat, editedMat, 6)
                                Imgproc.threshold(editedMat, editedMat, 95.0, 255.0, Imgproc.THRESH_BINARY)
                            }

                            5 -> {
                                requireActivity().runOnUiThread { selectFilterView(binding.selectedFrameBw2) }
                                Imgproc.cvtColor(scaledMat, editedMat, 6)
                                Imgproc.threshold(
                                    editedMat,
                                    editedMat,
                                    101.0,
                                    255.0,
                                    Imgproc.THRESH_BINARY
                                )
                            }

                            6 -> {
                                requireActivity().runOnUiThread { selectFilterView(binding.selectedFrameContrast) }
                                Imgproc.cvtColor(scaledMat, editedMat, 6)
                                Imgproc.threshold(
                                    editedMat,
                                    editedMat,
                                    110.0,
                                    255.0,
                                    Imgproc.THRESH_BINARY
                                )
                            }
                        }
                        // The alpha and beta arrays are read at the counter's current position,
                        // not at index. The identity pair 1.0/0.0 skips convertTo. Otherwise,
                        // alpha 1.2 with beta 10 maps 100 to 130.
                        if (alpha[binding.counter.current] == 1.0 && beta[binding.counter.current] == 0.0) {
                            Utils.matToBitmap(editedMat, currentBitmapScaled)
                        } else {
                            val newMat = Mat();
                            val alpha: Double =
                                alpha[binding.counter.current] as Double
                            val beta: Double = beta[binding.counter.current] as Double
                            // These locals shadow the fragment's arrays of the same name for the
                            // rest of this block.
                            editedMat.convertTo(newMat, -1, alpha, beta);
                            Utils.matToBitmap(newMat, currentBitmapScaled)
                            newMat.release()
                        }

                        // applyPreviews touches views, so it is switched onto the main dispatcher
                        // and this coroutine waits for it.
                        withContext(Dispatchers.Main) {
                            applyPreviews(
                                binding,
                                fragment,
                                smallBitmapScaled,
                                contrast130,
                                contrast150,
                                gray,
                                bw85,
                                bw110bitmap,
                                bw150bitmap
                            )
                        }
                    } catch (e: RuntimeException) {
                        // Only RuntimeException is caught here. It is printed, and the code below
                        // still runs, so the initial job and progress flag are handled even when
                        // loading fails.
                        e.printStackTrace()
                    }
                }

                // The initial job is started at most once, after the first load attempt, and
                // cleared so later calls do not start it again.
                fragment.initialJob?.also {
                    it.start()
                    fragment.initialJob = null
                }
                // The flag is cleared on the IO coroutine only after the load and the main-thread
                // preview update have finished.
                fragment.isOperationProgress = false
            }
        }
    }
}
