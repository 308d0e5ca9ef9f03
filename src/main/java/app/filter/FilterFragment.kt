/*
 * Hosts the filter screen for scanned pages. When the view is created, it gives the scanned paths
 * from the arguments to a pager adapter and starts the shared FilterRepository's filter state with
 * those paths and the document type. applyFilterPreview runs one bitmap through an ImageFilter,
 * scales the result to the target view's size and sets it on the main thread. It drops the result
 * if the work was cancelled.
 */
package app.filter

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.preview2.PdfPagerAdapter
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import app.proto.getDocumentType
import app.proto.getViewSize
import app.proto.scaleToFit
import app.scan.FilterRepository
import com.google.android.material.imageview.ShapeableImageView
import filters.ImageFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

class FilterFragment : InjectedFragmentBase3<FragmentFilterBinding>() {
    val viewModel: FilterRepository by activityViewModels()
    val pathListModel: PdfPagerAdapter by lazy { PdfPagerAdapter(childFragmentManager, lifecycle) }
    val previewHelper = ImagePageChangeListener(this)
    val rangeChangedListener = FilterRangeListener(this)
    var job: Job? = null

    suspend fun applyFilterPreview(
        scope: CoroutineScope,
        bitmap: Bitmap,
        imageView: ShapeableImageView,
        filter: ImageFilter
    ) {
        // Checking first means a cancelled scope skips both the filtering and the scaling.
        if (!scope.isActive) return

        val viewSize = imageView.getViewSize()
        val fitted = filter.processBitmap( bitmap,false)
        val previewBmp = fitted.scaleToFit(viewSize, highQuality = true)
        withContext(Dispatchers.Main) {
            // The job is checked again on the main thread, since cancellation can happen while the
            // filter runs; a cancelled job leaves the view as it was.
            if (coroutineContext[Job]?.isActive == false) return@withContext
            imageView.setImageBitmap(previewBmp)
        }
        // The filtered bitmap is only an intermediate when scaling produced a new one
        if (fitted !== previewBmp)  fitted.recycle()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFilterBinding = FragmentFilterBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes a missing scannedResult list throw here rather than leave the pager empty.
        val scanned = requireArguments().getStringArrayList("scannedResult")!!

        pathListModel.paths = scanned
        pathListModel.notifyDataSetChanged()


        val mode = arguments?.getDocumentType()
        viewModel.initFilterState(scanned, mode)

        useVB(FilterLambda(this, 1))
    }
}
