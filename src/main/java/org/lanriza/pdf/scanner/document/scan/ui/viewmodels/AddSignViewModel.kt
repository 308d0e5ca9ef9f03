/*
 * Prepares a photo for signing and writes the signed result back. prepareSign keeps an untouched
 * copy of the file under an originals folder. It then decodes a reduced preview from that copy on
 * a background coroutine and publishes it with four corner points for the signature box.
 * saveBitmap later decodes the full-size copy, draws the signature scaled from view pixels to
 * image pixels, and overwrites the working file as JPEG. The processing flag is set by prepareSign
 * and cleared by initDots, so prepare calls that arrive while one is still running are dropped.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.utils.Point4F
import org.lanriza.pdf.scanner.document.scan.utils.PrefSignPosition
import org.lanriza.pdf.scanner.document.scan.utils.processing.SignatureAppender

class AddSignViewModel @Inject constructor(
    private val prefSignPosition: PrefSignPosition,
) : ViewModel() {

    private val _scaledBitmap = MutableLiveData<Bitmap>()
    val scaledBitmap: LiveData<Bitmap> = _scaledBitmap
    private val _pictureSaved = MutableLiveData(false)
    val pictureSaved: LiveData<Boolean> = _pictureSaved
    private val _points = MutableLiveData<SparseArray<PointF>>()
    val points: LiveData<SparseArray<PointF>> = _points
    private val _bitmap = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> = _bitmap

    private var newWidth: Int = 0
    private var newHeight: Int = 0

    private var scaledHeight = 1
    private var originalFile: File = File("")
    private var currentFile: File = File("")
    var processing: Boolean = false

    /**
     * Builds a default signature box from the preview size and lets a stored position for the file
     * take its place. It then publishes the corners as index 0 (startX,startY), 1 (endX,startY), 2
     * (startX,endY) and 3 (endX,endY).
     */
    private fun initDots(previewBitmap: Bitmap) {
        val points = SparseArray<PointF>().apply {

            // For a 900x600 preview these give clearCenter 600, clearMiddle 400, clearWidth 880
            // and clearHeight (880-600)/1.5+400, about 586.7.
            val clearCenter = previewBitmap.width / 1.5f
            val clearMiddle = previewBitmap.height / 1.5f
            val clearWidth = previewBitmap.width - 20f
            val clearHeight = (clearWidth - clearCenter) / 1.5f + clearMiddle

            // A stored position for this file replaces the default one
            val clearPoint = prefSignPosition.signPont(
                currentFile.absolutePath,
                Point4F(
                    clearCenter,
                    clearWidth,
                    clearMiddle,
                    clearHeight
                )
            )

            put(
                0,
                PointF(clearPoint.startX, clearPoint.startY)
            )
            put(
                1,
                PointF(clearPoint.endX, clearPoint.startY)
            )
            put(
                2,
                PointF(clearPoint.startX, clearPoint.endY)
            )
            put(
                3,
                PointF(clearPoint.endX, clearPoint.endY)
            )
        }
        _points.postValue(points)
        // Clearing the flag only after the points are posted ends the busy period begun in
        // prepareSign.
        processing = false
    }

    /**
     * Decodes at a reduced sample size, then scales uniformly so the result fits inside width by
     * height with its aspect ratio kept; a 1000x2000 decode fitted into 500x500 becomes 250x500.
     * The decoded source is recycled once the scaled copy exists.
     */
    private fun scaledBitmap(file: File, width: Int, height: Int): Bitmap {

        val size = BitmapFactory.Options().apply {
            inSampleSize = 3
        }
        val bmp = BitmapFactory.decodeFile(file.toString(), size)
        val scaleMatrix = Matrix()
        val source = RectF(
            0f,
            0f,
            bmp.width.toFloat(),
            bmp.height.toFloat()
        )
        val destination = RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )

        scaleMatrix.setRectToRect(source, destination, Matrix.ScaleToFit.CENTER)

        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, scaleMatrix, true)
            .also {
                bmp.recycle()
            }
    }

    /**
     * Decodes the file at full size on the calling thread; if decoding returns null, nothing is
     * posted.
     */
    fun loadBitmap(bitmapFile: File) {
        try {
            BitmapFactory.decodeFile(bitmapFile.toString())?.let {
                _bitmap.postValue(it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Width and height are the area the preview must fit in; a call made while processing is true
     * returns with no effect.
     */
    fun prepareSign(file: File, width: Int, height: Int) {
        if (processing) {
            return
        }
        processing = true
        currentFile = file
        // Both the preview and saveBitmap decode this originals copy, so signing again starts from
        // the unsigned image and not from an already signed one.
        originalFile = File(currentFile.parent, "originals${File.separator}" + currentFile.name)
        if (!originalFile.exists()) {
            originalFile.mkdirs()
            currentFile.copyTo(originalFile, true)
        }

        viewModelScope.launch(Dispatchers.Default) {
            newWidth = width
            newHeight = height
            val scaledBmp = scaledBitmap(originalFile, newWidth, newHeight)
            scaledHeight = scaledBmp.height
            _scaledBitmap.postValue(scaledBmp)
            initDots(scaledBmp)
        }
    }


    /**
     * imageViewWidth converts view coordinates to full-image pixels. With a 3000-pixel-wide
     * original and a 1000-pixel view the scale is 3, so a 200x100 box becomes a 600x300 canvas for
     * the signature. The signature is centred in that box and shifted by the offsets times 3.
     */
    fun saveBitmap(
        signatureAppender: SignatureAppender,
        imageViewWidth: Int,
        width: Int,
        height: Int,
        xOffset: Float,
        yOffset: Float,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var bitmap = BitmapFactory.decodeFile(originalFile.toString())
            val scale = bitmap.width.toFloat() / imageViewWidth

            if (signatureAppender.hasSign()) {
                val stubBitmap = Bitmap.createBitmap(
                    (width * scale).toInt(),
                    (height * scale).toInt(),
                    Bitmap.Config.ARGB_8888
                )

                val signBitmap =
                    signatureAppender.generateImage(stubBitmap)
                stubBitmap.recycle()

                bitmap = signatureAppender.mergeBitmaps(
                    bitmap,
                    signBitmap,
                    (width * scale - signBitmap.width) / 2 + (xOffset * scale),
                    (height * scale - signBitmap.height) / 2 + (yOffset * scale)
                )
            }
            try {
                // The working file is overwritten at JPEG quality 100, while the originals copy
                // stays as it was.
                val fOut = FileOutputStream(currentFile)
                val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
                // Reported as saved only when the file was written.
                if (written) _pictureSaved.postValue(true)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            bitmap.recycle()
        }
    }
}
