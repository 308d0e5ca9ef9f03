/*
 * Opens the system content picker for PDF files and hands the chosen content URIs to a callback.
 * The result launcher is registered when the object is built, so the object must be created before
 * the activity reaches STARTED. Each call to launch stores its callback, builds an
 * ACTION_GET_CONTENT intent and starts it. The result comes back through handleResult, which
 * collects either the single data URI or each clip item. The callback then receives that list, or
 * an empty list if the picker is cancelled or cannot start.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.R
import splitties.toast.toast

class FilesPickLauncher(
    private val activity: AppCompatActivity
) {
    private val resultLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleResult(result)
    }
    /**
     * Only the latest callback is kept, so a second launch before a result arrives replaces the
     * first one.
     */
    private var callback: (List<Uri>) -> Unit = { }

    private fun handleResult(result: ActivityResult?) {
        if (result == null) {
            callback(emptyList())
            return
        }
        if (result.resultCode == Activity.RESULT_OK) {
            activity.lifecycleScope.launch {
                val uris = mutableListOf<Uri>()
                try {
                    val intent = result.data
                    if (result.resultCode == Activity.RESULT_OK && intent != null) {
                        when {
                            // A single pick arrives in data and is checked first, so clip items
                            // are ignored whenever data is set.
                            intent.data != null -> {
                                val uri = intent.data
                                uri?.let { uris.add(it) }
                            }

                            // A multiple selection arrives as clipData, with one URI per item in
                            // picking order.
                            intent.clipData != null -> {
                                val clip = intent.clipData!!
                                for (i in 0 until clip.itemCount) {
                                    val item = clip.getItemAt(i)
                                    uris.add(item.uri)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // After the error toast the callback below still runs, with any URIs gathered
                    // before the exception.
                    withContext(Dispatchers.Main) {
                        activity.toast(R.string.error_no_file)
                    }
                }
                callback(uris)
            }
        } else {
            callback(emptyList())
        }
    }

    fun launch(allowMultiple: Boolean = false, callback: (List<Uri>) -> Unit) {
        this.callback = callback
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf"
            // When this is false, the picker returns at most one file in data.
            intent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple
            )
            resultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles ACTION_GET_CONTENT for PDFs.
            activity.toast(R.string.no_app_found)
            callback(emptyList())
        } catch (e: Exception) {
            e.printStackTrace()
            activity.toast(e.message.toString())
            callback(emptyList())
        }
    }

    companion object {
        /** Opens the picker for one PDF; the picked uris go to callback. */
        fun setCallback(launcher: FilesPickLauncher, callback: (List<Uri>) -> Unit) = launcher.launch(callback = callback)
    }
}
