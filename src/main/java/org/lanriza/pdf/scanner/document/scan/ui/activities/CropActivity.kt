/*
 * Runs the crop screen for the image path in the "fileSource" extra. Once the source frame is laid
 * out, it launches DetectPointsTask off the main thread with the frame size and scan padding. The
 * view model's bitmap, points and rotation streams feed indexed CropActivityCallback branches.
 * Rotate, reset and save buttons go to listeners that share the binding or the source file.
 * initContextHelper must open onCreate so that injection and the saved-state holder are ready
 * first.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import android.graphics.PointF
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import components.ComponentOwner
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.main.DispatchingClickListener
import app.ui.callbacks.CropActivityCallback
import app.ui.callbacks.CropClickListener
import app.viewmodel.DetectPointsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.R
import app.proto.logEvent
import app.ui.callbacks.BaseActivity
import app.viewmodel.DocumentScanViewModel
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCropBinding

class CropActivity : BaseActivity<ActivityCropBinding>(ActivityCropBinding::class.java), ComponentOwner {
    /**
     * The base onCreate here dispatches the context-available listener from init; holder extras
     * are set only while the holder is invalid.
     */
    fun initContextHelper(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            val holder = activityComponentManager().savedStateHandleHolder
            componentHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initContextHelper(savedInstanceState)
        logEvent(
            bundleOf("param" to ""), "show_crop"
        )


        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // INVISIBLE rather than GONE, so the polygon view keeps its size in the layout.
        binding.polygonView.visibility = View.INVISIBLE
        // A missing extra gives an empty path and File("").
        val srcUri = intent.getStringExtra("fileSource") ?: ""
        val srcFile = File(srcUri)
        binding.progressBar.show()
        // Posted so width and height are measured values rather than 0 before the first layout
        // pass.
        binding.sourceFrame.post {
            // Runs on Dispatchers.Default inside viewModelScope, so it stays off the main thread
            // and is cancelled when the view model is cleared. The padding dimension is truncated
            // to whole pixels, so 16.75 becomes 16.
            cropViewModel.viewModelScope.launch(Dispatchers.Default) { DetectPointsTask(cropViewModel, binding.sourceFrame.width, resources.getDimension(R.dimen.scanPadding).toInt(), binding.sourceFrame.height, srcFile).run() }
        }

        // Save is dispatched with index 11 and the source file rather than the binding.
        binding.saveButton.setOnClickListener(DispatchingClickListener(this, 11, srcFile))
        // Left and right rotation share one listener class, told apart by index 0 and 1.
        binding.rotateLeftButton.setOnClickListener(CropClickListener(binding, this, 0))

        binding.rotateRightButton.setOnClickListener(CropClickListener(binding, this, 1))
        // The two-argument constructor, which takes no index, serves the reset button.
        binding.resetDotsButton.setOnClickListener(CropClickListener(this, binding))

        // Indices 0, 1 and 2 route bitmap, point and rotation updates to their branch of
        // CropActivityCallback, and delivery stops once this activity is destroyed.
        cropViewModel.bitmap.observe(this, CropActivityCallback(this, 0))

        cropViewModel.points.observe(this, CropActivityCallback(this, 1))

        cropViewModel.rotationLive.observe(this, CropActivityCallback(this, 2))
    }

    override fun generatedComponent(): Any {
        return activityComponentManager().generatedComponent()
    }

    var injected = false
    val lock = Any()
    @Volatile
    var componentManager: ActivityComponentManager? = null
    var componentHolder: SavedStateHandleHolder? = null

    /**
     * Injection runs once, on the first context-available callback, which comes from the base
     * onCreate.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as CropActivity_GeneratedInjector).injectCropActivity(this)
            }
        }
    }

    // Double-checked locking so the component manager is created only once.
    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Routes viewModels() lookups, including cropViewModel, through Hilt's activity factory with
     * the default as fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clears the saved-state holder after base teardown; it stays null when the application is not
     * a ComponentOwner.
     */
    override fun onDestroy() {
        super.onDestroy()
        componentHolder?.clear()
    }

    // MARK: - ViewModel
    val cropViewModel by viewModels<DocumentScanViewModel>()

    var sparseStates: SparseArray<PointF>? = null
    var restored = false

}
