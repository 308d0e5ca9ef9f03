/*
 * Lets the user choose one of seven colour filters for each scanned page shown in a ViewPager2. It
 * previews the choice on a downscaled copy of the current page. When an "apply_filters" fragment
 * result arrives, it re-reads every full-size page, applies that page's stored filter and saves it
 * to a new directory. Per-page choices live in three parallel lists (colors, alpha, beta) indexed
 * by page; applyColors fills them and processBitmap reads them, both for the preview and for the
 * final export. Swipes and arrow taps reach pageChangeCallback, which updates counter and calls
 * setImageCurrent to decode, scale, filter and push the preview into FilterAdapter.
 * isOperationProgress works as a busy flag shared by these paths, and the finished directory is
 * handed to the activity-scoped FilterViewModel.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2

import java.io.File

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.adapters.FilterAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.ProgressAlertDialog
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.FilterViewModel
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.createNewDir
import org.lanriza.pdf.scanner.document.scan.utils.getBitmapFromUri
import org.lanriza.pdf.scanner.document.scan.utils.saveMediaToStorageFile

import android.view.animation.AccelerateInterpolator
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

/**
 * All mutable state here is touched from the main thread and from Dispatchers.IO coroutines; the
 * UI-touching helpers post their work through runOnUiThread so callers on either thread can use
 * them.
 */
