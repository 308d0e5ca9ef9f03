/*
 * Singleton pr named "tempcreate" that owns a second pr, "temppreview", and keeps the two in step.
 * The injected constructor supplies the process scope. g runs on this session first, then on the
 * preview session. j finds the path's position in this session's d list and passes the preview
 * entry at that same position to the preview's j before handling the path itself.
 */
package app.bitmap

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.resources2.ScannerApplication
import prefs.ScannedQuadsPrefs as PrefScannedQuads
import com.google.android.gms.internal.ads.pr
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScanTempSession private constructor(
    context: ScannerApplication,
    prefScannedQuads: PrefScannedQuads,
    scope: CoroutineScope,
) : pr(context, "tempcreate", scope, prefScannedQuads) {
    val previewSession = pr(context, "temppreview", scope, prefScannedQuads)

    // Both sessions share the process lifecycle scope
    @Inject
    constructor(
        context: ScannerApplication,
        prefScannedQuads: PrefScannedQuads,
    ) : this(context, prefScannedQuads, ProcessLifecycleOwner.get().lifecycleScope)

    override fun g() {
        super.g()
        previewSession.g()
    }

    override fun j(path: String) {
        val paths = d.value
        // The index is read before super.j runs; an absent path gives -1, so getOrNull leaves the
        // preview untouched.
        val index = ArrayList(paths).indexOf(path)
        ArrayList(previewSession.d.value).getOrNull(index)?.let { previewSession.j(it) }
        super.j(path)
    }

    /**
     * Hands the newest preview's path (null while there is none) to [block] while [owner] is alive.
     */
    fun observeDocuments(owner: LifecycleOwner, block: (String?) -> Unit) {
        previewSession.observeImages(owner) { block(it.lastOrNull()) }
    }
}
