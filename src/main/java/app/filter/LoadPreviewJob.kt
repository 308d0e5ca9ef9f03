/*
 * A suspend function object that passes the coroutine scope it runs in, together with the filter
 * binding, to FilterFragment.showPreviews.
 */
package app.filter

import kotlinx.coroutines.CoroutineScope
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

/**
 * Draws the current page through every filter into the filter tiles.
 */
class LoadPreviewJob(
    private val owner: FilterFragment,
    private val binding: FragmentFilterBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.showPreviews(scope, binding)
    }
}
