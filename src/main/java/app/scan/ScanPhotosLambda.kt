/*
 * Runs the crop pipeline for the given photos: a BitmapPipelineJob over a CropTempSession does the
 * work on the IO dispatcher, with ScanProgressReporter reporting along the way. Progress is then
 * set to End with full counts, and the result goes out on eventChannel.
 */
package app.scan

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapPipelineJob
import app.bitmap.CropTempSession
import app.adapters.DocumentType
import crop.CropImage
import crop.ProgressData
import crop.ScanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDocumentTask(
    private val context: Context,
    private val vm: CropViewModel,
    private val photos: List<CropImage>,
    private val screenType: DocumentType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val batch = BitmapPipelineJob(
            session = CropTempSession(context, vm.viewModelScope, vm.prefScannedQuads, ArrayList(photos)),
            mode = screenType,
            onProgress = ScanProgressReporter(vm, photos)
        )
        val cropList = withContext(Dispatchers.IO) { batch.run() }
        vm.progressState.value = ProgressData(ScanState.End, photos.size, photos.size)
        // Because eventChannel is conflated, this send does not wait for a collector.
        vm.eventChannel.send(cropList)
    }
}
