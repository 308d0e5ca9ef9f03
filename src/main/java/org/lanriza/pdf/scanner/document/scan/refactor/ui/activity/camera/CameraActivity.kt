/*
 * Runs the document camera screen: preview, capture-mode controller, mode strip and photo preview
 * are built lazily on first use. onCreate clears the stored quads and, on a fresh start, the temp
 * photo session, then subscribes to the session's images and documents through CameraStateHandler
 * and wires every button. takePhoto plays the optional shutter sound, shows progress and hands the
 * picture to PhotoCaptureCallback. openEditScreen forces manual mode before launching
 * EditLaunchCoroutine. External listeners reach the screen's state through bindings, scanSession
 * and getViewBinding.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.scan.base.BaseScanActivity
import camera.preview.animation.CameraModeToggle
import camera.preview.animation.CameraPreviewController
import camera.preview.animation.CaptureModeController
import camera.preview.animation.PhotoPreviewController
import dagger.hilt.android.AndroidEntryPoint
import app.bitmap.ScanTempSession
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.camera.listeners.CameraControlClickListener
import app.camera.listeners.CameraButtonListener
import app.camera.listeners.CameraResultHandler
import app.camera.listeners.CameraStateHandler
import app.adapters.CameraModeAdapter
import app.adapters.CameraModeHost
import org.lanriza.pdf.scanner.document.scan.BuildConfig
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import org.lanriza.pdf.scanner.document.scan.utils.recyclerview.CenterLinearLayoutManager
import prefs.ScannedQuadsPrefs
import org.lanriza.pdf.scanner.document.scan.utils.BroadcastObserver as FragmentResultObserver
import org.lanriza.pdf.scanner.document.scan.utils.recyclerview.SnapOnScrollListener
import app.bridge.isNightMode
import app.proto.logEvent
import utils.getScanMode
import org.lanriza.pdf.scanner.document.scan.utils.setStatusBarToLightMode as setLightSystemBars
import app.proto.whenResumed
import app.camera.listeners.CaptureProgressRunnable
import app.camera.listeners.EditLaunchCoroutine
import app.camera.listeners.TryAutoModePopupCoroutine
import camera.preview.animation.PhotoCaptureCallback

@AndroidEntryPoint
class CameraActivity : BaseScanActivity<ActivityCameraBinding>(2), CameraModeHost {
    var cameraReady: Boolean = false

    var defaultCameraMode: Int = 2

    /**
     * Trigger âm thanh khi chụp ảnh (tải lười)
     */
    private val shutterSoundLazy by lazy<MediaPlayer?> { MediaPlayer.create(this, R.raw.camera_shutter) }

    /**
     * Cleared when the lifecycle reaches the resumed state in onCreate's whenResumed block.
     */
    var cameraPaused: Boolean = false

    /**
     * Tùy chọn lưu các khung tài liệu đã quét
     */
    @Inject
    lateinit var prefScannedQuads: ScannedQuadsPrefs

    /**
     * Cờ đánh dấu màn hình chỉnh sửa đã được mở
     */
    var isOpenEdit: Boolean = false

    private var lastTimestamp = 0L

    /**
     * Set back to true whenever the "no_problems" fragment result arrives.
     */
    var isFirstRun: Boolean = true

    /**
     * Chế độ tự động hoặc thủ công để chụp tài liệu
     */
    @set:JvmName("setAutoModeValue")
    var autoMode = false

    /**
     * Cờ đánh dấu bật hoặc tắt âm thanh chụp ảnh
     */
    private val beepEnabledLazy: Lazy<Boolean> = lazy {
        // This file name follows the default-preferences naming, package id plus "_preferences"; a
        // missing key means the shutter sound is on, and the value is read once per activity
        // instance.
        getSharedPreferences(
            "${BuildConfig.APPLICATION_ID}_preferences",
            MODE_PRIVATE
        ).getBoolean(
            "camera_shutter",
            true
        )
    }

    @Inject
    lateinit var cameraTempFilesHandler: ScanTempSession

    /**
     * These controllers are lazy so that this and binding.preview are taken only on first use,
     * after the binding has been inflated.
     */
    private val presenterLazy: Lazy<CaptureModeController> = lazy { CaptureModeController(this) }

    private val cameraModelLazy: Lazy<CameraPreviewController> = lazy { CameraPreviewController(this) }

    val bottomBarLazy: Lazy<PhotoPreviewController> = lazy { PhotoPreviewController(binding.preview) }

    /**
     * Layout manager cho danh sách chế độ chụp
     */
    val layoutManagerLazy: Lazy<CenterLinearLayoutManager> = lazy {
        // Lays the capture-mode strip out horizontally.
        CenterLinearLayoutManager(RecyclerView.HORIZONTAL)
    }

    /**
     * Registered as a field initializer because result registration must happen before the
     * activity is started; results from this launcher are not handled.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    val cameraControllerLazy: Lazy<CameraModeToggle> = lazy {
        CameraModeToggle(binding.multiPageModeBox, binding.photoMode, binding.tvMultiplePages)
    }

    /**
     * Adapter của các chế độ chụp
     */
    private val modeAdapterLazy: Lazy<CameraModeAdapter> = lazy { CameraModeAdapter(this, this) }

    /**
     * Gallery results go to CameraResultHandler with case 0.
     */
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            CameraResultHandler(this, 0).onActivityResult(it)
        }

    companion object {
        init {
            // The companion initializer loads the native library once per process, when the class
            // is first initialized, before any activity instance exists.
            System.loadLibrary("opencv_java4")
        }
    }

    /**
     * Phương thức onCreate: cấu hình giao diện người dùng
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every creation, recreation included, wipes all stored scanned quads.
        with(prefScannedQuads.preferences.edit()) {
            clear()
            apply()
        }

        // Thanh hệ thống sáng khi không ở chế độ tối
        if (!isNightMode()) {
            window?.setLightSystemBars()
        }

        //Màu thanh trạng thái và thanh điều hướng lấy theo nền bảng camera
        window?.apply {
            statusBarColor = getColor(R.color.camera_panel_background)
            navigationBarColor = getColor(R.color.camera_panel_background)
        }

        val modeToggle = cameraControllerLazy.value
        // Starts in multi-page mode; the toggle is also the box's click listener.
        modeToggle.showMultiPageMode()
        modeToggle.box.setOnClickListener(modeToggle)

        // Restored from saved state on recreation; false on a fresh start.
        isOpenEdit = savedInstanceState?.getBoolean("is_open_edit", false) ?: false

        if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the session's photos are kept so an
            // in-progress scan survives.
            cameraTempFilesHandler.clear()
        }

        // Both observers are tied to this activity's lifecycle; images use handler case 3 and
        // documents case 1.
        cameraTempFilesHandler.observeImages(this@CameraActivity) { CameraStateHandler(this, 3).invoke(it) }

        cameraTempFilesHandler.observeDocuments(this) { CameraStateHandler(this, 1).invoke(it) }

        with(binding) {
            // The index selects the listener's behavior: 0 for the sensor button, 1 for flash, 2
            // for the grid.
            sensorViewBtn.setOnClickListener(CameraControlClickListener(this@CameraActivity, binding, 0))
            mode.setOnClickListener {
                // The flag is set first so updateModeText reads the new value when it picks the
                // label and starts or stops the controller.
                setAutoMode(!autoMode)
                updateModeText()
            }
            flashModeBtn.setOnClickListener(CameraControlClickListener(this@CameraActivity, binding, 1))
            greedBtn.setOnClickListener(CameraControlClickListener(this@CameraActivity, binding, 2))
            close.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        binding.ibCreatePhoto.setOnClickListener { takePhoto() }
        binding.preview.root.setOnClickListener(CameraButtonListener(this, 3))
        // Posting delays start until the preview view has been attached and laid out.
        binding.cameraPreview.post { cameraModel.start() }

        lifecycle.whenResumed {
            cameraPaused = false
        }

        // Added without a lifecycle owner, so it stays registered for the dispatcher's lifetime;
        // case 2 receives the callback.
        onBackPressedDispatcher.addCallback {
            CameraStateHandler(this@CameraActivity, 2).invoke(this)
        }

        supportFragmentManager.setFragmentResultListener(
            "no_problems",
            this
        ) { _, _ ->
            isFirstRun = true
        }

        // "have_problems" results are handled by CameraResultHandler with case 1, bound to this
        // activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "have_problems",
            this,
            CameraResultHandler(this, 1)
        )

        // The "ocr_again" key is routed to CameraStateHandler case 0 for as long as this lifecycle
        // is alive.
        FragmentResultObserver(this, lifecycle, arrayOf("ocr_again")) { CameraStateHandler(this, 0).invoke(it) }

        val mode = binding.mode
        // Launched after the mode view is laid out; lifecycleScope cancels the coroutine on
        // destroy.
        mode.post { lifecycleScope.launch(block = TryAutoModePopupCoroutine(this, mode)) }

        val cameraModeRecycler = binding.cameraModeRecycler
        cameraModeRecycler.layoutManager = layoutManagerLazy.value
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(cameraModeRecycler)
        // The scroll listener gets modeAdapter::select as its callback, so the snapped item can
        // drive the selected mode.
        cameraModeRecycler.addOnScrollListener(SnapOnScrollListener(snapHelper, modeAdapter::select))
        cameraModeRecycler.adapter = modeAdapter

        // A mode in saved state wins over the intent's; with neither, index 0 is used.
        val intentMode = savedInstanceState?.getScanMode() ?: run {
            getIntent()?.getScanMode()
        }

        // The enum ordinal is used directly as the adapter position, so a mode with ordinal 2
        // scrolls to and selects item 2.
        val modeIndex = intentMode?.ordinal ?: 0

        // Deferred to pre-draw so the items exist when scrolling and selecting.
        cameraModeRecycler.doOnPreDraw {
            cameraModeRecycler.scrollToPosition(modeIndex)
            modeAdapter.select(modeIndex)
        }
    }

    val presenter: PhotoPreviewController get() {
        // presenter exposes the PhotoPreviewController from bottomBarLazy, while cameraController
        // exposes presenterLazy's CaptureModeController.
        return bottomBarLazy.value
    }

    /** The screen's binding, in the generic form the mode switch (CallbackDispatcher 5) reads it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getViewBinding(): T = viewBinding as T

    fun updateModeText() {
        // Auto mode starts the capture controller and manual mode stops it, with the label
        // following.
        if (autoMode) {
            binding.mode.setText(R.string.auto)
            cameraController.start()
        } else {
            binding.mode.setText(R.string.manual)
            cameraController.stop()
        }
    }

    fun takePhoto() {
        // Sound plays only when the setting is on and the ringer is neither silent nor vibrate.
        if (beepEnabledLazy.value) {
            val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Chỉ phát âm thanh khi máy không ở chế độ im lặng hoặc rung
            if (manager.ringerMode != AudioManager.RINGER_MODE_SILENT &&
                manager.ringerMode != AudioManager.RINGER_MODE_VIBRATE
            ) {
                // MediaPlayer.create returns null when it fails, and the safe call then skips
                // playback.
                shutterSoundLazy?.start()
            }
        }
        // Case 1 shows the capture progress; hideProgress posts case 0 to hide it.
        binding.root.post(CaptureProgressRunnable(this, 1))
        val controller = cameraController
        val imageCapture = controller.imageCapture
        // Without an image capture use case no picture is taken, but the click is still logged.
        if (imageCapture != null) {
            imageCapture.takePicture(controller.executor, PhotoCaptureCallback(this))
        }
        logEvent(null, "click_camera_photo")
    }

    val modeAdapter get() = modeAdapterLazy.value

    fun setAutoMode(isAutoMode: Boolean) {
        // Only the flag and the detect hint change here; callers must call updateModeText to start
        // or stop the controller.
        autoMode = isAutoMode
        binding.detectText.visibility = if (autoMode) View.VISIBLE else View.GONE
    }

    val cameraController: CaptureModeController get() {
        return presenterLazy.value
    }

    val cameraModel: CameraPreviewController get() {
        return cameraModelLazy.value
    }

    fun openEditScreen() {
        // The selected mode is read first, then manual mode stops the controller so no auto
        // capture runs while the edit screen opens.
        val mode = modeAdapter.selectedMode
        setAutoMode(false)
        updateModeText()
        binding.root.post(CaptureProgressRunnable(this, 1))
        lifecycleScope.launch(block = EditLaunchCoroutine(this, mode))
        // Set at once, before the launch coroutine has finished.
        isOpenEdit = true
    }

    /** Hides the capture progress once the capture or the edit launch is under way. */
    fun hideProgress() {
        binding.root.post(CaptureProgressRunnable(this, 0))
    }

    /** The binding and the photo session under the names the camera listeners use. */
    val bindings: ActivityCameraBinding get() = binding

    val scanSession: ScanTempSession get() = cameraTempFilesHandler

    override fun finish() {
        // Every finish path, back handling included, stops the capture controller before the
        // activity closes.
        cameraController.stop()
        super.finish()
    }

}
