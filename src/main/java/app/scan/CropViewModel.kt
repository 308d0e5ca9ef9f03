/*
 * Holds the crop screen's state: the CropImage list in photosState, scan progress in
 * progressState, and finished page files sent through eventChannel. ProcessPhotosLambda and
 * CreateDocumentTask write these, editPhotoAt swaps one entry, and detectPoints turns a small
 * preview into four corners. scan must run first, since it sets prefScannedQuads, which those
 * workers read, and starts delivering eventChannel to the UI.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Size
import android.util.SparseArray
import androidx.lifecycle.ViewModel
import app.bitmap.ScanTempSession
import app.geometry.Quad
import crop.CropImage
import crop.ProgressData
import app.scan.points.PointConverter
import app.proto.BitmapScaler
import app.scan.util.CornerConverter
import app.scan.util.DocumentDetector
import prefs.ScannedQuadsPrefs as PrefsStore
import app.scan.util.QuadScaler
import kotlinx.coroutines.channels.Channel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CropViewModel @Inject constructor(val cameraTempFilesHandler: ScanTempSession) : ViewModel() {


    /** 存储图像裁剪信息列表 */
    val photosState = MutableStateFlow<List<CropImage>>(emptyList())

    val progressState = MutableStateFlow(ProgressData())
    /**
     * Conflated, so send never suspends and an unread result is replaced by a newer one rather
     * than queued.
     */
    val eventChannel = Channel<List<Any?>>(Channel.CONFLATED)
    private val pointDetectViewSize: Size = Size(0, 0)
    /**
     * Left unset until scan runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prefScannedQuads: PrefsStore

    /**
     * Closing the channel ends every receiveAsFlow collection once buffered items are drained.
     */
    override fun onCleared() {
        eventChannel.close()
    }

    /**
     * Takes the frames the camera stored for its photos, then hands each batch of finished pages
     * to [onFinish] while [owner] is alive.
     */
    fun scan(owner: LifecycleOwner, onFinish: (List<File>) -> Unit) {
        prefScannedQuads = cameraTempFilesHandler.prefScannedQuads
        // Collection is tied to owner's lifecycleScope, so it stops when owner is destroyed while
        // the ViewModel keeps the channel.
        owner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            eventChannel.receiveAsFlow().collect { onFinish(it as List<File>) }
        }
    }

    /**
     * 编辑指定照片在index上的点坐标
     * @param index: 照片在列表中的index
     * @param block: 点坐标以及其他修改的方法（不会改变截图数量）
     */
    fun editPhotoAt(index: Int, block: (CropImage) -> Unit) {
        // A copy is edited and reassigned; an out-of-range index leaves entries untouched but
        // still publishes the copied list.
        val list = photosState.value.toMutableList()
        val cropImage = list.getOrNull(index)
        cropImage?.let { photo ->
            val newPhoto = CropImage(
                photo.path,
                photo.sizeOriginal,
                photo.sizeScaled,
                photo.sizeView,
                photo.pointsManager,
                photo.rotation
            )
            // The copy shares pointsManager with the old entry, so point edits made by block also
            // show through the previous instance.
            block(newPhoto)
            list[index] = newPhoto
        }
        photosState.value = list
    }

    /**
     * 自动检测图片中可能的四边形角点。
     * 若失败则返回默认全图框作为兜底。
     *
     * @param bitmapSmall 经过缩放的预览图 Bitmap，用于加速检测
     * @param scale 缩放比例，用于将检测结果原样还原到原图尺寸
     */
    suspend fun detectPoints(
        bitmapSmall: Bitmap,
        scale: Double,
    ): SparseArray<PointF> {
        // 尝试使用 Quad 检测算法
        val quadDetected: Quad? = DocumentDetector.detectPolygon(bitmapSmall)

        // For a 500×375 preview and scale 2.0, a detected quad is enlarged twofold, and the
        // fallback frame ends at (1000, 750).
        return if (quadDetected != null) {
            // 检测成功：根据缩放比例放大坐标
            val scaledQuad: Quad = QuadScaler.scale(quadDetected, scale)

            // 转换四点 PointF 列表
            val pointList: List<PointF> = CornerConverter.toPoints(scaledQuad.corners)

            // 转为 SparseArray<PointF>：0-左上, 1-右上, 2-右下, 3-左下
            PointConverter.toSparseArray(pointList)

        } else {
            // 检测失败：使用整张图像四角作为兜底结果
            val fallbackPoints: SparseArray<PointF> = SparseArray<PointF>(4)
            fallbackPoints.clone()

            val imageSize: Size = BitmapScaler.sizeOf(bitmapSmall)
            val right: Float = (imageSize.width * scale).toFloat()
            val bottom: Float = (imageSize.height * scale).toFloat()

            fallbackPoints.put(0, PointF(0f, 0f))        // 左上
            fallbackPoints.put(1, PointF(right, 0f))     // 右上
            fallbackPoints.put(2, PointF(right, bottom)) // 右下
            fallbackPoints.put(3, PointF(0f, bottom))    // 左下

            fallbackPoints
        }
    }

}
