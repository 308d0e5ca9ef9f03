/*
 * Shrinks a page image to fit a view, places four corner dots on the small copy and can turn it in
 * 90-degree steps. It then warps the full-size image to the shape the dots outline and writes the
 * result back over the same file. prepareCrop must run first, because it sets the view size and
 * scaledHeight that rotate and cropImage read. rotate adds up the total turn in finalAngle so
 * cropImage can turn the source the same way. The processing flag makes each entry point do
 * nothing while another job runs. Results are posted to LiveData from background coroutines.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc

class CropViewModel @Inject constructor() : ViewModel() {
    private val _scaledBitmap = MutableLiveData<Bitmap>()
    val scaledBitmap: LiveData<Bitmap> = _scaledBitmap

    private val _points = MutableLiveData<SparseArray<PointF>>()
    val points: LiveData<SparseArray<PointF>> = _points

    private val _cropResult = MutableLiveData<Boolean>()
    val cropResult: LiveData<Boolean> = _cropResult

    /**
     * newWidth and newHeight are the view size minus padding. scaledHeight is the small copy's
     * current height; it starts at 1 so the ratio in cropImage never divides by zero. When rotate
     * gets only 90 or -90, finalAngle stays at 0, 90, 180 or 270.
     */
    private var newWidth = 0
    private var newHeight = 0
    private var scaledHeight: Int = 1
    private var finalAngle = 0

    var processing = false


    /**
     * Writes preview.png as a one-fifth-size PNG of 1.jpg in dir, so a 3000x4000 page gives
     * 600x800; any old preview is deleted first. Errors are only printed.
     */
    private fun createPreview(dir: File) {
        val outStream: FileOutputStream
        val preview = File(dir, "preview.png")
        preview.delete()
        val previewImg = File(dir, "1.jpg")
        try {
            val original = BitmapFactory.decodeFile(previewImg.absolutePath)
            val scaledPreview = Bitmap.createScaledBitmap(
                original,
                original.width / 5,
                original.height / 5, false
            )
            original.recycle()
            outStream = FileOutputStream(preview)
            scaledPreview.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun scaledBitmap(file: File, width: Int, height: Int): Bitmap {

        val options = BitmapFactory.Options()
        // Decodes at reduced resolution to save memory; the fit below sets the final size.
        options.inSampleSize = 3
        val pictureBitmap = BitmapFactory.decodeFile(file.toString(), options)

        val matrix = Matrix()
        // CENTER scales by one factor so the whole image fits inside width x height. For example,
        // a 1000x2000 decode fitted into 900x1200 uses a factor of 0.6 and gives 600x1200.
        matrix.setRectToRect(
            RectF(
                0f, 0f,
                pictureBitmap.width.toFloat(),
                pictureBitmap.height.toFloat()
            ),
            RectF(
                0f, 0f,
                width.toFloat(),
                height.toFloat()
            ), Matrix.ScaleToFit.CENTER
        )
        val sc = Bitmap.createBitmap(
            pictureBitmap, 0, 0,
            pictureBitmap.width, pictureBitmap.height, matrix, true
        )
        pictureBitmap.recycle()
        return sc
    }


    /**
     * The points are in small-copy pixels, keyed 0 top-left, 1 top-right, 2 bottom-left, 3
     * bottom-right, and ratio lifts them to source pixels. Output width is the shorter of the
     * bottom and top horizontal spans, and height the shorter of the left and right vertical
     * spans. For example, with ratio 2 and points (10,10), (110,12), (12,210), (108,205), the
     * spans give width min(192,200)=192 and height min(400,386)=386.
     */
    private suspend fun scan(src: Mat, pts: SparseArray<PointF>, ratio: Float, file: File) {

        val tl_x = pts[0].x * ratio
        val tr_x = pts[1].x * ratio
        val bl_x = pts[2].x * ratio
        val br_x = pts[3].x * ratio
        val tl_y = pts[0].y * ratio
        val tr_y = pts[1].y * ratio
        val bl_y = pts[2].y * ratio
        val br_y = pts[3].y * ratio
        val d1 = (br_x - bl_x).toDouble()
        val d2 = (tr_x - tl_x).toDouble()
        var maxWidth = (if (d1 < d2) d1 else d2).toInt()
        val d3 = (bl_y - tl_y).toDouble()
        val d4 = (br_y - tr_y).toDouble()
        var maxHeight = (if (d3 < d4) d3 else d4).toInt()
        // An 8-bit, three-channel image that matches the BGR Mat from cropImage.
        val dst: Mat = Mat.zeros(maxHeight, maxWidth, CvType.CV_8UC3)

        val small = ArrayList<org.opencv.core.Point>()
        val big = ArrayList<org.opencv.core.Point>()
        small.add(org.opencv.core.Point(0.0, 0.0))
        small.add(org.opencv.core.Point((maxWidth - 1).toDouble(), 0.0))
        small.add(org.opencv.core.Point(0.0, (maxHeight - 1).toDouble()))
        small.add(org.opencv.core.Point((maxWidth - 1).toDouble(), (maxHeight - 1).toDouble()))

        big.add(org.opencv.core.Point(tl_x.toDouble(), tl_y.toDouble()))
        big.add(org.opencv.core.Point(tr_x.toDouble(), tr_y.toDouble()))
        big.add(org.opencv.core.Point(bl_x.toDouble(), bl_y.toDouble()))
        big.add(org.opencv.core.Point(br_x.toDouble(), br_y.toDouble()))

        val tmp_small = MatOfPoint2f()
        tmp_small.fromList(small)
        val tmp_big = MatOfPoint2f()
        tmp_big.fromList(big)
        // Maps each dot corner to the matching output corner in the same order, so the quad
        // becomes a flat rectangle. imwrite then replaces the input file, and both Mats are
        // released here.
        val trans = Imgproc.getPerspectiveTransform(tmp_big, tmp_small)
        Imgproc.warpPerspective(src, dst, trans, dst.size())
        Imgcodecs.imwrite(file.toString(), dst)
        src.release()
        dst.release()

    }

    /**
     * Starting dots sit 0.1 px inside each corner of the bitmap, in the key order that scan
     * expects.
     */
    fun createPoints(bitmap: Bitmap): SparseArray<PointF> {
        val points = SparseArray<PointF>()
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()
        points.put(0, PointF(0.1f, 0.1f))
        points.put(1, PointF(width - 0.1f, 0.1f))
        points.put(2, PointF(0.1f, height - 0.1f))
        points.put(3, PointF(width - 0.1f, height - 0.1f))
        return points
    }

    /**
     * Works on the full-resolution file. The same total rotation the small copy has had is applied
     * first, so the dots line up with the source.
     */
    fun cropImage(file: File, points: SparseArray<PointF>) {
        if (processing) return
        processing = true
        CoroutineScope(Dispatchers.Default).launch {
            var sourceBitmap = BitmapFactory.decodeFile(file.toString())
            if (finalAngle != 0) {
                val matrix = Matrix()
                matrix.postRotate(finalAngle.toFloat())
                sourceBitmap = Bitmap.createBitmap(
                    sourceBitmap, 0, 0, sourceBitmap.width,
                    sourceBitmap.height, matrix, true
                )
            }
            // This converts small-copy pixels to source pixels. For example, 4000 / 1200 gives
            // about 3.33.
            val ratio = sourceBitmap.height.toFloat() / scaledHeight
            val img = Mat()
            Utils.bitmapToMat(sourceBitmap, img)
            // bitmapToMat gives RGBA; this conversion drops alpha and swaps to the BGR order that
            // imwrite expects.
            Imgproc.cvtColor(img, img, Imgproc.COLOR_RGB2BGR)
            scan(img, points, ratio, file)
            // The result is posted before preview.png is rebuilt.
            _cropResult.postValue(true)
            sourceBitmap.recycle()
            // Only page 1.jpg rebuilds the folder's preview thumbnail.
            if (file.name=="1.jpg") {
                createPreview(File(file.parent!!))
            }

            Log.d("PDFSCN", "Crop at thread ${Thread.currentThread()}")
            processing = false
        }
    }

    /**
     * Posts the dots and clears processing, which ends the job that prepareCrop started.
     */
    fun initDots(points: SparseArray<PointF>) {
        _points.postValue(points)
        processing = false
    }

    /**
     * Resets finalAngle, because a new small copy is unrotated. For example, width 1000 with
     * padding 50 gives newWidth 900.
     */
    fun prepareCrop(file: File, width: Int, height: Int, padding: Int) {
        if (processing) return
        processing = true
        val cs = CoroutineScope(Dispatchers.Default)
        cs.launch {
            newWidth = width - 2 * padding
            newHeight = height - 2 * padding
            finalAngle = 0
            val scaledBitmap = scaledBitmap(file, newWidth, newHeight)
            scaledHeight = scaledBitmap.height
            _scaledBitmap.postValue(scaledBitmap)
            val initDots = createPoints(scaledBitmap)
            initDots(initDots)
        }
    }

    fun rotate(
        previewBitmap: Bitmap,
        points: SparseArray<PointF>,
        angle: Int
    ) {
        if (processing) {
            return
        }
        processing = true
        val cs = CoroutineScope(Dispatchers.Default)
        cs.launch {
            // Keeps the total in range: 0 plus -90 becomes 270, and 270 plus 90 becomes 0.
            finalAngle = when (finalAngle + angle) {
                -90 -> 270
                360 -> 0
                else -> finalAngle + angle
            }
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // Turns by this step only, since previewBitmap already carries the earlier turns.
            val correctPreview = Bitmap.createBitmap(
                previewBitmap, 0, 0, previewBitmap.width,
                previewBitmap.height, matrix, true
            )
            // Fits the turned copy uniformly inside the padded view, as scaledBitmap does.
            val matrix2 = Matrix()
            if (finalAngle == 90 || finalAngle == 270) {
                matrix2.setRectToRect(
                    RectF(
                        0f, 0f,
                        correctPreview.height.toFloat(),
                        correctPreview.width.toFloat()
                    ),
                    RectF(
                        0f, 0f,
                        newHeight.toFloat(),
                        newWidth.toFloat()
                    ), Matrix.ScaleToFit.CENTER
                )
            } else {
                matrix2.setRectToRect(
                    RectF(
                        0f, 0f,
                        correctPreview.width.toFloat(),
                        correctPreview.height.toFloat()
                    ),
                    RectF(
                        0f, 0f,
                        newWidth.toFloat(),
                        newHeight.toFloat()
                    ), Matrix.ScaleToFit.CENTER
                )
            }
            val sc = Bitmap.createBitmap(
                correctPreview, 0, 0,
                correctPreview.width, correctPreview.height,
                matrix2, true
            )
            val oldPreviewWidth = previewBitmap.width
            val oldPreviewHeight = previewBitmap.height
            val w = sc.width
            val h = sc.height

            val dots = SparseArray<PointF>()

            for (i in 0..3) {
                dots.append(i, PointF(points[i].x, points[i].y))
            }

            // The axes swap, so the new width is scaled against the old height and the new height
            // against the old width.
            val setRatioW = w / oldPreviewHeight.toFloat()
            val setRatioH = h / oldPreviewWidth.toFloat()

            // A 90 turn maps (x, y) to (oldHeight - y, x); any other angle maps it to (y, oldWidth
            // - x). For example, a 600x800 copy fitted to 900x1200 becomes 900x675, both ratios
            // are 1.125, and the point (100,50) moves to (843.75, 112.5).
            if (angle == 90) {
                for (i in 0..3) {
                    dots[i].x = setRatioW * (oldPreviewHeight - points[i].y)
                    dots[i].y = setRatioH * (points[i].x)
                }
            } else {
                for (i in 0..3) {
                    dots[i].x = setRatioW * (points[i].y)
                    dots[i].y = setRatioH * (oldPreviewWidth - points[i].x)
                }
            }
            // Keeps the crop ratio tied to the copy that is shown now.
            scaledHeight = sc.height
            _scaledBitmap.postValue(sc)
            _points.postValue(dots)
            // The caller's bitmap is recycled, so it must not be drawn or passed again.
            previewBitmap.recycle()
            processing = false
        }
    }

    companion object {
        /**
         * Loads the OpenCV native library when the class is first set up, before any Mat is made.
         */
        init {
            System.loadLibrary("opencv_java4") // load opencv_java lib
        }
    }
}
