/*
 * Turns an activity result into a list of content URIs for the callback's onResult. A single data
 * URI wins over clip data. Otherwise every clip item is added in order.
 */
package app.main

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u8.RenameDialog

class ActivityResultUriCollector(
    private val result: ActivityResult,
    private val callback: RenameDialog
) {

    /**
     * onResult always runs, even after an exception or a result that is not OK, so it may get an
     * empty or partial list.
     */
    suspend fun collect() {
        val uris = ArrayList<Uri>()
        try {
            val data = result.data
            val resultCode = result.resultCode
            if(resultCode == Activity.RESULT_OK && data != null ){
                if (data.data != null) {
                    data.data?.let {
                        uris.add(it)
                    }
                } else if (data.clipData != null) {
                    val mClipData = data.clipData
                    val count = mClipData!!.itemCount
                    for (i in 0 until count) {
                        val item = mClipData.getItemAt(i)
                        val uri = item.uri
                        uris.add(uri)
                    }
                }
            }
        } catch (e: Exception) {
            // On failure, ErrorNoFileCoroutine runs on the main dispatcher before the URIs are
            // delivered.
            withContext(
                Dispatchers.Main,
                ErrorNoFileCoroutine(callback)
            )
        }

        callback.onResult.invoke(uris)
    }

}
