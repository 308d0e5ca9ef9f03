/*
 * A view model for the filter step: one filter StateFlow per page path, cached previews, and a
 * single loading flag that preview work and saving share. initFilterState must run first, since it
 * records the paths and creates each flow; setFilter skips unknown paths, and save walks only the
 * recorded ones. Observers live in the caller's lifecycle scope, while saving runs in the view
 * model's scope so it continues after the screen goes.
 */
package app.scan

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.adapters.DocumentType
import app.filter.FilterLambda
import filters.ImageFilter
import filters.OriginalFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File

/**
 * The filter step's state, shared by the filter screens: each page's chosen filter, the page
 * previews, whether work is running and the end of the saving.
 */
class FilterRepository : ViewModel() {
    /** Each page's chosen filter, by the page's path. */
    val handlers = LinkedHashMap<String, MutableStateFlow<ImageFilter>>()

    /** Each page's preview, by path; the saving recycles them. */
    val bitmaps = HashMap<String, Bitmap>()

    /** True while a preview is being filtered or the pages are being saved. */
    val loading = MutableStateFlow(false)

    /**
     * A read-only view of loading, for collectors that must not set it.
     */
    val events: StateFlow<Boolean>
        get() = loading

    /** Whether saving may start, that is, no work is running. */
    val state: LiveData<Boolean> = loading.map { !it }.asLiveData()

    /** Emits once the pages have been saved. */
    val channel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var paths: List<String> = emptyList()

    /** Every page starts without a filter (the original picture). */
    fun initFilterState(paths: List<String>, mode: DocumentType?) {
        this.paths = paths
        // getOrPut keeps a filter already chosen when init runs again; only new paths start with
        // the original.
        paths.forEach { path -> handlers.getOrPut(path) { MutableStateFlow(OriginalFilter()) } }
    }

    /** Hands the page's filter to [request] now and after every change, while [owner] lives. */
    fun observeFilter(path: String, owner: LifecycleOwner, request: FilterLambda): Job =
        owner.lifecycleScope.launch { CacheEntryLoader(this@FilterRepository, path, request)() }

    /** Hands [action] every change of [loading] while [owner] lives. */
    fun observeState(owner: LifecycleOwner, action: (Any?) -> Any?): Job =
        owner.lifecycleScope.launch { CollectorTask(this@FilterRepository) { action(it) }() }

    /** Hands [consumer] the page's preview through its current filter, again after every change. */
    fun loadBitmap(path: String, owner: LifecycleOwner, consumer: (Bitmap) -> Unit): Job =
        owner.lifecycleScope.launch(Dispatchers.IO) { PreviewBitmapLoader(this@FilterRepository, path, consumer)() }

    fun setFilter(path: String, filter: ImageFilter) {
        // StateFlow ignores a value equal to the current one, so setting an equal filter again
        // notifies no collector.
        handlers[path]?.value = filter
    }

    /**
     * Saves every page through its filter into [directory]; [sink] hears each saved page's index.
     */
    fun save(directory: File, sink: (Any?) -> Any?) {
        // Copied before launching, so a later initFilterState cannot change what this save writes.
        val files = ArrayList(paths.map { File(it) })
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            // Runs inside this coroutine, so loading turns false only after it returns.
            ThumbnailExporter(this@FilterRepository, directory, files, sink)(this)
            loading.value = false
        }
    }

    /** Saves the pages over their own files, as the page editor does. */
    fun save() {
        // With no pages, or a first path that has no parent folder, nothing is saved.
        val directory = paths.firstOrNull()?.let { File(it).parentFile } ?: return
        save(directory) { }
    }
}
