/*
 * Closes the host activity on the main thread, returning RESULT_CANCELED with a crop_result extra
 * set to true.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CroppingFragment.shapeDetectionFinish() = withContext(Dispatchers.Main) {
    Intent().also {
        it.putExtra("crop_result", true)
        requireActivity().setResult(Activity.RESULT_CANCELED, it)
    }
    requireActivity().finish()
}
