package org.lanriza.pdf.scanner.document.scan.refactor.ui.activity

import android.content.ComponentCallbacks2
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.scan.base.BaseScanActivity
import dagger.hilt.android.AndroidEntryPoint
import app.bitmap.ScanTempSession
import fragment.EditFragment
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityEditBinding
import utils.AnalyticsLogger
import app.scan.CropViewModel
import viewmodel.SaveViewModel

/**
 * Loads the OpenCV native library once, when the class is first initialized, before any instance
 * can make native calls.
 */
@AndroidEntryPoint
class EditActivity : BaseScanActivity<ActivityEditBinding>(), ComponentCallbacks2 {
    private val bindingLazy by lazy { ActivityEditBinding.inflate(layoutInflater) }
    private val editViewModel by viewModels<CropViewModel>()
    private val saveViewModel by viewModels<SaveViewModel>()


    @Inject
    lateinit var tempFilesHandler: ScanTempSession

    companion object {
        init {
            System.loadLibrary("opencv_java4")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.logEvent(bundleOf("param" to ""), "show_edit")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.m(true)
        supportActionBar?.n(true)

        // Back only closes the screen, and the toolbar's navigation routes through this same
        // callback.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        editViewModel.scan(this, ::onScanFinish)

        saveViewModel.data.observe(this) {
            onAllPicturesSaved(it)
        }

        // A missing extra becomes an empty list, so the fragment always receives a non-null path
        // list.
        val paths = intent.getStringArrayListExtra("photo_result") ?: arrayListOf()

        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.content,
                EditFragment.newInstance(paths)
            )
            // Commits even after state has been saved, where commit() would throw; the transaction
            // can then be lost if the activity is restored.
            commitAllowingStateLoss()
        }


    }

}
