/*
 * Each added page is written as a randomly named JPEG at quality 100 into a cache subfolder, and
 * its absolute path is appended to a StateFlow that observeImages collects for the UI. For photos
 * with a detected frame, the frame is also stored as JSON in shared preferences under the same
 * path, and the delete methods remove both the files and those entries. clear, deleteAll, delete
 * and the companion's d only forward to the short-named methods.
 */
package com.google.android.gms.internal.ads

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.geometry.Quad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import prefs.ScannedQuadsPrefs
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * A temporary set of page images, kept as JPEG files in the cache folder [name]. [d] holds their
 * paths in the order they were added; a frame found for a photo is kept in [prefScannedQuads]
 * under the photo's path.
 */
open class pr(
    context: Context,
    name: String,
    val scope: CoroutineScope,
    val prefScannedQuads: ScannedQuadsPrefs,
) {
    /**
     * A folder under cacheDir, whose files the system may remove when storage runs low.
     */
    val dir = File(context.cacheDir, name)

    /**
     * The private mutable list; callers only see the read-only d and photos.
     */
    private val paths = MutableStateFlow<List<String>>(emptyList())

    val d: StateFlow<List<String>> = paths

    val photos: StateFlow<List<String>> get() = d

    /**
     * Deletes every file of the session and the frames stored for them.
     */
    open fun g() {
        // Frames are removed before the paths are cleared because the paths are their keys; apply
        // writes the edit in the background.
        with(prefScannedQuads.preferences.edit()) {
            paths.value.forEach { remove(it) }
            apply()
        }
        // listFiles is null when the folder doesn't exist, and then there is nothing to delete.
        dir.listFiles()?.forEach { it.delete() }
        paths.value = emptyList()
    }

    fun clear() = g()

    fun deleteAll() = g()

    /**
     * Deletes one file of the session and its stored frame.
     */
    open fun j(path: String) {
        // A path that isn't in the list still has its file and its frame removed, and the minus
        // then leaves the list as it was.
        File(path).delete()
        prefScannedQuads.preferences.edit().remove(path).apply()
        paths.value = paths.value - path
    }

    fun delete(path: String) = j(path)

    /**
     * Stores [bitmap] as the next page and returns its file.
     */
    fun x(bitmap: Bitmap): File {
        // The folder may not exist yet, so it is created before the file is written.
        dir.mkdirs()
        // Random UUID names keep pages from overwriting each other.
        val file = File(dir, "${UUID.randomUUID()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // A new list is assigned rather than the old one changed, so the StateFlow emits it.
        paths.value = paths.value + file.absolutePath
        return file
    }

    /**
     * Stores the photo [source] with the document frame [quad] found on it, then runs [block].
     */
    suspend fun cropDocument(source: Bitmap, quad: Quad, block: suspend () -> Unit) {
        dir.mkdirs()
        val file = File(dir, "${UUID.randomUUID()}.jpg")
        FileOutputStream(file).use { source.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The frame is stored before the path is published, so a screen that reacts to the new
        // path can already find its frame.
        prefScannedQuads.preferences.edit()
            .putString(file.absolutePath, prefScannedQuads.gson.toJson(quad))
            .apply()
        // block runs before the path is added, so it still sees the list without this photo.
        block()
        paths.value = paths.value + file.absolutePath
    }

    /**
     * Hands every new list of page paths to [block] while [owner] is alive.
     */
    fun observeImages(owner: LifecycleOwner, block: (List<String>) -> Unit) {
        // Collection ends when the owner's lifecycle scope is cancelled at destroy; a StateFlow
        // hands over its current list first.
        owner.lifecycleScope.launch { d.collect { block(it) } }
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on pr.
         */
        @JvmStatic
        fun d(session: pr, bitmap: Bitmap): File = session.x(bitmap)
    }
}
