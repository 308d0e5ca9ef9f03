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
import app.camera.listeners.CameraFactory
import app.camera.listeners.CameraResultHandler
import app.camera.listeners.CameraStateHandler
import app.adapters.CameraModeAdapter
import app.adapters.CameraModeHost
import org.lanriza.pdf.scanner.document.scan.BuildConfig
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import org.lanriza.pdf.scanner.document.scan.utils.recyclerview.CenterLinearLayoutManager
import prefs.ScannedQuadsPrefs
import results.FragmentResultObserver
import org.lanriza.pdf.scanner.document.scan.utils.recyclerview.SnapOnScrollListener
import app.bridge.isNightMode
import utils.AnalyticsLogger
import utils.getScanMode
import utils.setLightSystemBars
import app.proto.whenResumed

@AndroidEntryPoint
class CameraActivity : BaseScanActivity<ActivityCameraBinding>(), CameraModeHost, CameraFactory, CameraStateHandler,
    CameraResultHandler, CameraControlClickListener {
    private var cameraReady: Boolean = false

    private var defaultCameraMode: Int = 2

    /**
     * Trigger âm thanh khi chụp ảnh (tải lười)
     */
    private val shutterSoundLazy by lazy<MediaPlayer?> { MediaPlayer.create(this, R.raw.camera_shutter) }

    private var cameraPaused: Boolean = false

    /**
     * Tùy chọn lưu các khung tài liệu đã quét
     */
    @Inject
    lateinit var prefScannedQuads: ScannedQuadsPrefs

    /**
     * Cờ đánh dấu màn hình chỉnh sửa đã được mở
     */
    private var isOpenEdit: Boolean = false

    private var lastTimestamp = 0L

    private var isFirstRun: Boolean = true

    /**
     * Chế độ tự động hoặc thủ công để chụp tài liệu
     */
    private var autoMode = false

    /**
     * Cờ đánh dấu bật hoặc tắt âm thanh chụp ảnh
     */
    private val beepEnabledLazy: Lazy<Boolean> = lazy {
        getSharedPreferences(
            "${BuildConfig.APPLICATION_ID}_preferences",
            MODE_PRIVATE
        ).getBoolean(
            "is_sound",
            true
        )
    }

    @Inject
    lateinit var cameraTempFilesHandler: ScanTempSession

    /**
     * Created on first use, so the controller is built after the activity exists rather than
     * during field initialization.
     */
    private val presenterLazy: Lazy<CaptureModeController> = lazy { CaptureModeController(this) }

    private val cameraModelLazy: Lazy<CameraPreviewController> = lazy { CameraPreviewController(this) }

    private val bottomBarLazy: Lazy<PhotoPreviewController> = lazy { PhotoPreviewController(this) }

    /**
     * Layout manager cho danh sách chế độ chụp
     */
    private val layoutManagerLazy: Lazy<CenterLinearLayoutManager> = lazy {
        CenterLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Launchers are registered as fields because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    private val cameraControllerLazy: Lazy<CameraModeToggle> = lazy { CameraModeToggle(this) }

    /**
     * Adapter của các chế độ chụp
     */
    private val modeAdapterLazy: Lazy<CameraModeAdapter> = lazy { CameraModeAdapter(this) }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    /**
     * Loads the OpenCV native library when the class is first initialized.
     */
    companion object {
        init {
            System.loadLibrary("opencv_java4")
        }
    }

    /**
     * Phương thức onCreate: cấu hình giao diện người dùng
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved document quads are wiped on every creation, including recreation after rotation,
        // so each camera session starts with no remembered frames. apply() writes asynchronously.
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
        modeToggle.setup()
        modeToggle.view.setOnClickListener(modeToggle)

        // Restores whether the edit screen was opened. A fresh start defaults to false.
        isOpenEdit = savedInstanceState?.getBoolean("is_open_edit", false) ?: false

        // Temp files are cleared only on a fresh start. On recreation the saved state is non-null,
        // so captured files survive.
        if (savedInstanceState == null) {
            cameraTempFilesHandler.clear()
        }

        cameraTempFilesHandler.observeImages(this@CameraActivity) { }

        cameraTempFilesHandler.observeDocuments(this) { }

        with(binding) {
            sensorViewBtn.setOnClickListener { }
            // setAutoMode must run first because updateModeText reads autoMode.
            mode.setOnClickListener {
                setAutoMode(!autoMode)
                updateModeText()
            }
            flashModeBtn.setOnClickListener { }
            greedBtn.setOnClickListener { }
            close.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        binding.ibCreatePhoto.setOnClickListener { takePhoto() }
        binding.preview.root.setOnClickListener { }

        lifecycle.whenResumed {
            cameraPaused = false
        }

        onBackPressedDispatcher.addCallback {
            finish()
        }

        // Lifecycle-bound listener, removed when this activity is destroyed. A "no_problems"
        // result resets isFirstRun to true.
        supportFragmentManager.setFragmentResultListener(
            "no_problems",
            this
        ) { _, _ ->
            isFirstRun = true
        }

        supportFragmentManager.setFragmentResultListener(
            "have_problems",
            this
        ) { _, _ -> }

        FragmentResultObserver(this, lifecycle, arrayOf("ocr_again")) { }

        val mode = binding.mode
        mode.post { }

        val cameraModeRecycler = binding.cameraModeRecycler
        cameraModeRecycler.layoutManager = layoutManagerLazy.value
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(cameraModeRecycler)
        // When a scroll settles on a snapped item, that position is passed to the adapter's
        // select. This keeps the selection in step with what is centred.
        cameraModeRecycler.addOnScrollListener(SnapOnScrollListener(snapHelper, getModeAdapter()::select))
        cameraModeRecycler.adapter = getModeAdapter()

        // Saved state wins over the launching intent. If neither carries a scan mode, index 0 is
        // used.
        val intentMode = savedInstanceState?.getScanMode() ?: run {
            getIntent()?.getScanMode()
        }

        val modeIndex = intentMode?.ordinal ?: 0

        // Runs once just before the next draw, after the layout manager and adapter are attached.
        // For example, a mode with ordinal 2 scrolls to and selects the third item.
        cameraModeRecycler.doOnPreDraw {
            cameraModeRecycler.scrollToPosition(modeIndex)
            getModeAdapter().select(modeIndex)
        }
    }

    fun getPresenter(): PhotoPreviewController {
        return bottomBarLazy.value
    }

    /**
     * Auto starts the presenter and manual stops it, so the label matches the presenter's running
     * state.
     */
    fun updateModeText() {
        if (autoMode) {
            binding.mode.setText(R.string.auto)
            getPresenter().start()
        } else {
            binding.mode.setText(R.string.manual)
            getPresenter().stop()
        }
    }

    fun takePhoto() {
        // The setting is read once and cached for this activity's lifetime. A change made while
        // the screen is open applies only to a later instance.
        if (beepEnabledLazy.value) {
            val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Chỉ phát âm thanh khi máy không ở chế độ im lặng hoặc rung
            if (manager.ringerMode != AudioManager.RINGER_MODE_SILENT &&
                manager.ringerMode != AudioManager.RINGER_MODE_VIBRATE
            ) {
                // MediaPlayer.create returns null when the sound cannot be prepared, hence the
                // safe call.
                shutterSoundLazy?.start()
            }
        }
        binding.root.post { }
        val controller = getCameraController()
        val imageCapture = controller.imageCapture
        if (imageCapture != null) {
            imageCapture.G(controller.executor) { }
        }
        AnalyticsLogger.logEvent(null, "click_camera_photo")
    }

    fun getModeAdapter() = modeAdapterLazy.value

    fun setAutoMode(isAutoMode: Boolean) {
        autoMode = isAutoMode
        binding.detectText.visibility = if (autoMode) View.VISIBLE else View.GONE
    }

    fun getCameraController(): CaptureModeController {
        return presenterLazy.value
    }

    fun getCameraModel(): CameraPreviewController {
        return cameraModelLazy.value
    }

    fun openEditScreen() {
        val mode = getModeAdapter().selectedMode()
        // Forces manual mode before leaving, so the presenter is stopped while the edit screen is
        // open.
        setAutoMode(false)
        updateModeText()
        binding.root.post { }
        lifecycleScope.launch { }
        isOpenEdit = true
    }

    /**
     * Stops the presenter on every exit, because both the back press and the close button end
     * here.
     */
    override fun finish() {
        getPresenter().stop()
        super.finish()
    }

}
