/*
 * Runs the cropping step of a scan. On first creation it adds a CroppingFragment built from the
 * photo paths in the intent. It asks the crop view model to scan and report the finished pages to
 * onScanFinish. Each folder that the save view model emits goes to onAllPicturesSaved. Back
 * presses, including the toolbar's up arrow, all go through EditActivityHandler.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.activity

import android.content.ComponentCallbacks2
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.scan.base.BaseScanActivity
import dagger.hilt.android.AndroidEntryPoint
import app.bitmap.ScanTempSession
import app.filter.CroppingFragment
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityEditBinding
import app.proto.logEvent
import app.adapters.DocumentType
import app.callback.CallbackDispatcher
import app.scan.base.EditActivityHandler
import java.io.File
import utils.getScanMode
import app.scan.CropViewModel
import viewmodel.SaveViewModel

@AndroidEntryPoint
class EditActivity : BaseScanActivity<ActivityEditBinding>(0), ComponentCallbacks2 {
    /**
     * Scan mode read from the intent, falling back to DocumentType.Document when the intent
     * carries none; the intent is read only on first access.
     */
    val bindingLazy = lazy { intent.getScanMode() ?: DocumentType.Document }
    private val editViewModel by viewModels<CropViewModel>()
    private val saveViewModel by viewModels<SaveViewModel>()


    @Inject
    lateinit var tempFilesHandler: ScanTempSession

    companion object {
        init {
            // The companion initializer loads the native library once per process, when the class
            // is first initialized, before any activity instance exists.
            System.loadLibrary("opencv_java4")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(bundleOf("param" to ""), "show_edit")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Registered with the activity as lifecycle owner, so it is enabled only while the
        // activity is started and is removed on destroy; the handler receives the callback itself.
        onBackPressedDispatcher.addCallback(this) {
            EditActivityHandler(this@EditActivity, 0).invoke(this)
        }

        // Routing the up arrow through the dispatcher makes it run the same back handler as the
        // system back gesture.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        editViewModel.scan(this, ::onScanFinish)

        // Lifecycle-bound observer, so saved folders are delivered only while the activity is at
        // least started.
        saveViewModel.data.observe(this) {
            onAllPicturesSaved(it)
        }

        // A missing extra gives an empty list rather than null, so the fragment is still created.
        val paths = intent.getStringArrayListExtra("photo_result") ?: arrayListOf()

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate over it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.content,
                CroppingFragment.newInstance(paths)
            )
            // Allowing state loss keeps the commit from throwing if the state has already been
            // saved.
            commitAllowingStateLoss()
        }


    }

    /**
     * Shows the filter step for the cropped pages (the body is CallbackDispatcher's case 2, this
     * function reference's compiled form).
     */
    fun onScanFinish(pages: List<File>) {
        CallbackDispatcher(1, this, EditActivity::class.java, "onScanFinish", "onScanFinish(Ljava/util/List;)V", 0, 2).invoke(pages)
    }

    /**
     * Counts the new document and opens the scan-complete screen for its folder (the body is
     * CallbackDispatcher's case 3).
     */
    fun onAllPicturesSaved(folder: File) {
        CallbackDispatcher(1, this, EditActivity::class.java, "onAllPicturesSaved", "onAllPicturesSaved(Ljava/io/File;)V", 0, 3).invoke(folder)
    }

}
