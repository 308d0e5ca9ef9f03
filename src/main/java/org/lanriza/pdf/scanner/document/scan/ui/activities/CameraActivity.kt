/*
 * Runs the document camera screen: it wires up the preview, a scrolling mode carousel, flash, grid
 * and shutter buttons, and gathers captured or gallery-picked pages into two lists that are kept
 * side by side. launchEditActivity packs those lists, the chosen mode and the launch extras into
 * an intent for EditActivity. Before doing so, it waits until the thread pool reports no active
 * task. The isCapturing flag blocks repeat shutter taps; takePhoto sets it, and it is cleared when
 * the editor opens or returns, on pause, and on the two fragment results. When the editor returns
 * success, that result is passed up and the screen closes; otherwise both lists are emptied.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.animation.ValueAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.j0_2
import base.BaseCaptureActivity
import camera.CameraListener
import camera.CameraWorker
import camera.CaptureListener
import camera.ModeSwitcher
import dagger.hilt.android.AndroidEntryPoint
import events.EventReceiver
import helpers.Bundles
import helpers.ScreenUtils
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor.DiscardPolicy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import listeners.PhotoCaptureListener
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityCameraBinding
import org.lanriza.pdf.scanner.document.scan.utils.recyclerview.CenterLinearLayoutManager
import camera.preview.animation.PhotoPreviewController
import recycler.SnapScrollListener
import scanmode.CameraModeAdapter
import scanmode.DocMode
import utils.Analytics
import utils.DocModeExtras
import utils.LifecycleUtils
import utils.WindowUtils

@AndroidEntryPoint
class CameraActivity : BaseCaptureActivity(1), CameraListener, PhotoCaptureListener, CaptureListener {

    lateinit var binding: ActivityCameraBinding

    /**
     * Only ever forwarded to the editor as "analyser_height".
     */
    private var analyserHeight = 0

    private var animator: ValueAnimator? = null

    /**
     * Forwarded to the editor under "cameraRotate".
     */
    private var cameraRotations = ArrayList<Any?>()

    private var isReady: Boolean = false

    private var isAnalyzing: Boolean = false

    /**
     * Page sources, kept the same length as pointsRecognized; a gallery pick appends to both.
     */
    private var photoResults = ArrayList<Any>()

    /**
     * One entry per page; its size is the page count used by the preview click and the page limits
     * in onResume.
     */
    private var pointsRecognized = ArrayList<Any>()

    /**
     * Read from the "camera_shutter" setting (default true) and decides whether the click sound
     * plays.
     */
    private var shutterEnabled: Boolean = true

    private var fileSource = 2

    /**
     * Saved and restored across recreation and set once the editor is requested.
     */
    private var isOpenEdit = false

    private var frameCount = 0
    private var rotationDegrees = 0

    /**
     * True from a shutter tap until the capture is handled, so extra taps in between are ignored.
     */
    private var isCapturing = false

    /**
     * Created in onCreate; launchEditActivity reads its activeCount, so the editor can't be opened
     * before onCreate has run.
     */
    private lateinit var executorService: ThreadPoolExecutor
    private val layoutManager by lazy {
        CenterLinearLayoutManager(this)
    }
    /**
     * Created in onCreate; onDestroy shuts down its cameraExecutor.
     */
    private lateinit var cameraWorker: CameraWorker
    private var previewController: PhotoPreviewController? = null
    private var shutterPlayer: MediaPlayer? = null
    /**
     * The editor's outcome is handled in onEditFinished.
     */
    private val editLauncher = registerForActivityResult(StartActivityForResult(), ::onEditFinished)

    private var modeSwitcher: ModeSwitcher? = null

    /**
     * Flipped by tapping the mode label and forced back to false whenever the editor is opened.
     */
    private var autoMode = false

    /**
     * On success, a picked URI is added as a string with an empty map beside it, so both lists
     * grow together. With no data URI, only the preview is refreshed. When the carousel has no
     * selected mode, the editor opens at once in Document mode.
     */
    private val galleryLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val selectedImageUri: Uri? = result.data?.data
            if (selectedImageUri != null) {
                photoResults.add(selectedImageUri.toString())
                pointsRecognized.add(emptyMap<String, String>())
            }
            previewController?.updatePreview()
            if (cameraModeAdapter.selectedMode() == null) {
                launchEditActivity(DocMode.Document)
            }
        }
    }
    /**
     * Set through the ModeSwitcher callback and sent to the editor as "multi_mode".
     */
    private var multiPageMode = true
    val cameraModeAdapter by lazy { CameraModeAdapter() }

    /**
     * Switches the label back to manual, then builds the editor intent on top of this screen's own
     * launch extras. The page extras go in either right away or, when pool tasks are still
     * running, only after they end.
     */
    fun launchEditActivity(m: DocMode) {
        autoMode = false
        updateModeLabel()
        val intent =
            Intent(this, EditActivity::class.java)
                .putExtras(getIntent())
                .putExtra("multi_mode", multiPageMode)
        // Busy path: the progress bar is shown and a background coroutine yields until activeCount
        // reaches zero. The extras are filled and the editor launched on the main thread, so the
        // lists are read only once the pool is idle.
        if (executorService.activeCount > 0) {
            runOnUiThread {
                binding.loadingProgressBar.visibility = View.VISIBLE
            }
            // Waits for the pending image tasks before opening the editor
            CoroutineScope(Dispatchers.Default).launch {
                while (executorService.activeCount > 0) {
                    yield()
                }
                withContext(Dispatchers.Main) {
                    DocModeExtras.put(intent, m)
                    intent.putExtra("photo_result", photoResults)
                    intent.putExtra("cameraRotate", cameraRotations)
                    intent.putExtra("points_recognized", pointsRecognized)
                    intent.putExtra("analyser_height", analyserHeight)
                    intent.putExtra("fileSource", 2)
                    intent.putExtra("add_picture", getIntent().getBooleanExtra("add_picture", false))
                    editLauncher.launch(intent)
                    isCapturing = false
                }
            }
        } else {
            // Idle path: the extras are filled at once on the calling thread, and only the launch
            // itself is posted to the UI thread.
            runOnUiThread {
                binding.loadingProgressBar.visibility = View.GONE
            }
            DocModeExtras.put(intent, m)
            intent.putExtra("photo_result", photoResults)
            intent.putExtra("cameraRotate", cameraRotations)
            intent.putExtra("points_recognized", pointsRecognized)
            intent.putExtra("analyser_height", analyserHeight)
            intent.putExtra("fileSource", 2)
            intent.putExtra("add_picture", getIntent().getBooleanExtra("add_picture", false))
            runOnUiThread {
                editLauncher.launch(intent)
            }
            isCapturing = false
        }
        // Set before the delayed path has actually launched the editor.
        isOpenEdit = true
    }

    fun hideCameraOverlay() {
        // Hides the overlay text; the work is posted to the root view's queue and checks that
        // binding is set.
        binding.root.post {if (::binding.isInitialized) binding.whiteCover.tv5.visibility = View.GONE}
    }

    fun notifyAutoMode() {
        // Skipped while the activity is finishing, so no overlay change is queued on a closing
        // screen.
        if (isFinishing) return
        runOnUiThread {
            binding.root.post {
                if (::binding.isInitialized) binding.whiteCover.tv5.visibility = View.VISIBLE
            }
        }
    }

    fun showCameraOverlay() {
        binding.root.post {if (::binding.isInitialized) binding.whiteCover.tv5.visibility = View.VISIBLE}
    }

    /**
     * Auto shows the auto label and the overlay text; manual shows the manual label and hides the
     * progress bar.
     */
    fun updateModeLabel() {
        if (autoMode) {
            binding.mode.setText(R.string.auto)
            notifyAutoMode()
        } else {
            binding.mode.setText(R.string.manual)
            runOnUiThread {
                binding.loadingProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(null, "show_camera")

        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val modeView = binding.mode
        // Queued on the view rather than run inline in onCreate.
        modeView.post { updateModeLabel() }

        if (!ScreenUtils.isTablet(this)) {
            window?.let { WindowUtils.setupWindow(it) }
        }
        window?.statusBarColor = getColor(R.color.camera_panel_background)
        window?.navigationBarColor = getColor(R.color.camera_panel_background)

        // With no saved state, it starts false.
        isOpenEdit = savedInstanceState?.getBoolean("is_open_edit", false) ?: false

        // Initialize mode switcher
        modeSwitcher = ModeSwitcher(
            binding.multiPageModeBox,
            binding.photoMode,
            binding.tvMultiplePages,
            ::onSwitchMode
        )

        val previewController = PhotoPreviewController()
        previewController.binding = binding.preview
        // The preview starts in single mode.
        previewController.is_single_mode = true
        this.previewController = previewController

        val cameraList = binding.cameraModeRecycler
        cameraList.layoutManager = layoutManager
        // The snap helper is attached to the list. SnapScrollListener forwards the snapped
        // position to cameraModeAdapter.select, so scrolling picks the mode.
        val snapHelper = j0_2()
        val descr = cameraModeAdapter::select
        snapHelper.a(cameraList)
        cameraList.addOnScrollListener(SnapScrollListener(snapHelper, descr))
        cameraList.adapter = cameraModeAdapter
        // Start position: the saved mode comes first, then the launch intent's mode, then 0. For
        // example, a fresh start whose intent carries Passport centres Passport, and with neither
        // present the first item is centred.
        val ordinal =
            savedInstanceState?.let { DocModeExtras.fromBundle(it) }?.ordinal
                ?: intent?.let { DocModeExtras.fromIntent(it) }?.ordinal
                ?: 0
        // Deferred until the list is measured so centring uses real sizes.
        cameraList.doOnPreDraw {
            layoutManager.scrollToPositionWithOffsetCenter(ordinal, cameraList)
        }

        binding.mode.setOnClickListener {
            autoMode = !autoMode
            updateModeLabel()
        }

        // On/off Flash
        binding.flashModeBtn.setOnClickListener {
            cameraWorker.toggleFlash(binding)
        }

        binding.greedBtn.setOnClickListener {
            cameraWorker.toggleGrid(binding)
        }

        binding.close.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        shutterPlayer = MediaPlayer.create(this, R.raw.photo_click)
        cameraWorker = CameraWorker(this, binding.cameraPreview, this, this)

        shutterEnabled = getSettings().getBoolean("camera_shutter", true)
        binding.ibCreatePhoto.setOnClickListener {
            takePhoto()
        }
        // Opens the editor only once at least one page exists.
        binding.preview.root.setOnClickListener {
            if (pointsRecognized.isNotEmpty()) {
                launchEditActivity(DocMode.Document)
            }
        }

        // Pool size: 4 cores give 2, 8 cores give 7, and 1 core gives 0, which is raised to 1. The
        // maximum is twice that. Tasks rejected by the pool are dropped without error under
        // DiscardPolicy.
        val numberOfCores = Runtime.getRuntime().availableProcessors()
        var corePoolSize =
            if (numberOfCores <= 4) numberOfCores / 2 else numberOfCores - 1
        if (corePoolSize <= 0) {
            corePoolSize = 1
        }
        // Sets the Time Unit to seconds
        val keepAliveTime: Long = 1
        val unit = TimeUnit.SECONDS
        // Creates a thread pool manager
        executorService = ThreadPoolExecutor(
            corePoolSize,         // Initial pool size
            corePoolSize * 2,   // Max pool size
            keepAliveTime,
            unit,
            LinkedBlockingQueue<Runnable>(),
            DiscardPolicy(),
        )

        LifecycleUtils.observe(lifecycle) {
            cameraWorker.startCamera()
        }
        // Back closes the camera with no result set here.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // Either fragment result re-enables the shutter.
        supportFragmentManager.setFragmentResultListener(
            "no_problems",
            this@CameraActivity
        ) { _, _ ->
            isCapturing = false
        }
        supportFragmentManager.setFragmentResultListener(
            "have_problems",
            this@CameraActivity
        ) { _, _ ->
            isCapturing = false
        }
        // An "ocr_again" event closes the camera only while OCR is the selected mode.
        EventReceiver(
            this,
            lifecycle,
            arrayOf(
                "ocr_again"
            )
        ) {
            if (cameraModeAdapter.selectedMode() == DocMode.OCR) {
                finish()
            }
        }
    }

    fun onSwitchMode(multiPage: Boolean) {
        multiPageMode = multiPage
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the mode's name, or null when nothing is selected, for the restore read in
        // onCreate.
        outState.putString("doc_mode_ordinal", cameraModeAdapter.selectedMode()?.name)
        outState.putBoolean("is_open_edit", isOpenEdit)
        super.onSaveInstanceState(outState)
    }

    override fun finish() {
        // The progress bar is hidden on every exit path, including finish calls from background
        // threads.
        runOnUiThread {
            binding.loadingProgressBar.visibility = View.GONE
        }
        super.finish()
    }

    override fun onDestroy() {
        // Stops and frees the shutter sound and shuts down the camera's executor before teardown.
        shutterPlayer?.stop()
        shutterPlayer?.release()
        cameraWorker.cameraExecutor.shutdown()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clears the capture guard and overlay so the shutter works again after returning.
        isCapturing = false
        hideCameraOverlay()
    }

    /**
     * Page limits for modes that have one: a CardID session closes once 2 pages exist and a
     * Passport session once 1 page exists. For example, returning from a cancelled CardID edit
     * with 2 pages still listed closes the screen.
     */
    override fun onResume() {
        super.onResume()
        val mode = cameraModeAdapter.selectedMode()
        if (mode == DocMode.CardID)
            if (mode?.hasPageLimit() == true) {
                if (pointsRecognized.size >= 2) {
                    finish()
                }
            }
        if (mode == DocMode.Passport)
            if (mode?.hasPageLimit() == true) {
                if (pointsRecognized.size >= 1) {
                    finish()
                }
            }
    }

    /**
     * A successful edit hands the editor's data, such as its "dir" extra, to this screen's caller
     * and closes. Any other result clears both page lists so the next session starts empty, then
     * resets the guard, overlay and progress bar.
     */
    private fun onEditFinished(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
            return
        }
        pointsRecognized.clear()
        photoResults.clear()
        isCapturing = false
        runOnUiThread {
            binding.whiteCover.tv5.visibility = View.GONE
            binding.loadingProgressBar.visibility = View.GONE
        }
    }

    fun takePhoto() {
        @Suppress("UNUSED_VARIABLE") val lastClickTime = Date().getTime()
        // Plays the click if enabled, asks the camera worker for a picture and logs the tap.
        if (!isCapturing) {
            isCapturing = true

            if (multiPageMode) {
                showCameraOverlay()
            } else {
                showCameraOverlay()
            }

            if (shutterEnabled) shutterPlayer?.start()

            cameraWorker.takePhoto()

            Analytics.logEvent(Bundles.of("param" to ""), "click_camera_photo")
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Loads the OpenCV native library when the class is first initialised, before any instance
         * exists.
         */
        init {
            System.loadLibrary("opencv_java4")
        }
    }
}
