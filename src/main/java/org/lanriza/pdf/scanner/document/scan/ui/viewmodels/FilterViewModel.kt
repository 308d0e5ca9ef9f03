/*
 * Passes filtered page results to collectors through a SharedFlow and reports the finished folder
 * through LiveData.
 */
package org.lanriza.pdf.scanner.document.scan.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.lanriza.pdf.scanner.document.scan.ui.fragments.FilterFragment

class FilterViewModel: ViewModel() {
    private val _processedFlow = MutableSharedFlow<FilterFragment.FilteredPictureData>()
    val processFlow: SharedFlow<FilterFragment.FilteredPictureData> = _processedFlow.asSharedFlow()
    private val _finishLD = MutableLiveData<File>()
    val finishLD = _finishLD

    fun finishProcess(dir: File) {
        _finishLD.postValue(dir)
    }

    /**
     * The flow has no replay or buffer, so emit waits until every current collector takes the
     * value; with no collector, the value is dropped.
     */
    suspend fun handleProcessed(filteredPictureData: FilterFragment.FilteredPictureData) {
        _processedFlow.emit(filteredPictureData)
    }
}