class FilterFragment : CommonFragment<FragmentFilterBinding>() {
    private lateinit var filterAdapter: FilterAdapter
    /**
     * Built with CoroutineStart.LAZY, so its block runs only once something calls start or join on
     * this job; launching alone does nothing.
     */
    private var initialJob: Job? = null
    /**
     * When true, a filter tap writes its type, gain and offset into every page slot; when false,
     * only the slot at counter.current changes. Read from default shared preferences under
     * FILTER_APPLY, defaulting to true.
     */
    private var isFilterApplyAll = false
    /**
     * Busy flag. It is raised by arrow taps, setImageCurrent and applyChanges. While it is set,
     * filter taps only move the highlight and the arrows do nothing.
     */
    private var isOperationProgress: Boolean = false
    private var progressAlertDialog: ProgressAlertDialog? = null
    private var editedMat = Mat()
    private var scaledMat = Mat()
    /**
     * 10x10 placeholders keep these non-null so onDestroyView can recycle them even if no page
     * ever loaded; setImageCurrent replaces them with the decoded page and its scaled copy.
     */
    private var currentBitmapScaled: Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    private var currentBitmap: Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    /**
     * Filled from the "scannedResult" argument; a page's position in this list is the index used
     * by colors, alpha, beta, counter and the pager.
     */
    private var uris = ArrayList<Uri>()
    /**
     * Filter id per page, one of the companion constants; starts as ORIGINAL for every page in
     * init.
     */
    private val colors = arrayListOf<Int>()
    /**
     * Gain per page for Mat.convertTo, where each output pixel is input*alpha + beta saturated to
     * 0..255; 1.0 means no change.
     */
    private val alpha = arrayListOf<Double>()
    /**
     * Offset per page for the same convertTo step; 0.0 means no change.
     */
    private val beta = arrayListOf<Double>()
    /**
     * Scoped to the host activity, so the activity and other fragments see the same instance that
     * finishProcess is called on.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFilterBinding {
        return FragmentFilterBinding.inflate(inflater, container, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            useVB {
                setImageCurrent(counter.current)
            }
        }
        // Runs after the view exists because init touches the binding, registers listeners and
        // starts the first preview load.
        init()
    }

    /**
     * Every filter listener follows the same order: highlight its frame at once, then, only if not
     * busy, record the filter on IO and reload the preview on Main so processBitmap sees the new
     * values. If busy, the choice is dropped, and setSeekBars later restores the highlight from
     * colors.
     */
    private val originalListener = View.OnClickListener {
        Common.logFirebaseEvent("click_filter_original")
        useVB { selectFilterView(originalContainer) }
        if (!isOperationProgress) {
            lifecycleScope.launch(Dispatchers.IO) {
                applyColors(ORIGINAL, 1.0, 0.0)
                withContext(Dispatchers.Main) {
                    useVB { setImageCurrent(counter.current) }
                }
            }
        }
    }
    /**
     * processBitmap has no branch for MAGIC, so with gain 1.0 and offset 0.0 the pixel values pass
     * through the Mat unchanged.
     */
    private val magicListener = View.OnClickListener {
        Common.logFirebaseEvent("click_filter_enhanced")
        useVB { selectFilterView(magicContainer) }
        if (!isOperationProgress) {
            lifecycleScope.launch(Dispatchers.IO) {
                applyColors(MAGIC, 1.0, 0.0)
                withContext(Dispatchers.Main) {
                    useVB { setImageCurrent(counter.current) }
                }
            }
        }
    }
    /**
     * No branch exists for MAGIC_2 either, so only the gain and offset apply: a pixel of 100
     * becomes 100*0.9+20 = 110, and 200 stays 200.
     */
    private val magicListener2 = View.OnClickListener {
        Common.logFirebaseEvent("click_filter_super")
        useVB { selectFilterView(magicContainer2) }
        if (!isOperationProgress) {
            lifecycleScope.launch(Dispatchers.IO) {
                applyColors(MAGIC_2, 0.9, 20.0)
                withContext(Dispatchers.Main) {
                    useVB { setImageCurrent(counter.current) }
                }
            }
        }
    }
    private val grayListener = View.OnClickListener {
        Common.logFirebaseEvent("click_filter_grayscale")
        useVB { selectFilterView(grayContainer) }
        if (!isOperationProgress) {
            lifecycleScope.launch(Dispatchers.IO) {
                applyColors(GRAY, 1.0, 0.0)
                withContext(Dispatchers.Main) {
                    useVB { setImageCurrent(counter.current) }
                }
            }
        }
    }
    /**
     * Thresholds to pure black and white at threshContrast, then applies gain 1.3 and offset -9;
     * with 8-bit saturation, 0 becomes 0 and 255 stays 255.
     */
    private val contrastListener = View.OnClickListener {
        Common.logFirebaseEvent("click_filter_contrast")
        useVB { selectFilterView(contrastContainer) }
        if (!isOperationProgress) {
            lifecycleScope.launch(Dispatchers.IO) {
                applyColors(CONTRAST, 1.3, -9.0)
                withContext(Dispatchers.Main) {
                    useVB { setImageCurrent(counter.current) }
                }
            }
        }
    }
    private val bWListener = View.OnClickListener {
        Common.logFirebaseEvent("click_filter_bw1")
        useVB { selectFilterView(bwContainer) }
        if (!isOperationProgress) {
            lifecycleScope.launch(Dispatchers.IO) {
                applyColors(BW, 1.0, 0.0)
                withContext(Dispatchers.Main) {
                    useVB { setImageCurrent(counter.current) }
                }
            }
        }
    }
    /**
     * Thresholds at threshBW2, then the 0.9 gain turns white 255 into about 230 while black stays
     * 0, giving light-gray paper.
     */
    private val bWListener2 = View.OnClickListener {
        Common.logFirebaseEvent("click_filter_bw2")
        useVB { selectFilterView(bwContainer2) }
        if (!isOperationProgress) {
            lifecycleScope.launch(Dispatchers.IO) {
                applyColors(BW_2, 0.9, 0.0)
                withContext(Dispatchers.Main) {
                    useVB { setImageCurrent(counter.current) }
                }
            }
        }
    }
    /**
     * Sets busy before moving the pager; the resulting onPageSelected runs setImageCurrent, which
     * clears the flag when the preview is done. On the first page nothing moves, so the flag is
     * cleared right away or it would stay set.
     */
    private val btnLeftListener = View.OnClickListener {
        if (!isOperationProgress) {
            isOperationProgress = true
            useVB {
                if (counter.current > 0) containerPages.setCurrentItem(counter.current - 1, true)
                else isOperationProgress = false
            }
        }
    }
    /**
     * Mirror of the left arrow, bounded by the last uri index instead of 0.
     */
    private val btnRightListener = View.OnClickListener {
        if (!isOperationProgress) {
            isOperationProgress = true
            useVB {
                if (counter.current < uris.lastIndex) containerPages.setCurrentItem(counter.current + 1, true)
                else isOperationProgress = false
            }
        }
    }
    /**
     * Fires for both swipes and programmatic setCurrentItem calls; it keeps counter in step with
     * the pager before loading that page's preview.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            useVB {
                counter.current = position
                setImageCurrent(position)
            }
            super.onPageSelected(position)
        }
    }

    /**
     * Empties the per-page lists and frees the two held bitmaps before the binding is released.
     */
    override fun onDestroyView() {
        colors.clear()
        alpha.clear()
        beta.clear()
        uris.clear()
        currentBitmap.recycle()
        currentBitmapScaled.recycle()
        super.onDestroyView()
    }

