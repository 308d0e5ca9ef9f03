/*
 * Turns each crop image of the session into a finished page bitmap. Each file is decoded, rotated
 * by its EXIF angle plus the crop's own rotation, and scaled through ScaledBitmap using the crop's
 * points. onProgress gets each frame's index. The page bitmaps are then grouped by document mode,
 * each group goes through pr.d, and every intermediate bitmap is recycled before the results
 * return.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.proto.BitmapScaler as ExifHelper
import app.adapters.DocumentType
import app.proto.BitmapScaler
import app.transform.PerspectiveBitmap as ScaledBitmap
import app.util.SizeCalculator
import com.google.android.gms.internal.ads.pr
import java.io.File

/**
 * Обрабатывает кадры по одному: decode → поворот → scale, сообщая индекс обработанного кадра.
 */
class BitmapPipelineJob(
    private val session: CropTempSession,
    private val mode: DocumentType,
    private val onProgress: (Int) -> Unit,
) {
    suspend fun run(): List<Any?> {
        session.g()

        val mains = mutableListOf<Bitmap>()

        session.cropImages.forEachIndexed { index, crop ->
            val file = File(crop.path)
            val rotation = crop.rotation.toInt()
            val points = crop.pointsManager.points
            val inputDim = crop.fittedSize()
            // Ratio of decode height to fitted height, e.g. 2000 / 500 gives a scale of 4.0.
            val decodeSize = SizeCalculator.calculate(crop.sizeOriginal, rotation)
            val scale = decodeSize.height.toFloat() / inputDim.height

            // decodeStream yields null for an unreadable file; that frame is then skipped but
            // still reported.
            val bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) }

            val rotated =
                if (bitmap == null) {
                    null
                } else {
                    val mtx = Matrix()
                    // setRotate then postRotate adds the angles in order, so EXIF 90 plus crop 90
                    // gives 180.
                    mtx.setRotate(ExifHelper.exifRotation(file).toFloat())
                    mtx.postRotate(rotation.toFloat())
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mtx, true)
                }

            val scaled =
                rotated?.let {
                    // The rotated copy is recycled once the scaled bitmap exists.
                    ScaledBitmap(bitmap = it, pointsMap = points).scale(scale).also { _ -> rotated.recycle() }
                }

            // Called for every index, including frames that failed to decode.
            onProgress(index)

            if (scaled != null) {
                mains.add(scaled)
            }
        }

        val mainsList = mains.toMutableList()

        val extraMains =
            when (mode) {
                // CardID merges all pages into one bitmap, while Passport merges each page on its
                // own.
                DocumentType.CardID -> listOf(BitmapScaler.merge(mainsList, 0, 700, 14))
                DocumentType.Passport -> mainsList.map { BitmapScaler.merge(listOf(it), 60, 0, 22) }
                else -> mainsList
            }

        // map is eager, so every pr.d call returns before the recycle below.
        val result = extraMains.map { pr.d(session, it) }

        // Set, чтобы не вызвать recycle дважды, когда extraMains совпадает с mainsList
        (mainsList + extraMains).toSet().forEach { it.recycle() }

        return result
    }
}
