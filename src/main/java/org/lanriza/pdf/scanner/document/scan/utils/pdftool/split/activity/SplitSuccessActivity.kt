/*
 * Lists the PDFs produced by a split, taken from the "files" string-list extra, as
 * SplitViewerItems in a RecyclerView. selectFile marks at most one item as selected and stores
 * that path in currentFile. Thumbnails are built by PdfThumbnailCoroutine on the IO dispatcher,
 * and onThumbnailLoaded redraws one row by index. Close, open and share each get a
 * SplitSuccessClickListener with a different index.
 */
package org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.NativeAdController
import app.hilt.HiltBaseActivity
import billing.BillingProvider
import app.proto.logEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySplitPdfSuccessBinding
import org.lanriza.pdf.scanner.document.scan.databinding.NativeAdsBinding
import app.ui.split.SplitPagesAdapter
import app.split.PdfThumbnailCoroutine
import app.split.SplitSuccessClickListener
import splitmodel.SplitViewerItem
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class SplitSuccessActivity : HiltBaseActivity<ActivitySplitPdfSuccessBinding>(ActivitySplitPdfSuccessBinding::class.java) {

    override fun inject() = (generatedComponent() as SplitSuccessActivity_GeneratedInjector).injectSplitSuccessActivity(this)

    @Inject
    lateinit var billingProvider: BillingProvider

    /**
     * The list is lazy, so the intent is read on first use in onCreate; a missing extra throws at
     * that point.
     */
    private val files by lazy { intent.getStringArrayListExtra("files") ?: throw NullPointerException("Extras doesn't contain files list") }
    private val adapter = SplitPagesAdapter(this)
    /**
     * Stays empty until selectFile(0) runs in onCreate, and remains empty when the list of files
     * is empty.
     */
    var currentFile: String = ""

    fun selectFile(index: Int) {
        // An out-of-range index returns before anything changes, so currentFile and the highlight
        // keep their previous values.
        currentFile = files.getOrNull(index) ?: return
        // The flags are rewritten in place on the existing items and the same list is assigned
        // back. For example, selectFile(2) on four items leaves only the third one selected.
        adapter.items = adapter.items.apply {
            forEachIndexed { i, item -> (item as SplitViewerItem).selected = i == index }
        }
        // Any row's flag may have changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(null, "show_split_complete")
        (viewBinding as ActivitySplitPdfSuccessBinding).apply {
            close.setOnClickListener(SplitSuccessClickListener(this@SplitSuccessActivity, 0))
            open.setOnClickListener(SplitSuccessClickListener(this@SplitSuccessActivity, 1))
            share.setOnClickListener(SplitSuccessClickListener(this@SplitSuccessActivity, 2))
            recycler.adapter = adapter
        }
        // Each item gets the file's name for display and keeps its full path.
        val items = files.map {
            SplitViewerItem(File(it).name, it)
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
        // Selecting the first part sets currentFile before any button can be pressed.
        selectFile(0)

        lifecycleScope.launch(Dispatchers.IO) {
            // The worker gets its own ArrayList, but it holds the same item objects the adapter
            // shows.
            PdfThumbnailCoroutine(ArrayList(items), this@SplitSuccessActivity).run()
        }

        val adView = NativeAdsBinding.inflate(layoutInflater, (viewBinding as ActivitySplitPdfSuccessBinding).nativeFrame, true)
        NativeAdController(this@SplitSuccessActivity, this@SplitSuccessActivity, billingProvider, NativeViewHolder.create(adView))
    }

    fun onThumbnailLoaded(index: Int) {
        // Redraws only the row at index.
        adapter.notifyItemChanged(index)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