    /**
     * Order matters: uris must be read before the counter barrier is set and the lists are sized,
     * and the lists must hold one slot per uri before the adapter or setImageCurrent can index
     * them.
     */
    private fun init() {
        isFilterApplyAll = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean(FILTER_APPLY, true)
        // The argument must be present; a null result would make the non-null cast throw.
        uris = requireArguments().getSerializable("scannedResult") as ArrayList<Uri>
        useVB {
            originalContainer.setOnClickListener(originalListener)
            magicContainer.setOnClickListener(magicListener)
            magicContainer2.setOnClickListener(magicListener2)
            grayContainer.setOnClickListener(grayListener)
            contrastContainer.setOnClickListener(contrastListener)
            bwContainer.setOnClickListener(bWListener)
            bwContainer2.setOnClickListener(bWListener2)
            btnLeft.setOnClickListener(btnLeftListener)
            btnRight.setOnClickListener(btnRightListener)
            counter.setBarrier(uris.lastIndex)
        }
        // The adapter is not attached yet, so checkButtonsShow computes lastIndex as 0-1 = -1 and
        // hides the right arrow; setImageCurrent runs it again once the adapter is set.
        checkButtonsShow()
        repeat(uris.size) {
            colors.add(ORIGINAL)
            alpha.add(1.0)
            beta.add(0.0)
        }
        filterAdapter = FilterAdapter(uris)
        useVB {
            containerPages.registerOnPageChangeCallback(pageChangeCallback)
            containerPages.adapter = filterAdapter
            containerPages.setCurrentItem(0, false)
            // Keeps one neighbouring page on each side alive.
            containerPages.offscreenPageLimit = 1
        }
        // Only launches a coroutine; failures inside the load are caught there, so this catch
        // covers only errors thrown while starting it.
        try {
            setImageCurrent(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // the export starts when another component posts an "apply_filters" result while this
        // fragment is active.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "apply_filters",
            this
        ) { _, _ ->
            applyChanges()
        }
    }

    /**
     * Runs on the main dispatcher and processes pages one at a time on IO. It decodes each
     * full-size page, filters it in place with its own slot values, saves it and advances the
     * dialog. Pages whose decode returns null are skipped but still count toward progress. On
     * success the busy flag stays set, so filter taps and arrows remain ignored afterwards.
     */
    private fun applyChanges(): Job {
        return lifecycleScope.launch {
            isOperationProgress = true
            val totalSize = uris.size
            val initialMessage =
                resources.getString(R.string.validation)
            showProgressDialog(initialMessage, totalSize)
            try {
                // Makes the dialog stay up at least one second: if three pages finish in 300 ms,
                // delayJob.join waits about 700 ms more.
                val delayJob = launch {
                    delay(1000)
                }
                val dir = createNewDir(requireContext())
                // The index passed to processBitmap is the uri's position, so it matches that
                // page's slot in colors, alpha and beta.
                uris.forEachIndexed { index, uri ->
                    withContext(Dispatchers.IO) {
                        val originalBitmap = uri.getBitmapFromUri(requireContext())
                        originalBitmap?.let { bitmap ->
                            processBitmap(index, bitmap)
                            saveMediaToStorageFile(bitmap, dir)
                        }
                        updateProgress()
                    }
                }
                delayJob.join()
                dismissDialog()
                filterViewModel.finishProcess(dir)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the dialog is closed and the busy flag is cleared so the user can
                // retry; the view model is not told.
                progressAlertDialog?.dismissDialog()
                isOperationProgress = false
            }
        }
    }

    /**
     * Called from IO coroutines in the filter listeners. It only records values; the pixels change
     * later, when processBitmap reads them.
     */
    private fun applyColors(type: Int, alphaVal: Double, betaVal: Double) {
        if (isFilterApplyAll) {
            for (i in colors.indices) {
                colors[i] = type
                alpha[i] = alphaVal
                beta[i] = betaVal
            }
        } else {
            useVB {
                colors[counter.current] = type
                alpha[counter.current] = alphaVal
                beta[counter.current] = betaVal
            }
        }
    }

    /**
     * Modifies bitmap in place. A page still at ORIGINAL with identity gain and offset returns
     * early and skips two full-image copies. Utils.matToBitmap needs the Mat to keep the bitmap's
     * size, which holds because the Mat is built from it.
     */
    private fun processBitmap(i: Int, bitmap: Bitmap) {
        if (colors[i] == ORIGINAL && alpha[i] == 1.0 && beta[i] == 0.0)
            return
        val mat = Mat()
        Utils.bitmapToMat(bitmap, mat)
        when (colors[i]) {
            // Produces a single-channel Mat; matToBitmap writes it back as equal R, G and B
            // values.
            GRAY -> {
                Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2GRAY)
            }

            // THRESH_BINARY maps pixels strictly above threshBW1 to 255 and the rest to 0: 96
            // becomes white and 95 black.
            BW -> {
                Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2GRAY)
                Imgproc.threshold(mat, mat, threshBW1, 255.0, Imgproc.THRESH_BINARY)
            }

            // Same as BW with the cut at threshBW2, so 101 turns black here and white under BW.
            BW_2 -> {
                Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2GRAY)
                Imgproc.threshold(mat, mat, threshBW2, 255.0, Imgproc.THRESH_BINARY)
            }

