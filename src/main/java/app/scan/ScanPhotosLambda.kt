package app.scan

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapPipelineJob
import app.bitmap.CropTempSession
import crop.ProgressData
import crop.ScanState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanPhotosLambda(
    private val context: Context,
    private val vm: CropViewModel,
    private val photos: ArrayList<String>,
    private val screenType: ScreenType,
) {
    suspend operator fun invoke() {
        val batch = BitmapPipelineJob(
            input = CropTempSession(context, vm.viewModelScope, vm.prefScannedQuads, photos),
            screenType = screenType,
            probe = ScanProgressReporter(vm, photos)
        )
        // The pipeline runs on the IO dispatcher, off the caller's thread.
        val cropList = withContext(Dispatchers.IO) { batch() }
        // Completion is published before the list is sent, with progress equal to total, e.g. 5 of
        // 5.
        vm.progressState.value = ProgressData(ScanState.End, photos.size, photos.size)
        vm.eventChannel.send(cropList)
    }
}
