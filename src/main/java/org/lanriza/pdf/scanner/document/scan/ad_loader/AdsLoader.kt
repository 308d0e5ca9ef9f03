package org.lanriza.pdf.scanner.document.scan.ad_loader

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Base of the banner and native ad loaders. It follows the screen's lifecycle: loads once the screen
 * is created, pauses and resumes with it, and is destroyed with it.
 */
abstract class AdsLoader<VB>(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    var viewBinding: VB?
) : DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        loadAd()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
        viewBinding = null
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    abstract fun destroy()

    abstract fun loadAd()
}
