// Stand-in for ML Kit's BarcodeScanning (its scanner needs Play services): decodes barcodes with ZXing.
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.google.zxing.MultiFormatReader
import java.nio.ByteBuffer

object BarcodeScanning {

    /**
     * The options are ignored here, so every format ZXing's multi-format reader knows is searched,
     * whereas ML Kit detects only the formats the options name.
     */
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingScanner()
}

private class ZxingScanner : BarcodeScanner {

    /**
     * Decoding runs on the calling thread and gives an already finished task, unlike ML Kit, which
     * decodes in the background.
     */
    override fun process(image: InputImage): Task<List<Barcode>> = try {
        val grey = image.toGrey()
        val source = PlanarYUVLuminanceSource(grey.pixels, grey.width, grey.height, 0, 0, grey.width, grey.height, false)
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader())
                .decodeMultiple(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            emptyArray()
        }
        Tasks.forResult(results.map { Barcode(ZxingSource(it)) })
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /**
     * MlImage input throws in this stub, though ML Kit accepts it.
     */
    override fun process(image: MlImage): Task<List<Barcode>> = throw UnsupportedOperationException()
    override fun process(bitmap: Bitmap, rotation: Int) = process(InputImage.fromBitmap(bitmap, rotation))
    override fun process(image: Image, rotation: Int) = process(InputImage.fromMediaImage(image, rotation))
    override fun process(image: Image, rotation: Int, matrix: Matrix) = process(image, rotation)
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Nothing =
        throw UnsupportedOperationException()
    override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures() = arrayOf<Feature>()
    override fun close() {}
}

/** One ZXing result in ML Kit's terms: its text, format, corners and whether it is a link. */
private class ZxingSource(private val result: Result) : BarcodeSource {
    private val corners = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()

    override fun getFormat() = when (result.barcodeFormat) {
        BarcodeFormat.QR_CODE -> Barcode.FORMAT_QR_CODE
        BarcodeFormat.AZTEC -> Barcode.FORMAT_AZTEC
        BarcodeFormat.DATA_MATRIX -> Barcode.FORMAT_DATA_MATRIX
        BarcodeFormat.PDF_417 -> Barcode.FORMAT_PDF417
        BarcodeFormat.CODE_128 -> Barcode.FORMAT_CODE_128
        BarcodeFormat.CODE_39 -> Barcode.FORMAT_CODE_39
        BarcodeFormat.CODE_93 -> Barcode.FORMAT_CODE_93
        BarcodeFormat.CODABAR -> Barcode.FORMAT_CODABAR
        BarcodeFormat.EAN_13 -> Barcode.FORMAT_EAN_13
        BarcodeFormat.EAN_8 -> Barcode.FORMAT_EAN_8
        BarcodeFormat.ITF -> Barcode.FORMAT_ITF
        BarcodeFormat.UPC_A -> Barcode.FORMAT_UPC_A
        BarcodeFormat.UPC_E -> Barcode.FORMAT_UPC_E
        else -> Barcode.FORMAT_UNKNOWN
    }

    override fun getValueType() =
        if (Regex("^https?://", RegexOption.IGNORE_CASE).containsMatchIn(result.text)) Barcode.TYPE_URL else Barcode.TYPE_TEXT

    override fun getBoundingBox(): Rect? = if (corners.isEmpty()) null else
        Rect(corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y })

    override fun getCornerPoints() = corners
    override fun getDisplayValue(): String = result.text
    override fun getRawValue(): String = result.text
    override fun getRawBytes(): ByteArray? = result.rawBytes
    override fun getCalendarEvent() = null
    override fun getContactInfo() = null
    override fun getDriverLicense() = null
    override fun getEmail() = null
    override fun getGeoPoint() = null
    override fun getPhone() = null
    override fun getSms() = null
    /**
     * Stays null even when getValueType gives TYPE_URL, unlike ML Kit, which then fills a URL
     * bookmark.
     */
    override fun getUrl() = null
    override fun getWifi() = null
}
