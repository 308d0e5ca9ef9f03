package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleFactory
import app.component.ActivityComponentManager
import app.holder.ActivityContextHelper
import app.inject.ComponentOwner
import app.proto.ViewModelFactories
import app.proto.logEvent
import app.ui.callbacks.BaseActivity
import app.viewmodel.DocumentScanViewModel
import java.io.File
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCropBinding

class CropActivity : BaseActivity<ActivityCropBinding>(ActivityCropBinding::class.java), ComponentOwner {
    /**
     * Calls super.onCreate itself, so onCreate must call this first and must not call
     * super.onCreate again.
     */
    fun initContextHelper(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            val holder = activityComponentManager().contextHelper()
            componentHolder = holder
            if (holder.isInvalid()) {
                holder.owner = defaultViewModelCreationExtras
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initContextHelper(savedInstanceState)
        logEvent(
            param = BundleFactory.bundleOf("param" to ""), action = "show_crop"
        )


        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The polygon stays hidden until the first bitmap arrives in the observer below.
        binding.polygonView.visibility = View.INVISIBLE
        // A missing "fileSource" extra becomes an empty path, giving File("").
        val srcUri = intent.getStringExtra("fileSource") ?: ""
        val srcFile = File(srcUri)
        binding.progressBar.show()
        // Posted so loadImage runs after sourceFrame has been laid out and its size is known.
        binding.sourceFrame.post {
            viewModel.loadImage(srcFile, binding)
        }

        binding.saveButton.setOnClickListener {
            viewModel.cropAndSave(this@CropActivity, srcFile)
        }
        binding.rotateLeftButton.setOnClickListener { binding.rotateImage(true, viewModel) }

        binding.rotateRightButton.setOnClickListener { binding.rotateImage(false,viewModel) }
        binding.resetDotsButton.setOnClickListener { binding.reset() }

        viewModel.bitmap.observe(this) { bmp ->
            bmp?.let {
                // Load bitmap gốc + polygon ở giữa
                val x: Int = (binding.sourceFrame.width - it.width) / 2
                // Centres the bitmap inside the frame. For example, a frame 1080 wide with a
                // bitmap 900 wide gives x = 90. A bitmap larger than the frame gives negative
                // margins.
                val y: Int = (binding.sourceFrame.height - it.height) / 2
                val layoutParams = binding.imageView.layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(x, y, x, y)
                binding.imageView.setImageBitmap(it)
                binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                binding.polygonView.visibility = View.VISIBLE
                binding.polygonView.setPoints(it.defaultPoints())
                binding.polygonView.setIsPointVisible(true)
                binding.polygonView.drewPointsOntoImageView()
            }
        }

        viewModel.points.observe(this) { listPoint ->
            binding.polygonView.points = listPoint
        }

        viewModel.rotationLive.observe(this) { state ->
            binding.polygonView.points = state.points
            // Rotation accumulates and is never wrapped to 0..360. For example, starting at 0, two
            // states with rotation 1 give 180f, and a state with rotation -1 then gives 90f.
            binding.imageView.rotation = binding.imageView.rotation + 90f * state.rotation

        }
    }

    override fun generatedComponent(): Any {
        return activityComponentManager().generatedComponent()
    }

    var injected = false
    val lock = Any()
    @Volatile
    var componentManager: ActivityComponentManager? = null
    var componentHolder: ActivityContextHelper? = null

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

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onDestroy() {
        super.onDestroy()
        componentHolder?.owner = null
    }

    // MARK: - ViewModel
    val viewModel by viewModels<DocumentScanViewModel>()

    var sparseStates: SparseArray<*>? = null
    var restored = false

}
