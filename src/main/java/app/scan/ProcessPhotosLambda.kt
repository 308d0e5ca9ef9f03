/*
 * For each path in order, reads the image bounds, sizes it to fit viewSize, and gets four corners
 * either from a quad saved in vm.prefScannedQuads or by detecting them on a downsized, rotated
 * decode. Corners end up in the fitted size's coordinates. It relies on vm.scan having set
 * prefScannedQuads beforehand.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.util.Size
import android.util.SparseArray
import app.geometry.Quad
import crop.CropImage
import app.scan.points.PointConverter
import app.scan.points.PointsManager
import crop.ProgressData
import crop.ScanState
import app.proto.BitmapScaler
import app.scan.util.CornerConverter
import app.scan.util.QuadScaler
import app.util.SizeCalculator
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a [CropImage] with corner points for each photo, publishing the list
 * and the progress after every photo.
 */
class ProcessPhotosLambda(
    private val photos: List<String>,
    private val vm: CropViewModel,
    private val progressData: ProgressData,
    private val viewSize: Size,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cropImages = ArrayList<CropImage>()

        photos.forEachIndexed { idx, path ->
            val originalImageFile = File(path)

            val originalSize: Size
            val scaledSize: Size

            // inJustDecodeBounds fills only outWidth and outHeight, so the full image is not
            // decoded here.
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(originalImageFile.absolutePath, this)
                val orientation: Int = BitmapScaler.rotationOf(originalImageFile)
                // 原图尺寸按旋转方向调整
                originalSize = SizeCalculator.rotated(Size(outWidth, outHeight), orientation)
                scaledSize = SizeCalculator.fit(originalSize, viewSize, true)
            }

            // Ratio from original to fitted size: a 4000-pixel-high original fitted to 1000 gives
            // 0.25.
            val scale: Double = scaledSize.height / originalSize.height.toDouble()

            // 获取预扫描点坐标
            val savedQuad: Quad? = vm.prefScannedQuads.preferences.getString(path, null)?.let {
                vm.prefScannedQuads.gson.fromJson(it, Quad::class.java)
            }

            val polygonPoints: SparseArray<PointF> = if (savedQuad != null) {
                savedQuad.let { QuadScaler.scale(it, scale) }
                    .corners
                    .let { CornerConverter.toPoints(it) }
                    .let { PointConverter.toSparseArray(it) }
            } else {
                // Detection runs on the narrower of the two sizes, fitted within 500×500.
                val smallestSize: Size = arrayOf(originalSize, scaledSize).minBy { it.width }
                val detectSize: Size = SizeCalculator.fit(smallestSize, Size(500, 500), false)
                // scaleBd maps detection pixels to fitted pixels: a 1000-high fitted size and a
                // 500-high detection size give 2.0.
                val scaleBd: Double = scaledSize.height / detectSize.height.toDouble()

                // decodeStream returns null when the file can't be decoded; a blank RGB_565 bitmap
                // of detectSize is then used instead.
                val detectCanvas: Bitmap? = FileInputStream(originalImageFile).use {
                    BitmapFactory.decodeStream(it)
                }?.let { bitmap ->
                    val matrix = Matrix().apply {
                        setRotate(BitmapScaler.rotationOf(originalImageFile).toFloat())
                        postRotate(0f)
                    }
                    // The rotation matrix applies the file's orientation so pixels match the
                    // rotated originalSize.
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }

                val bitmapSmall: Bitmap = detectCanvas?.let {
                    BitmapScaler.scale(it, detectSize, true)
                } ?: Bitmap.createBitmap(
                    detectSize.width,
                    detectSize.height,
                    Bitmap.Config.RGB_565
                )

                vm.detectPoints(bitmapSmall, scaleBd).also {
                    bitmapSmall.recycle()
                }
            }

            cropImages.add(
                CropImage(
                    path = path,
                    sizeOriginal = originalSize,
                    sizeScaled = scaledSize,
                    sizeView = viewSize,
                    pointsManager = PointsManager(polygonPoints),
                    rotation = 0F,
                )
            )

            // A fresh copy is published each time, so observers see the list grow by one per
            // photo.
            vm.photosState.value = cropImages.toList()
            vm.progressState.value =
                progressData.copy(state = ScanState.Progress, progress = idx + 1)
        }

        // An empty photos list skips the loop and goes straight to End.
        vm.progressState.value = progressData.copy(state = ScanState.End)
    }
}