            CONTRAST -> {
                Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2GRAY)
                Imgproc.threshold(mat, mat, threshContrast, 255.0, Imgproc.THRESH_BINARY)
            }
        }

        // Type -1 keeps the Mat's current depth and channel count; the step is skipped when gain
        // and offset are identity.
        if (alpha[i] != 1.0 || beta[i] != 0.0)
            mat.convertTo(mat, -1, alpha[i], beta[i])

        Utils.matToBitmap(mat, bitmap)
        mat.release()
    }

    /**
     * Disables swiping and sets the busy flag, then decodes the page on IO. The decoded page is
     * scaled to fit 1024x1024 and only the scaled copy is filtered, so previews stay cheap. Back
     * on Main, it refreshes the pager image, the highlight and the arrows, then re-enables input.
     * Decode errors are caught inside the IO block, so the flags are always restored.
     */
    private fun setImageCurrent(index: Int) {
        useVB {
            containerPages.isUserInputEnabled = false
        }
        isOperationProgress = true
        useVB {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        uris[index].getBitmapFromUri(requireContext())?.let { bitmap ->
                            val scaledBitmap = scaledBitmap(bitmap, 1024, 1024)
                            processBitmap(index, scaledBitmap)
                            // currentBitmap keeps the unfiltered full-size decode;
                            // currentBitmapScaled holds the filtered preview that updateImage
                            // shows.
                            currentBitmap = bitmap
                            currentBitmapScaled = scaledBitmap
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                updateImage()
                setSeekBars()
                checkButtonsShow()
                containerPages.isUserInputEnabled = true
                isOperationProgress = false
            }
        }
    }

    /**
     * Despite the name, it only re-highlights the frame that matches the current page's stored
     * filter. The else branch covers BW_2 and any id not listed.
     */
    private fun setSeekBars() {
        requireActivity().runOnUiThread {
            useVB {
                when (colors[counter.current]) {
                    ORIGINAL -> {
                        selectFilterView(originalContainer)
                    }

                    MAGIC -> {
                        selectFilterView(magicContainer)
                    }

                    MAGIC_2 -> {
                        selectFilterView(magicContainer2)
                    }

                    GRAY -> {
                        selectFilterView(grayContainer)
                    }

                    CONTRAST -> {
                        selectFilterView(contrastContainer)
                    }

                    BW -> {
                        selectFilterView(bwContainer)
                    }

                    else -> {
                        selectFilterView(bwContainer2)
                    }
                }
            }
        }

    }

    /**
     * With 3 pages, lastIndex is 2: at current 0 only the right arrow shows, at 2 only the left,
     * and at 1 both.
     */
    private fun checkButtonsShow() {
        useVB {
            val lastIndex = (containerPages.adapter?.itemCount ?: 0) - 1
            btnLeft.visibility = if (counter.current > 0) View.VISIBLE else View.INVISIBLE
            btnRight.visibility = if (counter.current < lastIndex) View.VISIBLE else View.INVISIBLE
        }
    }


    /**
     * Resets all seven filter frames to the stroke background first, so exactly one carries the
     * selected frame afterwards.
     */
    private fun selectFilterView(container: FrameLayout) {
        useVB {
            originalContainer.setBackgroundResource(R.drawable.bg_button_stroke)
            magicContainer.setBackgroundResource(R.drawable.bg_button_stroke)
            magicContainer2.setBackgroundResource(R.drawable.bg_button_stroke)
            grayContainer.setBackgroundResource(R.drawable.bg_button_stroke)
            contrastContainer.setBackgroundResource(R.drawable.bg_button_stroke)
            bwContainer.setBackgroundResource(R.drawable.bg_button_stroke)
            bwContainer2.setBackgroundResource(R.drawable.bg_button_stroke)
        }
        container.setBackgroundResource(R.drawable.filter_selected_frame)
        container.visibility = View.VISIBLE
    }

    /**
     * ScaleToFit.CENTER keeps the aspect ratio and fits the whole image inside width x height:
     * 3000x4000 scales by min(1024/3000, 1024/4000) = 0.256 to 768x1024. Smaller images are
     * enlarged, so 500x500 becomes 1024x1024. Passing true asks for filtered sampling.
     */
    private fun scaledBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val m = Matrix()
        m.setRectToRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
    }

    @Synchronized
    private fun showProgressDialog(message: String, maxSize: Int) {
        requireActivity().runOnUiThread {
            progressAlertDialog?.dismissDialog()
            progressAlertDialog = null

            val dialog = ProgressAlertDialog(message, maxSize)
            progressAlertDialog = dialog
            dialog.show(requireContext())
        }
    }

    @Synchronized
    private fun updateProgress() {
        requireActivity().runOnUiThread { progressAlertDialog?.updateProgress() }
    }

    /**
     * counter.current is read when the posted block runs, not when updateImage is called.
     */
    private fun updateImage() {
        requireActivity().runOnUiThread {
            useVB { filterAdapter.setBitmap(counter.current, currentBitmapScaled) }
        }
    }

    @Synchronized
    private fun dismissDialog() {
        requireActivity().runOnUiThread {
            progressAlertDialog?.dismissDialog()
        }
    }

    /**
     * Holds an output directory, a source uri, a bitmap and a page position together.
     */
    class FilteredPictureData(
        val dir: File,
        val uri: Uri,
        val bitmap: Bitmap,
        val position: Int
    )

    /**
     * Filter ids are the values stored in colors; the three thresholds are gray levels on the
     * 0..255 scale used by THRESH_BINARY.
     */
    companion object {
        const val FILTER_APPLY = "filter_apply_all"
        const val ORIGINAL = 0
        const val MAGIC = 1
        const val MAGIC_2 = 2
        const val GRAY = 3
        const val BW = 4
        const val BW_2 = 5
        const val CONTRAST = 6

        const val threshContrast = 110.0
        const val threshBW1 = 95.0
        const val threshBW2 = 101.0
    }


    /**
     * Function object for useVB that highlights the selectedFrameOrigin view through
     * selectFilterView.
     */
    internal class OriginalSelectAction(private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            fragment.selectFilterView(b.selectedFrameOrigin)
        }
    }

    /**
     * Invokes the magic listener directly, so it behaves like a user tap, including the analytics
     * event and the busy check.
     */
    internal class MagicClickAction(private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            fragment.magicListener.onClick(b.magicContainer)
        }
    }

    /**
     * Copies scaledMat into editedMat, refreshes the highlight and the pager image, then records
     * ORIGINAL with identity gain and offset for the current page or all pages, per
     * isFilterApplyAll.
     */
    private fun applyOriginalFilter() {
        isOperationProgress = true
        editedMat = scaledMat.clone()
        setSeekBars()
        updateImage()
        applyColors(0, 1.0, 0.0)
        isOperationProgress = false
    }

    /**
     * Function object for useVB that shows the binding's progress bar.
     */
    object ShowProgressAction : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
            b.progressBar.show()
        }
    }

    /**
     * On each range change, it applies the binding action built from leftValue and then posts a
     * pager image refresh. When dragging stops, progressText fades to transparent over 500 ms on
     * an accelerating curve.
     */
    internal class ContrastChangeListener(private val fragment: FilterFragment) : OnRangeChangedListener {
        override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
            fragment.useVB(contrastRangeAction(fragment, leftValue))
            fragment.updateImage()
        }

        override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            fragment.useVB(contrastStartTouchAction)
        }

        override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            fragment.useVB { b: FragmentFilterBinding ->
                b.progressText.animate()
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(500)
                    .alpha(0.0f)
                    .start()
            }
        }
    }

    /**
     * ImageRunnable0 through ImageRunnable6 each hold a fragment and binding and forward them to
     * the matching imageTask function when posted as a Runnable.
     */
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

    /**
     * Makes all seven selected-frame overlays invisible at once.
     */
    object HideFramesAction : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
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
     * Carries a position with the fragment and binding so runSetImageCurrent can be posted as a
     * Runnable.
     */
    internal class SetImageCurrentRunnable(private val fragment: FilterFragment, private val position: Int, private val binding: FragmentFilterBinding) : Runnable {
        override fun run() {
            runSetImageCurrent(fragment, position, binding)
        }
    }

    /**
     * The pager's child 0 is taken as its RecyclerView, and the holder for the current page
     * receives the preview. If that page is not laid out, the holder is null and the cast throws;
     * the catch then skips every thumbnail update, and the progress bar is not hidden.
     */
    private fun applyFilterPreviews(binding: FragmentFilterBinding, preview: Bitmap, improvedBitmap: Bitmap, improvedBitmap2: Bitmap, grayBitmap: Bitmap, bwBitmap: Bitmap, bwBitmap2: Bitmap, contrastBitmap: Bitmap) {
        try {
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

    /**
     * Compares the new position with counter.current and calls next or prev; an equal position
     * does nothing. After a move, it refreshes the arrows and loads the preview for whatever index
     * counter then reports.
     */
    internal class PageSelectedAction(private val position: Int, private val fragment: FilterFragment) : (FragmentFilterBinding) -> Unit {
        override fun invoke(b: FragmentFilterBinding) {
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
