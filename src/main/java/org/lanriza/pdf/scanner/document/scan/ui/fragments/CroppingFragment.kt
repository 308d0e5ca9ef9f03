/*
 * Lets the user adjust a four-corner crop polygon over preview-sized copies of captured or picked
 * photos, then warps each full-resolution photo into a flat, rectangular page image. On start,
 * init reads the page URIs and any recognised corners from the arguments. Camera input reuses
 * those corners. Gallery input downsizes each photo, saves the preview and, when no corners were
 * passed, searches for a quadrilateral with OpenCV contour detection. Per-page state lives in
 * parallel lists indexed by page position, and the counter's current index chooses which entry the
 * arrow, rotate, reset and swipe handlers read and write. The next button scans every page on a
 * small thread pool; in CardID mode it then composes the first two results onto one white sheet.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfInt
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.adapters.CroppingAdapter
import org.lanriza.pdf.scanner.document.scan.adapters.DocModeAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.ProgressAlertDialog
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.getDocMode
import org.lanriza.pdf.scanner.document.scan.utils.thread.BackgroundThreadFactory

/**
 * Every handler indexes the per-page lists with the counter's current position, so each list must
 * hold one entry per URI before a handler runs. init fills the lists through imagesFromCamera or
 * imagesFromGallery.
 */
class CroppingFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCroppingBinding? = null

    private val binding: FragmentCroppingBinding
        get() = _binding ?: throw RuntimeException("FragmentEditionBinding is null")

    /**
     * Created in init and given the same scaledUris, orderedPointsAll and scaledDimensions list
     * objects that the gallery path fills later. imagesFromGallery then calls notifyDataSetChanged
     * on it.
     */
    private lateinit var croppingAdapter: CroppingAdapter
    /**
     * Output directory for scanned pages and the ID sheet. It is set in init, and scan and
     * createImageID dereference it with !!, so both throw if init has not run.
     */
    var folder: File? = null
    
    // Keep track of scanned URIs
    val scannedUris = ArrayList<Uri>()
    
    // Current polygon points for each image
    val orderedPointsAll = ArrayList<SparseArray<PointF>>()
    
    // Contains dimensions of scaled image
    private val scaledDimensions = ArrayList<Dimensions>()
    
    // Backup points for each cropped image
    // Used to reset points for certain cropped image
    private val backupPoints = ArrayList<BackPoints>()
    
    // Is picture already processed
    val processedPictures = arrayListOf<Boolean>()
    
    // ViewHolder that contain ones with focused image
    lateinit var holder: CroppingAdapter.ViewHolder
    
    // Threads that nested in thread pool to photo processing and rotation
    lateinit var executorService: ExecutorService

    // Is any operation on image in progress
    var isOperationProgress = false
    
    // Image that scaled for source frame
    private var scaled = Mat()
    
    // Progress dialog for ID card creation
    private var progressDialog: Dialog? = null

    // Source uris for images
    var uris = ArrayList<Uri>()

    // Source scaled uris for images
    var scaledUris = ArrayList<Uri>()

    // Angle of initial rotation of captured images
    val anglesFinal = ArrayList<Int>()
    /**
     * Replaced by showProgressDialog and advanced once per finished page from pool threads through
     * runOnUiThread. While it is null, the safe calls do nothing.
     */
    var progressAlertDialog: ProgressAlertDialog? = null

    /**
     * Candidate quadrilaterals from the last getPoints(scaled) call, in priority order. The list
     * is rebuilt on every call, and only its first entry is returned.
     */
    private var squares: MutableList<MatOfPoint> = arrayListOf()

    // List contains all indexes of canny method in findCannySquares
    private var indexes: MutableList<Int> = arrayListOf()

    // Scaled bitmap
    var scaledBmp: Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    /**
     * Read from the arguments in init. CardID makes the next button show a plain dialog, makes
     * scan keep half-size copies of pages 0 and 1, and ends the run with createImageID.
     */
    var mode = DocModeAdapter.DocMode.Document

    /**
     * Scratch matrix that receives the Canny or threshold output for every colour plane and level
     * in getPoints(scaled). Each pass overwrites it before findCannySquares or findThreshSquares
     * reads it, and its final size sets the border and area limits applied afterwards.
     */
    private val srcGray = Mat()

    /**
     * Half-size RGB copies of the first and second scanned pages, written by scan in CardID mode
     * and drawn by createImageID. The 10x10 placeholders remain if those pages were never scanned.
     */
    private var bitmapID1: Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    private var bitmapID2: Bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

    /**
     * Saves the polygon edits under the current index before the counter moves, then shows the
     * previous page. The flag stays set until the coroutine in updatePolygon has loaded the
     * preview. The counter is moved before setCurrentItem, so pageChangeCallback then sees a
     * position equal to the counter and does nothing, and the step is not applied twice.
     */
    private val btnLeftListener = View.OnClickListener {
        if (!isOperationProgress) {
            isOperationProgress = true
            if(holder.binding.polygonView.isPointChanged()) {
                processedPictures[binding.counter.getCurrent()] = false
            }
            binding.progressBar.show()
            updateCurrentPoints()
            binding.counter.prev()
            checkButtonsShow()
            binding.containerPages.setCurrentItem(binding.counter.getCurrent())
            updateCurrentHolder()
            updatePolygon(binding.counter.getCurrent())
        }
    }

    /**
     * Mirror of btnLeftListener that moves one page forward, with the same order of steps.
     */
    private val btnRightListener = View.OnClickListener {
        if (!isOperationProgress) {
            isOperationProgress = true
            if(holder.binding.polygonView.isPointChanged()) {
                processedPictures[binding.counter.getCurrent()] = false
            }
            binding.progressBar.show()
            updateCurrentPoints()
            binding.counter.next()
            checkButtonsShow()
            binding.containerPages.setCurrentItem(binding.counter.getCurrent())
            updateCurrentHolder()
            updatePolygon(binding.counter.getCurrent())
        }
    }

    /**
     * Toggles between the user's corners and a full-frame polygon. On the first press, the current
     * corners are copied into the page's backup and replaced by corners inset one pixel from the
     * preview edges. On the next press, the backup is copied back. Example: a 900x1200 preview
     * gives (1,1), (899,1), (1,1199) and (899,1199).
     */
    private val resetDotsListener = View.OnClickListener {
        if (!isOperationProgress) {
            isOperationProgress = true
            // BackPoints is mutable and is held in backupPoints, so changes made through dots
            // change the stored backup directly.
            val dots = backupPoints[binding.counter.getCurrent()]
            if (!dots.isBackup) {
                binding.resetDotsButton.let { v ->
                    v.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_reset_dots_off, 0, 0
                    )
                }
                dots.isBackup = true
                val orderedPointsTemp = getPoints()
                for (j in 0 until 4) {
                    dots.points.get(j).x = orderedPointsTemp[j].x
                    dots.points.get(j).y = orderedPointsTemp[j].y
                }
                // Create orderedPointsTemp with default edge points
                orderedPointsTemp[0].x = 1.0f
                orderedPointsTemp[0].y = 1.0f
                // scaledBmp is the preview most recently loaded by updatePolygon or a rotation, so
                // its size matches the page on screen.
                orderedPointsTemp[1].x = scaledBmp.width - 1.0f
                orderedPointsTemp[1].y = 1.0f
                orderedPointsTemp[2].x = 1.0f
                orderedPointsTemp[2].y = scaledBmp.height - 1.0f
                orderedPointsTemp[3].x = scaledBmp.width - 1.0f
                orderedPointsTemp[3].y = scaledBmp.height - 1.0f
                // Update polygon points and draw new polygon
                orderedPointsAll[binding.counter.getCurrent()] = orderedPointsTemp
                updatePolygon(binding.counter.getCurrent())
            } else {
                binding.resetDotsButton.let { v ->
                    v.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_reset_dots_on, 0, 0
                    )
                }
                dots.isBackup = false
                // The PointF objects already in orderedPointsAll are overwritten in place, so no
                // new SparseArray is stored for the page.
                val orderedPointsTemp = orderedPointsAll[binding.counter.getCurrent()]
                for (j in 0 until 4) {
                    orderedPointsTemp[j].x = dots.points.get(j).x
                    orderedPointsTemp[j].y = dots.points.get(j).y
                }
                // Update polygon points and draw new polygon
                updatePolygon(binding.counter.getCurrent())
            }
            // Both branches change the corners, so any earlier scan of this page no longer matches
            // them.
            processedPictures[binding.counter.getCurrent()] = false
            isOperationProgress = false
        }
    }

    /**
     * Acts only when the polygon forms a valid shape. Every page, not just the current one, is
     * rescanned from its full-resolution source using the corners in orderedPointsAll.
     */
    private val nextButtonListener = View.OnClickListener {
        if (!isOperationProgress) {
            Common.logFirebaseEvent("click_crop_next")
            if (holder.binding.polygonView.isValidShape(getPoints())) {
                isOperationProgress = true
                // CardID uses a plain, non-cancelable dialog that createImageID dismisses. Other
                // modes get the progress dialog, with one step per page.
                if (mode != DocModeAdapter.DocMode.CardID) {
                    showProgressDialog(
                        resources.getString(R.string.scan_in_progress),
                        orderedPointsAll.size
                    )
                } else {
                    progressAlertDialog?.dismissDialog()
                    progressDialog = Dialog(requireActivity()).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setCancelable(false)
                        setContentView(R.layout.progress_layout)
                        show()
                    }
                }
                // Pool
                val sizeQueue = LinkedBlockingQueue<Runnable>()
                // Leaves one core free and clamps the pool to 1..3 threads. For example, 8
                // processors give 7, capped to 3, and 1 processor gives 0, raised to 1.
                var cores = Runtime.getRuntime().availableProcessors() - 1
                if (cores == 0) {
                    cores = 1
                }
                if (cores > 3) {
                    cores = 3
                }
                // Initializing thread pool executor
                executorService =
                    ThreadPoolExecutor(
                        cores,
                        cores * 2,
                        1,
                        TimeUnit.SECONDS,
                        sizeQueue,
                        BackgroundThreadFactory()
                    )
                // Posting defers the work past the current frame. The coroutine runs on
                // Dispatchers.Default, so awaitAll does not block the main thread.
                holder.binding.sourceFrame.post {
                    lifecycleScope.launch(Dispatchers.Default) {
                        // Scan every page on the thread pool and wait for all of them
                        uris.indices.map { position ->
                            async {
                                // Each async turns one pool task into a suspension. Resuming in
                                // finally lets awaitAll complete even when a task throws, because
                                // an exception inside submit is caught by its Future and never
                                // reaches the coroutine.
                                suspendCoroutine<Unit> { cont ->
                                    executorService.submit(Runnable {
                                        try {
                                        // Decoded at full size (sample size 1), then turned by the
                                        // accumulated rotation so it matches the preview the
                                        // corners were drawn on.
                                        var bitmap = getBitmap(uris[position], 1)
                                        if (anglesFinal[position] != 0) {
                                            val matrix = Matrix()
                                            matrix.postRotate(anglesFinal[position].toFloat())
                                            bitmap = Bitmap.createBitmap(
                                                bitmap, 0, 0, bitmap.width,
                                                bitmap.height, matrix, true
                                            )
                                        }
                                        // Scale factor from preview to full-resolution
                                        // coordinates. Example: a 4000-pixel-high photo with a
                                        // 1000-pixel-high preview gives 4.0, so scan moves a
                                        // corner at (120, 80) to (480, 320).
                                        val ratio = bitmap.height.toFloat() / scaledDimensions[position].height.toFloat()
                                        val src = Mat()
                                        Utils.bitmapToMat(bitmap, src)
                                        // bitmapToMat yields RGBA. Converting to three-channel BGR
                                        // gives the channel order imwrite expects, so the saved
                                        // pages keep their colours.
                                        Imgproc.cvtColor(src, src, Imgproc.COLOR_RGB2BGR)
                                        scan(src, orderedPointsAll[position], ratio, position)
                                        requireActivity().runOnUiThread {
                                            progressAlertDialog?.updateProgress()
                                        }
                                        src.release()
                                        bitmap.recycle()
                                        // Set only after the page file has been written and the
                                        // buffers released.
                                        processedPictures[position] = true
                                        } finally {
                                            cont.resume(Unit)
                                        }
                                    })
                                }
                            }
                        }.awaitAll()
                        // Runs after every page task has resumed, so bitmapID1 and bitmapID2 hold
                        // the newest results when the sheet is composed.
                        if (mode == DocModeAdapter.DocMode.CardID) {
                            createImageID()
                        } else {
                            withContext(Dispatchers.Main) {
                                dismissDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles swipes by comparing the selected position with the counter and stepping the counter
     * by one in that direction. It saves the old page's corners first, as the arrow buttons do.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position > binding.counter.getCurrent()) {
                updateCurrentPoints()
                binding.counter.next()
                checkButtonsShow()
                updateCurrentHolder()
                updatePolygon(binding.counter.getCurrent())
            } else if (position < binding.counter.getCurrent()) {
                updateCurrentPoints()
                binding.counter.prev()
                checkButtonsShow()
                updateCurrentHolder()
                updatePolygon(binding.counter.getCurrent())
            }
            super.onPageSelected(position)
        }
    }

    // Cosine of the angle at pt0 between the edges to pt1 and pt2
    private fun angle(pt1: Point, pt2: Point, pt0: Point): Double {
        val dx1 = pt1.x - pt0.x
        val dy1 = pt1.y - pt0.y
        val dx2 = pt2.x - pt0.x
        val dy2 = pt2.y - pt0.y
        // Divides the dot product of the two edge vectors by the product of their lengths; the
        // 1e-10 keeps the square root positive when an edge has zero length. Example: pt0 (0,0),
        // pt1 (1,0), pt2 (0,1) gives 0, a right angle.
        return (dx1 * dx2 + dy1 * dy2) / sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10)
    }

    // 0 rotates to the right, any other value to the left
    inner class RotationListener(val angle: Int) : View.OnClickListener {
        /**
         * The preview is reloaded from scaledUris, rotated and written back to disk. rotatePoints
         * then turns the corners and backups, and it needs scaledBmp to already hold the rotated
         * preview for its new size. anglesFinal keeps the total turn modulo 360 so the full-size
         * source can be turned the same way later; for example, 270 plus 90 gives 0.
         */
        override fun onClick(v: View) {
            if (!isOperationProgress) {
                lifecycleScope.launch {
                    isOperationProgress = true
                    val currentPos = binding.counter.getCurrent()
                    // Positive degrees in Matrix.postRotate turn the image clockwise on screen, so
                    // 90 is a right turn and 270 equals a left turn.
                    val degrees = if (angle == 0) 90 else 270
                    withContext(Dispatchers.Default) {
                        // Rotate scaled image
                        val scaledOriginal = getBitmap(scaledUris[currentPos], 1)
                        val matrix = Matrix()
                        matrix.postRotate(degrees.toFloat())
                        scaledBmp = Bitmap.createBitmap(
                            scaledOriginal,
                            0,
                            0,
                            scaledOriginal.width,
                            scaledOriginal.height,
                            matrix,
                            true
                        )
                        saveScaledBitmap(scaledBmp, currentPos, false)
                        // Rotate points
                        rotatePoints(angle, currentPos)
                        anglesFinal[currentPos] = (anglesFinal[currentPos] + degrees) % 360
                    }
                    // Update original image (by processing him)
                    binding.progressBar.show()
                    // processPicture only queues the scan and returns. It uses executorService,
                    // which the next button assigns, or which processPicture creates if still unset.
                    processPicture(currentPos)
                    // Puts the rotated corners from orderedPointsAll back into the polygon view
                    // before updatePolygon reloads the preview.
                    holder.binding.polygonView.setPoints(orderedPointsAll[currentPos])
                    binding.progressBar.hide()
                    isOperationProgress = false

                    // Updating preview
                    updatePolygon(currentPos)
                }
            }
        }
    }

    /**
     * Show dialog with progress
     */
    protected fun showProgressDialog(
        message: String,
        progressMaxSize: Int
    ) {
        // Locks on the fragment so a replacement cannot interleave with dismissDialog. Any open
        // dialog is closed before the new one, with progressMaxSize steps, is shown.
        synchronized(this) {
            progressAlertDialog?.dismissDialog()
            progressAlertDialog = null
            progressAlertDialog = ProgressAlertDialog(message, progressMaxSize)
            progressAlertDialog?.show(requireContext())
        }
    }

    /**
     * Closes the current dialog under the same lock without clearing the reference.
     */
    protected fun dismissDialog() {
        synchronized(this) {
            progressAlertDialog?.dismissDialog()
        }
    }

    /**
     * Check on which element, buttons <-- and --> should be shown
     */
    private fun checkButtonsShow() {
        // init sets the counter's barrier to uris.size - 1, so a zero barrier hides the counter
        // and its container. An arrow is visible only when the counter allows a step that way;
        // INVISIBLE keeps the arrow's space in the layout.
        if (binding.counter.barrierIsZero()) {
            binding.counter.isGone = true
            binding.constraintLayout.isGone = true
        }
        if (binding.counter.isPrev()) {
            binding.btnLeft.visibility = View.VISIBLE
        } else {
            binding.btnLeft.visibility = View.INVISIBLE
        }
        if (binding.counter.isNext()) {
            binding.btnRight.visibility = View.VISIBLE
        } else {
            binding.btnRight.visibility = View.INVISIBLE
        }
    }

    /**
     * Draws bitmapID1 centred horizontally with its centre a quarter of the way down a fixed-size
     * white canvas, and draws bitmapID2 below it. The second image's top is height/4 + 200 + h1 -
     * h2/2, so for equal heights the gap between them is 200 pixels. The sheet is written as JPEG
     * at quality 100 under the number 1003 in folder. A write error is only printed, and the
     * dialog is still dismissed on the main thread.
     */
    private suspend fun createImageID() {
        val resultPath = folder!!.absolutePath + File.separator + (1003).toString() +
                getString(R.string.file_extension_jpg)
        val bitmapWidth: Int = if (bitmapID1.width > bitmapID2.width) {
            bitmapID1.width
        } else {
            bitmapID2.width
        }
        val bitmapHeight: Int = bitmapID1.height + bitmapID2.height
        val result = Bitmap.createBitmap(
            3518, 4975,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
        canvas.drawPaint(paint)
        canvas.drawBitmap(
            bitmapID1, (canvas.width - bitmapID1.width).toFloat() / 2,
            (canvas.height / 4 - (bitmapID1.height / 2)).toFloat(), null
        )
        canvas.drawBitmap(
            bitmapID2, (canvas.width - bitmapID2.width).toFloat() / 2,
            (canvas.height / 4 + 200 + bitmapID1.height - (bitmapID2.height / 2)).toFloat(), null
        )
        try {
            val fileOutputStream = FileOutputStream(File(resultPath))
            result.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Keeps contours that simplify to four convex corners and enclose more than 1/25 of the
     * preview area. Each match is stored under index, so a later match with the same index
     * replaces the earlier one, while indexes gains one entry per match.
     */
    private fun findCannySquares(
        srcGray: Mat,
        cannySquares: SparseArray<MatOfPoint>,
        index: Int
    ) {
        var cnt: MatOfPoint
        val contours: MutableList<MatOfPoint> = ArrayList()
        var approxCurve: MatOfPoint2f
        // RETR_TREE also returns nested contours, so inner rectangles become candidates too.
        Imgproc.findContours(srcGray, contours, Mat(), Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE)
        approxCurve = MatOfPoint2f()
        for (contour in contours) {
            // Convert contours from MatOfPoint to MatOfPoint2f
            val contour2f = MatOfPoint2f()
            val array = contour.toArray()
            contour2f.fromArray(*array)
            // Processing each square
            Imgproc.approxPolyDP(contour2f, approxCurve, Imgproc.arcLength(contour2f, true) * 0.03, true)
            cnt = MatOfPoint()
            val points = approxCurve.toArray()
            cnt.fromArray(*points)
            if (approxCurve.total() == 4L) {
                // The area limit reads the scaled field, not the argument. For a 900x1200 preview,
                // the minimum area is 180 * 240 = 43200.
                if (Imgproc.contourArea(approxCurve)
                        .absoluteValue > (scaled.size().width) / 5 * ((scaled.size().height) / 5) &&
                    Imgproc.isContourConvex(cnt)
                ) {
                    var maxCosine = 0.0
                    // j = 2, 3 and 4 measure the corners at vertices 1, 2 and 3 of the simplified
                    // polygon.
                    for (j in 2..4) {
                        // Find the maximum cosine of the angle between joint edges
                        val cosine = Math.abs(
                            angle(
                                approxCurve.toArray()[j % 4], approxCurve.toArray()[j - 2],
                                approxCurve.toArray()[j - 1]
                            )
                        )
                        maxCosine = Math.max(maxCosine, cosine)
                    }
                    // Filter contour points
                    if (maxCosine < 0.5) {
                        // cos 60° is 0.5, so a maximum below 0.5 means each measured corner lies
                        // between 60 and 120 degrees.
                        cannySquares.put(index, cnt)
                        indexes.add(index)
                    }
                }
            }
        }
    }

    /**
     * Applies the same corner-count, area, convexity and angle tests as findCannySquares, but
     * appends every match to threshSquares, so duplicates from different planes and levels all
     * stay in the list.
     */
    private fun findThreshSquares(
        srcGray: Mat,
        threshSquares: MutableList<MatOfPoint>
    ) {
        var cnt: MatOfPoint
        val contours: MutableList<MatOfPoint> = ArrayList()
        var approxCurve: MatOfPoint2f
        Imgproc.findContours(srcGray, contours, Mat(), Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE)
        approxCurve = MatOfPoint2f()
        for (contour in contours) {
            // Convert contours from MatOfPoint to MatOfPoint2f
            val contour2f = MatOfPoint2f()
            val array = contour.toArray()
            contour2f.fromArray(*array)
            // Processing each square
            Imgproc.approxPolyDP(
                contour2f, approxCurve,
                Imgproc.arcLength(contour2f, true) * 0.03, true
            )
            cnt = MatOfPoint()
            val points = approxCurve.toArray()
            cnt.fromArray(*points)
            if (approxCurve.total() == 4L) {
                if (Imgproc.contourArea(approxCurve)
                        .absoluteValue > (scaled.size().width) / 5 * ((scaled.size().height) / 5) &&
                    Imgproc.isContourConvex(cnt)
                ) {
                    var maxCosine = 0.0
                    for (j in 2..4) {
                        // Find the maximum cosine of the angle between joint edges
                        val cosine = Math.abs(
                            angle(
                                approxCurve.toArray()[j % 4], approxCurve.toArray()[j - 2],
                                approxCurve.toArray()[j - 1]
                            )
                        )
                        maxCosine = Math.max(maxCosine, cosine)
                    }
                    // Filter contour points
                    if (maxCosine < 0.5) {
                        threshSquares.add(cnt)
                    }
                }
            }
        }
    }

    /**
     * Decodes the image behind a content or file URI, using ratio as inSampleSize: 2 gives about
     * half the width and height, and 1 gives full size. A null descriptor ends in a
     * NullPointerException from !!.
     */
    fun getBitmap(selectedImg: Uri, ratio: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = ratio
        val fileDescriptor = requireContext().contentResolver.openAssetFileDescriptor(selectedImg, "r")
        return BitmapFactory.decodeFileDescriptor(fileDescriptor!!.fileDescriptor, null, options)
    }

    /**
     * Get current points of rectangle on captured frame
     */
    private fun getPoints(): SparseArray<PointF> {
        // Reads the corners as currently dragged in the focused page's polygon view, so holder
        // must already be set.
        return holder.binding.polygonView.getPoints()
    }

    /**
     * Searches the preview for a document quadrilateral. After a 9-pixel median blur, each of the
     * three colour planes is tried with six Canny threshold pairs and two fixed thresholds. The
     * Canny square with the highest index wins if any exists. Otherwise the largest threshold
     * square is used, preferring those clear of the border. If there are none, the whole preview
     * inset one pixel is used.
     */
    private fun getPoints(scaled: Mat): MatOfPoint {
        val blurImg = Mat()
        Imgproc.medianBlur(scaled, blurImg, 9)
        val greyImg = Mat(blurImg.size(), CvType.CV_8UC1)
        squares = ArrayList()
        val threshSquares: MutableList<MatOfPoint> = ArrayList()
        val cannySquares = SparseArray<MatOfPoint>()
        indexes = arrayListOf()
        // Find squares in every color plane of the image
        for (c in 0..2) {
            // MatOfInt(c, 0) copies channel c of the blurred image into the single channel of
            // greyImg.
            Core.mixChannels(
                listOf(blurImg), listOf(greyImg),
                MatOfInt(c, 0)
            )
            // Try several threshold levels
            for (level in 0..2) {
                // Level 0 runs Canny. Levels 1 and 2 binarise at 200 - 175 / (level + 2): about
                // 141.7 for level 1 and 156.25 for level 2.
                when (level) {
                    0 -> {
                        // Method 1 - Canny
                        for (thrs1 in 10..60 step 10) {
                            // The pairs run (10,20), (20,40) up to (60,120). The index c + thrs1
                            // ranges from 10, for plane 0 at the lowest pair, to 62, for plane 2
                            // at the highest.
                            val thrs2 = thrs1 * 2
                            Imgproc.Canny(greyImg, srcGray, thrs1.toDouble(), thrs2.toDouble())
                            // dilate canny output to remove potential holes between edge segments
                            Imgproc.dilate(srcGray, srcGray, Mat(), Point(-1.00, -1.00), 2)
                            findCannySquares(srcGray, cannySquares, c+thrs1)
                        }
                    }
                    else -> {
                        // Method 2 - Threshold
                        Imgproc.threshold(
                            greyImg,
                            srcGray,
                            (200 - 175 / (level + 2f)).toDouble(),
                            256.0,
                            Imgproc.THRESH_BINARY
                        )
                        findThreshSquares(srcGray, threshSquares)
                    }
                }
            }
        }
        // Take the Canny square found with the highest index
        val i = maxi(indexes)
        // -1 means no Canny square was found, so squares then starts with the threshold choice.
        if (i != -1) {
            squares.add(cannySquares[i])
        }
//      Filter threshold rectangles
        val cleanThreshSquares: MutableList<MatOfPoint> = ArrayList()
        // Ignore squares closer than 1% of width to any border
        val allowedOffset = (srcGray.size().width * 0.01f).toInt()
        // Example: a 900-pixel-wide srcGray allows 9 pixels, so any corner closer than that to an
        // edge drops the square. The same width-based margin is used for y.
        for (i in threshSquares.indices) {
            val square = threshSquares[i]
            val points = square.toList()
            var validatedSquare = true
            for (point in points) {
                if (point.x < allowedOffset ||
                    point.x >= srcGray.size().width - allowedOffset
                ) {
                    validatedSquare = false
                    break
                }
                if (point.y < allowedOffset ||
                    point.y >= srcGray.size().height - allowedOffset
                ) {
                    validatedSquare = false
                    break
                }
            }
            if (validatedSquare) {
                cleanThreshSquares.add(square)
            }
        }
//      Find threshold rectangle with max area
        var largestRectangleArea = -1.0
        var rectangleBiggest = 0
        var rectangle: MatOfPoint
        // When every threshold square touches the border, the largest of all threshold squares is
        // used instead. An area equal to or larger than the whole image is never chosen, and if no
        // square qualifies, index 0 stays selected.
        if (cleanThreshSquares.size != 0) {
            for (i in cleanThreshSquares.indices) {
                val area = Imgproc.contourArea(cleanThreshSquares[i], false)
                if (area > largestRectangleArea && area < (srcGray.size().height * srcGray.size().width))
                {
                    largestRectangleArea = area
                    rectangleBiggest = i
                }
            }
            rectangle = if (cleanThreshSquares.size > 0) {
                cleanThreshSquares[rectangleBiggest]
            } else {
                val pts = ArrayList<Point>()
                pts.add(Point(1.00, 1.00))
                pts.add(Point(scaled.size().width - 1.00, 1.00))
                pts.add(Point(1.00, scaled.size().height - 1.00))
                pts.add(Point(scaled.size().width - 1.00, scaled.size().height - 1.00))
                MatOfPoint().apply {
                    fromList(pts)
                }
            }
        } else {
            for (i in threshSquares.indices) {
                val area = Imgproc.contourArea(threshSquares[i], false)
                if (area > largestRectangleArea && area < (srcGray.size().height * srcGray.size().width))
                {
                    largestRectangleArea = area
                    rectangleBiggest = i
                }
            }
            rectangle = if (threshSquares.size > 0) {
                threshSquares[rectangleBiggest]
            } else {
                val pts = ArrayList<Point>()
                pts.add(Point(1.00, 1.00))
                pts.add(Point(scaled.size().width - 1.00, 1.00))
                pts.add(Point(1.00, scaled.size().height - 1.00))
                pts.add(Point(scaled.size().width - 1.00, scaled.size().height - 1.00))
                MatOfPoint().apply {
                    fromList(pts)
                }
            }
        }
        // squares[0] is the Canny pick when one exists, otherwise this rectangle; the loops below
        // only append further candidates.
        squares.add(rectangle)
//      Append other variants to result
        for (number in indexes) {
            if (number != i) {
                squares.add(cannySquares[number])
            }
        }
        for (j in threshSquares.indices) {
            if (j != rectangleBiggest) {
                squares.add(threshSquares[j])
            }
        }
        return squares[0]
    }

    /**
     * Each preview file is named scaled<i>.jpg in the directory of its source path, and only its
     * size is read. Corners are built inside a post on the pager, because updateCurrentHolder
     * needs a bound view holder.
     */
    private fun imagesFromCamera(
        pointsRecognizedAll: ArrayList<SparseArray<PointF>>,
        srcHeight: Int
    ) {
        // Creating scaled image uris
        for ((i, uri) in uris.withIndex()) {
            val scaledFile = File(File(uri.path!!).parent, "scaled" + i.toString() + ".jpg")
            scaledUris.add(Uri.fromFile(scaledFile))
            // Camera pages start unrotated; the gallery path records its angles in shapeDetection
            // instead.
            anglesFinal.add(0)
        }
        // Read scaled image dimensions
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, only the bounds are decoded and no pixels are allocated;
        // outWidth and outHeight give the preview size.
        options.inJustDecodeBounds = true
        for (i in scaledUris) {
            BitmapFactory.decodeFile(i.path, options)
            scaledDimensions.add(Dimensions(options.outWidth, options.outHeight, srcHeight))
        }
        binding.containerPages.post {
            updateCurrentHolder()
            for (pointsRecognized in pointsRecognizedAll) {
                // A zero x or y in the first recognised corner gives the page a full-frame polygon
                // inset one pixel, built from the first page's dimensions for every such page.
                if (pointsRecognized.get(0).x == 0.0f || pointsRecognized.get(0).y == 0.0f) {
                    orderedPointsAll.add(SparseArray<PointF>(4).apply {
                        this.append(0, PointF(1.0f, 1.0f))
                        this.append(1, PointF(scaledDimensions[0].width - 1.0f, 1.0f))
                        this.append(2, PointF(1.0f, scaledDimensions[0].height - 1.0f))
                        this.append(
                            3, PointF(
                                scaledDimensions[0].width - 1.0f,
                                scaledDimensions[0].height - 1.0f
                            )
                        )
                    })
                    // Backups are separate PointF copies, so dragging the live corners does not
                    // move the reset targets.
                    val backupPointsTmp = SparseArray<PointF>(4)
                    for (j in 0 until 4) {
                        backupPointsTmp.append(
                            j,
                            PointF(
                                orderedPointsAll[orderedPointsAll.size - 1].get(j).x,
                                orderedPointsAll[orderedPointsAll.size - 1].get(j).y
                            )
                        )
                    }
                    backupPoints.add(BackPoints(backupPointsTmp))
                } else {
                    // The recognised SparseArray itself becomes the live corner set; only the
                    // backup is a copy.
                    orderedPointsAll.add(pointsRecognized)
                    val backupPointsTmp = SparseArray<PointF>()
                    for (j in 0 until 4) {
                        backupPointsTmp.append(j, PointF(pointsRecognized[j].x, pointsRecognized[j].y))
                    }
                    backupPoints.add(BackPoints(backupPointsTmp))
                }
            }
            updatePolygon(binding.counter.getCurrent())
        }
    }

    /**
     * Runs shapeDetection page by page, so each per-page list is appended in position order. A
     * failure stops the loop after shapeDetection has dismissed the dialog, and later pages get no
     * entries.
     */
    private fun imagesFromGallery(
        pointsRecognizedAll: ArrayList<SparseArray<PointF>>,
        srcHeight: Int
    ) {
        showProgressDialog(getString(R.string.image_loading), uris.size )
        binding.root.post {
            lifecycleScope.launch {
                for ((position, uri) in uris.withIndex()) {
                    if (shapeDetection(uri, position, pointsRecognizedAll[position], srcHeight).isFailure) {
                        return@launch
                    }
                    progressAlertDialog?.updateProgress()
                }
                // The adapter was built in init before these lists were filled, so every page is
                // rebound.
                croppingAdapter.notifyDataSetChanged()
                dismissDialog()
                binding.containerPages.post {
                    updateCurrentHolder()
                    updatePolygon(binding.counter.getCurrent())
                }
            }
        }
    }

    /**
     * Reads the arguments, wires the handlers, creates the output folder and fills the per-page
     * state. fileSource 2, the default, takes the camera path and 1 takes the gallery path; any
     * other value leaves the lists empty. processedPictures is filled first, so its size equals
     * uris.size.
     */
    private fun init() {
        mode = requireArguments().getDocMode() ?: DocModeAdapter.DocMode.Document
        val navPadding = resources.getDimension(R.dimen.xl_margin).toInt()
        val real = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getRealMetrics(real)
        // Screens more than twice as tall as they are wide get extra top and bottom padding; for
        // example, 1080x2400 gives 2.22.
        val ratio = real.heightPixels.toFloat() / real.widthPixels.toFloat()
        if (ratio > 2.0f) {
            binding.constraintLayout.setPadding(0, navPadding, 0, navPadding)
        }
        with(binding) {
            nextButton.setOnClickListener(nextButtonListener)
            btnLeft.setOnClickListener(btnLeftListener)
            btnRight.setOnClickListener(btnRightListener)
            rotateLeftButton.setOnClickListener(RotationListener(2))
            rotateRightButton.setOnClickListener(RotationListener(0))
            resetDotsButton.setOnClickListener(resetDotsListener)
        }
        folder = File(
            requireContext().getExternalFilesDir(null),
            File.separator + getString(R.string.image_folder)
        )

        // A failed mkdir is only logged, and init continues.
        if (!folder!!.exists()) {
            if (!folder!!.mkdir()) {
                Log.d("PDFSCN", "ShapeValidationDebug: Cannot create temp folder")
            }
        }
        binding.progressBar.hide()
        val fileSource = requireArguments().getInt("fileSource", 2)
        val srcHeight = requireArguments().getInt("analyser_height", 0)
        val pointsRecognizedAll =
            requireArguments().getSerializable("points_recognized") as ArrayList<SparseArray<PointF>>
        uris = requireArguments().getSerializable("photo_result") as ArrayList<Uri>
        for (i in uris.indices) {
            processedPictures.add(false)
        }
        when (fileSource) {
            2 -> imagesFromCamera(pointsRecognizedAll, srcHeight)
            1 -> imagesFromGallery(pointsRecognizedAll, srcHeight)
        }
        // Lets the counter step from 0 to uris.size - 1.
        binding.counter.setBarrier(uris.size - 1)
        checkButtonsShow()
        croppingAdapter = CroppingAdapter(
            scaledUris,
            orderedPointsAll, scaledDimensions, resources.getDimension(R.dimen.scanPadding).toInt()
        )
        binding.containerPages.apply {
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = croppingAdapter
            this.setCurrentItem(0, false)
            this.offscreenPageLimit = 1
        }
    }

    // Find max index from indexes list
    private fun maxi(indices: List<Int>): Int {
        // Returns -1 for an empty list and the largest value otherwise, so [12, 40, 22] gives 40.
        // Canny indices are at least 10, so -1 never equals a real index.
        var m = -1
        if (indices.isNotEmpty()) {
            for (i in indices.indices) {
                if (indices[i] > m) m = indices[i]
            }
        }
        return m
    }

    // Process only 1 image
    fun processPicture(position: Int){
        // Reuses the next button's pool when one exists; otherwise it creates a one-thread pool.
        // The task is only queued, and it later rewrites the page file with the same pipeline as
        // the next button.
        if (!::executorService.isInitialized) {
            executorService = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue(), BackgroundThreadFactory())
        }
        executorService.submit(Runnable {
            var bitmap = getBitmap(uris[position], 1)
            if (anglesFinal[position] != 0) {
                val matrix = Matrix()
                matrix.postRotate(anglesFinal[position].toFloat())
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width,
                    bitmap.height, matrix, true
                )
            }
            val ratio = bitmap.height.toFloat() / scaledDimensions[position].height.toFloat()
            val src = Mat()
            Utils.bitmapToMat(bitmap, src)
            Imgproc.cvtColor(src, src, Imgproc.COLOR_RGB2BGR)
            scan(src, orderedPointsAll[position], ratio, position)
            requireActivity().runOnUiThread {
                progressAlertDialog?.updateProgress()
            }
            src.release()
            bitmap.recycle()
            processedPictures[position] = true
        })
    }

    // Rotate points when image is rotated
    fun rotatePoints(rotate: Int, currentPos: Int){
        // Load polygon points
        val points = getPoints()
        // Creating backup points for rotated image
        var pointsBackup = BackPoints(SparseArray(), backupPoints[currentPos].isBackup)
        // pointsBackup copies the old backup corners, because the loops below overwrite the
        // originals while still needing their old values.
        for (i in 0 until 4) {
            pointsBackup.points.append(
                i, PointF(
                    backupPoints[currentPos].points.get(i).x,
                    backupPoints[currentPos].points.get(i).y
                )
            )
        }
        // Get old dimensions
        val oldWidth = scaledDimensions[currentPos].width
        val oldHeight = scaledDimensions[currentPos].height
        // Get new image dimensions
        val newWidth = scaledBmp.width
        val newHeight = scaledBmp.height
        // Update dimensions
        scaledDimensions[currentPos].width = scaledBmp.width
        // Updated here so that updatePolygon sizes the polygon view to the rotated preview.
        scaledDimensions[currentPos].height = scaledBmp.height
        // Calculate scaling between old and new dimensions
        val scaleWidth = newWidth.toFloat() / oldHeight.toFloat()
        // After a quarter turn, the new width corresponds to the old height, hence these cross
        // ratios. Both are 1 when the preview keeps its size on turning.
        val scaleHeight = newHeight.toFloat() / oldWidth.toFloat()
        // Check choosen rotation of image
        if (rotate == 0) { // Right
            // Recalculate points after rotation
            for (i in 0 until 4) {
                // A right turn maps (x, y) to (oldHeight - y, x). Example: with a 600x800 preview
                // turned to 800x600, (100, 200) moves to (600, 100).
                orderedPointsAll[currentPos].get(i).x =
                    (oldHeight - points.get(i).y) * scaleWidth
                orderedPointsAll[currentPos].get(i).y = points[i].x * scaleHeight
                // Recalculate backup points
                backupPoints[currentPos].points.get(i).x =
                    (oldHeight - pointsBackup.points.get(i).y) * scaleWidth
                backupPoints[currentPos].points.get(i).y =
                    pointsBackup.points.get(i).x * scaleHeight
            }
        } else { // Left
            // Recalculate points after rotation
            for (i in 0 until 4) {
                // A left turn maps (x, y) to (y, oldWidth - x). With the same sizes, (100, 200)
                // moves to (200, 500).
                orderedPointsAll[currentPos].get(i).x = points[i].y * scaleWidth
                orderedPointsAll[currentPos].get(i).y =
                    (oldWidth - points.get(i).x) * scaleHeight
                // Recalculate backup points
                backupPoints[currentPos].points.get(i).x =
                    pointsBackup.points.get(i).y * scaleWidth
                backupPoints[currentPos].points.get(i).y =
                    (oldWidth - pointsBackup.points.get(i).x) * scaleHeight
            }
        }
    }

    // Save scaled image
    fun saveScaledBitmap(bitmap: Bitmap, currentPos: Int, addScaled: Boolean){
        // Save scaled image to file
        val folder = File(
            requireContext().getExternalFilesDir(null),
            getString(R.string.image_folder)
        )
        // The file is named scaled<position> plus the jpg extension string in the image folder,
        // but it is written with PNG encoding, where the quality value has no effect. addScaled
        // true appends the URI for a new page; false just overwrites the file.
        val scaledFile =  File(folder, "scaled" + currentPos.toString() + getString(R.string.file_extension_jpg))
        //save
        val out = FileOutputStream(scaledFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()
        if (addScaled){
            scaledUris.add(Uri.fromFile(scaledFile))
        }
    }

    /**
     * Calculating document scan on source image with given points of rectangle
     */
    private fun scan(
        src: Mat,
        pts: SparseArray<PointF>,
        ratio: Float,
        position: Int
    ) {
        // Maps the preview corners to full resolution with ratio, then measures the four edges.
        // The output size uses the shorter of each pair of opposite edges; for example, edges 0-1
        // of 1000 and 2-3 of 980 give a width of 980.
        val tl_x = pts[0].x * ratio
        val tr_x = pts[1].x * ratio
        val bl_x = pts[2].x * ratio
        val br_x = pts[3].x * ratio
        val tl_y = pts[0].y * ratio
        val tr_y = pts[1].y * ratio
        val bl_y = pts[2].y * ratio
        val br_y = pts[3].y * ratio
        val widthBottom = sqrt((tr_x - tl_x).toDouble().pow(2.0) + (tr_y - tl_y).toDouble().pow(2.0))
        val widthTop = sqrt((br_x - bl_x).toDouble().pow(2.0) + (br_y - bl_y).toDouble().pow(2.0))
        val heightRight = sqrt((bl_x - tl_x).toDouble().pow(2.0) + (bl_y - tl_y).toDouble().pow(2.0))
        val heightLeft = sqrt((br_x - tr_x).toDouble().pow(2.0) + (br_y - tr_y).toDouble().pow(2.0))
        val scanWidth: Int = minOf(widthBottom, widthTop).toInt()
        val scanHeight: Int = minOf(heightLeft, heightRight).toInt()
        // A black, three-channel 8-bit output, matching the BGR input.
        val resultBitmap = Mat.zeros(scanHeight, scanWidth, CvType.CV_8UC3)
        val src_mat = mutableListOf<Point>()
        val dst_mat: MutableList<Point> = ArrayList()
        src_mat.add(Point(0.0, 0.0))
        src_mat.add(Point((scanWidth - 1).toDouble(), 0.0))
        src_mat.add(Point(0.0, (scanHeight - 1).toDouble()))
        src_mat.add(Point((scanWidth - 1).toDouble(), (scanHeight - 1).toDouble()))
        dst_mat.add(Point(tl_x.toDouble(), tl_y.toDouble()))
        dst_mat.add(Point(tr_x.toDouble(), tr_y.toDouble()))
        dst_mat.add(Point(bl_x.toDouble(), bl_y.toDouble()))
        dst_mat.add(Point(br_x.toDouble(), br_y.toDouble()))
        val src_mat2f = MatOfPoint2f()
        src_mat2f.fromList(src_mat)
        val dst_mat2f = MatOfPoint2f()
        dst_mat2f.fromList(dst_mat)
        // The transform maps the photo's corners onto the output rectangle, so warpPerspective
        // pulls the quadrilateral into an upright scanWidth x scanHeight page.
        val perspectiveTransform = Imgproc.getPerspectiveTransform(dst_mat2f, src_mat2f)
        Imgproc.warpPerspective(src, resultBitmap, perspectiveTransform, resultBitmap.size())
        // Page files are numbered position + 1000, so page 0 is named 1000 plus the extension, and
        // rescanning a page overwrites the same file.
        val pageUri = "${folder!!.absolutePath}${File.separator}${position.plus(1000)}${getString(R.string.file_extension_jpg)}"
        Imgcodecs.imwrite(pageUri, resultBitmap)
        // In CardID mode, pages 0 and 1 are converted back to RGB and kept at half size for
        // createImageID; for example, 2000x1200 becomes 1000x600.
        if(mode == DocModeAdapter.DocMode.CardID){
            if(position == 0){
                Mat().apply {
                    Imgproc.cvtColor(resultBitmap, this, Imgproc.COLOR_BGR2RGB)
                    bitmapID1 = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888)
                    Utils.matToBitmap(this, bitmapID1)
                    bitmapID1 = scaledBitmap(bitmapID1, bitmapID1.width/2, bitmapID1.height/2)
                    release()
                }
            }
            if(position == 1){
                Mat().apply {
                    Imgproc.cvtColor(resultBitmap, this, Imgproc.COLOR_BGR2RGB)
                    bitmapID2 = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888)
                    Utils.matToBitmap(this, bitmapID2)
                    bitmapID2 = scaledBitmap(bitmapID2, bitmapID2.width/2, bitmapID2.height/2)
                    release()
                }
            }
        }
        resultBitmap.release()
        // A URI is appended on every scan, including repeated scans of the same page.
        scannedUris.add(Uri.parse(pageUri))
    }

    /**
     * Set right original image orientation
     */
    private fun setOriginalOrientation(original: Bitmap): Bitmap {
        // Turns the bitmap 90 degrees clockwise, so a 4000x3000 landscape photo becomes 3000x4000.
        val matrix = Matrix()
        matrix.postRotate(90f)
        val newOriginal = Bitmap.createScaledBitmap(original, original.width, original.height, true)
        return Bitmap.createBitmap(newOriginal, 0, 0, newOriginal.width, newOriginal.height, matrix, true)
    }

    /**
     * Turns a detected contour into the page's corners. The x of contour points 1 and 3 and the y
     * of points 2 and 3 move one pixel inward, the four points are sorted into 0-1-2-3 order, and
     * a separate copy becomes the reset backup. The contour needs at least four points.
     */
    private fun setPoints(square: MatOfPoint) {
        val pointsMat: Array<Point> = square.toArray()
        val pointFS: MutableList<PointF> = mutableListOf()
        pointFS.add(PointF(pointsMat[0].x.toFloat(), pointsMat[0].y.toFloat()))
        pointFS.add(PointF(pointsMat[1].x.toFloat() - 1, pointsMat[1].y.toFloat()))
        pointFS.add(PointF(pointsMat[2].x.toFloat(), pointsMat[2].y.toFloat() - 1))
        pointFS.add(PointF(pointsMat[3].x.toFloat() - 1, pointsMat[3].y.toFloat() - 1))
        val orderedPoints = getOrderedPoints(pointFS)
        orderedPointsAll.add(orderedPoints)
        // Save backup
        val backupTmp = SparseArray<PointF>()
        for (k in 0 until 4) {
            backupTmp.append(
                k,
                PointF(orderedPoints.get(k).x, orderedPoints.get(k).y)
            )
        }
        backupPoints.add(BackPoints(backupTmp))
    }

    /**
     * Process shape detection when fragment is created
     * for all shapes that are loaded to the cropping page
     * @param uri uri of the shape
     * @param position position in order of the shape
     * @param pointsRecognized recognised points of the shape
     * @param srcHeight height of the analysed source frame
     */
    private suspend fun shapeDetection(
        uri: Uri,
        position: Int,
        pointsRecognized: SparseArray<PointF>,
        srcHeight: Int
    ): Result<Unit> =
        withContext(Dispatchers.Default) {
            // runCatching turns any error into a failed Result. onFailure logs the error and
            // closes the dialog on the main thread, and imagesFromGallery stops at the first
            // failure.
            return@withContext runCatching {
                val originalBmp = getBitmap(uri, 1)
                // Landscape photos are turned upright, and 90 is recorded so the full-size source
                // gets the same turn when scanned.
                val original = if (originalBmp.width > originalBmp.height) {
                    anglesFinal.add(90)
                    setOriginalOrientation(originalBmp)
                } else {
                    anglesFinal.add(0)
                    originalBmp
                }
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                // The target width is the screen width in dp minus a margin times density,
                // converted back to pixels. The margin is 28 when several pages are shown on a
                // screen narrower than 750 pixels, otherwise 16. Example: 1080 pixels at density
                // 2.75 gives (392.7 - 44) * 2.75, about 959.
                val realWidth = displayMetrics.widthPixels / displayMetrics.density
                val ratio = original.height.toFloat() / original.width.toFloat()
                val width = if (uris.size > 1 && displayMetrics.widthPixels < 750) {
                    (realWidth - (28 * displayMetrics.density).toInt()) * displayMetrics.density
                } else {
                    (realWidth - (16 * displayMetrics.density).toInt()) * displayMetrics.density
                }
                val height = width * (ratio)
                // If the height at that width would not fit in the pager, height comes from the
                // pager height minus a margin, and width follows from the aspect ratio.
                if (height < binding.containerPages.height) {
                    scaledBmp = scaledBitmap(original, width.toInt(), height.toInt())
                } else {
                    val h = binding.containerPages.height - (24 * displayMetrics.density) * displayMetrics.density
                    val w = (h / ratio)
                    scaledBmp = scaledBitmap(original, w.toInt(), h.toInt())
                }
                // Save scaled image
                saveScaledBitmap(this@CroppingFragment.scaledBmp, position, true)
                // Create new scaled mat with document size (RGBA)
                scaled = Mat()
                // scaled must hold this page's preview before getPoints(scaled) runs, because the
                // square filters read the field for their area limit.
                scaledDimensions.add(Dimensions(scaledBmp.width, scaledBmp.height, srcHeight))
                Utils.bitmapToMat(scaledBmp, scaled)
                // A first corner at (0, 0) means nothing was recognised, so contour detection runs
                // on the preview.
                if (pointsRecognized.get(0).x == 0.0f && pointsRecognized.get(0).y == 0.0f) {
                    setPoints(getPoints(scaled))
                } else {
                    // The factor maps analyser frame coordinates onto the preview height.
                    val ratio2 = scaledBmp.height.toFloat() / srcHeight.toFloat()
                    // Example: an analyser height of 640 and a preview height of 1200 give 1.875,
                    // so (100, 200) becomes (187.5, 375).
                    val pointsNew = SparseArray<PointF>(4)
                    pointsNew.append(
                        0, PointF(
                            pointsRecognized.get(0).x * ratio2,
                            pointsRecognized.get(0).y * ratio2
                        )
                    )
                    pointsNew.append(
                        1, PointF(
                            pointsRecognized.get(1).x * ratio2,
                            pointsRecognized.get(1).y * ratio2
                        )
                    )
                    pointsNew.append(
                        2, PointF(
                            pointsRecognized.get(2).x * ratio2,
                            pointsRecognized.get(2).y * ratio2
                        )
                    )
                    pointsNew.append(
                        3, PointF(
                            pointsRecognized.get(3).x * ratio2,
                            pointsRecognized.get(3).y * ratio2
                        )
                    )

                    orderedPointsAll.add(pointsNew)
                    // Save backup
                    val backupTmp = SparseArray<PointF>()
                    for (k in 0 until 4) {
                        backupTmp.append(
                            k,
                            PointF(pointsNew.get(k).x, pointsNew.get(k).y)
                        )
                    }
                    backupPoints.add(BackPoints(backupTmp))
                }
                originalBmp.recycle()
                original.recycle()
            }.onFailure {
                Common.logFirebaseError(it)
                it.printStackTrace()
                withContext(Dispatchers.Main) {
                    dismissDialog()
                }
            }
        }

    private fun updateCurrentHolder() {
        // containerPages[0] is the RecyclerView inside the ViewPager2. The as-cast throws when no
        // holder is bound at the counter's position yet.
        holder = (binding.containerPages[0] as RecyclerView).findViewHolderForAdapterPosition(binding.counter.getCurrent()) as CroppingAdapter.ViewHolder
    }

    fun updateCurrentPoints() {
        // Before the first holder exists, there are no dragged corners to save.
        if (::holder.isInitialized) {
            orderedPointsAll[binding.counter.getCurrent()] = getPoints()
        }
    }

    /**
     * Shows page id. It decodes the preview off the main thread, resizes the polygon view to the
     * current page's stored size plus scanPadding on each side, and installs the corners. It also
     * marks the page unprocessed and clears isOperationProgress, which ends the operations the
     * arrow buttons start.
     */
    fun updatePolygon(id: Int) {
        lifecycleScope.launch {
            // resetDotsListener later reads this bitmap's size to build its full-frame corners.
            scaledBmp = withContext(Dispatchers.Default) { getBitmap(scaledUris[id], 1) }
            val orderedPoints = orderedPointsAll[id]
            val width = scaledDimensions[binding.counter.getCurrent()].width
            val height = scaledDimensions[binding.counter.getCurrent()].height
            val padding = resources.getDimension(R.dimen.scanPadding).toInt()
            val layoutParams = FrameLayout.LayoutParams(
                width + (2 * padding), height + (2 * padding)
            )
            layoutParams.gravity = Gravity.CENTER

            holder.binding.imagePreview.setImageBitmap(scaledBmp)
            holder.binding.polygonView.layoutParams = layoutParams
            binding.progressBar.hide()
            holder.binding.polygonView.setPoints(orderedPoints)
            processedPictures[id] = false
            isOperationProgress = false
        }
    }

    /**
     * Ordering list of points in one of next format for usage in shape recognition:
     * 0 -- 1
     * |    |
     * 2 -- 3
     * @param points list of four points that need to be ordered
     * @return ordered sparsearray containing recognized points (x, y)
     */
    fun getOrderedPoints(points: List<PointF>): SparseArray<PointF> {
        // Example: for (10,10), (300,12), (12,400) and (305,410), the two smallest x are (10,10)
        // and (12,400). Of the rest, (300,12) is higher and becomes 1, and (305,410) becomes 3.
        // (10,10) is higher than (12,400), so it becomes 0. Points are matched by identity, so
        // four distinct objects are needed; with fewer than two points, the !! throws.
        val orderedPoints = SparseArray<PointF>()
        var topRight: PointF? = null
        var left: PointF? = null
        var secondLeft: PointF? = null
        // The two points with the smallest x are the left ones
        for (pointF in points) {
            // A new minimum pushes the previous one down to secondLeft, so both of the smallest x
            // values are kept.
            if (left == null || left.x > pointF.x) {
                secondLeft = left
                left = pointF
            } else if (secondLeft == null || secondLeft.x > pointF.x) {
                secondLeft = pointF
            }
        }
        var bottomRight: PointF? = null
        // Of the remaining points the upper one is top right
        for (pointF in points) {
            if (pointF !== left && pointF !== secondLeft) {
                if (topRight == null || topRight.y > pointF.y) {
                    bottomRight = topRight
                    topRight = pointF
                } else {
                    bottomRight = pointF
                }
            }
        }
        orderedPoints.put(1, topRight)
        orderedPoints.put(3, bottomRight)
        if (left!!.y > secondLeft!!.y) {
            orderedPoints.put(2, left)
            orderedPoints.put(0, secondLeft)
        } else {
            orderedPoints.put(0, left)
            orderedPoints.put(2, secondLeft)
        }
        return orderedPoints
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCroppingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding releases the view; any later read of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs the inflated view, so it runs here.
        init()
        Common.logFirebaseEvent("show_cropping")
    }

    /**
     * Fit bitmap to new dimens
     */
    fun scaledBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        // ScaleToFit.CENTER keeps the aspect ratio, so the result fits inside width x height; for
        // example, 4000x3000 into 1000x1000 gives 1000x750. createBitmap sizes its output to the
        // transformed bounds, so the centring offset adds no padding.
        val m = Matrix().apply {
            setRectToRect(
                RectF(
                    0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()
                ),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        return Bitmap.createBitmap(
            bitmap,
            0, 0, bitmap.width, bitmap.height, m, true
        )
    }

    /**
     * Preview size of a page plus the analyser frame height it was captured against. rotatePoints
     * changes width and height when the page is turned.
     */
    data class Dimensions(
        var width: Int,
        var height: Int,
        var sourceHeight: Int
    )

    /**
     * Reset target for one page: points holds the corners to restore, and isBackup is true while
     * the page shows the full-frame polygon set by resetDotsListener.
     */
    data class BackPoints(
        var points: SparseArray<PointF>,
        var isBackup: Boolean = false
    )
}
