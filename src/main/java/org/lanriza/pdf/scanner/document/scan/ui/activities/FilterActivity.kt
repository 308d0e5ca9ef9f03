/*
 * Shows a filter screen for the single image file whose path comes in the "fileSource" extra, and
 * hosts FilterFragment to do the editing. The fragment gets that file's directory and path as
 * arguments. The save button calls the view model's save, and every item the view model's channel
 * emits runs a dispatch with the same file. The view model's state turns the save button on and
 * off, and the OpenCV native library is loaded before any instance exists.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import app.scan.FilterRepository as FilterViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.proto.logEvent
import app.dispatch.DispatchLambda
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.scan.base.BaseScanActivity as BaseBindingActivity
import java.io.File
import app.filter.FilterFragment
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityFilterBinding

class FilterActivity : BaseBindingActivity<ActivityFilterBinding>(4) {

    private val viewModel: FilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(null, "show_filter")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The `!!` throws when the extra is missing, so callers must always pass "fileSource".
        val imageSource = intent.getStringExtra("fileSource")!!
        val photo = File(imageSource)
        val fragment = FilterFragment()
        // The collector lives in lifecycleScope and is cancelled when the activity is destroyed.
        // Each emission runs the dispatch with the same photo, whatever value was emitted.
        lifecycleScope.launch { viewModel.channel.collect { DispatchLambda(26, this@FilterActivity)(photo) } }
        supportFragmentManager.commit {
            // "scannedResult" is a one-element list holding the absolute path. "dir" is null when
            // the path has no parent directory.
            fragment.arguments =
                bundleOf("dir" to photo.parent, "scannedResult" to arrayListOf(photo.absolutePath))
            replace(R.id.filterFrame, fragment)
        }
        binding.saveButton.setOnClickListener {
            viewModel.save()
        }
        viewModel.state.observe(this) {
            // While false, the button stays visible but ignores taps and is drawn at a third of
            // its opacity.
            binding.saveButton.isClickable = it
            binding.saveButton.alpha = if (it) 1f else 0.33f
        }
    }

    companion object {
        /**
         * The companion initializes together with FilterActivity's class, so the library loads
         * once before the first instance. A missing library makes this throw.
         */
        init {
            System.loadLibrary("opencv_java4")
        }
    }
}
