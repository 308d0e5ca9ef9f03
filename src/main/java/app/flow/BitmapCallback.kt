/*
 * Applies each filter a flow emits to one fixed bitmap on the Default dispatcher, then hands the
 * result to the consumer on the main thread; the repository's loading flag is true during that
 * work.
 */
package app.flow

import android.graphics.Bitmap
import app.scan.FilterRepository
import filters.ImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 2 collects a page's filter: each filter is applied to [bitmap] and the result handed to
 * [consumer] on the main thread; [repository] shows work while it runs.
 */
class BitmapCallback(
    private val bitmap: Bitmap,
    private val repository: FilterRepository,
    private val consumer: (Bitmap) -> Unit,
    private val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not an ImageFilter throws ClassCastException here.
        val filter = value as ImageFilter
        repository.loading.value = true
        val filtered = withContext(Dispatchers.Default) { filter.processBitmap(bitmap, false) }
        withContext(Dispatchers.Main) { consumer(filtered) }
        repository.loading.value = false
    }
}
