/*
 * Fills both level size labels. Both estimates run at once in the given scope, and each label is
 * set and its spinner hidden after its result is awaited.
 */
package app.docs.compress

import android.view.View
import app.proto.ScanFiles
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressLevelBinding

// The quality-80 estimate is shown for the medium level, the quality-50 one for the high level.
suspend fun updateLevelSizes(scope: CoroutineScope, binding: FragmentCompressLevelBinding, fragment: CompressLevelFragment, pages: List<File>) = binding.run {
    val levelHighSizeA = scope.async { estimateHighSize(fragment, pages) }
    val levelMediumSizeA = scope.async { estimateMediumSize(fragment, pages) }

    // Results are awaited in order, so the second label may wait on a finished task; if an
    // estimate fails, await rethrows the error and the remaining labels stay unset.
    levelMediumSize.text = ScanFiles.formatFileSize(levelHighSizeA.await().toLong())
    levelMediumProgress.visibility = View.GONE
    levelHighSize.text = ScanFiles.formatFileSize(levelMediumSizeA.await().toLong())
    levelHighProgress.visibility = View.GONE
}
